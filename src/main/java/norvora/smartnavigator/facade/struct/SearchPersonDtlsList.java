package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * People found by a search, with its informational message.
 */
public class SearchPersonDtlsList extends Struct<SearchPersonDtlsList> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -2875293200062377941L;

  /** The people. */
  public List<SearchPersonDtls> dtls = new ArrayList<SearchPersonDtls>();

  /** Informational message of the search. */
  public String infoMessage = "";
}
