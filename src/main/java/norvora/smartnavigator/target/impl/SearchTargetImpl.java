package norvora.smartnavigator.target.impl;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import norvora.codetable.SEARCHTARGET;
import norvora.codetable.SEARCHTARGETKEYWORD;
import norvora.smartnavigator.facade.struct.SearchTargetDtls;
import norvora.smartnavigator.facade.struct.SearchTargetDtlsList;
import norvora.smartnavigator.target.SearchTarget;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemDetailsList;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implementation for SearchTarget
 *
 *
 */
public final class SearchTargetImpl implements SearchTarget {

  /**
   * The constructor
   */
  protected SearchTargetImpl() {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SearchTargetDtlsList listSearchTargets()
    throws AppException, InformationalException {

    SearchTargetDtlsList result;
    CodeTableAdmin codeTableAdmin;
    String locale;

    result = new SearchTargetDtlsList();
    codeTableAdmin = CodeTableAdminFactory.newInstance();
    locale = TransactionInfo.getProgramLocale();

    CodeTableItemDetailsList appSearchTarget = codeTableAdmin
      .listAllItemsForLocaleAndLanguage(SEARCHTARGET.TABLENAME, locale);

    for (CodeTableItemDetails item : appSearchTarget.dtls) {

      // Only enabled targets are listed. Children of a disabled target are never read.
      if (item.isEnabled) {

        SearchTargetDtls keyword = new SearchTargetDtls();
        keyword.value = item.code;
        keyword.description = item.description;
        // reading for possible terms values
        CodeTableItemUniqueKey key = new CodeTableItemUniqueKey();
        key.locale = locale;
        key.tableName = item.tableName;
        key.code = item.code;
        CodeTableItemDetailsList childrenCodeTables = codeTableAdmin
          .listChildrenCodesForLocaleAndLanguage(key);

        if (!childrenCodeTables.dtls.isEmpty()) {

          StringBuilder terms = new StringBuilder();

          for (CodeTableItemDetails child : childrenCodeTables.dtls) {

            if (child.isEnabled) {

              // Enabled child descriptions are joined with ", ". For example, "Apply" and "Claim"
              // give "Apply, Claim, ".
              terms.append(child.description + ", ");
            }
          }

          // This drops the trailing separator. If every child is disabled the builder stays empty
          // and terms is left unset.
          if (terms.length() > 0) {
            keyword.terms = terms.substring(0, terms.lastIndexOf(", "));
          }
        }
        result.dtls.add(keyword);
      }
    }

    // We sort the final result in description ASC order
    Collections.sort(result.dtls, new Comparator<SearchTargetDtls>() {

      @Override
      public int compare(SearchTargetDtls o1, SearchTargetDtls o2) {

        // String.compareTo is case-sensitive, so descriptions starting with upper-case letters
        // sort before lower-case ones.
        return o1.description.compareTo(o2.description);
      }
    });

    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<SearchTargetDtls> searchTargetsByTextQuery(String textQuery)
    throws AppException, InformationalException {

    List<String> words;
    Set<SearchTargetDtls> result;

    // Splitting on a single space keeps empty words for repeated spaces, so "a  b" gives ["a", "",
    // "b"]. The trim removes leading and trailing blanks first. A null query throws.
    textQuery = textQuery.trim();
    words = Arrays.asList(textQuery.split(" "));
    // The set is ordered by description, so targets with equal descriptions found for different
    // words are kept only once.
    result = new TreeSet<SearchTargetDtls>(new Comparator<SearchTargetDtls>() {

      @Override
      public int compare(SearchTargetDtls o1, SearchTargetDtls o2) {

        return o1.description.compareTo(o2.description);
      }
    });

    // iterate over the words in the search text
    for (int i = 0; i < words.size(); i++) {

      // Because i is always below words.size(), the call below returns a list and never null.
      List<SearchTargetDtls> targets;
      // search the list of the words with the longer list of words first
      targets = searchTargetUsingTheLongestNumberOfWords(words, i, 0);
      // add those actions to the list
      result.addAll(targets);

      // if we find an action we want to consider grouping of similar
      // keywords
      if (targets.size() > 0) {

        // skip the further words that were already used by the matched
        // phrase
        int wordsUsed = targets.get(0).terms.trim().split(" ").length;
        // Every target in the list came from the same phrase, so the first one's terms give its
        // word count. If "apply for benefit" matches on "apply for", wordsUsed is 2, i moves to 1,
        // and the loop step resumes at "benefit".
        if (wordsUsed > 1) {

          // we should avoid search for the same set of words twice
          i = i + wordsUsed - 1;
        }
      }
    }

    // at this point there is an "accumulated result" of all types of search
    // actions available for searched text(s), to prepare for output and return
    List<SearchTargetDtls> targets;
    targets = new ArrayList<SearchTargetDtls>();
    targets.addAll(result);

    // sort them by descriptions
    Collections.sort(targets, new Comparator<SearchTargetDtls>() {

      @Override
      public int compare(SearchTargetDtls o1, SearchTargetDtls o2) {

        return o1.description.compareTo(o2.description);
      }
    });

    return targets;
  }

  /**
   * Given a list of words, builds up the overall list of searched
   * actions for the words from the index and as much as possible to the end of
   * the list.
   *
   * @param words
   *          - list of search words
   * @param index
   *          - index from what word in the list we take in as search phrase
   * @param matchesCount
   *          - number of words to skip back (to start with 0), to look for
   *          grouped words
   * @return - list of searched actions which matched the words passed in
   * @throws AppException
   *           - Application Exception
   * @throws InformationalException
   *           - Information Exception
   */
  public List<SearchTargetDtls> searchTargetUsingTheLongestNumberOfWords(
    List<String> words, int index, int matchesCount)
    throws AppException, InformationalException {

    List<SearchTargetDtls> result;

    // this level of search has ended
    if (words.size() < index + 1) {

      // The index is past the last word. Null tells the caller that no longer phrase exists.
      return null;
    }

    result = new ArrayList<SearchTargetDtls>();

    // prepare a search text
    StringBuilder word = new StringBuilder();
    int matchIndex = matchesCount;

    // Prepends the matchesCount words before index. For example, index 3 with matchesCount 2 joins
    // words 1, 2 and 3 with spaces.
    while (matchIndex > 0) {

      word.append(words.get(index - matchIndex));
      word.append(" ");
      matchIndex--;
    }
    word.append(words.get(index));

    // call it now
    List<SearchTargetDtls> actionsList;
    // Each phrase reads the whole keyword code table again, so an n-word query can cost up to
    // n(n+1)/2 reads.
    actionsList = searchTargetByName(word.toString());

    // search for the action using more words, if any are available
    if (words.size() >= index + 1) {

      // The deepest level that finds anything wins, so the result holds the matches of the longest
      // phrase starting at the first index.
      result = searchTargetUsingTheLongestNumberOfWords(words, index + 1,
        matchesCount + 1);

      // fall back to the matches for the current phrase when no longer
      // phrase matched
      if (result == null || result.isEmpty()) {

        result = actionsList;
      }
    }

    return result;
  }

  /**
   * Searches application actions by keywords. Case insensitive search.
   *
   * @param name
   *          - keyword to use during search
   * @return - list of actions matching the keyword
   * @throws AppException
   *           - Application Exception
   * @throws InformationalException
   *           - Information Exception
   */
  public List<SearchTargetDtls> searchTargetByName(final String name)
    throws AppException, InformationalException {

    String locale;
    List<SearchTargetDtls> searchResult;

    locale = TransactionInfo.getProgramLocale();
    searchResult = new ArrayList<SearchTargetDtls>();

    // looks for the keyword among the code table items using the internal code
    // table name
    CodeTableAdmin codeTableAdmin = CodeTableAdminFactory.newInstance();
    CodeTableItemDetailsList appSearchTargetKeyword = codeTableAdmin
      .listAllItemsForLocaleAndLanguage(SEARCHTARGETKEYWORD.TABLENAME, locale);

    // look for the matching exact description
    Predicate<CodeTableItemDetails> matchingKeywordsFromDescription = new Predicate<CodeTableItemDetails>() {

      @Override
      public boolean apply(CodeTableItemDetails codetableItem) {

        boolean enabled;
        boolean descriptionMatch;

        enabled = codetableItem.isEnabled;
        // The whole phrase must match, ignoring case. Partial words and substrings do not match.
        descriptionMatch = codetableItem.description
          .equalsIgnoreCase(name);

        return enabled && descriptionMatch;
      }
    };

    Collection<CodeTableItemDetails> keywordsFound = Collections2
      .filter(appSearchTargetKeyword.dtls,
        matchingKeywordsFromDescription);

    for (CodeTableItemDetails keywordCodeTable : keywordsFound) {

      SearchTargetDtls item;
      CodeTableItemUniqueKey codeTableKey;
      CodeTableItemDetails parentCodeTable;

      item = new SearchTargetDtls();
      // Keyword and terms both keep the phrase as typed, not the stored description.
      // searchTargetsByTextQuery counts its words from terms.
      item.keyword = name;
      item.value = keywordCodeTable.parentCode;
      codeTableKey = new CodeTableItemUniqueKey();

      // look up the parent code to gather information for the searched action
      codeTableKey.tableName = SEARCHTARGET.TABLENAME;
      codeTableKey.code = keywordCodeTable.parentCode;
      codeTableKey.locale = locale;

      parentCodeTable = codeTableAdmin
        .readCodeTableItemDetailsForSearch(codeTableKey);

      // skip disabled search targets
      if (!parentCodeTable.isEnabled) {

        continue;
      }

      // if descriptions do not exist, it's auto generated
      if (parentCodeTable.code.equals(parentCodeTable.description)) {

        CodeTableItemUniqueKey uniqueKey = new CodeTableItemUniqueKey();
        uniqueKey.code = parentCodeTable.code;
        uniqueKey.locale = parentCodeTable.locale;
        uniqueKey.tableName = parentCodeTable.tableName;
        parentCodeTable = codeTableAdmin
          .readCodeTableItemDetails(uniqueKey);
      }

      item.description = parentCodeTable.description;
      item.terms = name;
      searchResult.add(item);
    }

    return searchResult;
  }

}
