/*
 * Sets up the Guice bindings for the smart navigator as four String-keyed MapBinder maps. The
 * first maps SEARCHTARGET codes to TargetObjectSearch implementations. The other three each bind a
 * single default key, for CaseTypeDescriptionResolver, SmartNavigatorPersonSearch and
 * SearchByReference. Consumers inject the resulting Map<String, X> and choose an implementation by
 * key. MapBinder merges contributions from every installed module into one map, so other modules
 * can add targets or alternatives under new keys without changing this class.
 */
package norvora.smartnavigator.target;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.SEARCHTARGET;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolver;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolverImplementation;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.target.impl.PersonCaseSearch;
import norvora.smartnavigator.target.impl.PersonEligibilitySearch;
import norvora.smartnavigator.target.impl.PersonEvidenceSearch;
import norvora.smartnavigator.target.impl.PersonFinancialsSearch;
import norvora.smartnavigator.target.impl.PersonIntCaseSearch;
import norvora.smartnavigator.target.impl.PersonInvCaseSearch;
import norvora.smartnavigator.target.impl.PersonPDCaseSearch;
import norvora.smartnavigator.target.impl.PersonSearchImpl;
import norvora.smartnavigator.target.impl.RegisterPersonTarget;
import norvora.smartnavigator.target.impl.SearchByReferenceImpl;

/**
 * Main guice bindings for search targets and searchers.
 */
public class SmartNavigatorModule extends AbstractModule {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure() {

    // Keys must be unique within each map. permitDuplicates is never called, so Guice fails
    // injector creation if any module binds the same key twice.
    MapBinder<String, TargetObjectSearch> targetSearchBinder =
      MapBinder
        .newMapBinder(binder(), String.class, TargetObjectSearch.class);
    // person searcher for cases
    targetSearchBinder
      .addBinding(SEARCHTARGET.CASE)
      .to(PersonCaseSearch.class);
    // person searcher for integrated case contract
    targetSearchBinder.addBinding(SEARCHTARGET.INTEGRATED_CASE).to(
      PersonIntCaseSearch.class);
    // person searcher for product delivery case
    targetSearchBinder.addBinding(SEARCHTARGET.PROD_DELIVERY_CASE).to(
      PersonPDCaseSearch.class);
    // Investigation cases get a dedicated searcher, just as integrated and product delivery cases
    // do.
    targetSearchBinder.addBinding(SEARCHTARGET.INVESTIGATION_CASE).to(
      PersonInvCaseSearch.class);
    // person searcher for eligibilities
    targetSearchBinder.addBinding(SEARCHTARGET.ELIGIBILITY).to(
      PersonEligibilitySearch.class);
    // person searcher for evidence
    targetSearchBinder.addBinding(SEARCHTARGET.EVIDENCE).to(
      PersonEvidenceSearch.class);
    // person searcher for financials
    targetSearchBinder.addBinding(SEARCHTARGET.FIN).to(
      PersonFinancialsSearch.class);
    // custom target for registering person without search results
    targetSearchBinder.addBinding(SEARCHTARGET.REGISTER_PERSON).to(
      RegisterPersonTarget.class);

    // make case type description resolver extensible
    MapBinder<String, CaseTypeDescriptionResolver> caseTypeResolverBinder =
      MapBinder.newMapBinder(
        binder(),
        String.class,
        CaseTypeDescriptionResolver.class);
    // Only the default resolver key is bound here. Looking up any other key in this map returns
    // null unless another module contributes that key.
    caseTypeResolverBinder
      .addBinding(SmartNavigatorConstants.kResolverKeyDefault)
      .to(CaseTypeDescriptionResolverImplementation.class);

    MapBinder<String, SmartNavigatorPersonSearch> personSearchBinder =
      MapBinder.newMapBinder(binder(), String.class,
        SmartNavigatorPersonSearch.class);
    // PersonSearchImpl is also the @ImplementedBy default on SmartNavigatorPersonSearch. A plain
    // injection of the interface and the map entry under the default key therefore both resolve to
    // the same class.
    personSearchBinder.addBinding(SmartNavigatorConstants.kPersonSearchKeyDefault).to(
      PersonSearchImpl.class);
    
    // SearchByReferenceImpl is likewise the @ImplementedBy default on SearchByReference, so direct
    // injection and the default map entry agree.
    MapBinder<String, SearchByReference> searchByReferenceBinder =
      MapBinder
        .newMapBinder(binder(), String.class, SearchByReference.class);
    // Default implementation for Search by Reference
    searchByReferenceBinder.addBinding(SmartNavigatorConstants.kSearchByReferenceKeyDefault).to(
      SearchByReferenceImpl.class);

  }
}
