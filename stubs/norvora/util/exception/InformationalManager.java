/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.exception;

import java.util.LinkedList;

import norvora.util.transaction.TransactionInfo;

/**
 * Collects the messages of one transaction.
 */
public class InformationalManager {

  private final LinkedList<InformationalElement> elements =
    new LinkedList<InformationalElement>();

  /** Adds a message for a field. */
  public void addInformationalMsg(final LocalisableString message,
    final String field, final InformationalElement.InformationalType type) {
    elements.add(new InformationalElement(message, field));
  }

  /** True when messages are waiting. */
  public boolean operationHasInformationals() {
    return !elements.isEmpty();
  }

  /** The waiting messages for a field, as a copy. */
  public LinkedList<InformationalElement> getMessagesForField(final String field) {
    final LinkedList<InformationalElement> result = new LinkedList<InformationalElement>();
    for (final InformationalElement element : elements) {
      if (element.getField().equals(field)) {
        result.add(element);
      }
    }
    return result;
  }

  /** Accepts the messages of a catalogue entry for a field, which then wait no more. */
  public void acceptWarning(final String field, final Enum<?> entry) {
    elements.removeIf(element -> element.getField().equals(field)
      && entry.equals(element.getElementAppException()));
  }

  /** The waiting messages as one exception, or null when none wait. */
  public InformationalException obtainInformationalAsException() {
    if (elements.isEmpty()) {
      return null;
    }
    final StringBuilder text = new StringBuilder();
    for (final InformationalElement element : elements) {
      if (text.length() > 0) {
        text.append('\n');
      }
      text.append(element.getMessage().getMessage(TransactionInfo.getProgramLocale()));
    }
    return new InformationalException(text.toString());
  }
}
