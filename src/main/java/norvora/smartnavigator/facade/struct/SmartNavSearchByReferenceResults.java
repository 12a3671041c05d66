package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Cases found by their reference.
 */
public class SmartNavSearchByReferenceResults extends Struct<SmartNavSearchByReferenceResults> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -3521289658049934810L;

  /** The case matches. */
  public SearchMatchList cases = new SearchMatchList();
}
