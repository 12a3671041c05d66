/*
 * Hands out the SmartNavigatorSearchHistory entity interface by looking it up in ProcessFactory
 * under the interface class. It falls back to a fresh instance of this subclass, routed through
 * ProcessFactory.useInstance, only when the lookup returns null. It follows the same pattern as
 * SmartNavigatorFacadeFactory.
 */
package norvora.smartnavigator.facade.fact;

import norvora.smartnavigator.facade.base.SmartNavigatorSearchHistory;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class - allow custom implementation
 * 
 */
public final class SmartNavigatorSearchHistoryFactory extends
  SmartNavigatorSearchHistory {

  /**
   * Private, so callers must go through newInstance.
   */
  private SmartNavigatorSearchHistoryFactory() {
  }

  /**
   * Creates the entity instance.
   * 
   */
  public static
    norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory
    newInstance() {
    norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory instance;
    instance = (norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory) ProcessFactory
      .getInstance(norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory.class);
    // Null means the lookup gave nothing back. A non-null result from getInstance wins over the
    // default subclass.
    if (instance == null) {
      instance =
        (norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory) ProcessFactory
          .useInstance(new SmartNavigatorSearchHistoryFactory());
    }

    return instance;
  }
}
