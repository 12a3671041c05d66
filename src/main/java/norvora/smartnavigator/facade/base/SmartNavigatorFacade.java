package norvora.smartnavigator.facade.base;

/**
 * Handles businesses functionality within smart navigator.
 *
 */
public abstract class SmartNavigatorFacade implements
  norvora.smartnavigator.facade.intf.SmartNavigatorFacade {
}
