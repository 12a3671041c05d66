/*
 * Builds one navigation match per person, each pointing at that person's home page. The search
 * implementation, target and text query are never read. Each URL is a configured base page, chosen
 * by the person's prospect flag, with the person's concern role ID appended.
 */
package norvora.smartnavigator.core.executor.impl;

import norvora.core.impl.EnvVars;
import norvora.smartnavigator.core.executor.TargetTypeExecutor;
import norvora.smartnavigator.facade.struct.SearchMatchList;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

import java.util.List;

public class TargetTypePersonOnly implements TargetTypeExecutor {

    /*
     * (non-Javadoc)
     *
     * @see
     * norvora.smartnavigator.core.executor.TargetTypeExecutor#executeSearchTargets
     * (norvora.smartnavigator.target.TargetObjectSearch,
     * norvora.smartnavigator.facade.struct.SearchTargetDtls, java.util.List,
     * java.lang.String)
     */
    @Override
    public SearchMatchList executeSearchTargets(
        final TargetObjectSearch searchImplementation,
        final SearchTargetDtls target, final List<SearchPersonDtls> people,
        final String textQuery) throws AppException, InformationalException {

        final SearchMatchList result = new SearchMatchList();

        // An empty people list gives an empty result; a match is added for every person, with no
        // search or filtering.
        for (final SearchPersonDtls applicationSearchPerson : people) {
          final SmartNavigatorSearchMatch match = executeSearchTargets(
            applicationSearchPerson);
          // match.person is the same object as the list element that was passed in, so setting
          // itemsLazyLoad also changes the caller's SearchPersonDtls.
          match.person.itemsLazyLoad = true;
          result.data.add(match);

        }

        return result;
    }

    private SmartNavigatorSearchMatch
        executeSearchTargets(
            final SearchPersonDtls applicationSearchPerson) {
        final SmartNavigatorSearchMatch match = new SmartNavigatorSearchMatch();
        match.person = applicationSearchPerson;
        // Prospect persons use the kUrlProspectPersonHome property and all others use
        // kUrlPersonHome.
        if (match.person.prospectPersonInd) {
            match.url = Configuration.getProperty(EnvVars.kUrlProspectPersonHome);
        } else {
            match.url = Configuration.getProperty(EnvVars.kUrlPersonHome);
        }
        // The ID is appended as decimal text with no separator, so a base ending in "id=" and ID
        // 101 gives a URL ending in "id=101".
        match.url = match.url + String.valueOf(match.person.concernRoleId);
        return match;
    }

}
