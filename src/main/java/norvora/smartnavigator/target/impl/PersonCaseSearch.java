/*
 * Turns a person into navigation links to each of their cases. A custom search is tried first.
 * Only when it returns null are the person's cases fetched by concern role. Each case header is
 * then read, checked by the injected result filter, and mapped to a page URL, a product type
 * description and the case reference. The SID name and icon getters also prefer a non-empty custom
 * value from the helper under the same custom key, and otherwise fall back to this class's
 * defaults.
 */
package norvora.smartnavigator.target.impl;

import com.google.inject.Inject;

import norvora.codetable.CASESTATUS;
import norvora.core.facade.fact.CaseHeaderFactory;
import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.CaseIDDetails;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.fact.CaseTabDetailsHelperFactory;
import norvora.core.sl.intf.CaseTabDetailsHelper;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseID;
import norvora.core.struct.CaseIDList;
import norvora.core.struct.ConcernRoleIDStatusCodeKey;
import norvora.smartnavigator.core.util.CaseSearchHelper;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolver;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolverLookup;
import norvora.smartnavigator.core.util.SearchResultFilter;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.ArrayList;
import java.util.List;

/**
 * A basic example target search that searches for all cases associated with a
 * person
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class PersonCaseSearch implements TargetObjectSearch {
 
  /**
   * Default folder icon, also reused as the fallback icon by the integrated, investigation and
   * product delivery case searches.
   */
  public  static final String kIcon = "themes/norvora/images/folder--20-enabled.svg";
  /**
   * Supplies the resolver that produces each result's description; it stays null unless the
   * constructor's explicit injection has run.
   */
  @Inject
  private CaseTypeDescriptionResolverLookup caseTypeDescriptionResolverLookup;
  
  /**
   * Decides per case header whether a case is left out of the results; populated only by the
   * constructor's injection.
   */
  @Inject
  private SearchResultFilter searchResultFilter;
  
  /**
   * Resolves custom overrides for the search, SID name and icon, all looked up here under the case
   * search custom key.
   */
  CaseSearchHelper helper;
   
    
  
  /**
   * Injection must come before any search because both injected fields are dereferenced inside the
   * result loop; the helper is constructed directly rather than injected.
   */
  public PersonCaseSearch() {
    // initiate injection on current instance
    GuiceWrapper.getInjector().injectMembers(this);
    this.helper = new CaseSearchHelper();
  }

  public List<TargetObjectDtls> searchTargetObject(
      final SearchPersonDtls person, String queryText) 
          throws AppException, InformationalException {
    
    // A non-null result, even an empty list, replaces the built-in search entirely; only null
    // falls through to the case lookup below.
    List<TargetObjectDtls> customResults = helper.performCustomSearch(
      person, SmartNavigatorConstants.kCaseSearchKeyCustom, queryText);
    if (customResults != null) return customResults;
    
    final List<TargetObjectDtls> references = new ArrayList<>();

    // Retrieve active cases for that person
    final CaseTabDetailsHelper caseTabDetailsHelperObj = 
        CaseTabDetailsHelperFactory.newInstance();
    // The query key combines the person's concern role ID with the CANCELED status code.
    final ConcernRoleIDStatusCodeKey concernRoleIDStatusCodeKey = new ConcernRoleIDStatusCodeKey();
    concernRoleIDStatusCodeKey.concernRoleID = person.concernRoleId;
    concernRoleIDStatusCodeKey.statusCode = CASESTATUS.CANCELED;
    final CaseIDList caseList =
        CaseParticipantRoleFactory.newInstance()
            .searchCasesByConcernRoleIDNotStatusCode(concernRoleIDStatusCodeKey);

    // Results keep the order of caseList.dtls; if the query finds no cases the loop is skipped and
    // an empty list is returned.
    for (final CaseID caseID : caseList.dtls) {
      final CaseIDDetails caseKey = new CaseIDDetails();
      caseKey.caseID = caseID.caseID;
      // The full header is read for every case because the filter, URL, description and reference
      // all come from its details.
      final CaseHeaderDetails caseHeaderDetails = CaseHeaderFactory
          .newInstance().readCaseHeader(caseKey);
      
      // Cases the filter rejects produce no entry, so the result can hold fewer links than the
      // case list has IDs.
      if(searchResultFilter.excludeResult(caseHeaderDetails)) continue;

      final TargetObjectDtls reference = new TargetObjectDtls();
      final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
      caseHeaderKey.caseID = caseHeaderDetails.dtls.caseID;
      
      // The tab-details helper picks the page URL for this case; preferredTabs is never set on
      // these results.
      reference.url = caseTabDetailsHelperObj.resolveCasePageURL(
          caseHeaderKey).pageURL;
      
      CaseIDAndTypeKey caseAndTypeKey = new CaseIDAndTypeKey();
      caseAndTypeKey.caseTypeCode = caseHeaderDetails.dtls.caseTypeCode;
      caseAndTypeKey.caseID = caseHeaderDetails.dtls.caseID;
      // The resolver is fetched again for every case, and its description lookup is keyed by both
      // the case ID and the case type code.
      CaseTypeDescriptionResolver resolver = caseTypeDescriptionResolverLookup.getCaseTypeDescriptionResolver();
      reference.objectDescription = resolver.determineProductTypeDescription(caseAndTypeKey).productTypeDescription;
      
      reference.reference = caseHeaderDetails.dtls.caseReference;

      references.add(reference);
    }

    return references;
  }

  /**
   * Callers must supply a SearchPersonDtls, since the search reads its concern role ID.
   */
  @Override
  public TargetType getSearchTargetType() {
    return TargetType.REQUIRES_PERSON;
  }

  /**
   * A non-empty custom SID name wins; the helper must not return null here, or isEmpty throws.
   */
  @Override
  public String getSIDName() {
    
    String customSID = helper.getCustomSIDName(SmartNavigatorConstants.kCaseSearchKeyCustom);
    if (!customSID.isEmpty()) return customSID;
    
    return SmartNavigatorConstants.kIntegratedCaseSidName;
  }
  
  @Override
  public String getIcon() {
    
    String customIcon = helper.getCustomIcon(SmartNavigatorConstants.kCaseSearchKeyCustom);
    // A non-empty custom icon overrides kIcon; as with the SID name, a null from the helper would
    // throw.
    if (!customIcon.isEmpty()) return customIcon;
    
    return kIcon;
  }
  

  
  
  
}
