/*
 * Supplies the SmartNavigatorFacade interface implementation: newInstance first asks
 * ProcessFactory.getInstance for an object registered under the interface class. Only when that
 * returns null does it pass a new instance of this subclass to ProcessFactory.useInstance and
 * return that call's result.
 */
package norvora.smartnavigator.facade.fact;

import norvora.smartnavigator.facade.impl.SmartNavigatorFacade;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class - allow custom implementation
 * 
 */
public final class SmartNavigatorFacadeFactory extends
  SmartNavigatorFacade {

  /**
   * Private, so newInstance is the only way to obtain this class.
   */
  private SmartNavigatorFacadeFactory() {
  }

  /**
   * Creates the facade instance.
   * 
   */
  public static norvora.smartnavigator.facade.intf.SmartNavigatorFacade newInstance() {
    norvora.smartnavigator.facade.intf.SmartNavigatorFacade instance;
    instance = (norvora.smartnavigator.facade.intf.SmartNavigatorFacade) ProcessFactory
      .getInstance(norvora.smartnavigator.facade.intf.SmartNavigatorFacade.class);

    // Any non-null lookup result is returned unchanged, so the default subclass is built only when
    // the lookup yields nothing.
    if (instance == null) {
      instance = (norvora.smartnavigator.facade.intf.SmartNavigatorFacade) ProcessFactory
        .useInstance(new SmartNavigatorFacadeFactory());
    }

    return instance;
  }
}
