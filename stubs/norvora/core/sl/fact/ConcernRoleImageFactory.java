/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.sl.fact;

import java.util.List;
import java.util.Map;

import norvora.core.sl.intf.ConcernRoleImage;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.exception.AppException;

/**
 * The photos of concern roles, from the hasImage column of the CONCERNROLE table.
 */
public final class ConcernRoleImageFactory implements ConcernRoleImage {

  private ConcernRoleImageFactory() {
  }

  public static ConcernRoleImage newInstance() {
    return new ConcernRoleImageFactory();
  }

  @Override
  public Indicator hasImage(final ConcernRoleKey key) throws AppException {
    final List<Map<String, Object>> rows = HostDatabase.query(
      "SELECT hasImage FROM CONCERNROLE WHERE concernRoleID = ?", key.concernRoleID);
    final Indicator result = new Indicator();
    result.statusInd = !rows.isEmpty() && (Boolean) rows.get(0).get("HASIMAGE");
    return result;
  }
}
