/*
 * Checks which case header details the result filter leaves out. It drops null details,
 * participant data cases, case types it has no entry for, and cases whose security identifier is
 * in the denied list read from the norvora.security.deniedsids system property.
 */
package norvora.smartnavigator.core.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import norvora.codetable.CASETYPECODE;
import norvora.core.facade.struct.CaseHeaderDetails;

class SearchResultFilterImplTest {

  private final SearchResultFilterImpl filter = new SearchResultFilterImpl();

  private static CaseHeaderDetails caseOfType(final String caseTypeCode) {
    final CaseHeaderDetails details = new CaseHeaderDetails();
    details.dtls.caseTypeCode = caseTypeCode;
    return details;
  }

  @AfterEach
  void allowAll() {
    // The denied list is a JVM-wide system property, so it is cleared after each test to keep it
    // from affecting later tests.
    System.clearProperty("norvora.security.deniedsids");
  }

  @Test
  void excludesMissingParticipantDataAndUnmappedCases() throws Exception {
    assertTrue(filter.excludeResult(null));
    assertTrue(filter.excludeResult(caseOfType(CASETYPECODE.PARTICIPANTDATACASE)));
    assertTrue(filter.excludeResult(caseOfType("UNKNOWN")));
    assertFalse(filter.excludeResult(caseOfType(CASETYPECODE.LIABILITY)));
  }

  @Test
  void excludesCasesWhoseSidIsDenied() throws Exception {
    // Denying only the integrated case identifier hides integrated cases, while investigation
    // cases are still kept.
    System.setProperty("norvora.security.deniedsids", SmartNavigatorConstants.kIntegratedCaseSidName);
    assertTrue(filter.excludeResult(caseOfType(CASETYPECODE.INTEGRATEDCASE)));
    assertFalse(filter.excludeResult(caseOfType(CASETYPECODE.INVESTIGATIONCASE)));
  }
}
