/*
 * Builds a one-element list of search targets that launches the register person wizard in a modal
 * dialog. The person and query text are ignored; the only part that can vary between calls is the
 * preferred tab setting, read from configuration each time a target is built. The target type is
 * NO_REQUIREMENT and no icon is given.
 */
package norvora.smartnavigator.target.impl;

import norvora.core.impl.EnvVars;
import norvora.smartnavigator.core.util.SmartNavigatorConstants;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Register Person Target.
 *
 */

public class RegisterPersonTarget implements TargetObjectSearch {

  private static final String registerPersonURL = "RegisterPerson_resolveStartWizardPage.do";

  /**
   * {@inheritDoc}
   */
  @Override
  public List<TargetObjectDtls> searchTargetObject(
    final SearchPersonDtls person, final String queryText)
    throws AppException, InformationalException {

    final List<TargetObjectDtls> searchTargetObjects = new ArrayList<TargetObjectDtls>();

    final TargetObjectDtls targetObjectDtls = new TargetObjectDtls();
    targetObjectDtls.openOnModalDialog = true;
    // A fresh list and target are created on every call, so the preferred tabs carry the
    // configured value at call time rather than one cached in a field.
    targetObjectDtls.url = registerPersonURL;

    // register person target get preferred tab parameter from properties file
    targetObjectDtls.preferredTabs = Configuration.getProperty(
      EnvVars.kRegisterPersonPreferredTab);

    // Add target to list
    searchTargetObjects.add(targetObjectDtls);

    return searchTargetObjects;
  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public TargetType getSearchTargetType() {

    return TargetType.NO_REQUIREMENT;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSIDName() {

    return SmartNavigatorConstants.kRegisterPersonSidName;
  }

  @Override
  public String getIcon() {

    return null;
  }

}
