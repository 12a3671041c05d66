/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.exception;

/**
 * One message collected by the InformationalManager, for a field.
 */
public class InformationalElement {

  /** Kinds of message. */
  public enum InformationalType {
    kError
  }

  private final LocalisableString message;

  private final String field;

  InformationalElement(final LocalisableString message, final String field) {
    this.message = message;
    this.field = field;
  }

  /** True when the message comes from a catalogue entry. */
  public boolean containsAppException() {
    return message.getEntry() != null;
  }

  /** The catalogue entry of the message. */
  public Enum<?> getElementAppException() {
    return message.getEntry();
  }

  LocalisableString getMessage() {
    return message;
  }

  String getField() {
    return field;
  }
}
