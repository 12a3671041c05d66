package norvora.smartnavigator.core.executor;

import norvora.smartnavigator.facade.struct.SearchMatchList;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Execution strategy for different types of targets.
 */
public interface TargetTypeExecutor {

  /**
   * Executes actions for this target type
   */
  SearchMatchList executeSearchTargets(TargetObjectSearch searchImplementation,
    SearchTargetDtls target, List<SearchPersonDtls> people, String textQuery)
    throws AppException, InformationalException;

}
