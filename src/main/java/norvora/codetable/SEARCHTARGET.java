package norvora.codetable;

/**
 * Codes of the SEARCHTARGET code table: the targets that a search can name. Its items are read
 * from the resource codetable/SEARCHTARGET.txt.
 */
public final class SEARCHTARGET {

  /** Name of the code table. */
  public static final String TABLENAME = "SEARCHTARGET";

  /** All cases of a person. */
  public static final String CASE = "CASES";

  /** Integrated cases of a person. */
  public static final String INTEGRATED_CASE = "ICS";

  /** Product delivery cases of a person. */
  public static final String PROD_DELIVERY_CASE = "PDCS";

  /** Investigation cases of a person. */
  public static final String INVESTIGATION_CASE = "INVS";

  /** Eligibility of a person. */
  public static final String ELIGIBILITY = "ELIG";

  /** Evidence of a person. */
  public static final String EVIDENCE = "EVID";

  /** Financials of a person. */
  public static final String FIN = "FIN";

  /** Registration of a new person. */
  public static final String REGISTER_PERSON = "REGP";

  private SEARCHTARGET() {
  }
}
