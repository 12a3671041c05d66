/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.codetable;

/**
 * Codes of the host's CASESTATUS code table.
 */
public final class CASESTATUS {

  public static final String CANCELED = "CANCELED";

  private CASESTATUS() {
  }
}
