/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.sl.intf;

import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;

/**
 * The photos of concern roles.
 */
public interface ConcernRoleImage {

  /** Whether a concern role has a photo. */
  Indicator hasImage(ConcernRoleKey key) throws AppException;

  /** A yes or no answer. */
  class Indicator {

    public boolean statusInd;
  }
}
