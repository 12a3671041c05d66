/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

/**
 * The header of a case.
 */
public class CaseHeaderDetails {

  public CaseHeaderDtls dtls = new CaseHeaderDtls();

  /** The fields of the header. */
  public static class CaseHeaderDtls {

    public long caseID;

    public String caseReference = "";

    public String caseTypeCode = "";
  }
}
