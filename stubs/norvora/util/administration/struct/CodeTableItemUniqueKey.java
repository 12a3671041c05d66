/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.administration.struct;

/**
 * Key of an item of a code table in a locale.
 */
public class CodeTableItemUniqueKey {

  public String tableName = "";

  public String code = "";

  public String locale = "";
}
