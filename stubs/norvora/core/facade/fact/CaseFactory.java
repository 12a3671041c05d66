/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.fact;

import norvora.core.facade.intf.Case;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.exception.AppException;

/**
 * The host's case facade, over the CASEHEADER table.
 */
public final class CaseFactory implements Case {

  private CaseFactory() {
  }

  public static Case newInstance() {
    return new CaseFactory();
  }

  @Override
  public ProductTypeDescription determineProductTypeDescription(final CaseIDAndTypeKey key)
    throws AppException {
    final ProductTypeDescription result = new ProductTypeDescription();
    result.productTypeDescription = (String) HostDatabase.queryOne("CASEHEADER",
      "SELECT productType FROM CASEHEADER WHERE caseID = ?", key.caseID).get("PRODUCTTYPE");
    return result;
  }
}
