/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

/**
 * Key of the person search.
 */
public class PersonSearchKey1 {

  public norvora.core.struct.PersonSearchKey1 personSearchKey =
    new norvora.core.struct.PersonSearchKey1();
}
