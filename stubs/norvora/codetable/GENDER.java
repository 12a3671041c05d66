/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.codetable;

/**
 * Codes of the host's GENDER code table.
 */
public final class GENDER {

  public static final String MALE = "M";

  public static final String FEMALE = "F";

  private GENDER() {
  }
}
