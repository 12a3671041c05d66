package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of search targets.
 */
public class SearchTargetDtlsList extends Struct<SearchTargetDtlsList> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = 3102228744887297882L;

  /** The search targets. */
  public List<SearchTargetDtls> dtls = new ArrayList<SearchTargetDtls>();
}
