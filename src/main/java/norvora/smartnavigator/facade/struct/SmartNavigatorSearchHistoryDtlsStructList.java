package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history entries.
 */
public class SmartNavigatorSearchHistoryDtlsStructList extends Struct<SmartNavigatorSearchHistoryDtlsStructList> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = 3120064639642359190L;

  /** The entries. */
  public List<SmartNavigatorSearchHistoryDtlsStruct> dtls = new ArrayList<SmartNavigatorSearchHistoryDtlsStruct>();
}
