package norvora.smartnavigator.core.util;

import norvora.core.facade.fact.CaseFactory;
import norvora.core.facade.intf.Case;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * This class represents the implementation of default case type description
 * resolver.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class CaseTypeDescriptionResolverImplementation
  implements
    CaseTypeDescriptionResolver {

  /**
   * Returns the name of the product type of an existing case.
   * @return product type exists as certain case property.
   */
  @Override
  public ProductTypeDescription determineProductTypeDescription(
    final CaseIDAndTypeKey caseIDAndTypeKey)
    throws AppException, InformationalException {

    // A new Case facade is obtained on each call. The product type description comes entirely from
    // it.
    final Case caseObj = CaseFactory.newInstance();

    return caseObj.determineProductTypeDescription(caseIDAndTypeKey);
  }

}
