/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type;

import java.io.Serializable;
import java.util.Calendar;

import norvora.util.resources.Configuration;

/**
 * A calendar date. The no-argument date is the zero date, which stands for no date.
 */
public class Date implements Serializable {

  private static final long serialVersionUID = 1L;

  /** The host's date format, from the setting norvora.date.format. */
  public static final String kDateFormatFromProps =
    Configuration.getProperty("norvora.date.format");

  private int year;

  private int month;

  private int day;

  /** The zero date. */
  public Date() {
  }

  /** The date of the calendar. */
  public Date(final Calendar calendar) {
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH) + 1;
    day = calendar.get(Calendar.DAY_OF_MONTH);
  }

  /** True for the zero date. */
  public boolean isZero() {
    return year == 0 && month == 0 && day == 0;
  }

  /** The date for the database; null for the zero date. */
  public java.sql.Date toSqlDate() {
    return isZero() ? null : java.sql.Date.valueOf(toString());
  }

  @Override
  public String toString() {
    return String.format("%04d-%02d-%02d", year, month, day);
  }
}
