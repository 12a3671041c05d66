/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.codetable;

/**
 * Codes of the host's CASETYPECODE code table.
 */
public final class CASETYPECODE {

  public static final String INTEGRATEDCASE = "IC";

  public static final String PRODUCTDELIVERY = "PD";

  public static final String INVESTIGATIONCASE = "INV";

  public static final String LIABILITY = "LIA";

  public static final String SERVICEPLAN = "SP";

  public static final String APPLICATION_CASE = "APP";

  public static final String PARTICIPANTDATACASE = "PDC";

  private CASETYPECODE() {
  }
}
