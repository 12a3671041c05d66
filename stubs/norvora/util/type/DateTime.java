/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A point in time, to the millisecond.
 */
public class DateTime implements Serializable {

  private static final long serialVersionUID = 1L;

  private long millis;

  /** The point in time, in milliseconds since 1970. */
  public DateTime(final long millis) {
    this.millis = millis;
  }

  /** Now. */
  public static DateTime getCurrentDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  /** This point in time in the default time zone. */
  public Calendar getCalendar() {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar;
  }
}
