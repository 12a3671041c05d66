package norvora.smartnavigator.core.util;

import com.google.inject.ImplementedBy;

import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * The Interface which needs to be implemented to provide custom
 * SearchResultFilter Implementation.
 * By default <code>SearchResultFilterImpl</code> is bound.
 * In order to use your own logic for filtering cases, create a class
 * that implements this interface and bind that class using Guice.
 * Then the bindings will pick up your custom filtering logic.
*/

@Implementable
@ImplementedBy(SearchResultFilterImpl.class)
@AccessLevel(AccessLevelType.EXTERNAL)
public interface SearchResultFilter {

  /**
   * Filter a case result using case details
   * @param caseHeaderDetails case details which can be used to exclude from
   *          result set.
   * @return boolean value <code>true</code> if the case should be excluded
   *         in result set else <code>false</code>.
   */
  public boolean excludeResult(CaseHeaderDetails caseHeaderDetails)
    throws AppException, InformationalException;
}
