/*
 * Checks the query parsing helpers: turning a date format into a regular expression, using it to
 * pull a date of birth out of free text, and collapsing commas and extra spaces into single
 * spaces.
 */
package norvora.smartnavigator.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QueryParserUtilTest {

  @Test
  void dateFormatBecomesARegexThatFindsTheDateOfBirth() {
    final String regex = QueryParserUtil.getRegexForDateFormat("dd.MM.yyyy");
    assertTrue("14.02.1980".matches(regex));
    assertFalse("14-02-1980".matches(regex));
    assertEquals("1980-02-14", QueryParserUtil
      .parseDOBFromTextQuery("James 14.02.1980 Smith", "dd.MM.yyyy", regex).toString());
    assertTrue(QueryParserUtil
      .parseDOBFromTextQuery("James Smith", "dd.MM.yyyy", regex).isZero());
  }

  @Test
  void impossibleDateOrFormatGivesNoDate() {
    final String regex = QueryParserUtil.getRegexForDateFormat("dd.MM.yyyy");
    // 31.02.1981 fits the pattern but is no real date, so parsing gives a zero date rather than an
    // error.
    assertTrue(QueryParserUtil.parseDOBFromTextQuery("31.02.1981", "dd.MM.yyyy", regex)
      .isZero());
    // A format without a year yields an empty regex, and parsing with it gives null, not a zero
    // date.
    assertEquals("", QueryParserUtil.getRegexForDateFormat("dd.MM"));
    assertNull(QueryParserUtil.parseDOBFromTextQuery("14.02", "dd.MM", ""));
  }

  @Test
  void commasAndExtraSpacesBecomeOneSpace() {
    // The leading comma becomes a leading space that is kept, not trimmed.
    assertEquals(" Smith John", QueryParserUtil.removeCommasAndExtraSpaces(",Smith,,  John"));
  }
}
