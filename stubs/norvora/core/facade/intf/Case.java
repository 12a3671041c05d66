/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.intf;

import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.util.exception.AppException;

/**
 * The host's case facade.
 */
public interface Case {

  /** The product type of a case. */
  ProductTypeDescription determineProductTypeDescription(CaseIDAndTypeKey key)
    throws AppException;
}
