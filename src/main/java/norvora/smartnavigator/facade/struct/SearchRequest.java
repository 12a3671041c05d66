package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * A search request.
 */
public class SearchRequest extends Struct<SearchRequest> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -651203574895259915L;

  /** The text searched for. */
  public String term = "";

  /** Format of a date of birth in the text; blank for the default. */
  public String dateFormat = "";
}
