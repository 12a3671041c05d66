/*
 * Declares the facade contract for the smart navigator: two searches that each return a
 * SearchMatchList, reading and saving search history, listing search targets, and fetching search
 * configuration. Every operation may throw AppException or InformationalException.
 * SmartNavigatorFacadeFactory.newInstance returns objects of this type.
 */
package norvora.smartnavigator.facade.intf;

import norvora.smartnavigator.facade.struct.SearchMatchList;
import norvora.smartnavigator.facade.struct.SearchRequest;
import norvora.smartnavigator.facade.struct.SearchTargetDtlsList;
import norvora.smartnavigator.facade.struct.SearchTargetsRequest;
import norvora.smartnavigator.facade.struct.SmartNavigatorConfigurations;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchHistoryDtlsListStruct;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Interface for smartnavigator.facade.SmartNavigatorFacade.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface SmartNavigatorFacade {

  public SearchMatchList search(SearchRequest searchRequest)
    throws AppException, InformationalException;

  /**
   * Takes a SearchTargetsRequest instead of a SearchRequest, yet yields the same SearchMatchList
   * type as search.
   */
  public SearchMatchList
    searchForTargetsOfPeople(SearchTargetsRequest searchRequest)
      throws AppException, InformationalException;

  /**
   * Takes no key, so which history entries come back is decided entirely by the implementation.
   */
  public SmartNavigatorSearchHistoryDtlsListStruct searchUserHistory()
    throws AppException, InformationalException;

  /**
   * Accepts the same SmartNavigatorSearchMatch type that SearchMatchResultTypeIdentifier
   * classifies by concern role id and keyword.
   */
  public void
    saveUserHistoryItem(SmartNavigatorSearchMatch configuredSearchMatchStruct)
      throws AppException, InformationalException;

  public SearchTargetDtlsList listSearchTargets()
    throws AppException, InformationalException;

  public SmartNavigatorConfigurations getSearchConfiguration()
    throws AppException, InformationalException;

}
