package norvora.message;

/**
 * The smart navigator's message catalogue. The text of each entry, with a place for each of its
 * arguments, is in the resource norvora/message/SMARTNAVIGATORMESSAGE.properties.
 */
public enum SMARTNAVIGATORMESSAGE {

  /** A target was skipped because the user may not use it; argument: its keywords. */
  ERROR_ACCESS_RESTRICTION,

  /** Log of a user who may not search for people; argument: the user. */
  ERROR_ACCESS_RESTRICTION_PERSON_LOG,

  /** Log of a target executed; arguments: executor, target search, target, number of people. */
  INF_TARGET_EXECUTION_LOG,

  /** Log of a target's matches; arguments: executor, number of matches. */
  INF_TARGET_EXECUTION_LOG_RETURN,

  /** Description of a case found by reference; arguments: product type, case reference. */
  OUTPUT_DESCRIPTION_CASEREFERENCE,

  /** Description of a person's eligibility link. */
  PERSON_ELIGIBILITY_DESCRIPTION,

  /** Description of a person's evidence link. */
  PERSON_EVIDENCE_DESCRIPTION,

  /** Description of a person's financials link. */
  PERSON_FINANCIAL_DESCRIPTION
}
