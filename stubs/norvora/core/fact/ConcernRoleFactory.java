/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.fact;

import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameAndAlternateID;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.exception.AppException;

/**
 * The host's concern role entity, over the CONCERNROLE table.
 */
public final class ConcernRoleFactory {

  private ConcernRoleFactory() {
  }

  public static ConcernRoleFactory newInstance() {
    return new ConcernRoleFactory();
  }

  /** The reference number of a concern role. */
  public ConcernRoleNameAndAlternateID readConcernRoleNameAndAlternateID(
    final ConcernRoleKey key) throws AppException {
    final ConcernRoleNameAndAlternateID result = new ConcernRoleNameAndAlternateID();
    result.primaryAlternateID = (String) HostDatabase.queryOne("CONCERNROLE",
      "SELECT primaryAlternateID FROM CONCERNROLE WHERE concernRoleID = ?", key.concernRoleID)
      .get("PRIMARYALTERNATEID");
    return result;
  }
}
