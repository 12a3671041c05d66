/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

/**
 * The product type of a case.
 */
public class ProductTypeDescription {

  public String productTypeDescription = "";
}
