package norvora.smartnavigator.target.impl;

import norvora.codetable.GENDER;
import norvora.core.facade.fact.PersonFactory;
import norvora.core.facade.struct.ConcernRoleIDKey;
import norvora.core.facade.struct.PersonDetails;
import norvora.core.facade.struct.PersonSearchDetailsResult;
import norvora.core.facade.struct.PersonSearchKey1;
import norvora.core.sl.fact.ConcernRoleImageFactory;
import norvora.core.sl.intf.ConcernRoleImage;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.PersonSearchDetails;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.SmartNavigatorPersonSearch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@AccessLevel(AccessLevelType.EXTERNAL)
public class PersonSearchImpl implements SmartNavigatorPersonSearch {

  /**
   * Searches for people matching a forename, surname and date of birth
   * obtained from the search.
   *
   * @param termsToSearch the array of terms to for the basis of the person
   * search.
   * @param allTerms the full list of search terms.
   * @param date the date of birth of the person being searched for.
   *
   * @return a list of person details which match the forename and surname
   * passed in.
   * @throws AppException
   *           Generic exception thrown.
   * @throws InformationalException
   *           Generic exception thrown.
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public List<SearchPersonDtls> searchPersonByTermsAndDateOfBirth(
    final String[] termsToSearch, final String[] allTerms, final Date date)
    throws AppException, InformationalException {

    // Every early exit returns this empty list rather than null, so callers can always iterate the
    // result.
    final List<SearchPersonDtls> results = new ArrayList<SearchPersonDtls>();

    // if we don't have 2 terms exit
    if (StringUtils.isBlank(termsToSearch[0])
      || StringUtils.isBlank(termsToSearch[1])) {

      return results;
    }

    // Indexes 0 and 1 are read directly above, so callers must pass at least two terms. The first
    // term is the forename and all remaining terms form the surname.
    String forename = termsToSearch[0];
    String surname = "";
    // Arrays.toString wraps the remaining terms in brackets and joins them with ", ". For ["Mary",
    // "Ann", "Smith"] this gives "[Ann, Smith]".
    final String surnameStr = Arrays.toString(
      Arrays.copyOfRange(termsToSearch, 1, termsToSearch.length));

    final char[] surnameArray = surnameStr.toCharArray();

    // we only require surname so first name is not included in the search
    for (int i = 1; i < surnameArray.length - 1; i++) {

      // The loop bounds skip the opening and closing bracket, and dropping commas leaves single
      // spaces, so "[Ann, Smith]" becomes "Ann Smith". A comma inside a term is dropped as well.
      if (surnameArray[i] != ',') {

        surname = surname + surnameArray[i];
      }
    }

    final PersonSearchKey1 personSearchKey1 = new PersonSearchKey1();
    final norvora.core.struct.PersonSearchKey1 key = new norvora.core.struct.PersonSearchKey1();

    // Validate terms
    for (int i = 0; i < termsToSearch.length; i++) {

      // Any term over 64 characters ends the search with no results, including terms already
      // folded into the surname.
      if (termsToSearch[i].length() > 64) {

        return results;
      }
    }

    // A forename or surname made only of punctuation or spaces, such as "-", yields no results.
    if (!isAlphaNumChar(forename)) {

      return results;
    }

    if (!isAlphaNumChar(surname)) {

      return results;
    }

    key.forename = forename;
    key.surname = surname;
    key.bypassInfoMsgGeneration = true;

    // Date of birth is optional. When it is null the key keeps its default, so matching is on
    // names only.
    if (date != null) {

      key.dateOfBirth = date;
    }

    personSearchKey1.personSearchKey = key;

    // This value is kept as the fallback when searchPerson throws. Every exception type is
    // swallowed here, while the ID search lets failures propagate.
    PersonSearchDetailsResult searchResults = new PersonSearchDetailsResult();

    try {

      searchResults = PersonFactory.newInstance().searchPerson(
        personSearchKey1);

    } catch (final Exception e) {

      // if an error occurs return an empty result
    }

    for (final PersonSearchDetails details : searchResults.personSearchResult.dtlsList) {

      final SearchPersonDtls personDetails = new SearchPersonDtls();
      personDetails.concernRoleId = details.concernRoleID;
      personDetails.dateOfBirth = details.dateOfBirth;
      personDetails.formattedAddress = details.formattedAddress;
      personDetails.prospectPersonInd = details.prospectPersonInd;
      personDetails.restrictedIndOpt = details.restrictedIndOpt;

      // The terms repeat the searched forename and surname, so they are the same for every row and
      // are not the matched person's name.
      personDetails.terms = key.forename + " " + key.surname;

      // The photo URL is chosen from the unmasked indicators before the name is hidden below.
      personDetails.personPhotoURL = getConcernRoleImageURL(details.concernRoleID,
        personDetails.prospectPersonInd, personDetails.restrictedIndOpt);

      // Restricted persons get a fixed mask for the name and an empty details URL, so no link to
      // their record is returned.
      if (personDetails.restrictedIndOpt) {

        personDetails.concernRoleName = "******";
        personDetails.personTabDetailsURL = "";
      } else {

        personDetails.concernRoleName = details.concernRoleName;
        personDetails.personTabDetailsURL = details.personTabDetailsURL;
      }

      results.add(personDetails);
    }

    return results;
  }

  /**
   *
   * searches for a person from the passed in ID and date of birth.
   *
   * @param alternateID
   *          ID of the person being searched for.
   * @param date
   *          of birth of the person being searched for.
   *
   * @return a list of person details which match the unique ID and/or date of
   *         birth passed in.
   * @throws AppException
   *           Generic exception thrown
   * @throws InformationalException
   *           Generic Information exception thrown.
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public List<SearchPersonDtls> searchPersonByIDAndDateOfBirth(
    final String alternateID, final Date date)
    throws AppException, InformationalException {

    final List<SearchPersonDtls> results = new ArrayList<SearchPersonDtls>();

    // An ID must be non-blank, contain a letter or digit and be at most 18 characters. Any failure
    // returns an empty list before searching.
    if (StringUtils.isBlank(alternateID)) {

      return results;
    }

    if (!isAlphaNumChar(alternateID)) {

      return results;
    }

    if (alternateID.length() > 18) {

      return results;
    }

    final PersonSearchKey1 personSearchKey1 = new PersonSearchKey1();
    final norvora.core.struct.PersonSearchKey1 key = new norvora.core.struct.PersonSearchKey1();
    key.referenceNumber = alternateID;
    key.bypassInfoMsgGeneration = true;

    if (date != null) {

      key.dateOfBirth = date;
    }

    personSearchKey1.personSearchKey = key;

    // Exceptions from the search propagate to the caller here.
    final PersonSearchDetailsResult searchResults = PersonFactory.newInstance()
      .searchPerson(personSearchKey1);

    for (final PersonSearchDetails details : searchResults.personSearchResult.dtlsList) {

      final SearchPersonDtls personDetails = new SearchPersonDtls();
      personDetails.concernRoleId = details.concernRoleID;
      personDetails.dateOfBirth = details.dateOfBirth;
      personDetails.formattedAddress = details.formattedAddress;
      personDetails.personTabDetailsURL = details.personTabDetailsURL;
      personDetails.prospectPersonInd = details.prospectPersonInd;
      personDetails.restrictedIndOpt = details.restrictedIndOpt;

      personDetails.personPhotoURL = getConcernRoleImageURL(details.concernRoleID,
        personDetails.prospectPersonInd, personDetails.restrictedIndOpt);

      if (personDetails.restrictedIndOpt) {

        personDetails.concernRoleName = "******";
        personDetails.personTabDetailsURL = "";
      } else {

        personDetails.concernRoleName = details.concernRoleName;
      }
      results.add(personDetails);
    }
    return results;
  }

  /**
   * Checks whether the field contains at least one letter or digit.
   *
   * @param details
   *          The field to check
   *
   * @return true if the field contains an alpha numeric character, false
   *         otherwise
   *
   * @throws AppException
   *           Generic exception thrown
   * @throws InformationalException
   *           Generic Information exception thrown
   */
  private boolean isAlphaNumChar(final String details)
    throws AppException, InformationalException {

    // A null argument makes isEmpty throw NullPointerException, so callers pass non-null values.
    // An empty string returns false.
    boolean alphaNumCharFound = false;

    // Check that a value has been entered
    if (!(details.isEmpty())) { // start if

      for (int i = 0; i < details.length(); i++) { // start for

        // Character.isLetterOrDigit is Unicode-aware, so accented letters and non-Latin digits
        // also count.
        if (Character.isLetterOrDigit(details.charAt(i))) {

          alphaNumCharFound = true;

          break; // there is an alpha numeric character, exit the loop
        }
      } // end for
    }

    return alphaNumCharFound;
  }

  /**
   * Returns the name of the SID
   * @return The SID name.
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public String getSIDName() {

    // PersonSearchrPageTargetImpl returns the same SID name.
    return SmartNavigatorConstants.kPersonSearchSidName;
  }

  /**
   * Protected so subclasses can supply other image URLs. Every branch sets url, so the result is
   * never null.
   */
  protected String getConcernRoleImageURL(final long concernRoleID,
    final boolean isProspectPerson, final boolean isRestrictedPerson)
    throws AppException, InformationalException {

    String url = null;

    // Prospects and restricted persons always get the generic avatar, and no image lookup is made
    // for them.
    if (isProspectPerson) {

      url = SmartNavigatorConstants.kImageProspectPerson;
    } else if (isRestrictedPerson) {

      url = SmartNavigatorConstants.kImagePersonGeneric;
    } else {

      final ConcernRoleImage concernRoleImageObj = ConcernRoleImageFactory.newInstance();

      final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
      concernRoleKey.concernRoleID = concernRoleID;
      if (concernRoleImageObj.hasImage(concernRoleKey).statusInd) {

        // This is the only branch that serves a stored image. For example, concernRoleID 101 gives
        // "servlet/FileDownload?pageID=Person_homeTabDetails&concernRoleID=101".
        url = SmartNavigatorConstants.kImagePersonHasPhoto + concernRoleID;
      } else {

        final ConcernRoleIDKey concernRoleIDKey = new ConcernRoleIDKey();
        concernRoleIDKey.concernRoleID = concernRoleID;
        // Person details are read only when no image is stored. Every gender branch below returns
        // the same avatar path.
        final PersonDetails dtls = PersonFactory.newInstance()
          .readPersonDetails(concernRoleIDKey);
        if (GENDER.MALE.equals(dtls.dtls.gender)) {

          url = SmartNavigatorConstants.kImagePersonMan;
        } else if (GENDER.FEMALE.equals(dtls.dtls.gender)) {

          url = SmartNavigatorConstants.kImagePersonWoman;
        } else {

          url = SmartNavigatorConstants.kImagePersonGeneric;
        }
      }
    }
    return url;
  }

}
