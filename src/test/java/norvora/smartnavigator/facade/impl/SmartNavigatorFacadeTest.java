/*
 * Drives a factory-made smart navigator facade against the rows that HostTestSupport loads. It
 * covers free-text search for people, cases and keyword targets, the targets of chosen people, the
 * saved search history and the configuration. The search helper begins a transaction before each
 * request, and targetsOfPeople turns each person into JSON with Gson and joins the pieces with
 * @@@. Results are compared by URL, target value and concern role, and history rows are counted
 * straight from the SMARTNAVIGATORSEARCHHISTORY table.
 */
package norvora.smartnavigator.facade.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import norvora.core.impl.EnvVars;
import norvora.smartnavigator.HostTestSupport;
import norvora.smartnavigator.facade.fact.SmartNavigatorFacadeFactory;
import norvora.smartnavigator.facade.intf.SmartNavigatorFacade;
import norvora.smartnavigator.facade.struct.SearchMatchList;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.facade.struct.SearchRequest;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SearchTargetsRequest;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStruct;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.transaction.TransactionInfo;

class SmartNavigatorFacadeTest extends HostTestSupport {

  private final SmartNavigatorFacade facade = SmartNavigatorFacadeFactory.newInstance();

  private SearchMatchList search(final String term) throws Exception {
    TransactionInfo.begin();
    final SearchRequest request = new SearchRequest();
    request.term = term;
    return facade.search(request);
  }

  private SearchMatchList targetsOfPeople(final String query, final List<Object> people)
    throws Exception {
    final SearchTargetsRequest request = new SearchTargetsRequest();
    request.searchQuery = query;
    // Each element is serialised on its own and the pieces are joined with @@@, the form
    // peopleDetails expects; a repeated element appears twice in the string.
    request.peopleDetails = people.stream().map(new Gson()::toJson)
      .collect(Collectors.joining("@@@"));
    return facade.searchForTargetsOfPeople(request);
  }

  private static List<String> urls(final SearchMatchList result) {
    return result.data.stream().map(match -> match.url).collect(Collectors.toList());
  }

  private static List<String> values(final List<SearchTargetDtls> targets) {
    return targets.stream().map(target -> target.value).collect(Collectors.toList());
  }

  private static long historyRows() throws Exception {
    // The cast expects the count under alias N to come back as a Long.
    return (Long) HostDatabase.query("SELECT COUNT(*) AS N FROM SMARTNAVIGATORSEARCHHISTORY")
      .get(0).get("N");
  }

  @Test
  void searchFindsPeopleByNameAndDateOfBirth() throws Exception {
    // Both James Smith rows match the name. Person 2 is a prospect, so its link goes to the
    // prospect person home page.
    assertEquals(List.of("Person_homePage.do?concernRoleID=1",
      "ProspectPerson_homePage.do?concernRoleID=2"), urls(search("James Smith")));
    // Adding the date of birth narrows the result to person 1, born 1980-02-14.
    assertEquals(List.of("Person_homePage.do?concernRoleID=1"),
      urls(search("James Smith 1980-02-14")));
    // Person 3 is restricted, so the name comes back masked.
    assertEquals("******", search("Anne Brown").data.get(0).person.concernRoleName);
  }

  @Test
  void searchFindsPeopleByReferenceNumber() throws Exception {
    assertEquals(1, search("P1").data.get(0).person.concernRoleId);
    // A reference in quotes still finds the person, and for the restricted person 3 the tab
    // details URL stays empty.
    final SearchPersonDtls restricted = search("\"P3\"").data.get(0).person;
    assertEquals(3, restricted.concernRoleId);
    assertEquals("", restricted.personTabDetailsURL);
  }

  @Test
  void searchFindsCasesByReferenceUnlessFiltered() throws Exception {
    // 9001 is the reference of case 11. This match joins product type and reference with a space,
    // unlike the comma used for target matches.
    final SmartNavigatorSearchMatch match = search("9001").data.get(0);
    assertEquals("IntegratedCase_homePage.do?caseID=11", match.url);
    assertEquals("Income Support 9001", match.action.description);
    // 9005 belongs to the participant data case 15, which the result filter removes.
    assertTrue(search("9005").data.isEmpty());
    // Denying the product delivery read identifier makes case 12 disappear from a search by its
    // reference.
    setting("norvora.security.deniedsids", "ProductDelivery.readHomePageDetails1");
    assertTrue(search("9002").data.isEmpty());
  }

  @Test
  void searchFindsKeywordTargets() throws Exception {
    // The word register names only the REGP target, whose match opens the registration wizard in a
    // modal dialog.
    final SearchMatchList register = search("register");
    assertEquals(List.of("REGP"), values(register.keywords));
    assertEquals("RegisterPerson_resolveStartWizardPage.do", register.data.get(0).url);
    assertEquals("RegisterPerson_tabSearch", register.data.get(0).preferredTabs);
    assertTrue(register.data.get(0).isModal);

    assertEquals("CASES", search("cases").data.get(0).action.value);

    // A name together with a keyword reports CASES among the keywords. The matches are the two
    // people themselves, each with a blank action value, not case targets.
    final SearchMatchList personCases = search("James Smith cases");
    assertEquals(List.of("CASES"), values(personCases.keywords));
    assertEquals(2, personCases.data.size());
    assertTrue(personCases.data.stream().allMatch(match -> match.action.value.isEmpty()));
  }

  @Test
  void searchForTargetsOfPeopleRunsTheQueryTargetsForEachPerson() throws Exception {
    final List<Object> people = new ArrayList<Object>();
    search("James Smith").data.forEach(match -> people.add(match.person));
    // Person 1 is listed twice, and the expected result shows no repeated matches for that person.
    people.add(people.get(0));
    final SearchMatchList result = targetsOfPeople("James Smith cases evidence", people);
    // The cases target expands to the integrated, product delivery and investigation cases of
    // person 1, the only person with cases. The canceled case 14 and the participant data case 15
    // are absent. Evidence then gives one link per distinct person.
    assertEquals(List.of("IntegratedCase_homePage.do?caseID=11",
      "ProductDelivery_homePage.do?caseID=12", "Investigation_homePage.do?caseID=13",
      "Person_evidencePage.do?concernRoleID=1", "Person_evidencePage.do?concernRoleID=2"),
      urls(result));
    assertEquals(List.of("1", "1", "1", "1", "2"),
      result.data.stream().map(match -> match.concernRole).collect(Collectors.toList()));
    // Target matches join the product type and the reference with a comma and a space.
    assertEquals("Child Benefit, 9002", result.data.get(1).action.description);
    assertEquals("Person_tabEvidence", result.data.get(3).preferredTabs);
    // Preferred tabs follow the kind of person: prospect person 2 gets the prospect evidence tab.
    assertEquals("ProspectPerson_tabEvidence", result.data.get(4).preferredTabs);
  }

  @Test
  void saveUserHistoryItemKeepsOneEntryForATarget() throws Exception {
    // Saving the same target twice, the second time with its person set to null, still leaves one
    // row.
    final SmartNavigatorSearchMatch register = search("register").data.get(0);
    facade.saveUserHistoryItem(register);
    register.person = null;
    facade.saveUserHistoryItem(register);
    assertEquals(1, historyRows());
    // A match whose action is null is saved without throwing, and the register entry is still
    // first in the history.
    final SmartNavigatorSearchMatch noAction = new SmartNavigatorSearchMatch();
    noAction.action = null;
    facade.saveUserHistoryItem(noAction);
    assertEquals("REGP", facade.searchUserHistory().dtls.get(0).targetValue);
  }

  @Test
  void searchUserHistoryGivesNewestFirstWithThePerson() throws Exception {
    final SmartNavigatorSearchMatch person = search("James Smith 1980-02-14").data.get(0);
    facade.saveUserHistoryItem(person);
    // The short pause gives the second save a later time, so the newest-first order is stable.
    Thread.sleep(5);
    facade.saveUserHistoryItem(
      targetsOfPeople("James Smith cases", List.of(person.person)).data.get(0));

    final List<SmartNavigatorSearchHistoryDtlsStruct> history = facade.searchUserHistory().dtls;
    assertEquals(List.of("IntegratedCase_homePage.do?caseID=11",
      "Person_homePage.do?concernRoleID=1"),
      history.stream().map(entry -> entry.url).collect(Collectors.toList()));
    assertEquals("themes/norvora/images/folder--20-enabled.svg", history.get(0).icon);
    final SmartNavigatorSearchHistoryDtlsStruct entry = history.get(1);
    // The person details of the entry are those of person 1's CONCERNROLE row, and the photo URL
    // is a file download link for that person.
    assertEquals("James Smith", entry.searchConcernRoleName);
    assertEquals("1 High Street", entry.searchConcernRoleAddress);
    assertEquals("1980-02-14", entry.searchConcernRoleDateOfBirth.toString());
    assertEquals("servlet/FileDownload?pageID=Person_homeTabDetails&concernRoleID=1",
      entry.personPhotoURL);
  }

  @Test
  void listSearchTargetsGivesEnabledTargetsSortedWithTheirKeywords() throws Exception {
    final List<SearchTargetDtls> targets = facade.listSearchTargets().dtls;
    // Targets come back sorted by code value, and terms lists each target's keywords separated by
    // a comma and a space.
    assertEquals(List.of("CASES", "ELIG", "EVID", "FIN", "ICS", "INVS", "PDCS", "REGP"),
      values(targets));
    assertEquals("cases, case", targets.get(0).terms);
  }

  @Test
  void getSearchConfigurationGivesTheDebounceTimeout() throws Exception {
    // Going through setting makes HostTestSupport clear the property after the test.
    setting(EnvVars.kSmartNavSearchDebounceTimeout, "450");
    assertEquals("450", facade.getSearchConfiguration().debounceTimeout);
  }

  @Test
  void historyKeepsOneEntryPerPersonTargetAndAppliesTheThreshold() throws Exception {
    final SmartNavigatorSearchMatch person = search("James Smith 1980-02-14").data.get(0);
    final SmartNavigatorSearchMatch evidence =
      targetsOfPeople("James Smith evidence", List.of(person.person)).data.get(0);
    evidence.person = person.person;
    // Saving the same person-and-target match twice keeps a single row.
    facade.saveUserHistoryItem(evidence);
    facade.saveUserHistoryItem(evidence);
    assertEquals(1, historyRows());

    // Two more saves leave two rows, not three, so an earlier row is dropped; only the count and
    // the presence of REGP are asserted.
    facade.saveUserHistoryItem(search("register").data.get(0));
    facade.saveUserHistoryItem(search("9001").data.get(0));
    assertEquals(2, historyRows());
    assertTrue(facade.searchUserHistory().dtls.stream()
      .anyMatch(entry -> "REGP".equals(entry.targetValue)));

    // With a threshold of 8, saving nine distinct people leaves exactly 8 rows.
    setting(EnvVars.kSmartNavSearchHistoryThreshold, "8");
    for (long concernRoleId = 100; concernRoleId < 109; concernRoleId++) {
      final SmartNavigatorSearchMatch match = new SmartNavigatorSearchMatch();
      match.person.concernRoleId = concernRoleId;
      facade.saveUserHistoryItem(match);
    }
    assertEquals(8, historyRows());

    // A threshold of 0 leaves the table empty even right after a save.
    setting(EnvVars.kSmartNavSearchHistoryThreshold, "0");
    facade.saveUserHistoryItem(person);
    assertEquals(0, historyRows());
  }

  @Test
  void searchMistakesComeBackHarmlessly() throws Exception {
    // Text of only spaces gives neither matches nor keywords.
    final SearchMatchList blank = search("   ");
    assertTrue(blank.data.isEmpty() && blank.keywords.isEmpty());

    // Denying the financials identifier drops the FIN target, so only the register match remains.
    // The info message names the keyword financials that was typed.
    setting("norvora.security.deniedsids", "Participant.listParticipantFinancial1");
    final SearchMatchList denied = search("financials register");
    assertEquals(List.of("RegisterPerson_resolveStartWizardPage.do"), urls(denied));
    assertTrue(denied.infoMessage.contains("financials"), denied.infoMessage);
  }
}
