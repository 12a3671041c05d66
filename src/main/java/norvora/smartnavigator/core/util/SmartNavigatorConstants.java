package norvora.smartnavigator.core.util;

/**
 * This class is to store the constants of smart navigator plugin
 *
 */
public class SmartNavigatorConstants {

  /** Smart navigator resolver key default resolver */
  public static final String kResolverKeyDefault = "defRes";

  /**
   * SmartNavigator resolver internal use custom resolver key
   */
  public static final String kResolverKeyInternalCustom = "internalCustRes";

  /** Smart nav custom resolver key */
  public static final String kResolverKeyCustom = "custRes";

  /**
   * Search key for custom case searches
   */
  public static final String kCaseSearchKeyCustom = "custCs";

  /**
   * Search key for custom eligibility searches
   */
  public static final String kElegSearchKeyCustom = "custEls";

  /**
   * Search key for custom evidence searches
   */
  public static final String kEvdSearchKeyCustom = "custEvds";

  /**
   * Search key for custom financial searches
   */
  public static final String kFinSearchKeyCustom = "custFins";

  /**
   * Search key for custom integrated case searches
   */
  public static final String kIntSearchKeyCustom = "custInts";

  /**
   * Search key for custom investigation case searches
   */
  public static final String kInvSearchKeyCustom = "custInvs";

  /**
   * Search key for custom product delivery case searches
   */
  public static final String kPDSearchKeyCustom = "custPDs";

  /**
   * Search key for custom application case searches
   */
  public static final String kAppCaseSearchKeyCustom = "custApps";

  /**
   * Search key for custom outcome searches
   */
  public static final String kOutcomeSearchKeyCustom = "custOps";

  /**
   * Search key for custom person searches
   */
  public static final String kPersonSearchKeyCustom = "custPerson";

  /**
   * Search key for default person searches
   */
  public static final String kPersonSearchKeyDefault = "defPerson";

  /**
   * Search key for custom reference based searches
   */
  public static final String kSearchByReferenceKeyCustom = "custRefs";

  /**
   * Search key for default reference based searches
   */
  public static final String kSearchByReferenceKeyDefault = "defRefs";

  /**
   * URL prefix for downloading the profile photo of a person
   */
  public static final String kImagePersonHasPhoto = "servlet/FileDownload?pageID=Person_homeTabDetails&concernRoleID=";

  /**
   * Image for a man without photo
   */
  public static final String kImagePersonMan = "Images/avatar__adult--125-enabled.svg";

  /**
   * Image for a woman without photo
   */
  public static final String kImagePersonWoman = "Images/avatar__adult--125-enabled.svg";

  /**
   * Image for a prospect person without photo
   */
  public static final String kImageProspectPerson = "Images/avatar__adult--125-enabled.svg";

  /**
   * Image for a person without photo
   */
  public static final String kImagePersonGeneric = "Images/avatar__adult--125-enabled.svg";

  /**
   * Secure id for Application Case home page - used to check if the user
   * has permission to view the case type
   */
  public static final String kApplicationCaseSidName =
    "ApplicationCase.viewApplicationHomeDetails";

  /**
   * Secure id for Service Plan home page - used to check if the user
   * has permission to view the case type
   */
  public static final String kServicePlanSidName =
    "ServicePlanDelivery.readHomePageDetails1";

  /**
   * Secure id for Investigation case home page - used to check if the user
   * has permission to view the case type
   */
  public static final String kInvestigationSidName =
    "InvestigationDelivery.readHomePageDetails1";

  /**
   * Secure id for Product Delivery case home page - used to check if the user
   * has permission to view the case type
   */
  public static final String kProductDeliverySidName =
    "ProductDelivery.readHomePageDetails1";

  /**
   * Secure id for Integrated case home page - used to check if the user has
   * permission to view the case type
   */
  public static final String kIntegratedCaseSidName =
    "IntegratedCase.readCaseDetails1";

  /**
   * Secure id for person eligibility page - used to check if the user has
   * permission to view
   */
  public static final String kPersonEligibilitySidName =
    "TimelineCalendar.getCalendarInformation";

  /**
   * Secure id for person evidence page - used to check if the user has
   * permission to view
   */
  public static final String kPersonEvidenceSidName =
    "PDCPerson.listEvidenceForParticipant";

  /**
   * Secure id for person financials page - used to check if the user has
   * permission to view
   */
  public static final String kPersonFinancialsSidName =
    "Participant.listParticipantFinancial1";

  /**
   * Secure id for performing a person search
   */
  public static final String kPersonSearchSidName = "Person.searchPerson";

  /**
   * Secure id for registering a person
   */
  public static final String kRegisterPersonSidName =
    "ParticipantRegistration.getRegisterPersonSearchCriteria";
}
