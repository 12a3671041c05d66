package norvora.smartnavigator.target;

import com.google.inject.ImplementedBy;

import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.impl.PersonSearchImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.List;

/**
 * Interface that can be implemented to provide person search functionality.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(PersonSearchImpl.class)
public interface SmartNavigatorPersonSearch {

  /**
   * Search for person matching the given name terms and dob.
   * 
   * @param terms List of name terms to be search. The List is ANDed.
   * @param secondaryTerms List of secondary name terms to be search. The List
   *          is ANDed.
   * @param dob Date of birth.
   * @return List of person found.
   * 
   * @throws norvora.util.exception.AppException All transactional errors.
   * 
   * @throws norvora.util.exception.InformationalException All infromational
   *           messages.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public List<SearchPersonDtls> searchPersonByTermsAndDateOfBirth(
    final String[] terms,
    final String[] secondaryTerms,
    final Date dob)
    throws AppException, InformationalException;

  /**
   * Search for person matching the given id number and dob.
   * 
   * @param searchText Id to be search.
   * @param dob Date of birth.
   * @return List of person found.
   * 
   * @throws norvora.util.exception.AppException All transactional errors.
   * 
   * @throws norvora.util.exception.InformationalException All infromational
   *           messages.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public List<SearchPersonDtls> searchPersonByIDAndDateOfBirth(
    final String searchText,
    final Date dob)
    throws AppException, InformationalException;

  /**
   * Retrieve SID name for searching person object.
   * 
   * @return SID name.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public String getSIDName();
}
