/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.fact;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import norvora.core.facade.struct.ConcernRoleIDKey;
import norvora.core.facade.struct.PersonDetails;
import norvora.core.facade.struct.PersonSearchDetailsResult;
import norvora.core.facade.struct.PersonSearchKey1;
import norvora.core.impl.EnvVars;
import norvora.core.struct.PersonSearchDetails;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

/**
 * The host's person facade, over the CONCERNROLE table.
 */
public final class PersonFactory {

  private PersonFactory() {
  }

  public static PersonFactory newInstance() {
    return new PersonFactory();
  }

  /**
   * The people with the key's reference number or, when it has none, with its forename and
   * surname, ignoring case; and with its date of birth, unless that is the zero date.
   */
  public PersonSearchDetailsResult searchPerson(final PersonSearchKey1 searchKey)
    throws AppException {
    final norvora.core.struct.PersonSearchKey1 key = searchKey.personSearchKey;
    final List<Object> params = new ArrayList<Object>();
    String sql = "SELECT * FROM CONCERNROLE WHERE ";
    if (!key.referenceNumber.isEmpty()) {
      sql += "primaryAlternateID = ?";
      params.add(key.referenceNumber);
    } else {
      sql += "UPPER(forename) = UPPER(?) AND UPPER(surname) = UPPER(?)";
      params.add(key.forename);
      params.add(key.surname);
    }
    if (!key.dateOfBirth.isZero()) {
      sql += " AND dateOfBirth = ?";
      params.add(key.dateOfBirth.toSqlDate());
    }
    final PersonSearchDetailsResult result = new PersonSearchDetailsResult();
    for (final Map<String, Object> row : HostDatabase.query(sql + " ORDER BY concernRoleID",
      params.toArray())) {
      final PersonSearchDetails details = new PersonSearchDetails();
      details.concernRoleID = (Long) row.get("CONCERNROLEID");
      details.concernRoleName = row.get("FORENAME") + " " + row.get("SURNAME");
      if (row.get("DATEOFBIRTH") != null) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) row.get("DATEOFBIRTH"));
        details.dateOfBirth = new norvora.util.type.Date(calendar);
      }
      details.formattedAddress = String.valueOf(row.get("ADDRESS"));
      details.prospectPersonInd = (Boolean) row.get("PROSPECTPERSONIND");
      details.restrictedIndOpt = (Boolean) row.get("RESTRICTEDIND");
      details.personTabDetailsURL = Configuration.getProperty(details.prospectPersonInd
        ? EnvVars.kUrlProspectPersonHome : EnvVars.kUrlPersonHome) + details.concernRoleID;
      result.personSearchResult.dtlsList.add(details);
    }
    return result;
  }

  /** The details of a person. */
  public PersonDetails readPersonDetails(final ConcernRoleIDKey key) throws AppException {
    final PersonDetails result = new PersonDetails();
    result.dtls.gender = String.valueOf(HostDatabase.queryOne("CONCERNROLE",
      "SELECT gender FROM CONCERNROLE WHERE concernRoleID = ?", key.concernRoleID).get("GENDER"));
    return result;
  }
}
