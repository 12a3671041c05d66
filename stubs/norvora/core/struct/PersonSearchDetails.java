/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * A person found by the person search.
 */
public class PersonSearchDetails {

  public long concernRoleID;

  public String concernRoleName = "";

  public Date dateOfBirth = new Date();

  public String formattedAddress = "";

  public boolean prospectPersonInd;

  public boolean restrictedIndOpt;

  public String personTabDetailsURL = "";
}
