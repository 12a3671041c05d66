package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * A request for the targets of chosen people.
 */
public class SearchTargetsRequest extends Struct<SearchTargetsRequest> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -172237242060633201L;

  /** The text searched for. */
  public String searchQuery = "";

  /** The people, as JSON, joined by @@@. */
  public String peopleDetails = "";
}
