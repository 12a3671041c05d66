package norvora.smartnavigator.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * A search history entry, with the details of its person.
 */
public class SmartNavigatorSearchHistoryDtlsStruct extends Struct<SmartNavigatorSearchHistoryDtlsStruct> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -2155044242747779381L;

  /** Unique identifier. */
  public long id;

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

  /** Icon of the target. */
  public String icon = "";

  /** Name of the person. */
  public String searchConcernRoleName = "";

  /** Address of the person. */
  public String searchConcernRoleAddress = "";

  /** Date of birth of the person. */
  public Date searchConcernRoleDateOfBirth = new Date();

  /** True for a restricted person. */
  public boolean searchConcernRoleRestrictedIndOpt;

  /** URL of the person's photo or avatar. */
  public String personPhotoURL = "";
}
