/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.dataaccess;

/**
 * Takes the rows of a read of many rows, one at a time.
 */
public interface ReadmultiOperation<T> {

  /** Takes a row; returns false to read no more. */
  boolean operation(T dtls);
}
