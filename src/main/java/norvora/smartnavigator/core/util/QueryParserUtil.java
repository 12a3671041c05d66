/*
 * Helpers for pulling a date of birth out of free-text search input. getRegexForDateFormat turns a
 * date format such as "dd.MM.yyyy" into a regular expression. parseDOBFromTextQuery finds matches
 * of that expression in the query and parses them strictly with the same format.
 * getDefaultDateFormat supplies a format when none is configured, and removeCommasAndExtraSpaces
 * tidies the remaining query text.
 */
package norvora.smartnavigator.core.util;

import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public final class QueryParserUtil {

  private QueryParserUtil() {}

  /**
   * These two patterns match a literal dot and dash, and they are also used as replacement text to
   * escape those characters.
   */
  private static final String escapedDot = "\\.";

  private static final String escapedDash = "\\-";

  /**
   * dMyRegex finds the runs of d, M or y in a format. The next three constants are the capture
   * groups that replace those runs, and the month group accepts one or two digits, or a run of
   * letters from the listed ranges optionally followed by dots.
   */
  private static final String dMyRegex = "d+|M+|y+";

  private static final String yearRegex = "(\\d\\d\\d\\d)";

  private static final String monthRegex = "(\\d?\\d|[A-z\\u00c0-\\u017e]+\\.*|[\\u0621-\\u064A]+|"
      + "[[\\u4E00-\\u9FA5][\\uFE30-\\uFFA0]]+)";

  private static final String dayRegex = "(\\d?\\d)";

  public static String getDefaultDateFormat(final String dateFormat) {

    // The format falls back first to Date.kDateFormatFromProps and then to "yyyy-MM-dd", so the
    // result is never blank.
    String defaultDateFormat = dateFormat;
    // If configured date format is blank, get default format.
    if (StringUtils.isBlank(defaultDateFormat))
      defaultDateFormat = Date.kDateFormatFromProps;
    // If reading of default format returns blank, hardcode default format
    if (StringUtils.isBlank(defaultDateFormat))
      defaultDateFormat = "yyyy-MM-dd";
    return defaultDateFormat;
  }

  public static Date parseDOBFromTextQuery(final String textQuery,
    final String dateFormat, final String regexForDate) {

    // Null is returned only for a blank regex; every other path returns a Date.
    if (StringUtils.isBlank(regexForDate)) {
      return null;
    }
    final Pattern pattern = Pattern.compile(regexForDate);
    final Matcher matcher = pattern.matcher(textQuery);

    final DateFormat dateTimeFormat = new SimpleDateFormat(dateFormat);
    // Non-lenient parsing rejects values the regex accepts, such as 42.02.1981. parse with a
    // ParsePosition then returns null instead of throwing, so javaDate.getTime() throws and the
    // catch skips that match.
    dateTimeFormat.setLenient(false);
    Calendar cal = null;

    // Every match is tried, and cal keeps the last one that parsed: with "dd.MM.yyyy", the query
    // "01.02.1980 03.04.1990" gives 3 April 1990.
    while (matcher.find()) {
      final ParsePosition pos = new ParsePosition(0);

      try {
        final java.util.Date javaDate = dateTimeFormat
          .parse(matcher.group(0), pos);
        final DateTime dt = new DateTime(javaDate.getTime());
        cal = dt.getCalendar();
      } catch (final Exception e) {
        // Swallow exception. This is a specific case, where regex matches the
        // dates with format but may fail when parsing such as 42.02.1981.
      }
    }
    // When no match parses, the result is a Date from the no-argument constructor rather than
    // null.
    Date date = new Date();

    if (cal != null) {
      date = new Date(cal);
    }
    return date;

  }

  public static String getRegexForDateFormat(final String dateFormat) {
    final Pattern datePattern = Pattern.compile(dMyRegex);
    final Matcher dateMatcher = datePattern.matcher(dateFormat);
    final HashMap<String, Integer> dateParts = new HashMap<String, Integer>();
    int i = 1;
    String day = null, month = null, year = null;
    // Because the alternation only matches runs of a single letter, each run sets at most one of
    // day, month or year; a later run of the same letter overwrites an earlier one.
    while (dateMatcher.find()) {
      if (dateMatcher.group(0).contains("d")) {
        day = dateMatcher.group(0);
        dateParts.put("day", i);
      }
      if (dateMatcher.group(0).contains("M")) {
        month = dateMatcher.group(0);
        dateParts.put("month", i);
      }
      if (dateMatcher.group(0).contains("y")) {
        year = dateMatcher.group(0);
        dateParts.put("year", i);
      }

      i++;
    }

    if (!StringUtils.isBlank(day) && !StringUtils.isBlank(month)
      && !StringUtils.isBlank(year)) {
      // Dashes and dots become \- and \. so that they match literally. Day is replaced first
      // because monthRegex contains \d, which a one-letter day pattern "d" would otherwise
      // rewrite. For example, "dd.MM.yyyy" becomes "(\d?\d)\.(month group)\.(\d\d\d\d)".
      String escapedDateFormat = dateFormat.replaceAll(escapedDash,
        Matcher.quoteReplacement(escapedDash));
      escapedDateFormat = escapedDateFormat.replaceAll(escapedDot,
        Matcher.quoteReplacement(escapedDot));
      String regexForDate = escapedDateFormat.replaceAll(day,
        Matcher.quoteReplacement(dayRegex));
      regexForDate = regexForDate.replaceAll(month,
        Matcher.quoteReplacement(monthRegex));
      regexForDate = regexForDate.replaceAll(year,
        Matcher.quoteReplacement(yearRegex));

      return regexForDate;

    } else {
      // A format that lacks a day, month or year gives "", and parseDOBFromTextQuery treats that
      // as blank and returns null.
      return "";
    }

  }

  public static String removeCommasAndExtraSpaces(String queryTextMinusDOB) {

    // Commas become spaces, then each run of whitespace collapses to a single space, so "Smith,
    // John" becomes "Smith John". Leading and trailing spaces are not trimmed.
    queryTextMinusDOB = queryTextMinusDOB.replaceAll(",", " ")
      .replaceAll("\\s+", " ");
    return queryTextMinusDOB;
  }

}
