package norvora.smartnavigator.core.util;

import norvora.codetable.CASETYPECODE;
import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.security.Authorisation;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the default SearchResultsFilter. Null results and participant data
 * cases are excluded. For the other case types the class checks whether the
 * current user is authorised for the security identifier (SID) mapped to the
 * case type; case types without a mapped SID are excluded.
 *
 * */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class SearchResultFilterImpl implements SearchResultFilter {

  private Map<String, String> sidSecurityMap;

  public SearchResultFilterImpl() {
    GuiceWrapper.getInjector().injectMembers(this);

    setupCaseTypeSecurityMap();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean excludeResult(CaseHeaderDetails caseHeaderDetailsResult)
    throws AppException, InformationalException {

    // A null result or a participant data case is excluded. Any other case is
    // excluded if the user is not authorised to view its case type.
    if (caseHeaderDetailsResult == null
      || isParticipantDataCase(caseHeaderDetailsResult)
      || !isAuthorisedToView(caseHeaderDetailsResult)) {
      // The null check must stay first because the later checks read dtls. Participant data cases
      // are excluded before any authorisation lookup is made.
      return true;
    }

    return false;
  }

  private boolean isAuthorisedToView(
    CaseHeaderDetails caseHeaderDetailsResult)
    throws AppException, InformationalException {
    // Starts false so an unmapped case type is refused without calling the authorisation check.
    boolean isAuthorised = false;

    String sidName = getSIDName(caseHeaderDetailsResult);
    if (sidName != null) {
      // Authorisation is checked for the program user of the current transaction.
      isAuthorised = Authorisation.isSIDAuthorised(sidName,
        TransactionInfo.getProgramUser());
    }
    return isAuthorised;
  }

  private boolean isParticipantDataCase(
    CaseHeaderDetails caseHeaderDetailsResult) {
    String caseTypeCode = caseHeaderDetailsResult.dtls.caseTypeCode;

    // The constant is the receiver, so a null case type code gives false rather than an exception.
    return CASETYPECODE.PARTICIPANTDATACASE.equals(caseTypeCode);
  }

  protected String getSIDName(CaseHeaderDetails caseHeaderDetailsResult) {
    // Case types with no entry, including a null case type code, give null here, which makes the
    // result excluded. Subclasses can override this to change the mapping.
    return sidSecurityMap.get(caseHeaderDetailsResult.dtls.caseTypeCode);
  }

  private void setupCaseTypeSecurityMap() {

    sidSecurityMap = new HashMap<String, String>();

    sidSecurityMap.put(CASETYPECODE.INTEGRATEDCASE,
      SmartNavigatorConstants.kIntegratedCaseSidName);
    sidSecurityMap.put(CASETYPECODE.PRODUCTDELIVERY,
      SmartNavigatorConstants.kProductDeliverySidName);
    sidSecurityMap.put(CASETYPECODE.INVESTIGATIONCASE,
      SmartNavigatorConstants.kInvestigationSidName);
    // Liability cases share the product delivery SID, so a user who may view product delivery
    // cases may also view liability cases.
    sidSecurityMap.put(CASETYPECODE.LIABILITY,
      SmartNavigatorConstants.kProductDeliverySidName);
    sidSecurityMap.put(CASETYPECODE.SERVICEPLAN,
      SmartNavigatorConstants.kServicePlanSidName);
    sidSecurityMap.put(CASETYPECODE.APPLICATION_CASE,
      SmartNavigatorConstants.kApplicationCaseSidName);

  }

}
