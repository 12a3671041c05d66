/*
 * Lists a person's integrated cases as navigation links by handing the search to the shared case
 * search helper with the integrated case type. A custom search under the same key is tried first,
 * and any non-null result from it is returned instead. The SID name and icon prefer custom values
 * under that key and otherwise fall back to the integrated case SID name and PersonCaseSearch's
 * folder icon.
 */
package norvora.smartnavigator.target.impl;

import norvora.codetable.CASETYPECODE;
import norvora.smartnavigator.core.util.CaseSearchHelper;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.List;

/**
 * Target search for a person's integrated cases.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class PersonIntCaseSearch implements
    TargetObjectSearch {
  CaseSearchHelper helper;

  public PersonIntCaseSearch() {
    this.helper = new CaseSearchHelper();
  }

  /**
   * The returned list comes either from the custom search or from the helper's case search, never
   * from a mix of both.
   */
  public List<TargetObjectDtls> searchTargetObject(final SearchPersonDtls person, String queryText)
      throws AppException, InformationalException {

    List<TargetObjectDtls> customResults = helper.performCustomSearch(
      person, SmartNavigatorConstants.kIntSearchKeyCustom, queryText);
    // Only a null custom result falls through; an empty custom list is returned as is.
    if (customResults != null)
      return customResults;
    
    // The search is limited to integrated cases and keyed by "custInts".
    return helper.searchForCases(
      person, CASETYPECODE.INTEGRATEDCASE, SmartNavigatorConstants.kIntSearchKeyCustom, queryText);
  }

  @Override
  public TargetType getSearchTargetType() {
    return TargetType.REQUIRES_PERSON;
  }

  @Override
  public String getSIDName() {
    // A non-empty custom SID name wins; the helper must not return null here.
    String customSID = helper.getCustomSIDName(SmartNavigatorConstants.kIntSearchKeyCustom);
    if (!customSID.isEmpty())
      return customSID;
    
    // This default is the same SID name that PersonCaseSearch falls back to.
    return SmartNavigatorConstants.kIntegratedCaseSidName;
  }
  
  @Override
  public String getIcon() {
    String customIcon = helper.getCustomIcon(SmartNavigatorConstants.kIntSearchKeyCustom);
    if (!customIcon.isEmpty())
      return customIcon;
    
    // Without a custom icon, this falls back to the same folder icon as PersonCaseSearch.
    return PersonCaseSearch.kIcon;
  }


}
