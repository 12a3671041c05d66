/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type;

/**
 * Kinds of interface that the host calls.
 */
public enum BizInterfaceType {
  FACADE, ENTITY
}
