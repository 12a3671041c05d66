/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.exception;

/**
 * Thrown when no record has the key that was read.
 */
public class RecordNotFoundException extends AppException {

  private static final long serialVersionUID = 1L;

  public RecordNotFoundException(final String table, final Object key) {
    super("No " + table + " record has the key " + key + ".");
  }
}
