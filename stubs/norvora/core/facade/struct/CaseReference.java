/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

/**
 * Key of a case by its reference.
 */
public class CaseReference {

  public CaseHeaderDetails.CaseHeaderDtls dtls = new CaseHeaderDetails.CaseHeaderDtls();
}
