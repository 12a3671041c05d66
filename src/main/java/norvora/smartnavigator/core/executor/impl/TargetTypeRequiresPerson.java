/*
 * Runs the target search once per person and turns every object found into a navigator match tied
 * to that person's concern role. When tracing is on, it logs the executor, the search class, the
 * target description and the person count before searching, and the match count afterwards. When
 * no people are supplied, the result is a single match carrying only the target action rather than
 * an empty list.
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

public class TargetTypeRequiresPerson implements TargetTypeExecutor {

  @Override
  public SearchMatchList executeSearchTargets(
    TargetObjectSearch searchImplementation, SearchTargetDtls target,
    List<SearchPersonDtls> people, String textQuery)
    throws AppException, InformationalException {

    if (Trace.atLeast(Trace.kTraceOn)) {
      LocalisableString logMessage = new LocalisableString(
        SMARTNAVIGATORMESSAGE.INF_TARGET_EXECUTION_LOG);
      logMessage.arg(this.getClass().getName());
      // searchImplementation is dereferenced here and in the loop without a null check, so callers
      // must supply one.
      logMessage.arg(searchImplementation.getClass().getName());
      logMessage.arg(target.description);
      logMessage.arg(people.size());
      Trace.kTopLevelLogger.info(
        logMessage.getMessage(TransactionInfo.getProgramLocale()));
    }

    SearchMatchList result = new SearchMatchList();

    if (!people.isEmpty()) {
      for (SearchPersonDtls applicationSearchPerson : people) {

        // Each person gets a separate search with the same text query. The returned list is
        // iterated directly, so the search must return a list, possibly empty, rather than null.
        List<TargetObjectDtls> targetObjects = searchImplementation
          .searchTargetObject(applicationSearchPerson, textQuery);

        for (TargetObjectDtls targetObject : targetObjects) {
          SmartNavigatorSearchMatch match = new SmartNavigatorSearchMatch();
          // A fresh deep clone is needed for each match because match.action.description is
          // rewritten below for each object.
          match.action = target.deepClone();
          if (searchImplementation.getIcon() == null) {
            match.icon = StringUtils.EMPTY;
          } else match.icon = searchImplementation.getIcon();

          if (targetObject.url == null) {
            match.url = StringUtils.EMPTY;
          } else match.url = targetObject.url;
          // concernRole records which person produced the match, as decimal text: an ID of 101
          // becomes "101".
          match.concernRole = String
            .valueOf(applicationSearchPerson.concernRoleId);
          match.preferredTabs = targetObject.preferredTabs;
          // A non-blank object description replaces the target's description; a non-blank
          // reference is then appended after ", ", so "View Case" with reference "C-12" becomes
          // "View Case, C-12".
          if (StringUtils.isNotBlank(targetObject.objectDescription)) {
            match.action.description = targetObject.objectDescription;
          }

          if (StringUtils.isNotBlank(targetObject.reference)) {
            match.action.description = new StringBuilder()
              .append(match.action.description)
              .append(", ")
              .append(targetObject.reference)
              .toString();
          }
          result.data.add(match);
        }
      }
    } else {
      // This placeholder match holds target itself, not a clone, and leaves url, icon and
      // concernRole unset.
      SmartNavigatorSearchMatch match = new SmartNavigatorSearchMatch();
      match.action = target;
      result.data.add(match);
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
