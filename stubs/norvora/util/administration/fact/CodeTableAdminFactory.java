/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.administration.fact;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemDetailsList;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.Configuration;

/**
 * Reads the code tables from the resources codetable/TABLENAME.txt, one item a line:
 * locale|code|description|enabled|parent code. The resource codetable/hierarchy.properties names
 * the parent table of each table that has one. Resources of the same name from several
 * components are read together.
 */
public final class CodeTableAdminFactory implements CodeTableAdmin {

  private CodeTableAdminFactory() {
  }

  public static CodeTableAdmin newInstance() {
    return new CodeTableAdminFactory();
  }

  @Override
  public CodeTableItemDetailsList listAllItemsForLocaleAndLanguage(final String tableName,
    final String locale) {
    final CodeTableItemDetailsList result = new CodeTableItemDetailsList();
    for (final CodeTableItemDetails item : readTable(tableName)) {
      if (item.locale.equals(locale)) {
        result.dtls.add(item);
      }
    }
    return result;
  }

  @Override
  public CodeTableItemDetailsList listChildrenCodesForLocaleAndLanguage(
    final CodeTableItemUniqueKey key) {
    final CodeTableItemDetailsList result = new CodeTableItemDetailsList();
    final Properties hierarchy = readHierarchy();
    for (final String table : hierarchy.stringPropertyNames()) {
      if (hierarchy.getProperty(table).equals(key.tableName)) {
        for (final CodeTableItemDetails item : listAllItemsForLocaleAndLanguage(table,
          key.locale).dtls) {
          if (item.parentCode.equals(key.code)) {
            result.dtls.add(item);
          }
        }
      }
    }
    return result;
  }

  @Override
  public CodeTableItemDetails readCodeTableItemDetailsForSearch(
    final CodeTableItemUniqueKey key) throws AppException {
    final CodeTableItemDetails item = find(key.tableName, key.code, key.locale);
    if (item != null) {
      return item;
    }
    final CodeTableItemDetails generated = readCodeTableItemDetails(key);
    generated.locale = key.locale;
    generated.description = generated.code;
    return generated;
  }

  @Override
  public CodeTableItemDetails readCodeTableItemDetails(final CodeTableItemUniqueKey key)
    throws AppException {
    CodeTableItemDetails item = find(key.tableName, key.code, key.locale);
    if (item == null) {
      item = find(key.tableName, key.code, Configuration.getProperty("norvora.codetable.locale"));
    }
    if (item == null) {
      throw new RecordNotFoundException(key.tableName, key.code);
    }
    return item;
  }

  private static CodeTableItemDetails find(final String tableName, final String code,
    final String locale) {
    for (final CodeTableItemDetails item : readTable(tableName)) {
      if (item.code.equals(code) && item.locale.equals(locale)) {
        return item;
      }
    }
    return null;
  }

  private static List<CodeTableItemDetails> readTable(final String tableName) {
    final List<CodeTableItemDetails> result = new ArrayList<CodeTableItemDetails>();
    for (final URL url : resources("codetable/" + tableName + ".txt")) {
      try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
          if (line.isBlank() || line.startsWith("#")) {
            continue;
          }
          final String[] columns = line.split("\\|", -1);
          final CodeTableItemDetails item = new CodeTableItemDetails();
          item.tableName = tableName;
          item.locale = columns[0];
          item.code = columns[1];
          item.description = columns[2];
          item.isEnabled = Boolean.parseBoolean(columns[3]);
          item.parentCode = columns[4];
          result.add(item);
        }
      } catch (final IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return result;
  }

  private static Properties readHierarchy() {
    final Properties result = new Properties();
    for (final URL url : resources("codetable/hierarchy.properties")) {
      try (InputStream in = url.openStream()) {
        result.load(in);
      } catch (final IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return result;
  }

  private static List<URL> resources(final String name) {
    try {
      return Collections.list(CodeTableAdminFactory.class.getClassLoader().getResources(name));
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
