package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of a user's search history.
 */
public class SmartNavigatorSearchHistoryKeyStructUserName extends Struct<SmartNavigatorSearchHistoryKeyStructUserName> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -29024395561433171L;

  /** The user who searched. */
  public String username = "";
}
