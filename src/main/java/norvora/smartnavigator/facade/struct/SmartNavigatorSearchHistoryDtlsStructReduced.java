package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * The identifier of a search history entry.
 */
public class SmartNavigatorSearchHistoryDtlsStructReduced extends Struct<SmartNavigatorSearchHistoryDtlsStructReduced> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -2710643736215022197L;

  /** Unique identifier. */
  public long id;
}
