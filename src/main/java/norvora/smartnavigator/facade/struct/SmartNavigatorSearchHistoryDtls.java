package norvora.smartnavigator.facade.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * A row of the SMARTNAVIGATORSEARCHHISTORY table.
 */
public class SmartNavigatorSearchHistoryDtls extends Struct<SmartNavigatorSearchHistoryDtls> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -3696924657747961324L;

  /** Unique identifier. */
  public long id;

  /** The user who searched. */
  public String username = "";

  /** URL of the match. */
  public String url = "";

  /** True when the URL opens in a modal dialog. */
  public boolean isModal;

  /** Description of the target. */
  public String targetDescription = "";

  /** Target type of the target. */
  public String targetType = "";

  /** SEARCHTARGET code of the target. */
  public String targetValue = "";

  /** Concern role of the person found. */
  public long searchConcernRoleId;

  /** When the match was saved. */
  public DateTime searchDate;

  /** Preferred tabs of the match. */
  public String preferredTabs = "";
}
