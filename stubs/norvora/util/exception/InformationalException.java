/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.exception;

/**
 * The messages of a transaction, thrown or handed on as one.
 */
public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;

  public InformationalException(final String message) {
    super(message);
  }
}
