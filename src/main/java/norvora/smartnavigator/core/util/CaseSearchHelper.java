/*
 * Finds one person's cases of a given case type and describes each as a target object with a page
 * URL, a product description, the case reference and a preferred tab. Guice fills in the resolver
 * lookup and a map of custom target searches keyed by code when the helper is constructed.
 * searchForCases first hands the request to any custom search registered under the custom code,
 * and runs the case lookup only when that gives null. The other methods read the same map for a
 * custom search's SID name and icon, or map case types to configured preferred tabs.
 */
package norvora.smartnavigator.core.util;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.CASESTATUS;
import norvora.codetable.CASETYPECODE;
import norvora.core.facade.fact.CaseHeaderFactory;
import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.CaseIDDetails;
import norvora.core.impl.EnvVars;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.fact.CaseTabDetailsHelperFactory;
import norvora.core.sl.intf.CaseTabDetailsHelper;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseID;
import norvora.core.struct.CaseIDList;
import norvora.core.struct.ConcernRoleIDStatusCodeKey;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaseSearchHelper {

  @Inject
  private CaseTypeDescriptionResolverLookup caseTypeDescriptionResolverLookup;

  @Inject
  private Map<String, Provider<TargetObjectSearch>> targetSearches;

  public CaseSearchHelper() {
    // Member injection runs inside the constructor, so both injected fields are set before any
    // method can be called.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @param person  SearchPersonDtls
   * @return List of TargetObject
   */
  public List<TargetObjectDtls> searchForCases(final SearchPersonDtls person,
    final String caseTypeCode, final String customCode, final String textQuery)
    throws AppException, InformationalException {

    // Any non-null list from the custom search, including an empty one, is returned as it is and
    // the case lookup is skipped. Only a missing provider or a null result falls through.
    final List<TargetObjectDtls> customResults = performCustomSearch(person,
      customCode, textQuery);
    if (customResults != null) {
      return customResults;
    }

    final List<TargetObjectDtls> references = new ArrayList<TargetObjectDtls>();
    CaseTabDetailsHelper caseTabDetailsHelperObj = CaseTabDetailsHelperFactory
      .newInstance();

    // The key selects the person's cases whose status is not CANCELED, so cancelled cases are
    // never listed.
    final ConcernRoleIDStatusCodeKey concernRoleIDStatusCodeKey = new ConcernRoleIDStatusCodeKey();
    concernRoleIDStatusCodeKey.concernRoleID = person.concernRoleId;
    concernRoleIDStatusCodeKey.statusCode = CASESTATUS.CANCELED;

    // List of Cases for concern role.
    final CaseIDList caseList = CaseParticipantRoleFactory.newInstance()
      .searchCasesByConcernRoleIDNotStatusCode(concernRoleIDStatusCodeKey);

    // The resolver is looked up once and reused for every matching case in the loop.
    final CaseTypeDescriptionResolver resolver = caseTypeDescriptionResolverLookup
      .getCaseTypeDescriptionResolver();

    // Each listed case costs one header read. Matching cases also cost a page URL resolution and a
    // product type description lookup.
    for (final CaseID dtls : caseList.dtls) {
      final CaseIDDetails caseKey = new CaseIDDetails();
      caseKey.caseID = dtls.caseID;
      final CaseHeaderDetails caseHeaderDetails = CaseHeaderFactory
        .newInstance().readCaseHeader(caseKey);

      // A case is kept only when its header type code equals caseTypeCode exactly, so a null
      // caseTypeCode matches no case.
      if (caseHeaderDetails.dtls.caseTypeCode.equals(caseTypeCode)) {
        final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
        caseHeaderKey.caseID = dtls.caseID;
        final TargetObjectDtls reference = new TargetObjectDtls();
        reference.url = caseTabDetailsHelperObj
          .resolveCasePageURL(caseHeaderKey).pageURL;

        final CaseIDAndTypeKey caseTypeKey = new CaseIDAndTypeKey();
        caseTypeKey.caseTypeCode = caseTypeCode;
        caseTypeKey.caseID = dtls.caseID;

        reference.objectDescription = resolver
          .determineProductTypeDescription(caseTypeKey)
          .productTypeDescription;

        // objectDescription and reference are kept apart here; the executors join them as
        // "description, reference" when building matches.
        reference.reference = caseHeaderDetails.dtls.caseReference;

        // getPreferredTabs is only reached with a code that has just matched a case header.
        reference.preferredTabs = getPreferredTabs(caseTypeCode);
        references.add(reference);
      }
    }

    return references;
  }

  /**
   * @return List<TargetObjectDtls> returned from custom search.
   */
  public List<TargetObjectDtls> performCustomSearch(
    final SearchPersonDtls person, final String customCode,
    final String textQuery) throws AppException, InformationalException {

    // A code with no bound provider gives null, which searchForCases reads as "no custom search".
    // provider.get() is called again on each invocation.
    final Provider<TargetObjectSearch> provider = targetSearches.get(customCode);
    if (provider != null) {
      final TargetObjectSearch customSearch = provider.get();
      return customSearch.searchTargetObject(person, textQuery);
    }

    return null;
  }

  /**
   * @return name of SID determined in custom search
   */
  public String getCustomSIDName(final String customCode) {
    // This uses the same lookup as performCustomSearch, but an unbound code gives an empty string
    // rather than null.
    final Provider<TargetObjectSearch> provider = targetSearches.get(customCode);
    if (provider != null) {
      final TargetObjectSearch customSearch = provider.get();
      return customSearch.getSIDName();
    }

    return "";
  }

  /**
   * @return String icon name determined by custom search
   */
  public String getCustomIcon(final String customCode) {
    // An unbound code gives an empty icon name rather than null.
    final Provider<TargetObjectSearch> provider = targetSearches.get(customCode);
    if (provider != null) {
      final TargetObjectSearch customSearch = provider.get();
      return customSearch.getIcon();
    }

    return "";
  }

  /**
   * @return configured preferred tab for the case type, or an empty string
   */

  public String getPreferredTabs(final String caseTypeCode) {

    // Four case types each read their own preferred-tab property, and the value is whatever
    // Configuration returns for it. Any other type gets an empty string.
    if (caseTypeCode.equals(CASETYPECODE.INTEGRATEDCASE)) {
      return Configuration
        .getProperty(EnvVars.kIntegratedCasePreferredTab);
    } else if (caseTypeCode.equals(CASETYPECODE.INVESTIGATIONCASE)) {
      return Configuration
        .getProperty(EnvVars.kInvestigationCasePreferredTab);
    } else if (caseTypeCode.equals(CASETYPECODE.PRODUCTDELIVERY)) {
      return Configuration
        .getProperty(EnvVars.kProductDeliveryCasePreferredTab);
    } else if (caseTypeCode.equals(CASETYPECODE.APPLICATION_CASE)) {
      return Configuration
        .getProperty(EnvVars.kApplicationCasePreferredTab);
    } else {
      return "";
    }

  }
}
