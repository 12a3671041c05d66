package norvora.smartnavigator.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * A person found by a search.
 */
public class SearchPersonDtls extends Struct<SearchPersonDtls> {

  /**
   * Unique identifier for this class.
   */
  private static final long serialVersionUID = -3720958657989204912L;

  /** Concern role of the person. */
  public long concernRoleId;

  /** Name of the person, masked for a restricted person. */
  public String concernRoleName = "";

  /** Date of birth of the person. */
  public Date dateOfBirth = new Date();

  /** Address of the person. */
  public String formattedAddress = "";

  /** True for a prospect person. */
  public boolean prospectPersonInd;

  /** True for a restricted person. */
  public boolean restrictedIndOpt;

  /** The name terms that found the person. */
  public String terms = "";

  /** URL of the person's photo or avatar. */
  public String personPhotoURL = "";

  /** URL of the person's tab details. */
  public String personTabDetailsURL = "";

  /** True when the person's targets are loaded later. */
  public boolean itemsLazyLoad;
}
