/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

import norvora.util.type.Date;

/**
 * Key of the person search: a reference number, or a forename and surname, with an optional
 * date of birth; the zero date is no date of birth.
 */
public class PersonSearchKey1 {

  public String referenceNumber = "";

  public String forename = "";

  public String surname = "";

  public Date dateOfBirth = new Date();

  public boolean bypassInfoMsgGeneration;
}
