/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

/**
 * The reference number of a concern role.
 */
public class ConcernRoleNameAndAlternateID {

  public String primaryAlternateID = "";
}
