package norvora.smartnavigator.facade.base;

import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtls;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStruct;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStructList;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStructReduced;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsStructReducedList;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKey;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructConcernRoleId;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructTargetValue;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryKeyStructUserName;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Smart Navigator Search History records the searches made by a user.
 *
 */
public abstract class SmartNavigatorSearchHistory implements
  norvora.smartnavigator.facade.intf.SmartNavigatorSearchHistory {

  // __________________________________________________________________________
  /**
   * Creates a new user search history
   *
   * @param details
   * The new search history details.
   */
  @Override
  public void insert(SmartNavigatorSearchHistoryDtls details)
    throws AppException, InformationalException {
    // Whether inserts are audited is set by a configuration property that defaults to false. It is
    // read once, when this class is initialised, so changing it later has no effect on this class
    // until it is loaded again.
    insert$da.execute(null, details);
  }

  // __________________________________________________________________________
  /**
   * Searches a user's search history by their user name.
   *
   * @param key
   * Holds the user name to search upon.
   * @param rmop
   * The read multi options.
   */
  @Override
  public void searchByUsername(
    SmartNavigatorSearchHistoryKeyStructUserName key,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStruct> rmop)
      throws AppException, InformationalException {
    // Rows come back newest first by searchDate, and the caller's read-multi operation decides how
    // many are kept. Unlike the other data access objects, this one has no audit property and
    // passes a literal false.
    searchByUsername$da.execute(null, key, rmop, false);
  }

  // __________________________________________________________________________
  /**
   * Searches a user's search history by their user name.
   *
   * @param key
   * Holds the user name to search upon.
   * @return The user's search history entries, at most the configured read-multi maximum.
   */
  @Override
  public SmartNavigatorSearchHistoryDtlsStructList
    searchByUsername(SmartNavigatorSearchHistoryKeyStructUserName key)
      throws AppException, InformationalException {
    final SmartNavigatorSearchHistoryDtlsStructList result =
      new SmartNavigatorSearchHistoryDtlsStructList();
    // The cap is the configured read-multi maximum, as for the other searches. The query orders
    // by searchDate descending, so these are the user's most recent entries.
    searchByUsername$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  // __________________________________________________________________________
  /**
   * Removes all entries associated with a user.
   *
   * @param key
   * The user name.
   */
  @Override
  public void removeUserHistory(
    SmartNavigatorSearchHistoryKeyStructUserName key) throws AppException,
      InformationalException {
    // Deletes every entry for the user name in one call. To delete a single entry, use remove with
    // the entry key.
    removeUserHistory$da.execute(null, key);
  }

  // __________________________________________________________________________
  /**
   * Removes a single entry.
   *
   * @param key
   * The remove key.
   */
  @Override
  public void remove(SmartNavigatorSearchHistoryKey key) throws AppException,
      InformationalException {
    // Deletes only the entry matching the key, and is audited only if its configuration property,
    // read at class initialisation, is true.
    remove$da.execute(null, key);
  }

  // __________________________________________________________________________
  /**
   * Retrieves entries with given target value.
   *
   * @param key
   * An entity key attribute for business key
   * {@link SmartNavigatorSearchHistory}.
   * @param rmop
   * Read multi options.
   */
  @Override
  public void searchByTargetValue(
    SmartNavigatorSearchHistoryKeyStructTargetValue key,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStructReduced> rmop)
      throws AppException, InformationalException {
    // The caller's read-multi operation controls how many rows are taken and how each is handled.
    // The metadata passes kNoOrderClause, so callers should not rely on row order.
    searchByTargetValue$da.execute(null, key, rmop, false);
  }

  // __________________________________________________________________________
  /**
   * Retrieves entries with given target value.
   *
   * @param key
   * An entity key attribute for business key
   * {@link SmartNavigatorSearchHistory}.
   * @return The matching search history entries.
   */
  @Override
  public SmartNavigatorSearchHistoryDtlsStructReducedList searchByTargetValue(
    SmartNavigatorSearchHistoryKeyStructTargetValue key)
      throws AppException, InformationalException {
    // The read-multi operation fills result.dtls in place, so the list returned is empty when
    // nothing matches.
    final SmartNavigatorSearchHistoryDtlsStructReducedList result =
      new SmartNavigatorSearchHistoryDtlsStructReducedList();
    // The cap is the configured read-multi maximum.
    searchByTargetValue$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  // __________________________________________________________________________
  /**
   * Retrieves entries with given concern role id.
   *
   * @param key
   * An entity key attribute for business key
   * {@link SmartNavigatorSearchHistory}.
   * @param rmop
   * Read multi options.
   */
  @Override
  public void searchByConcernRoleId(
    SmartNavigatorSearchHistoryKeyStructConcernRoleId key,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStructReduced> rmop)
      throws AppException, InformationalException {
    // Same as the target value search, keyed on the concern role id instead; row count and
    // handling are up to the caller's read-multi operation.
    searchByConcernRoleId$da.execute(null, key, rmop, false);
  }

  // __________________________________________________________________________
  /**
   * Retrieves entries with given concern role id.
   *
   * @param key
   * An entity key attribute for business key
   * {@link SmartNavigatorSearchHistory}.
   * @return The matching search history entries.
   */
  @Override
  public SmartNavigatorSearchHistoryDtlsStructReducedList
    searchByConcernRoleId(
      SmartNavigatorSearchHistoryKeyStructConcernRoleId key)
      throws AppException, InformationalException {
    final SmartNavigatorSearchHistoryDtlsStructReducedList result =
      new SmartNavigatorSearchHistoryDtlsStructReducedList();
    // The cap is the configured read-multi maximum, shared with the other reduced searches.
    searchByConcernRoleId$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  // __________________________________________________________________________
  /**
   * Retrieves entries with given concern role id and target value.
   *
   * @param key
   * An entity key attribute for business key
   * {@link SmartNavigatorSearchHistory}.
   * @param rmop
   * Read multi options.
   */
  @Override
  public void searchByConcernRoleIdAndTargetValue(
    SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue key,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStructReduced> rmop)
      throws AppException, InformationalException {
    // Both the concern role id and the target value from the key are used. The caller's read-multi
    // operation decides how many rows are kept.
    searchByConcernRoleIdAndTargetValue$da.execute(null, key, rmop,
      false);
  }

  // __________________________________________________________________________
  /**
   * Retrieves entries with given concern role id and target value.
   *
   * @param key
   * An entity key attribute for business key
   * {@link SmartNavigatorSearchHistory}.
   * @return The matching search history entries.
   */
  @Override
  public SmartNavigatorSearchHistoryDtlsStructReducedList
    searchByConcernRoleIdAndTargetValue(
      SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue key)
      throws AppException, InformationalException {
    final SmartNavigatorSearchHistoryDtlsStructReducedList result =
      new SmartNavigatorSearchHistoryDtlsStructReducedList();
    // The cap is the configured read-multi maximum, and rows are added to result.dtls in place.
    searchByConcernRoleIdAndTargetValue$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  // __________________________________________________________________________
  /**
   * Queries in database
   */
  private final static String searchByUsername$SQLString =
    "SELECT DISTINCT       id, url, isModal,      targetDescription, targetType, targetValue,       searchConcernRoleId, searchDate, preferredTabs  INTO        :id, :url, :isModal,       :targetDescription, :targetType, :targetValue,            :searchConcernRoleId, :searchDate, :preferredTabs  FROM       (    \tSELECT               id, url, isModal, targetDescription, targetType, targetValue,                       searchConcernRoleId, searchDate, preferredTabs          FROM                 SMARTNAVIGATORSEARCHHISTORY      \tWHERE       \t\tusername = :username          ORDER BY searchDate DESC       )  ORDER BY searchDate DESC";

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess insert$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, SmartNavigatorSearchHistoryDtls.class,
      DataAccess.kNoArg2Class, "insert", "SmartNavigatorSearchHistory",
      "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.smartnavigator.facade.SmartNavigatorSearchHistory.insert", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause, "id", "SMARTNAV",
      false));

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess searchByUsername$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(SmartNavigatorSearchHistoryDtlsStruct.class,
        SmartNavigatorSearchHistoryKeyStructUserName.class,
        DataAccess.kNoArg2Class, "nsmulti", "SmartNavigatorSearchHistory",
        "searchByUsername", false,
        searchByUsername$SQLString));

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess removeUserHistory$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      SmartNavigatorSearchHistoryKeyStructUserName.class,
      DataAccess.kNoArg2Class, "nsremove", "SmartNavigatorSearchHistory",
      "removeUserHistory",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.smartnavigator.facade.SmartNavigatorSearchHistory.removeUserHistory", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess remove$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, SmartNavigatorSearchHistoryKey.class,
      DataAccess.kNoArg2Class, "remove", "SmartNavigatorSearchHistory",
      "remove",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.smartnavigator.facade.SmartNavigatorSearchHistory.remove", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess searchByTargetValue$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      SmartNavigatorSearchHistoryDtlsStructReduced.class,
      SmartNavigatorSearchHistoryKeyStructTargetValue.class,
      DataAccess.kNoArg2Class, "nsreadmulti",
      "SmartNavigatorSearchHistory", "searchByTargetValue",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.smartnavigator.facade.SmartNavigatorSearchHistory.searchByTargetValue", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess searchByConcernRoleId$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      SmartNavigatorSearchHistoryDtlsStructReduced.class,
      SmartNavigatorSearchHistoryKeyStructConcernRoleId.class,
      DataAccess.kNoArg2Class, "nsreadmulti",
      "SmartNavigatorSearchHistory", "searchByConcernRoleId",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.smartnavigator.facade.SmartNavigatorSearchHistory.searchByConcernRoleId", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  // ___________________________________________________________________________
  /**
   * Data access layer object
   */
  private final static DataAccess searchByConcernRoleIdAndTargetValue$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      SmartNavigatorSearchHistoryDtlsStructReduced.class,
      SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue.class,
      DataAccess.kNoArg2Class, "nsreadmulti",
      "SmartNavigatorSearchHistory",
      "searchByConcernRoleIdAndTargetValue",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.smartnavigator.facade.SmartNavigatorSearchHistory.searchByConcernRoleIdAndTargetValue", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

}
