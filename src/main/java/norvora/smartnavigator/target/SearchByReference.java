package norvora.smartnavigator.target;

import com.google.inject.ImplementedBy;

import norvora.smartnavigator.facade.struct.SmartNavSearchByReferenceResults;
import norvora.smartnavigator.target.impl.SearchByReferenceImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Interface that can be implemented to provide direct reference search
 * functionality.
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(SearchByReferenceImpl.class)
public interface SearchByReference {

  /**
   * Search for cases matching by its ID reference.
   * 
   * @param terms Domain specific identifier.
   * @return List of search result values for configured target objects.
   * 
   * @throws norvora.util.exception.AppException All transactional errors.
   * 
   * @throws norvora.util.exception.InformationalException All infromational
   *           messages.
   */
  public SmartNavSearchByReferenceResults searchCasesByReference(
    final String[] terms)
    throws AppException, InformationalException;

}
