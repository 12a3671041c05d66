package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * The search configuration.
 */
public class SmartNavigatorConfigurations extends Struct<SmartNavigatorConfigurations> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -3470532647126757975L;

  /** Debounce timeout of the search. */
  public String debounceTimeout = "";
}
