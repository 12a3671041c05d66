/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.sl.intf;

import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;

/**
 * Finds the pages of cases.
 */
public interface CaseTabDetailsHelper {

  /** The page of a case. */
  CasePageURL resolveCasePageURL(CaseHeaderKey key) throws AppException;

  /** The URL of a case's page. */
  class CasePageURL {

    public String pageURL = "";
  }
}
