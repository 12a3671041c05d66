package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * A search target, as a SEARCHTARGET code with the keyword that named it.
 */
public class SearchTargetDtls extends Struct<SearchTargetDtls> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -3026239342489546536L;

  /** SEARCHTARGET code of the target. */
  public String value = "";

  /** Description of the target. */
  public String description = "";

  /** The keyword as typed. */
  public String keyword = "";

  /** The words that named the target, or its keywords. */
  public String terms = "";

  /** Target type of the target. */
  public String type = "";
}
