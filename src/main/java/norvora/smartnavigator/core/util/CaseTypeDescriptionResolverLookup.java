package norvora.smartnavigator.core.util;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

/**
 * This class provides a CaseTypeDescriptionResolver by looking at
 * mapped injector values.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class CaseTypeDescriptionResolverLookup {

  /**
   * Filled by the constructor, because instances are created with new rather than by the injector.
   */
  @Inject
  private Map<String, Provider<CaseTypeDescriptionResolver>> caseTypeDescResolver;

  public CaseTypeDescriptionResolverLookup() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Returns the implementation to provide name for a case type.
   * @return case type description resolver
   */
  public CaseTypeDescriptionResolver getCaseTypeDescriptionResolver() {

    // The key order sets priority: "custRes" wins over "internalCustRes", which wins over
    // "defRes". A resolver is fetched from the provider on every call.
    Provider<CaseTypeDescriptionResolver> provider = caseTypeDescResolver
      .get(SmartNavigatorConstants.kResolverKeyCustom);
    if (provider == null) {
      provider = caseTypeDescResolver.get(SmartNavigatorConstants.kResolverKeyInternalCustom);
    }

    if (provider == null) {
      provider = caseTypeDescResolver.get(SmartNavigatorConstants.kResolverKeyDefault);
    }

    return provider.get();
  }
}
