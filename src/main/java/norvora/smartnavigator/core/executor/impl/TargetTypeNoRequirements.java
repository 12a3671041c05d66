/*
 * Turns the results of a target search run without any person into navigator matches, one per
 * target object found. The single method logs its inputs when tracing is on and asks the search
 * for objects with a null person and the raw text query. It then copies each object's URL, tabs,
 * modal flag and description into a match that carries its own copy of the target action, and logs
 * the match count. The people list is read only for its size in the trace message.
 */
package norvora.smartnavigator.core.executor.impl;

import norvora.message.SMARTNAVIGATORMESSAGE;
import norvora.smartnavigator.core.executor.TargetTypeExecutor;
import norvora.smartnavigator.facade.struct.SearchMatchList;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TargetTypeNoRequirements implements TargetTypeExecutor {

  @Override
  public SearchMatchList executeSearchTargets(
    TargetObjectSearch searchImplementation, SearchTargetDtls target,
    List<SearchPersonDtls> people, String textQuery)
    throws AppException, InformationalException {

    SearchMatchList result = new SearchMatchList();
    if (Trace.atLeast(Trace.kTraceOn)) {
      LocalisableString logMessage = new LocalisableString(
        SMARTNAVIGATORMESSAGE.INF_TARGET_EXECUTION_LOG);
      logMessage.arg(this.getClass().getName());
      logMessage.arg(searchImplementation == null ? null
        : searchImplementation.getClass().getName());
      logMessage.arg(target.description);
      logMessage.arg(people.size());
      Trace.kTopLevelLogger.info(
        logMessage.getMessage(TransactionInfo.getProgramLocale()));
    }
    // With no search implementation, or a search that returns null, the result stays empty but is
    // still logged and returned.
    if (searchImplementation != null) {
      List<TargetObjectDtls> targetObjects = searchImplementation
        .searchTargetObject(null, textQuery);
      if (targetObjects != null) {
        for (TargetObjectDtls targetObject : targetObjects) {
          SmartNavigatorSearchMatch match = new SmartNavigatorSearchMatch();
          // Each match is given target.deepClone() rather than target itself because
          // match.action.description is overwritten below for each object.
          match.action = target.deepClone();

          // Null icons and URLs are turned into empty strings, so icon and url on each match are
          // never null.
          if (searchImplementation.getIcon() == null) {
            match.icon = StringUtils.EMPTY;
          } else match.icon = searchImplementation.getIcon();
          if (targetObject.url == null) {
            match.url = StringUtils.EMPTY;
          } else match.url = targetObject.url;
          match.preferredTabs = targetObject.preferredTabs;
          match.isModal = targetObject.openOnModalDialog;

          // The object's own description replaces the target's description only when it is not
          // blank.
          if (StringUtils.isNotBlank(targetObject.objectDescription)) {
            match.action.description = targetObject.objectDescription;
          }

          // A non-blank reference is appended after a comma: for a target described as "View
          // Case", a blank object description and reference "C-12", the result is "View Case,
          // C-12".
          if (StringUtils.isNotBlank(targetObject.reference))
            match.action.description = new StringBuilder()
              .append(match.action.description)
              .append(", ")
              .append(targetObject.reference)
              .toString();
          result.data.add(match);
        }
      }
    }
    if (Trace.atLeast(Trace.kTraceOn)) {
      LocalisableString logMessage = new LocalisableString(
        SMARTNAVIGATORMESSAGE.INF_TARGET_EXECUTION_LOG_RETURN);
      logMessage.arg(this.getClass().getName());
      logMessage.arg(result.data.size());
      Trace.kTopLevelLogger.info(
        logMessage.getMessage(TransactionInfo.getProgramLocale()));
    }

    return result;
  }

}
