/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.sl.entity.fact;

import java.util.Map;

import norvora.core.struct.CaseID;
import norvora.core.struct.CaseIDList;
import norvora.core.struct.ConcernRoleIDStatusCodeKey;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.exception.AppException;

/**
 * The host's case participant role entity, over the CASEPARTICIPANTROLE table.
 */
public final class CaseParticipantRoleFactory {

  private CaseParticipantRoleFactory() {
  }

  public static CaseParticipantRoleFactory newInstance() {
    return new CaseParticipantRoleFactory();
  }

  /** The cases of a concern role that are not in the key's status. */
  public CaseIDList searchCasesByConcernRoleIDNotStatusCode(
    final ConcernRoleIDStatusCodeKey key) throws AppException {
    final CaseIDList result = new CaseIDList();
    for (final Map<String, Object> row : HostDatabase.query(
      "SELECT DISTINCT h.caseID FROM CASEPARTICIPANTROLE p JOIN CASEHEADER h"
        + " ON h.caseID = p.caseID WHERE p.participantRoleID = ? AND h.statusCode <> ?"
        + " ORDER BY h.caseID",
      key.concernRoleID, key.statusCode)) {
      final CaseID caseID = new CaseID();
      caseID.caseID = (Long) row.get("CASEID");
      result.dtls.add(caseID);
    }
    return result;
  }
}
