/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

/**
 * Key of a concern role's cases, with a case status.
 */
public class ConcernRoleIDStatusCodeKey {

  public long concernRoleID;

  public String statusCode = "";
}
