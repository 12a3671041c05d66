/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.fact;

import java.util.Map;

import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.core.facade.struct.CaseIDDetails;
import norvora.core.facade.struct.CaseReference;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.exception.AppException;

/**
 * The host's case header facade, over the CASEHEADER table.
 */
public final class CaseHeaderFactory {

  private CaseHeaderFactory() {
  }

  public static CaseHeaderFactory newInstance() {
    return new CaseHeaderFactory();
  }

  /** The header of a case by its id. */
  public CaseHeaderDetails readCaseHeader(final CaseIDDetails key) throws AppException {
    return read("caseID", key.caseID);
  }

  /** The header of a case by its reference. */
  public CaseHeaderDetails readByCaseReference(final CaseReference key) throws AppException {
    return read("caseReference", key.dtls.caseReference);
  }

  private static CaseHeaderDetails read(final String column, final Object value)
    throws AppException {
    final Map<String, Object> row = HostDatabase.queryOne("CASEHEADER",
      "SELECT caseID, caseReference, caseTypeCode FROM CASEHEADER WHERE " + column + " = ?",
      value);
    final CaseHeaderDetails result = new CaseHeaderDetails();
    result.dtls.caseID = (Long) row.get("CASEID");
    result.dtls.caseReference = (String) row.get("CASEREFERENCE");
    result.dtls.caseTypeCode = (String) row.get("CASETYPECODE");
    return result;
  }
}
