/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.administration.intf;

import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemDetailsList;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;

/**
 * Reads the host's code tables.
 */
public interface CodeTableAdmin {

  /** The items of a table in a locale. */
  CodeTableItemDetailsList listAllItemsForLocaleAndLanguage(String tableName, String locale)
    throws AppException;

  /** The items, in the key's locale, of the tables below the key's table whose parent is the key's code. */
  CodeTableItemDetailsList listChildrenCodesForLocaleAndLanguage(CodeTableItemUniqueKey key)
    throws AppException;

  /**
   * One item in the key's locale; where the locale has no text for it, its description is made
   * from its code.
   */
  CodeTableItemDetails readCodeTableItemDetailsForSearch(CodeTableItemUniqueKey key)
    throws AppException;

  /** One item in the key's locale, or else in the default locale, norvora.codetable.locale. */
  CodeTableItemDetails readCodeTableItemDetails(CodeTableItemUniqueKey key)
    throws AppException;
}
