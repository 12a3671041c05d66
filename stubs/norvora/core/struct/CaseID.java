/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

/**
 * A case identifier.
 */
public class CaseID {

  public long caseID;
}
