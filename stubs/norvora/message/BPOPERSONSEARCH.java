/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.message;

/**
 * The host's person search message catalogue; texts in BPOPERSONSEARCH.properties.
 */
public enum BPOPERSONSEARCH {

  /** A name term of one character matches only exactly. */
  INF_PERSONSEARCH_EXACT_MATCH
}
