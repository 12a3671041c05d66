/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

/**
 * Details of a person.
 */
public class PersonDetails {

  public PersonDtls dtls = new PersonDtls();

  /** The fields of the details. */
  public static class PersonDtls {

    public String gender = "";
  }
}
