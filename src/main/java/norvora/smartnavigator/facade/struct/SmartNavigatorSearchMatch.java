package norvora.smartnavigator.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * A match of a search: a person, a target or a case, with its link.
 */
public class SmartNavigatorSearchMatch extends Struct<SmartNavigatorSearchMatch> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -1295574776892591065L;

  /** The target of the match. */
  public SearchTargetDtls action = new SearchTargetDtls();

  /** The person of the match. */
  public SearchPersonDtls person = new SearchPersonDtls();

  /** URL of the match. */
  public String url = "";

  /** Icon of the target. */
  public String icon = "";

  /** Preferred tabs of the match. */
  public String preferredTabs = "";

  /** True when the URL opens in a modal dialog. */
  public boolean isModal;

  /** Concern role of the person whose target this is. */
  public String concernRole = "";
}
