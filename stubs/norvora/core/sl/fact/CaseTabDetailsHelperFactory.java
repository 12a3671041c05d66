/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.sl.fact;

import norvora.core.facade.fact.CaseHeaderFactory;
import norvora.core.facade.struct.CaseIDDetails;
import norvora.core.sl.intf.CaseTabDetailsHelper;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

/**
 * Finds the page of a case: the setting norvora.casepage.TYPE for its case type, followed by its
 * id.
 */
public final class CaseTabDetailsHelperFactory implements CaseTabDetailsHelper {

  private CaseTabDetailsHelperFactory() {
  }

  public static CaseTabDetailsHelper newInstance() {
    return new CaseTabDetailsHelperFactory();
  }

  @Override
  public CasePageURL resolveCasePageURL(final CaseHeaderKey key) throws AppException {
    final CaseIDDetails caseKey = new CaseIDDetails();
    caseKey.caseID = key.caseID;
    final String caseType = CaseHeaderFactory.newInstance().readCaseHeader(caseKey)
      .dtls.caseTypeCode;
    final CasePageURL result = new CasePageURL();
    result.pageURL = Configuration.getProperty("norvora.casepage." + caseType) + key.caseID;
    return result;
  }
}
