package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches of a search, the search targets that its text named, and its informational message.
 */
public class SearchMatchList extends Struct<SearchMatchList> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = 2671521945691753783L;

  /** The matches. */
  public List<SmartNavigatorSearchMatch> data = new ArrayList<SmartNavigatorSearchMatch>();

  /** The search targets named in the search text. */
  public List<SearchTargetDtls> keywords = new ArrayList<SearchTargetDtls>();

  /** Informational message of the search. */
  public String infoMessage = "";
}
