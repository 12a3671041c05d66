package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifiers of search history entries.
 */
public class SmartNavigatorSearchHistoryDtlsStructReducedList extends Struct<SmartNavigatorSearchHistoryDtlsStructReducedList> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -1146077295382899385L;

  /** The entries. */
  public List<SmartNavigatorSearchHistoryDtlsStructReduced> dtls = new ArrayList<SmartNavigatorSearchHistoryDtlsStructReduced>();
}
