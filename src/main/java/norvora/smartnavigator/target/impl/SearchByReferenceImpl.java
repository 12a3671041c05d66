package norvora.smartnavigator.target.impl;

import com.google.inject.Inject;

import norvora.core.facade.fact.CaseHeaderFactory;
import norvora.core.facade.struct.CaseHeaderDetails;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.CaseReference;
import norvora.core.sl.fact.CaseTabDetailsHelperFactory;
import norvora.core.struct.CaseHeaderKey;
import norvora.message.SMARTNAVIGATORMESSAGE;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolver;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolverLookup;
import norvora.smartnavigator.core.util.SearchResultFilter;
import norvora.smartnavigator.facade.struct.SmartNavSearchByReferenceResults;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.smartnavigator.target.SearchByReference;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementation of the SearchByReference interface.
 * It will search each word in a query to determine if there are any matching case references.
 *
 */

@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class SearchByReferenceImpl implements SearchByReference {


  @Inject
  private CaseTypeDescriptionResolverLookup caseTypeDescriptionResolverLookup;

  @Inject
  private SearchResultFilter searchResultFilter;

  public SearchByReferenceImpl() {
    // Injects the annotated fields into this instance.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public SmartNavSearchByReferenceResults searchCasesByReference(
    final String[] words)
    throws AppException, InformationalException {

    final SmartNavSearchByReferenceResults results = new SmartNavSearchByReferenceResults();
    // The resolver is looked up once per call and reused for every matched case.
    final CaseTypeDescriptionResolver resolver = caseTypeDescriptionResolverLookup
      .getCaseTypeDescriptionResolver();

    // iterate through the search terms and only read the numeric ones
    // to see if they match case references.
    for (int i = 0; i < words.length; i++) {

      // StringUtils.isNumeric accepts only digits. "123" is looked up, while "", "-5" and "12.3"
      // are skipped without a read.
      if (StringUtils.isNumeric(words[i])) {

        // This is null for an unknown reference, and the filter is still consulted with that
        // value.
        final CaseHeaderDetails caseHeader = readByCaseReference(words[i]);

        if (!searchResultFilter.excludeResult(caseHeader)) {

          final SmartNavigatorSearchMatch match = new SmartNavigatorSearchMatch();
          match.icon = PersonCaseSearch.kIcon;
          match.url = getUrl(caseHeader);
          match.action.description = getDescription(caseHeader, resolver);
          match.action.type = TargetType.NO_REQUIREMENT.toString();
          // Each numeric word adds its own match, so a reference repeated in the query is added
          // twice.
          results.cases.data.add(match);

        }
      }
    }
    return results;
  }

  /**
   * Reads the case header for the entered case reference.
   *
   * @param caseReference
   *          The case reference to read
   *
   * @return the case header details, or null if no case has the reference
   *
   * @throws AppException
   *           Generic exception thrown
   * @throws InformationalException
   *           Generic Information exception thrown
   */
  private CaseHeaderDetails readByCaseReference(final String caseReference)
    throws AppException, InformationalException {

    try {

      final CaseReference caseRef = new CaseReference();

      caseRef.dtls.caseReference = caseReference;

      return CaseHeaderFactory.newInstance().readByCaseReference(caseRef);
    } catch (final RecordNotFoundException e) {

      // Only a missing record maps to null. Any other failure propagates.
      return null;
    }
  }

  private String getUrl(final CaseHeaderDetails caseHeaderDetails)
    throws AppException, InformationalException {

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = caseHeaderDetails.dtls.caseID;

    return CaseTabDetailsHelperFactory
      .newInstance().resolveCasePageURL(caseHeaderKey).pageURL;
  }

  private String getDescription(final CaseHeaderDetails caseHeaderDetails,
    final CaseTypeDescriptionResolver resolver)
    throws AppException, InformationalException {

    final CaseIDAndTypeKey caseIDAndTypeKey = new CaseIDAndTypeKey();
    caseIDAndTypeKey.caseTypeCode = caseHeaderDetails.dtls.caseTypeCode;
    caseIDAndTypeKey.caseID = caseHeaderDetails.dtls.caseID;

    final String productTypeDescription = resolver
      .determineProductTypeDescription(caseIDAndTypeKey).productTypeDescription;

    // Create a localisable string with input parameters.
    final LocalisableString descriptionMessage = new LocalisableString(
      SMARTNAVIGATORMESSAGE.OUTPUT_DESCRIPTION_CASEREFERENCE);
    // The arguments are positional: the product type description comes first, then the case
    // reference.
    descriptionMessage.arg(productTypeDescription);
    descriptionMessage.arg(caseHeaderDetails.dtls.caseReference);

    // The message is rendered in the locale of the current transaction.
    return descriptionMessage.getMessage(TransactionInfo.getProgramLocale());
  }
}
