/*
 * Produces at most one navigation link, to a person's financials page, unless a custom search
 * under the financials key supplies the results instead. The URL is a configured base followed by
 * the concern role ID. The description is a localized message in the program locale, and the
 * preferred tab comes from configuration. On the built-in path, prospect persons get an empty
 * list, just as in the eligibility search.
 */
package norvora.smartnavigator.target.impl;

import norvora.core.impl.EnvVars;
import norvora.message.SMARTNAVIGATORMESSAGE;
import norvora.smartnavigator.core.util.CaseSearchHelper;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.ArrayList;
import java.util.List;

/**
 * Target search that links to a person's financials page.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class PersonFinancialsSearch implements
    TargetObjectSearch {
  CaseSearchHelper helper;

  public PersonFinancialsSearch() {
    this.helper = new CaseSearchHelper();
  }

  public List<TargetObjectDtls> searchTargetObject(SearchPersonDtls person, String qText)
      throws AppException, InformationalException {
    
    // This runs before the prospect check, so a custom search can still return results for
    // prospect persons.
    List<TargetObjectDtls> customResults = helper.performCustomSearch(
      person, SmartNavigatorConstants.kFinSearchKeyCustom, qText);
    if (customResults != null)
      return customResults;

    final List<TargetObjectDtls> references = new ArrayList<>();

    // Prospect persons get no financials link; callers receive an empty list, not null.
    if (person.prospectPersonInd) {
      return references;
    }        

    final TargetObjectDtls personReference = new TargetObjectDtls();
    // With a configured base B and concern role 101, the URL is B followed by 101.
    personReference.url = Configuration.getProperty(EnvVars.kPersonFinancials)
        + person.concernRoleId;

    personReference.objectDescription = new LocalisableString(SMARTNAVIGATORMESSAGE.PERSON_FINANCIAL_DESCRIPTION).getMessage(TransactionInfo.getProgramLocale());
    personReference.preferredTabs = Configuration.getProperty(EnvVars.kPersonFinancialsPreferredTab);
    references.add(personReference);

    return references;
  }

  @Override
  public TargetType getSearchTargetType() {
    return TargetType.REQUIRES_PERSON;
  }

  @Override
  public String getSIDName() {
    // A non-empty custom SID name wins; a null from the helper would make isEmpty throw.
    String customSID = helper.getCustomSIDName(SmartNavigatorConstants.kFinSearchKeyCustom);
    if (!customSID.isEmpty())
      return customSID;
    
    return SmartNavigatorConstants.kPersonFinancialsSidName;
  }
  
  @Override
  public String getIcon() {
    String customIcon = helper.getCustomIcon(SmartNavigatorConstants.kFinSearchKeyCustom);
    if (!customIcon.isEmpty())
      return customIcon;
    
    // Without a custom icon this returns an empty string rather than null.
    return "";
  }


}
