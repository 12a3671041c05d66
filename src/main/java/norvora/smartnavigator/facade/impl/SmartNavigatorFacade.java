/*
 * Answers free-text navigator queries by removing any date of birth, finding people by alternate
 * ID or by runs of name words, then matching the leftover words to search targets and running each
 * target's executor. It also saves, trims and reads back the current user's search history. The
 * constructor injects members through the Guice injector and then picks the custom person-search
 * and reference-search implementations over the default ones, so both are fixed before any search
 * runs. search resolves people first and hands them to parseToSearchTargets, which strips each
 * person's matched terms before looking targets up. searchForTargetsOfPeople later rebuilds people
 * from JSON and runs their targets, skipping targets of type NO_REQUIREMENT.
 */
package norvora.smartnavigator.facade.impl;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.core.fact.ConcernRoleFactory;
import norvora.core.impl.EnvVars;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.ConcernRoleNameAndAlternateID;
import norvora.message.BPOPERSONSEARCH;
import norvora.message.SMARTNAVIGATORMESSAGE;
import norvora.smartnavigator.core.executor.impl.TargetTypePersonOnly;
import norvora.smartnavigator.core.util.QueryParserUtil;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.fact.SmartNavigatorSearchHistoryFactory;
import norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory;
import norvora.smartnavigator.facade.struct.SearchMatchList;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.facade.struct.SearchPersonDtlsList;
import norvora.smartnavigator.facade.struct.SearchRequest;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtlsList;
import norvora.smartnavigator.facade.struct.SearchTargetsRequest;
import norvora.smartnavigator.facade.struct.SmartNavSearchByReferenceResults;
import norvora.smartnavigator.facade.struct.SmartNavigatorConfigurations;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtls;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsListStruct;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStruct;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStructList;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStructReduced;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStructReducedList;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKey;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructConcernRoleId;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructTargetValue;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructUserName;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.smartnavigator.target.SearchByReference;
import norvora.smartnavigator.target.SearchTarget;
import norvora.smartnavigator.target.SmartNavigatorPersonSearch;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.security.Authorisation;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Facade for the Smart Navigator search, the user's search history and the search configuration.
 *
 */
public class SmartNavigatorFacade implements norvora.smartnavigator.facade.intf.SmartNavigatorFacade {

  /** The extra spaces. */
  private static final String kExtraSpaces = "\\s+";

  /** The people list separator. */
  private static final String kPeopleListSeparator = "@@@";

  /**
   * Lists the configured targets and maps query text to the targets it names, both in search and
   * when building the per-person target map.
   */
  @Inject
  private SearchTarget targetSearch;

  /**
   * Target implementations keyed by target value; executeSearchTargets looks every target up here
   * and searchUserHistory uses it to refresh icons.
   */
  @Inject
  private Map<String, Provider<TargetObjectSearch>> targetSearches;

  /**
   * Person search bindings keyed by the custom and default key constants; read only once, in the
   * constructor.
   */
  @Inject
  private Map<String, Provider<SmartNavigatorPersonSearch>> personSearches;

  /**
   * Reference search bindings keyed by the custom and default key constants; read only once, in
   * the constructor.
   */
  @Inject
  private Map<String, Provider<SearchByReference>> searchByReferenceImplementations;

  /**
   * Chosen once in the constructor and reused for every reference search made through this
   * instance.
   */
  private SearchByReference searchByReference;

  /**
   * Chosen once in the constructor and reused by search, searchUserHistory and both person-search
   * helpers.
   */
  private SmartNavigatorPersonSearch personSearchImplementation;

  /**
   * Constructor
   */
  public SmartNavigatorFacade() {
    // Must run before the two helpers below, because they read the provider maps that this
    // injection fills in.
    GuiceWrapper.getInjector().injectMembers(this);
    injectPersonSearchImplementation();
    injectSearchByReferenceImplementation();
  }

  /**
   * Injects the person search implementation by trying to obtain the customization first, if missing it injects the
   * base.
   */
  private void injectPersonSearchImplementation() {

    // A binding under the custom key, when present, takes precedence over the default.
    Provider<SmartNavigatorPersonSearch> provider = personSearches.get(SmartNavigatorConstants.kPersonSearchKeyCustom);

    if (provider != null) {

      personSearchImplementation = provider.get();

    } else {

      // The default key is expected to be bound whenever no custom binding exists.
      personSearchImplementation = personSearches.get(SmartNavigatorConstants.kPersonSearchKeyDefault).get();
    }
  }

  /**
   * Injects the search by reference implementation by trying to obtain the customization first, if missing it injects
   * the base.
   */
  private void injectSearchByReferenceImplementation() {

    // Same precedence as the person search: the custom binding wins when bound.
    Provider<SearchByReference> provider = searchByReferenceImplementations.get(SmartNavigatorConstants.kSearchByReferenceKeyCustom);

    if (provider != null) {

      searchByReference = provider.get();

    } else {

      // The default key is expected to be bound whenever no custom binding exists.
      searchByReference = searchByReferenceImplementations.get(SmartNavigatorConstants.kSearchByReferenceKeyDefault).get();
    }
  }

  /**
   * Builds one result list in a fixed order: person rows, then cases found by reference, then
   * matches from targets that need no person, with the keywords found in the query.
   */
  @Override
  public SearchMatchList search(SearchRequest request) throws AppException, InformationalException {

    SearchMatchList result = new SearchMatchList();

    // A null request or a blank term returns an empty result with no keywords and no info message.
    if (request == null || StringUtils.isBlank(request.term)) {

      return result;
    }

    // The date of birth is parsed from the trimmed text, then every match of the date regex is
    // removed and commas and extra spaces are tidied, so later word splitting sees only names, IDs
    // and target words.
    String textQuery = request.term.trim();
    String dateFormat = QueryParserUtil.getDefaultDateFormat(request.dateFormat);
    String regexForDate = QueryParserUtil.getRegexForDateFormat(dateFormat);

    Date date = QueryParserUtil.parseDOBFromTextQuery(textQuery, dateFormat, regexForDate);
    String queryTextMinusDOB = textQuery.replaceAll(regexForDate, StringUtils.EMPTY);
    queryTextMinusDOB = QueryParserUtil.removeCommasAndExtraSpaces(queryTextMinusDOB);

    // Stays empty when the user lacks the person-search SID, in which case parseToSearchTargets
    // falls back to looking up targets from the whole query.
    List<SearchPersonDtls> people = new ArrayList<SearchPersonDtls>();
    String infoMessage = StringUtils.EMPTY;

    // The person-search SID gates both the person lookup and the case-by-reference search.
    if (Authorisation.isSIDAuthorised(personSearchImplementation.getSIDName(), TransactionInfo.getProgramUser())) {

      // Splitting on a single space relies on the text having been tidied just above.
      String[] words = queryTextMinusDOB.split(" ");

      // Search for people
      SearchPersonDtlsList personDtlsList = searchPersonByQueryText(date, queryTextMinusDOB, words);

      people = personDtlsList.dtls;
      infoMessage = personDtlsList.infoMessage;

      // Person rows are executed with a null implementation and target because this person-only
      // executor builds rows from the people list alone.
      result.data.addAll(new TargetTypePersonOnly().executeSearchTargets(null, null, people, textQuery).data);

      // search cases by reference
      SmartNavSearchByReferenceResults searchByReferenceResults = searchByReference.searchCasesByReference(words);

      result.data.addAll(searchByReferenceResults.cases.data);

    } else {

      // Access is only logged; no informational is raised and the search continues with no people.
      LocalisableString logMessage = new LocalisableString(
          SMARTNAVIGATORMESSAGE.ERROR_ACCESS_RESTRICTION_PERSON_LOG);
      logMessage.arg(TransactionInfo.getProgramUser());
      Trace.kTopLevelLogger.info(logMessage.getMessage(TransactionInfo.getProgramLocale()));
    }

    // parse to search targets and return
    result.keywords.addAll(parseToSearchTargets(queryTextMinusDOB, people));

    // execute targets that don't require person

    result.data.addAll(executeSearchTargets(result.keywords, null, (people.size() > 0), Boolean.FALSE, textQuery));

    // An info message from the person search takes precedence; otherwise whatever informationals
    // the transaction holds are returned, including the access-restriction error added by
    // executeSearchTargets.
    if (StringUtils.isBlank(infoMessage)) {
      result.infoMessage = getInfoMessage();
    } else {
      result.infoMessage = infoMessage;
    }
    return result;
  }

  /**
   * Runs, for each distinct person sent back by the client, the targets found in the query after
   * that person's terms are removed, tagging each match with the person's concern role ID.
   */
  @Override
  public SearchMatchList searchForTargetsOfPeople(SearchTargetsRequest request)
    throws AppException, InformationalException {

    SearchMatchList result = new SearchMatchList();

    // Either value blank returns an empty result.
    if (StringUtils.isBlank(request.searchQuery) || StringUtils.isBlank(request.peopleDetails)) {
      return result;
    }

    // peopleDetails carries several JSON-encoded SearchPersonDtls joined by the separator, so
    // "{...}@@@{...}" yields two people.
    String[] peopleJson = request.peopleDetails.split(kPeopleListSeparator);
    SearchPersonDtls person;
    Gson gson = new Gson();
    // Cleared for each person, so duplicate URLs are dropped only within one person's matches,
    // while two people may each receive the same URL.
    List<String> urls = new ArrayList<String>();
    // Spans the whole loop, so a person sent twice is processed only the first time.
    HashSet<Long> concernRoleIDs = new HashSet<Long>();

    for (String personJson : peopleJson) {
      urls.clear();
      // The parsed terms field drives which words buildPeoplePerTargetMap removes from the query
      // for this person.
      person = gson.fromJson(personJson, SearchPersonDtls.class);

      // ensure a person is processed only once
      if (concernRoleIDs.contains(person.concernRoleId)) {
        continue;
      } else {
        concernRoleIDs.add(person.concernRoleId);
      }

      // Tidied inside the loop, giving the same text for every person.
      String query = QueryParserUtil.removeCommasAndExtraSpaces(request.searchQuery);
      List<SmartNavigatorSearchMatch> personItems = parseToSearchTargetsAndExecutePeopleTargets(query, person);

      for (SmartNavigatorSearchMatch item : personItems) {

        // prevent adding duplicates
        if (urls.contains(item.url))
          continue;

        urls.add(item.url);

        // Only action, icon, preferred tabs, modal flag and URL are carried into the new match,
        // with the person's concern role ID stored as text.
        SmartNavigatorSearchMatch newItem = new SmartNavigatorSearchMatch();

        newItem.action = item.action;
        newItem.concernRole = String.valueOf(person.concernRoleId);
        newItem.icon = item.icon;
        newItem.preferredTabs = item.preferredTabs;
        newItem.isModal = item.isModal;
        newItem.url = item.url;

        // A null icon is replaced by an empty string so the client always receives a string.
        if (newItem.icon == null) {

          newItem.icon = StringUtils.EMPTY;
        }

        result.data.add(newItem);
      }
    }

    return result;
  }

  /**
   * Removes earlier history entries that match the new item, inserts the item unless it is a
   * reference result, then enforces the configured history threshold.
   */
  @Override
  public void saveUserHistoryItem(SmartNavigatorSearchMatch item) throws AppException, InformationalException {

    SmartNavigatorSearchHistory history = SmartNavigatorSearchHistoryFactory.newInstance();
    long threshold = Configuration.getIntProperty(EnvVars.kSmartNavSearchHistoryThreshold).intValue();
    String username = TransactionInfo.getProgramUser();

    // The condition reduces to threshold equal to zero: then nothing is removed or inserted here,
    // and the whole history is deleted at the end.
    if (threshold != -1 && threshold == 0) {
      // return, no need to process, history is disabled
    } else {

      SmartNavigatorSearchHistoryDtls historyDtls = new SmartNavigatorSearchHistoryDtls();

      // A blank user name leaves the record's user name unset.
      if (StringUtils.isNotBlank(username)) {
        historyDtls.username = username;
      }

      // The removal key depends on what the item carries: an action value and a non-zero concern
      // role removes entries matching both, an action value alone removes by target value, and a
      // person alone removes by concern role. The new entry therefore replaces earlier entries for
      // the same target and person.
      if (item.action != null && item.person != null && StringUtils.isNotBlank(item.action.value)
          && item.person.concernRoleId != 0) {

        SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue key = new SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue();

        key.username = username;
        key.searchConcernRoleId = item.person.concernRoleId;
        key.targetValue = item.action.value;
        SmartNavigatorSearchHistoryDtlsStructReducedList historyItems = history
            .searchByConcernRoleIdAndTargetValue(key);

        removeHistoryItems(history, historyItems);

      } else if (item.action != null && StringUtils.isNotBlank(item.action.value)) {

        SmartNavigatorSearchHistoryKeyStructTargetValue key = new SmartNavigatorSearchHistoryKeyStructTargetValue();

        key.username = username;
        key.targetValue = item.action.value;
        SmartNavigatorSearchHistoryDtlsStructReducedList historyItems = history.searchByTargetValue(key);

        removeHistoryItems(history, historyItems);

      } else if (item.person != null && item.person.concernRoleId != 0) {

        SmartNavigatorSearchHistoryKeyStructConcernRoleId key = new SmartNavigatorSearchHistoryKeyStructConcernRoleId();

        key.username = username;
        key.searchConcernRoleId = item.person.concernRoleId;
        SmartNavigatorSearchHistoryDtlsStructReducedList historyItems = history.searchByConcernRoleId(key);

        removeHistoryItems(history, historyItems);
      }

      // Action and person fields are copied whenever present, whichever removal branch ran above.
      if (item.action != null) {
        historyDtls.targetDescription = item.action.description;
        historyDtls.targetType = item.action.type;
        historyDtls.targetValue = item.action.value;
      }
      if (item.person != null) {
        historyDtls.searchConcernRoleId = item.person.concernRoleId;
      }

      // When SearchMatchResultTypeIdentifier classifies the item as a reference result, the entry
      // is not inserted, although matching older entries have already been removed.
      if (!SearchMatchResultTypeIdentifier.isReferenceResult(item)) {
        // The insert is stamped with the current date and time, and the record keeps the URL, tabs
        // and modal flag needed to reopen the target.
        historyDtls.searchDate = DateTime.getCurrentDateTime();
        historyDtls.url = item.url;
        historyDtls.preferredTabs = item.preferredTabs;
        historyDtls.isModal = item.isModal;
        history.insert(historyDtls);
      }
    }

    // A positive threshold trims the history, zero deletes all of it, and a negative value leaves
    // the history unbounded. For example, threshold 5 with 7 records removes the records at
    // positions 6 and 5.
    if (threshold > 0) {
      // History threshold has been set. Apply threshold to history after insertion
      applySearchHistoryThreshold(history, threshold);
    } else if (threshold == 0) {
      // Threshold is set to 0, disabling search history. Therefore remove all history records for the user
      deleteUserHistory(username);
    }
  }

  /**
   * Only the debounce timeout is returned, as the raw property text.
   */
  @Override
  public SmartNavigatorConfigurations getSearchConfiguration() throws AppException, InformationalException {

    SmartNavigatorConfigurations configurations = new SmartNavigatorConfigurations();

    configurations.debounceTimeout = Configuration.getProperty(EnvVars.kSmartNavSearchDebounceTimeout);
    // A missing property becomes an empty string so the client always receives a string.
    if (configurations.debounceTimeout == null) {
      configurations.debounceTimeout = StringUtils.EMPTY;
    }

    return configurations;
  }

  /**
   * Delegates entirely to the injected target search.
   */
  @Override
  public SearchTargetDtlsList listSearchTargets() throws AppException, InformationalException {

    return targetSearch.listSearchTargets();
  }

  /**
   * Returns the current user's history, refreshing each record's icon from its target and, for
   * records tied to a person, the person's current name, address, date of birth, restriction flag
   * and photo.
   */
  @Override
  public SmartNavigatorSearchHistoryDtlsListStruct searchUserHistory() throws AppException, InformationalException {

    SmartNavigatorSearchHistoryDtlsListStruct dtlsList = new SmartNavigatorSearchHistoryDtlsListStruct();

    SmartNavigatorSearchHistory history = SmartNavigatorSearchHistoryFactory.newInstance();
    SmartNavigatorSearchHistoryKeyStructUserName key = new SmartNavigatorSearchHistoryKeyStructUserName();
    String username = TransactionInfo.getProgramUser();

    // A blank user name returns an empty list without querying history.
    if (StringUtils.isNotBlank(username)) {
      key.username = username;

      SmartNavigatorSearchHistoryDtlsStructList list = history.searchByUsername(key);

      Provider<TargetObjectSearch> provider;

      for (SmartNavigatorSearchHistoryDtlsStruct historyRecord : list.dtls) {

        // Records whose target value no longer has a binding keep their stored icon, or an empty
        // one if it is null.
        provider = targetSearches.get(historyRecord.targetValue);

        if (provider != null) {
          historyRecord.icon = provider.get().getIcon();
        }

        if (historyRecord.icon == null) {

          historyRecord.icon = StringUtils.EMPTY;
        }

        // A zero concern role ID marks an entry that was not tied to a person, so no person lookup
        // is made.
        if (historyRecord.searchConcernRoleId != 0L) {
          ConcernRoleKey concernRoleKey = new ConcernRoleKey();
          concernRoleKey.concernRoleID = historyRecord.searchConcernRoleId;
          // The person is re-searched by primary alternate ID with no date, then filtered by
          // concern role ID, because an ID search can return several people.
          ConcernRoleNameAndAlternateID concernRoleNameAndAlternateID = ConcernRoleFactory.newInstance()
              .readConcernRoleNameAndAlternateID(concernRoleKey);

          // Query for any other details in this case, which require a non-bulk data search
          List<SearchPersonDtls> personList = personSearchImplementation
              .searchPersonByIDAndDateOfBirth(concernRoleNameAndAlternateID.primaryAlternateID, null);

          SearchPersonDtls person = filterSearchPersonListByConcernRoleID(personList,
              historyRecord.searchConcernRoleId);

          // When the person is not found, the person fields of the record stay as read from
          // history.
          if (person != null) {

            historyRecord.searchConcernRoleAddress = person.formattedAddress;
            historyRecord.searchConcernRoleDateOfBirth = person.dateOfBirth;
            historyRecord.searchConcernRoleName = person.concernRoleName;
            historyRecord.searchConcernRoleRestrictedIndOpt = person.restrictedIndOpt;
            historyRecord.personPhotoURL = person.personPhotoURL;
          }
        }
      }

      // The records were updated in place, so the list returned carries the refreshed values.
      dtlsList.dtls.addAll(list.dtls);
    }

    return dtlsList;
  }

  /**
   * Filters a list of {@link SearchPersonDtls} and finds a particular person that matches the concernRoleID passed in.
   *
   * @param personList
   *         the list of persons to filter
   * @param concernRoleId
   *         the concern role ID to match
   * @return the search person details
   */
  private SearchPersonDtls filterSearchPersonListByConcernRoleID(List<SearchPersonDtls> personList, long concernRoleId) {
    // Returns the first person with that concern role ID, or null for an empty list or no match.
    for (SearchPersonDtls personDetails : personList) {
      if (personDetails.concernRoleId == concernRoleId) {
        return personDetails;
      }
    }

    return null;
  }

  /**
   * Removes the history items.
   *
   * @param history
   * @param historyItems
   * @throws AppException
   * @throws InformationalException
   */
  private void removeHistoryItems(SmartNavigatorSearchHistory history,
      SmartNavigatorSearchHistoryDtlsStructReducedList historyItems) throws AppException, InformationalException {
    SmartNavigatorSearchHistoryKey key;
    // Each listed record is removed by its id; an empty list makes no calls.
    if (!historyItems.dtls.isEmpty()) {
      for (SmartNavigatorSearchHistoryDtlsStructReduced historyItem : historyItems.dtls) {

        key = new SmartNavigatorSearchHistoryKey();
        key.id = historyItem.id;

        history.remove(key);
      }
    }
  }

  /**
   * Applies the search history threshold to the user's search records.
   *
   * @param history
   *         a reference to the search history BPO
   * @param threshold
   */
  private void applySearchHistoryThreshold(SmartNavigatorSearchHistory history, long threshold)
    throws AppException, InformationalException {

    // Keeps the first threshold records in the order searchByUsername returns them and removes the
    // rest.
    SmartNavigatorSearchHistoryKeyStructUserName key = new SmartNavigatorSearchHistoryKeyStructUserName();

    String username = TransactionInfo.getProgramUser();
    if (StringUtils.isNotBlank(username)) {

      key.username = username;
      int numRecords = 0;
      SmartNavigatorSearchHistoryDtlsStructList list = history.searchByUsername(key);

      // A null list or null details leave the history untouched.
      if (list != null && list.dtls != null) {

        numRecords = list.dtls.size();
        if (numRecords > threshold) {
          // Walks from the last record back to index threshold, so with threshold 3 and 5 records
          // the records at indexes 4 and 3 are removed.
          for (int i = numRecords - 1; i >= threshold; i--) {

            SmartNavigatorSearchHistoryKey historyKey = new SmartNavigatorSearchHistoryKey();
            historyKey.id = list.dtls.get(i).id;
            history.remove(historyKey);
          }
        }
      }
    }
  }

  /**
   * Deletes user history.
   *
   * @param username
   * @throws AppException
   * @throws InformationalException
   */
  private void deleteUserHistory(String username) throws AppException, InformationalException {

    // Uses its own history instance, since the caller passes only the user name.
    SmartNavigatorSearchHistory history = SmartNavigatorSearchHistoryFactory.newInstance();
    SmartNavigatorSearchHistoryKeyStructUserName key = new SmartNavigatorSearchHistoryKeyStructUserName();

    key.username = username;

    // ensure that the user exists before attempting to delete
    if (history.searchByUsername(key).dtls.size() > 0) {
      history.removeUserHistory(key);
    }

  }

  /**
   * gets the informational message from the Informational manager.
   *
   * @return {@link String}
   */
  private String getInfoMessage() {

    // Returns the localized text of the transaction's informationals, or an empty string when
    // there are none.
    InformationalManager informationalManager = TransactionInfo.getInformationalManager();
    String message = StringUtils.EMPTY;
    if (informationalManager.operationHasInformationals()) {
      InformationalException ex = informationalManager.obtainInformationalAsException();
      if (ex != null) {
        message = ex.getLocalizedMessage();
      }
    }

    return message;
  }

  /**
   * Parses to search targets.
   *
   * @param textQuery
   *         the text query
   * @param people
   *         the people
   * @return the sets the
   * @throws AppException
   * @throws InformationalException
   */
  private Set<SearchTargetDtls> parseToSearchTargets(String textQuery, List<SearchPersonDtls> people)
    throws AppException, InformationalException {

    // sort targets
    Set<SearchTargetDtls> result = new TreeSet<SearchTargetDtls>(new Comparator<SearchTargetDtls>() {

      @Override
      public int compare(SearchTargetDtls o1, SearchTargetDtls o2) {

        // Ordering by lowercased description means two targets whose descriptions differ only in
        // case count as one, and only the first added is kept.
        return o1.description.toLowerCase().compareTo(o2.description.toLowerCase());
      }
    });

    // Target lists come from the query with each person's terms removed, so the people's own words
    // are not matched as target keywords.
    HashMap<List<SearchTargetDtls>, List<SearchPersonDtls>> personTargetsMap = buildPeoplePerTargetMap(textQuery,
        people);

    // With people the result is the union of every person's targets; with none, targets come from
    // the whole query.
    if (!personTargetsMap.isEmpty()) {

      Iterator<List<SearchTargetDtls>> iterator = personTargetsMap.keySet().iterator();

      while (iterator.hasNext()) {

        List<SearchTargetDtls> searchTargets = iterator.next();
        result.addAll(searchTargets);
      }
    } else {

      List<SearchTargetDtls> searchTargets = targetSearch.searchTargetsByTextQuery(textQuery);
      result.addAll(searchTargets);
    }

    return result;
  }

  /**
   * Executes search targets.
   *
   * @param searchTargets
   *         the search targets
   * @param person
   *         the person
   * @param ignoreRequiresPersonTargetType
   *         the ignore requires person target type
   * @param ignoreNoRequirementTargetType
   *         - Ignores targets which don't have any requirement specified
   * @return the array list
   * @throws AppException
   * @throws InformationalException
   */
  @SuppressWarnings("rawtypes")
  private List<SmartNavigatorSearchMatch> executeSearchTargets(Collection<SearchTargetDtls> searchTargets,
      SearchPersonDtls person, Boolean ignoreRequiresPersonTargetType, Boolean ignoreNoRequirementTargetType,
      String textQuery) throws AppException, InformationalException {

    // Runs each authorised target through its type's executor and reports the keywords of
    // unauthorised targets in a single error informational.
    List<SmartNavigatorSearchMatch> result = new ArrayList<SmartNavigatorSearchMatch>();
    TargetObjectSearch searchImplementation;
    TargetType targetType;
    String failedTargets = StringUtils.EMPTY;

    for (SearchTargetDtls target : searchTargets) {

      // Every target value passed in is expected to have a binding in targetSearches.
      searchImplementation = targetSearches.get(target.value).get();

      targetType = searchImplementation.getSearchTargetType();

      // This skip comes before the SID check, so skipped targets are never reported as denied,
      // while the SID check comes before the person skip, so denied person targets are reported
      // even when they would be skipped.
      if (ignoreNoRequirementTargetType && targetType.equals(TargetType.NO_REQUIREMENT)) {
        continue;
      }

      if (!Authorisation.isSIDAuthorised(searchImplementation.getSIDName(), TransactionInfo.getProgramUser())) {

        // Denied keywords build up with trailing spaces, for example "cases payments ".
        failedTargets += target.keyword + " ";
        continue;
      }

      if (targetType.equals(TargetType.REQUIRES_PERSON) && ignoreRequiresPersonTargetType) {

        continue;
      }

      // The type is written onto the caller's target object, which in search is the same object
      // held in the returned keywords.
      target.type = targetType.toString();

      // The executor always gets a list, holding either the one person or nothing.
      List<SearchPersonDtls> people = new ArrayList<SearchPersonDtls>();
      if (person != null) {
        people.add(person);
      }

      result.addAll(targetType.getTargetTypeExecutor()
          .executeSearchTargets(searchImplementation, target, people, textQuery).data);
    }

    // The single error added here is what search later reads through getInfoMessage when the
    // person search gave no message.
    if (!failedTargets.isEmpty()) {
      LocalisableString message = new LocalisableString(SMARTNAVIGATORMESSAGE.ERROR_ACCESS_RESTRICTION)
          .arg(failedTargets);
      InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      informationalManager.addInformationalMsg(message, StringUtils.EMPTY,
          InformationalElement.InformationalType.kError);
    }

    return result;
  }

  /**
   * Parses to search targets and executes people targets.
   *
   * @param textQuery
   *         the text query
   * @param person
   *         the person
   * @return the array list
   * @throws AppException
   * @throws InformationalException
   */
  private List<SmartNavigatorSearchMatch> parseToSearchTargetsAndExecutePeopleTargets(String textQuery,
      SearchPersonDtls person) throws AppException, InformationalException {

    // The person is wrapped in a one-element list so that person's terms are removed from the
    // query before targets are looked up.
    Set<SearchTargetDtls> searchTargets = parseToSearchTargets(textQuery,
        new ArrayList<SearchPersonDtls>(Arrays.asList(person)));

    // Targets of type NO_REQUIREMENT are skipped because search already runs them without a
    // person.
    return executeSearchTargets(searchTargets, person, Boolean.FALSE, Boolean.TRUE, textQuery);
  }

  /**
   * Builds people per target map.
   *
   * @param queryTextMinusDOB
   *         the query text minus DOB
   * @param people
   *         the people
   * @return the hash map
   * @throws AppException
   * @throws InformationalException
   */
  private HashMap<List<SearchTargetDtls>, List<SearchPersonDtls>> buildPeoplePerTargetMap(String queryTextMinusDOB,
      List<SearchPersonDtls> people) throws AppException, InformationalException {

    // Caches the target lookup per distinct terms string, so people matched by the same words
    // share one lookup and one person list.
    HashMap<String, List<SearchTargetDtls>> targetsMap = new HashMap<String, List<SearchTargetDtls>>();
    HashMap<List<SearchTargetDtls>, List<SearchPersonDtls>> personTargetsMap = new HashMap<List<SearchTargetDtls>, List<SearchPersonDtls>>();

    SearchPersonDtls applicationSearchPersonDtls;

    for (Iterator<SearchPersonDtls> iterator = people.iterator(); iterator.hasNext();) {

      applicationSearchPersonDtls = iterator.next();
      String textQueryMinusTerms = queryTextMinusDOB;
      String terms = applicationSearchPersonDtls.terms;

      if (!targetsMap.containsKey(terms)) {

        // Every occurrence of the terms is removed and spaces collapsed, so with "john smith
        // cases" and terms "john smith" the lookup text is " cases".
        if (queryTextMinusDOB.contains(terms)) {
          textQueryMinusTerms = queryTextMinusDOB.replace(terms, StringUtils.EMPTY);
        }

        textQueryMinusTerms = textQueryMinusTerms.replaceAll(kExtraSpaces, " ");

        List<SearchTargetDtls> searchTargetsMinusTerms = targetSearch.searchTargetsByTextQuery(textQueryMinusTerms);
        targetsMap.put(terms, searchTargetsMinusTerms);

        personTargetsMap.put(searchTargetsMinusTerms,
            new ArrayList<SearchPersonDtls>(Arrays.asList(applicationSearchPersonDtls)));

      } else {

        // People whose terms were already seen are added to the list of the first person with
        // those terms.
        List<SearchPersonDtls> mapDetails = personTargetsMap.get(targetsMap.get(terms));

        if (mapDetails != null) {

          mapDetails.add(applicationSearchPersonDtls);
          personTargetsMap.put(targetsMap.get(terms), mapDetails);
        }
      }
    }

    return personTargetsMap;
  }

  /**
   * Search persons by trying each approach and choosing the best match
   *
   * @param date
   * @param textQueryMinusDOB
   * @param words
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  private SearchPersonDtlsList searchPersonByQueryText(Date date, String textQueryMinusDOB, String[] words)
    throws AppException, InformationalException {

    // Alternate ID search comes first, and name search runs only when it found nobody and the
    // query has at least two words; one unmatched word finds no people.
    SearchPersonDtlsList people = searchPersonByAlternateID(textQueryMinusDOB, words, date);

    if (people.dtls.isEmpty() && words.length > 1) {

      SearchPersonDtlsList personDtlsList = searchPersonByName(words, date);
      people.dtls.addAll(personDtlsList.dtls);
      // The name search's info message replaces any earlier one.
      people.infoMessage = personDtlsList.infoMessage;
    }

    return people;
  }

  /**
   * A general method to search for people in the database by name and date of birth (if present).
   *
   * @param terms
   *         an array of terms
   * @param date
   *         an optional date of birth which, if passed, will be used in conjunction with the terms
   * @return a list of people who match
   */
  private SearchPersonDtlsList searchPersonByName(String[] terms, Date date) throws AppException, InformationalException {

    SearchPersonDtlsList result = new SearchPersonDtlsList();
    SearchPersonDtlsList personDtlsList;
    // each iteration starts the search from the next word, it will search the database and add the results
    for (int i = 0; i < terms.length; i++) {
      // Each start index begins a fresh window of two words with no earlier matches, so every
      // position in the query is tried.
      personDtlsList = searchPersonUsingTheLongestNumberOfWords(terms, terms, i, 0, date);
      result.dtls.addAll(personDtlsList.dtls);
      result.infoMessage += personDtlsList.infoMessage;
    }

    return result;
  }

  /**
   * Searches for people by the words starting at the given index, extending the search by one more word while matches
   * are found, and returns the matches of the longest matching sequence.
   *
   * @param words
   * @param allTerms
   * @throws AppException
   * @throws InformationalException
   */
  public SearchPersonDtlsList searchPersonUsingTheLongestNumberOfWords(String[] words, String[] allTerms, int index,
      int matchesCount, Date date) throws AppException, InformationalException {

    // At least two words are needed from index onward; with three words, start indexes 0 and 1
    // search and index 2 returns an empty list.
    if (words.length < index + 2) {
      return new SearchPersonDtlsList();
    }

    InformationalManager informationalManager = TransactionInfo.getInformationalManager();

    SearchPersonDtlsList result = new SearchPersonDtlsList();
    StringBuilder word = new StringBuilder();

    // Prepends the words already matched, so the window grows by one word per level: for "john
    // paul smith" the calls search "john paul", then "john paul smith".
    for (int matchIndex = matchesCount; matchIndex > 0; matchIndex--) {
      word.append(words[index - matchIndex]);
      word.append(" ");
    }

    word.append(words[index]).append(" ").append(words[index + 1]);

    // The window words are searched alongside all query terms and the optional date of birth.
    List<SearchPersonDtls> personList = personSearchImplementation
        .searchPersonByTermsAndDateOfBirth(word.toString().split(" "), allTerms, date);

    // Captured before the informationals are accepted below, so it belongs to this window's
    // search.
    String message = getInfoMessage();

    boolean singleCharacterSearch = false;

    // Each application exception informational is accepted as a warning so it does not fail the
    // transaction; the exact-match one also lets the search go on to a longer window.
    if (informationalManager.operationHasInformationals()) {

      @SuppressWarnings("unchecked")
      LinkedList<InformationalElement> informationalsList = informationalManager.getMessagesForField(StringUtils.EMPTY);

      for (InformationalElement informationalElement : informationalsList) {
        if (informationalElement.containsAppException()) {
          if (informationalElement.getElementAppException().equals(BPOPERSONSEARCH.INF_PERSONSEARCH_EXACT_MATCH)) {
            singleCharacterSearch = true;

          }
          informationalManager.acceptWarning(StringUtils.EMPTY, informationalElement.getElementAppException());
        }
      }
    }

    // A longer window with matches wins; when it finds nobody, this window's people and message
    // are kept instead.
    if (personList.size() > 0) {

      result = searchPersonUsingTheLongestNumberOfWords(words, allTerms, index + 1, matchesCount + 1, date);
      if (result.dtls.isEmpty()) {
        result.dtls.addAll(personList);
        result.infoMessage = message;
      } else {
        // Re-read after the deeper calls so it reflects the longest window that matched.
        result.infoMessage = getInfoMessage();
      }

    } else if (singleCharacterSearch) {

      // With no people but the exact-match informational, the longer window's result is returned
      // even if it is empty.
      result = searchPersonUsingTheLongestNumberOfWords(words, allTerms, index + 1, matchesCount + 1, date);
    }

    return result;
  }

  /**
   * Search for people by their alternate id
   *
   * @param queryText
   * @param words
   * @param date
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  private SearchPersonDtlsList searchPersonByAlternateID(String queryText, String[] words, Date date)
    throws AppException, InformationalException {

    // A quoted part of the query is used as one ID; otherwise words are tried one at a time.
    SearchPersonDtlsList people = new SearchPersonDtlsList();
    // Find anything in between quotation marks
    String regexForCharactersBetweenQuotes = "\".*?\"";

    Pattern p = Pattern.compile(regexForCharactersBetweenQuotes);
    Matcher m = p.matcher(queryText);

    if (m.find()) {

      // Only the first quoted part counts and the quotes are stripped, so "AB 12" is searched as
      // AB 12.
      people.dtls.addAll(personSearchImplementation.searchPersonByIDAndDateOfBirth(
          queryText.substring(m.start() + 1, m.end() - 1), date));
    } else {

      // Stops at the first word that matches anyone, so later words are never tried once an ID is
      // found.
      for (int i = 0; i < words.length; i++) {

        people.dtls.addAll(personSearchImplementation.searchPersonByIDAndDateOfBirth(words[i], date));

        if (!people.dtls.isEmpty()) {

          break;
        }
      }
    }
    return people;
  }

}
