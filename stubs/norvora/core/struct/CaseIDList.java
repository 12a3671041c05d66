/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.core.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of case identifiers.
 */
public class CaseIDList {

  public List<CaseID> dtls = new ArrayList<CaseID>();
}
