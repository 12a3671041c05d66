/*
 * Sorts a search match into one of four result kinds from two flags: whether its person has a
 * non-zero concernRoleId, and whether its action has a non-empty keyword. Each public predicate
 * covers exactly one of the four flag combinations, so a given match satisfies exactly one of
 * them.
 */
package norvora.smartnavigator.facade.impl;

import norvora.smartnavigator.facade.struct.SmartNavigatorSearchMatch;

public final class SearchMatchResultTypeIdentifier {

  private SearchMatchResultTypeIdentifier() {
    super();
  }

  public static boolean
    isReferenceResult(final SmartNavigatorSearchMatch match) {
    return !hasConcernRoleId(match) && !hasKeyword(match);
  }

  public static boolean
    isPersonResult(final SmartNavigatorSearchMatch match) {
    return hasConcernRoleId(match) && !hasKeyword(match);
  }

  public static boolean
    isPersonKeywordResult(final SmartNavigatorSearchMatch match) {
    return hasConcernRoleId(match) && hasKeyword(match);
  }

  public static boolean isNonPersonKeywordResult(
    final SmartNavigatorSearchMatch match) {
    return !hasConcernRoleId(match) && hasKeyword(match);
  }

  private static boolean
    hasConcernRoleId(final SmartNavigatorSearchMatch match) {
    // A null match or null person counts as having no concern role id. A null match therefore
    // reads as a reference result.
    return (match != null && match.person != null && match.person.concernRoleId != 0);
  }

  private static boolean hasKeyword(final SmartNavigatorSearchMatch match) {
    // Only an exactly empty keyword counts as absent. No trimming is done, so a keyword of a
    // single space still counts as present.
    return (match != null && match.action != null && !match.action.keyword
      .equalsIgnoreCase(""));
  }
}
