package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of a user's search history entries for a target.
 */
public class SmartNavigatorSearchHistoryKeyStructTargetValue extends Struct<SmartNavigatorSearchHistoryKeyStructTargetValue> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = 2058331227076944944L;

  /** The user who searched. */
  public String username = "";

  /** SEARCHTARGET code of the target. */
  public String targetValue = "";
}
