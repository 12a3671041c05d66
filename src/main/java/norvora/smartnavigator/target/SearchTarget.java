package norvora.smartnavigator.target;

import com.google.inject.ImplementedBy;

import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtlsList;
import norvora.smartnavigator.target.impl.SearchTargetImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Interface that can be implemented to provide the contract for searching
 * target objects.
 */

@ImplementedBy(SearchTargetImpl.class)
public interface SearchTarget {

  /**
   * Search for target of interest for a person direct search.
   * 
   * @return List of search result values for configured target objects.
   * 
   * @throws norvora.util.exception.AppException All transactional errors.
   * 
   * @throws norvora.util.exception.InformationalException All informational
   *           messages.
   */
  public List<SearchTargetDtls>
    searchTargetsByTextQuery(String searchText)
      throws AppException, InformationalException;

  /**
   * Takes no search text, unlike searchTargetsByTextQuery. The facade exposes a method with the
   * same name and return type.
   */
  public SearchTargetDtlsList listSearchTargets()
    throws AppException, InformationalException;

}
