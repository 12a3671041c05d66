/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type;

/**
 * How far outside the component a type or method may be used.
 */
public enum AccessLevelType {
  EXTERNAL, INTERNAL
}
