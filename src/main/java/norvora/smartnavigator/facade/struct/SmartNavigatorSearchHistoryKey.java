package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Key of a search history entry.
 */
public class SmartNavigatorSearchHistoryKey extends Struct<SmartNavigatorSearchHistoryKey> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -2814409114471009789L;

  /** Unique identifier. */
  public long id;
}
