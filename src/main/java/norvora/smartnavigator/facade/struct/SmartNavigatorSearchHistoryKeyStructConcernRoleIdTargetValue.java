package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of a user's search history entries for a person and a target.
 */
public class SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue extends Struct<SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = 3977152430548447983L;

  /** The user who searched. */
  public String username = "";

  /** Concern role of the person found. */
  public long searchConcernRoleId;

  /** SEARCHTARGET code of the target. */
  public String targetValue = "";
}
