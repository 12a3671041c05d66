/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.administration.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a code table.
 */
public class CodeTableItemDetailsList {

  public List<CodeTableItemDetails> dtls = new ArrayList<CodeTableItemDetails>();
}
