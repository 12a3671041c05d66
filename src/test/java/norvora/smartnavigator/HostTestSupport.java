/*
 * Gives each test in a subclass a freshly created host database and a begun transaction, then
 * removes the system properties the test set. The database holds three people and five cases, all
 * linked to person 1. openHost runs before every test, and setting records each property name so
 * that restoreSettings can clear it afterwards.
 */
package norvora.smartnavigator;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import norvora.util.dataaccess.HostDatabase;
import norvora.util.transaction.TransactionInfo;

/**
 * Opens the stand-in host's database with the test's rows and a new transaction, and puts back
 * the settings a test changes.
 */
public abstract class HostTestSupport {

  /**
   * Names of the properties set through setting; a name set twice is cleared twice, which does no
   * harm.
   */
  private final List<String> changedSettings = new ArrayList<String>();

  @BeforeEach
  void openHost() throws Exception {
    HostDatabase.create();
    // Persons 1 and 2 share the name James Smith but differ in date of birth and prospect flag,
    // and person 3 is restricted, so name, date and restriction cases can each be told apart.
    sql("INSERT INTO CONCERNROLE (concernRoleID, primaryAlternateID, forename, surname,"
      + " dateOfBirth, gender, address, prospectPersonInd, restrictedInd, hasImage) VALUES"
      + " (1, 'P1', 'James', 'Smith', DATE '1980-02-14', 'M', '1 High Street', FALSE, FALSE, TRUE),"
      + " (2, 'P2', 'James', 'Smith', DATE '1975-07-01', 'M', '2 Low Road', TRUE, FALSE, FALSE),"
      + " (3, 'P3', 'Anne', 'Brown', DATE '1985-11-03', 'F', '3 Church Way', FALSE, TRUE, FALSE)");
    // A canceled case and a case of type PDC sit beside three open ones, so tests can see which
    // rows a search leaves out.
    sql("INSERT INTO CASEHEADER (caseID, caseReference, caseTypeCode, statusCode, productType)"
      + " VALUES (11, '9001', 'IC', 'OPEN', 'Income Support'),"
      + " (12, '9002', 'PD', 'OPEN', 'Child Benefit'),"
      + " (13, '9003', 'INV', 'OPEN', 'Fraud Investigation'),"
      + " (14, '9004', 'PD', 'CANCELED', 'Housing Benefit'),"
      + " (15, '9005', 'PDC', 'OPEN', 'Participant Data')");
    sql("INSERT INTO CASEPARTICIPANTROLE (caseID, participantRoleID) VALUES"
      + " (11, 1), (12, 1), (13, 1), (14, 1), (15, 1)");
    TransactionInfo.begin();
  }

  @AfterEach
  void restoreSettings() {
    // Each named property is cleared, not restored, so a value that was set before the test is
    // removed too.
    changedSettings.forEach(System::clearProperty);
  }

  protected static void sql(final String statements) throws Exception {
    HostDatabase.runScript(new StringReader(statements));
  }

  protected void setting(final String name, final String value) {
    changedSettings.add(name);
    System.setProperty(name, value);
  }
}
