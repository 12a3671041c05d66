/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.exception;

/**
 * An error of the application, with its message.
 */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  public AppException(final String message) {
    super(message);
  }
}
