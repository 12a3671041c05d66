/*
 * Builds a one-element list of search targets that sends the user to the person search page,
 * opened in the main window rather than a modal dialog. The person and query text passed in are
 * not used, so every call returns an equal target, and the SID name is the same constant
 * PersonSearchImpl reports.
 */
package norvora.smartnavigator.target.impl;

import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.List;

/**
 * Person search target.
 *
 */

@Deprecated
public class PersonSearchrPageTargetImpl implements TargetObjectSearch {

  private static final String personSearchPageURL = "Person_search1Page.do";

  /**
   * {@inheritDoc}
   */
  @Override
  public List<TargetObjectDtls> searchTargetObject(
    final SearchPersonDtls person, final String queryText)
    throws AppException, InformationalException {

    final List<TargetObjectDtls> searchTargetObjects = new ArrayList<TargetObjectDtls>();

    final TargetObjectDtls targetObjectDtls = new TargetObjectDtls();
    // False keeps the search page out of a modal dialog; the register person target sets this to
    // true.
    targetObjectDtls.openOnModalDialog = false;
    targetObjectDtls.url = personSearchPageURL;
    // Add URL to list
    searchTargetObjects.add(targetObjectDtls);

    return searchTargetObjects;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TargetType getSearchTargetType() {

    return TargetType.NO_REQUIREMENT;
  }

  /**
   * Returns the name of the SID
   * @return The SID name.
   */
  @Override
  public String getSIDName() {

    return SmartNavigatorConstants.kPersonSearchSidName;
  }

  @Override
  public String getIcon() {

    // No icon is supplied for this target.
    return null;
  }

}
