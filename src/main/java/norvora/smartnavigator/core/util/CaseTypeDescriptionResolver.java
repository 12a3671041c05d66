package norvora.smartnavigator.core.util;

import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * This interface provides the contract for the name resolution process of a
 * case.
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
public interface CaseTypeDescriptionResolver {

  /**
   * Returns the name of the product type of an existing case.
   * @return product type description of the case
   */
  ProductTypeDescription determineProductTypeDescription(
    CaseIDAndTypeKey caseIDAndTypeKey)
    throws AppException, InformationalException;
}
