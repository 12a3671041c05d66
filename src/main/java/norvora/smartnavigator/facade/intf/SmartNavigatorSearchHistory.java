package norvora.smartnavigator.facade.intf;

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
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Interface for SmartNavigatorSearchHistory.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SmartNavigatorSearchHistory {

  /**
   * Inserts an instance of SmartNavigatorSearchHistory - such that a
   * corresponding record exists in the database.
   * 
   * @param details The SmartNavigatorSearchHistory details struct
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public void insert(final SmartNavigatorSearchHistoryDtls details)
    throws AppException, InformationalException;

  /**
   * Returns a list of historical search results associated with the provided
   * username.
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey key struct
   * @return The SmartNavigatorSearchHistoryDtlsStruct structs for the
   *         provided username.
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */

  public SmartNavigatorSearchHistoryDtlsStructList searchByUsername(
    final SmartNavigatorSearchHistoryKeyStructUserName detailsKey)
    throws AppException, InformationalException;

  /**
   * Returns a list of historical search results associated with the provided
   * username.
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey key struct
   * @param readmultiOp The operation which provides access to the data in the
   *          database
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */

  public void searchByUsername(
    final SmartNavigatorSearchHistoryKeyStructUserName detailsKey,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStruct> readmultiOp)
    throws AppException, InformationalException;

  /**
   * Removes all entries for a specific user from the search history
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKeyStructUserName details
   *          key struct
   * 
   * @throws AppException
   *           The generic exception signature.
   * @throws InformationalException
   *           The generic informational signature.
   */
  public void removeUserHistory(
    final SmartNavigatorSearchHistoryKeyStructUserName detailsKey)
    throws AppException, InformationalException;

  /**
   * Removes a single entry from the search history
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey struct
   * 
   * @throws AppException
   *           The generic exception signature.
   * @throws InformationalException
   *           The generic informational signature.
   */
  public void remove(SmartNavigatorSearchHistoryKey detailsKey)
    throws AppException, InformationalException;

  /**
   * Returns a list of historical search results associated with the provided
   * target value
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey details key struct
   * @return The SmartNavigatorSearchHistoryDtlsStructReduced structs for the
   *         provided target value.
   * 
   * @throws AppException
   *           The generic exception signature.
   * @throws InformationalException
   *           The generic informational signature.
   */

  public
    SmartNavigatorSearchHistoryDtlsStructReducedList searchByTargetValue(
      final SmartNavigatorSearchHistoryKeyStructTargetValue detailsKey)
      throws AppException, InformationalException;


  /**
   * Returns a list of historical search results associated with the provided
   * target value
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey details key struct
   * @param readmultiOp The operation which provides access to the data in the
   *          database
   * 
   * @throws AppException
   *           The generic exception signature.
   * @throws InformationalException
   *           The generic informational signature.
   */

  public void searchByTargetValue(
    final SmartNavigatorSearchHistoryKeyStructTargetValue detailsKey,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStructReduced> readmultiOp)
    throws AppException, InformationalException;

  /**
   * Returns a list of historical search results associated with the provided
   * concern role id
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey details key struct
   * @return The SmartNavigatorSearchHistoryDtlsStructReduced structs for the
   *         provided concernRoleID.
   * @throws AppException
   * @throws InformationalException
   */

  public
    SmartNavigatorSearchHistoryDtlsStructReducedList searchByConcernRoleId(
      final SmartNavigatorSearchHistoryKeyStructConcernRoleId detailsKey)
      throws AppException, InformationalException;

  /**
   * Same lookup as the list-returning searchByConcernRoleId, but each record goes to readmultiOp
   * instead of being gathered into a returned list, so the method returns nothing. The records use
   * the same reduced struct as the list variant. Callers wanting to stop early or process records
   * one by one use this overload.
   */
  public void searchByConcernRoleId(
    final SmartNavigatorSearchHistoryKeyStructConcernRoleId detailsKey,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStructReduced> readmultiOp)
    throws AppException, InformationalException;

  /**
   * Returns a list of historical search results associated with the provided
   * concern role id and custom target value
   * 
   * @param detailsKey The SmartNavigatorSearchHistoryKey details key struct
   * @return The SmartNavigatorSearchHistoryDtlsStructReduced structs for the
   *         provided concernRoleID and Custom Target Value.
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */

  public
    SmartNavigatorSearchHistoryDtlsStructReducedList searchByConcernRoleIdAndTargetValue(
      final SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue detailsKey)
      throws AppException, InformationalException;

  /**
   * Same lookup as the list-returning searchByConcernRoleIdAndTargetValue, but each record goes to
   * readmultiOp and nothing is returned. The key carries both a concern role id and a target
   * value, so this matches no more records than searching by either field alone. Results use the
   * reduced struct, as in the list variant.
   */
  public void searchByConcernRoleIdAndTargetValue(
    final SmartNavigatorSearchHistoryKeyStructConcernRoleIdTargetValue detailsKey,
    ReadmultiOperation<SmartNavigatorSearchHistoryDtlsStructReduced> readmultiOp)
    throws AppException, InformationalException;

}
