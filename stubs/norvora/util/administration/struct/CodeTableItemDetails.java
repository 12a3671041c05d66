/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.administration.struct;

/**
 * An item of a code table in a locale.
 */
public class CodeTableItemDetails {

  public String tableName = "";

  public String locale = "";

  public String code = "";

  public String description = "";

  public boolean isEnabled;

  public String parentCode = "";
}
