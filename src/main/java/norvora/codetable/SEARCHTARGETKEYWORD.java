package norvora.codetable;

/**
 * The SEARCHTARGETKEYWORD code table: the keywords a user types, each a child of the SEARCHTARGET
 * code that it names. Its items are read from the resource codetable/SEARCHTARGETKEYWORD.txt.
 */
public final class SEARCHTARGETKEYWORD {

  /** Name of the code table. */
  public static final String TABLENAME = "SEARCHTARGETKEYWORD";

  private SEARCHTARGETKEYWORD() {
  }
}
