/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.dataaccess;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.RunScript;

import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.Configuration;

/**
 * The host database, at the URL of the setting norvora.database.url, with the host's schema,
 * from the resource host-schema.sql, and each component's, from its resource
 * META-INF/norvora/schema.sql.
 */
public final class HostDatabase {

  private static Connection connection;

  private HostDatabase() {
  }

  /** The open connection. */
  public static synchronized Connection getConnection() throws SQLException {
    if (connection == null) {
      connection = DriverManager.getConnection(Configuration.getProperty("norvora.database.url"));
    }
    return connection;
  }

  /** Empties the database and creates the schemas anew. */
  public static void create() throws SQLException, IOException {
    try (Statement statement = getConnection().createStatement()) {
      statement.execute("DROP ALL OBJECTS");
    }
    final ClassLoader loader = HostDatabase.class.getClassLoader();
    for (final String name : new String[] {"host-schema.sql", "META-INF/norvora/schema.sql" }) {
      for (final URL url : Collections.list(loader.getResources(name))) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
          runScript(reader);
        }
      }
    }
  }

  /** Runs the SQL statements that the reader holds. */
  public static void runScript(final Reader reader) throws SQLException {
    RunScript.execute(getConnection(), reader);
  }

  /** The rows of a query, each by its upper-case column names, in their order. */
  public static List<Map<String, Object>> query(final String sql, final Object... params)
    throws AppException {
    try (PreparedStatement statement = prepare(sql, params);
      ResultSet rows = statement.executeQuery()) {
      final List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
      while (rows.next()) {
        final Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
          row.put(rows.getMetaData().getColumnLabel(i).toUpperCase(), rows.getObject(i));
        }
        result.add(row);
      }
      return result;
    } catch (final SQLException e) {
      throw new AppException(e.getMessage());
    }
  }

  /** The one row of a query by a key of a table, which throws when no row has the key. */
  public static Map<String, Object> queryOne(final String table, final String sql,
    final Object key) throws AppException {
    final List<Map<String, Object>> rows = query(sql, key);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException(table, key);
    }
    return rows.get(0);
  }

  /** Runs an update and returns the number of rows it changed. */
  public static int update(final String sql, final Object... params) throws AppException {
    try (PreparedStatement statement = prepare(sql, params)) {
      return statement.executeUpdate();
    } catch (final SQLException e) {
      throw new AppException(e.getMessage());
    }
  }

  private static PreparedStatement prepare(final String sql, final Object... params)
    throws SQLException {
    final PreparedStatement statement = getConnection().prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      statement.setObject(i + 1, params[i]);
    }
    return statement;
  }
}
