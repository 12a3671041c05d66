package norvora.smartnavigator.target;

import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Interface that can be implemented to provide target object search
 * functionality.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface TargetObjectSearch {

  /**
   * Searches the systems for the related target objects based on the given
   * search string and configured search person entity.
   * 
   * @param searchPerson Configured search person object.
   * @param searchText Search text string.
   * @return List of search result values for configured target object.
   * 
   * @throws norvora.util.exception.AppException All transactional errors.
   * 
   * @throws norvora.util.exception.InformationalException All informational
   *           messages.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public List<TargetObjectDtls> searchTargetObject(
    final SearchPersonDtls searchPerson,
    final String searchText)
    throws AppException, InformationalException;

  /**
   * Getter for the search target type.
   * 
   * @return Search target type.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public TargetType getSearchTargetType();

  /**
   * Retrieve SID name for search object.
   * 
   * @return SID name.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public String getSIDName();

  /**
   * Retrieve icon class for search object.
   * 
   * @return icon class.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public String getIcon();
}
