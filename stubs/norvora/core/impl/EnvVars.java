/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.impl;

/**
 * Names of the settings that components read through the host's Configuration.
 */
public final class EnvVars {

  public static final String kUrlPersonHome = "norvora.smartnavigator.url.personhome";

  public static final String kUrlProspectPersonHome =
    "norvora.smartnavigator.url.prospectpersonhome";

  public static final String kPersonEligibility = "norvora.smartnavigator.url.personeligibility";

  public static final String kPersonEvidence = "norvora.smartnavigator.url.personevidence";

  public static final String kPersonFinancials = "norvora.smartnavigator.url.personfinancials";

  public static final String kPersonEligibilityPreferredTab =
    "norvora.smartnavigator.tab.personeligibility";

  public static final String kPersonEvidencePreferredTab =
    "norvora.smartnavigator.tab.personevidence";

  public static final String kProspectPersonEvidencePreferredTab =
    "norvora.smartnavigator.tab.prospectpersonevidence";

  public static final String kPersonFinancialsPreferredTab =
    "norvora.smartnavigator.tab.personfinancials";

  public static final String kRegisterPersonPreferredTab =
    "norvora.smartnavigator.tab.registerperson";

  public static final String kIntegratedCasePreferredTab =
    "norvora.smartnavigator.tab.integratedcase";

  public static final String kInvestigationCasePreferredTab =
    "norvora.smartnavigator.tab.investigationcase";

  public static final String kProductDeliveryCasePreferredTab =
    "norvora.smartnavigator.tab.productdeliverycase";

  public static final String kApplicationCasePreferredTab =
    "norvora.smartnavigator.tab.applicationcase";

  public static final String kSmartNavSearchHistoryThreshold =
    "norvora.smartnavigator.history.threshold";

  public static final String kSmartNavSearchDebounceTimeout =
    "norvora.smartnavigator.debounce.timeout";

  private EnvVars() {
  }
}
