package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of a user's search history entries for a person.
 */
public class SmartNavigatorSearchHistoryKeyStructConcernRoleId extends Struct<SmartNavigatorSearchHistoryKeyStructConcernRoleId> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = 4545545051961931231L;

  /** The user who searched. */
  public String username = "";

  /** Concern role of the person found. */
  public long searchConcernRoleId;
}
