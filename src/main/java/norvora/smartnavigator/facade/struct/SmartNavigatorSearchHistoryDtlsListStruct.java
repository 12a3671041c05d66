package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's search history.
 */
public class SmartNavigatorSearchHistoryDtlsListStruct extends Struct<SmartNavigatorSearchHistoryDtlsListStruct> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -533446135244924212L;

  /** The entries, newest first. */
  public List<SmartNavigatorSearchHistoryDtlsStruct> dtls = new ArrayList<SmartNavigatorSearchHistoryDtlsStruct>();
}
