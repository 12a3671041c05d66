/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.facade.struct;

/**
 * Key of a case.
 */
public class CaseIDDetails {

  public long caseID;
}
