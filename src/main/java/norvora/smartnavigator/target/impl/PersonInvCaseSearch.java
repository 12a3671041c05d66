/*
 * Lists a person's investigation cases as navigation links by passing the person, the
 * investigation case type, its custom key and the query text to the shared case search helper.
 * Unlike the integrated case search, no custom search call happens in this class. The SID name and
 * icon prefer non-empty custom values under the investigation key and otherwise fall back to the
 * investigation SID name and PersonCaseSearch's folder icon.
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
 * Target search for a person's investigation cases.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class PersonInvCaseSearch implements
    TargetObjectSearch {
  CaseSearchHelper helper;

  public PersonInvCaseSearch() {
    this.helper = new CaseSearchHelper();
  }

  /**
   * The result is exactly the list the helper returns for this person, case type, key and query
   * text.
   */
  public List<TargetObjectDtls> searchTargetObject(final SearchPersonDtls person, String queryText)
      throws AppException, InformationalException {

    // No custom search runs in this method before the case search below.
    // The search is limited to investigation cases and keyed by "custInvs".
    return helper.searchForCases(
      person, CASETYPECODE.INVESTIGATIONCASE, SmartNavigatorConstants.kInvSearchKeyCustom, queryText);
  }

  @Override
  public TargetType getSearchTargetType() {
    return TargetType.REQUIRES_PERSON;
  }

  @Override
  public String getSIDName() {
    // A non-empty custom SID name wins; a null from the helper would make isEmpty throw.
    String customSID = helper.getCustomSIDName(SmartNavigatorConstants.kInvSearchKeyCustom);
    if (!customSID.isEmpty())
      return customSID;
    
    // This is the default SID name used when no custom name is configured under the investigation
    // key.
    return SmartNavigatorConstants.kInvestigationSidName;
  }
  
  @Override
  public String getIcon() {
    String customIcon = helper.getCustomIcon(SmartNavigatorConstants.kInvSearchKeyCustom);
    if (!customIcon.isEmpty())
      return customIcon;
    
    // Without a custom icon, this falls back to the same folder icon as PersonCaseSearch.
    return PersonCaseSearch.kIcon;
  }


}
