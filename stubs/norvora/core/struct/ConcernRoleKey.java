/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

/**
 * Key of a concern role.
 */
public class ConcernRoleKey {

  public long concernRoleID;
}
