/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.security;

import java.util.Arrays;

import norvora.util.resources.Configuration;

/**
 * The host's security: a SID is denied when the setting norvora.security.deniedsids, a list
 * separated by commas, names it.
 */
public final class Authorisation {

  private Authorisation() {
  }

  /** True unless the SID is denied. */
  public static boolean isSIDAuthorised(final String sid, final String user) {
    final String denied = Configuration.getProperty("norvora.security.deniedsids");
    return denied == null
      || !Arrays.asList(denied.trim().split("\\s*,\\s*")).contains(sid);
  }
}
