/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.exception;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A message catalogue entry with its arguments. An entry is a constant of a catalogue enum, whose
 * texts are in the resource bundle of the same name, with {0}, {1}... for the arguments.
 */
public class LocalisableString {

  private final Enum<?> entry;

  private final List<Object> args = new ArrayList<Object>();

  public LocalisableString(final Enum<?> entry) {
    this.entry = entry;
  }

  /** Adds the next argument. */
  public LocalisableString arg(final Object value) {
    args.add(value);
    return this;
  }

  /** The catalogue entry. */
  public Enum<?> getEntry() {
    return entry;
  }

  /** The text of the entry in the locale, with the arguments in their places. */
  public String getMessage(final String locale) {
    final Locale javaLocale = Locale.forLanguageTag(locale.replace('_', '-'));
    final ResourceBundle bundle = ResourceBundle.getBundle(
      entry.getDeclaringClass().getName(), javaLocale);
    return new MessageFormat(bundle.getString(entry.name()), javaLocale)
      .format(args.toArray());
  }
}
