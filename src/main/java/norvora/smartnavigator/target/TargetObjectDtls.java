package norvora.smartnavigator.target;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.struct.Struct;

/**
 * Dtls object for target object result.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class TargetObjectDtls extends Struct<TargetObjectDtls> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -4467554784250965027L;

  /*** URL for this target object result entry. */
  public String url = "";

  /*** Preferred tab for this target object result entry. */
  public String preferredTabs = "";

  /*** Reference for this target object result entry. */
  public String reference = "";

  /*** Object description for this target object result entry. */
  public String objectDescription = "";

  /*** If true represents that the url should be open in modal dialog. */
  public boolean openOnModalDialog;

}
