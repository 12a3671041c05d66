/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvora.util.exception.AppException;
import norvora.util.type.DateTime;

/**
 * Runs one operation against the host database. Struct fields stand for the columns of the same
 * name in the entity's table; an nsmulti's INTO clause names the fields of its columns in order.
 */
public final class DataAccess {

  /** No result struct. */
  public static final Class<?> kNoResultClass = null;

  /** No second argument. */
  public static final Class<?> kNoArg2Class = null;

  /** Rows in no given order. */
  public static final String kNoOrderClause = null;

  /** No where clause beyond the key. */
  public static final boolean kNoWhereClause = false;

  private static final Pattern kIntoClause =
    Pattern.compile("\\sINTO\\s+(.*?)\\s+FROM\\s", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  private static final Pattern kHostVariable = Pattern.compile(":(\\w+)");

  private final DatabaseMetaData metaData;

  DataAccess(final DatabaseMetaData metaData) {
    this.metaData = metaData;
  }

  /** Runs an insert of the struct, or a remove of the rows whose columns equal the key's fields. */
  public void execute(final Object transaction, final Object struct) throws AppException {
    if ("insert".equals(metaData.kind)) {
      insert(struct);
    } else {
      final List<Object> params = new ArrayList<Object>();
      HostDatabase.update("DELETE FROM " + metaData.entity + where(struct, params),
        params.toArray());
    }
  }

  /** Runs a read of many rows, handing each to the operation. */
  public <T> void execute(final Object transaction, final Object key,
    final ReadmultiOperation<T> operation, final boolean unused) throws AppException {
    final List<String> fields = new ArrayList<String>();
    final List<Object> params = new ArrayList<Object>();
    String sql;
    if ("nsmulti".equals(metaData.kind)) {
      final Matcher into = kIntoClause.matcher(metaData.sql);
      into.find();
      for (final String name : into.group(1).split(",")) {
        fields.add(name.trim().substring(1));
      }
      sql = metaData.sql.substring(0, into.start()) + " FROM "
        + metaData.sql.substring(into.end());
      final Matcher variable = kHostVariable.matcher(sql);
      while (variable.find()) {
        params.add(toColumn(read(key, variable.group(1))));
      }
      sql = variable.replaceAll("?");
    } else {
      for (final Field field : fields(metaData.resultClass)) {
        fields.add(field.getName());
      }
      sql = "SELECT " + String.join(", ", fields) + " FROM " + metaData.entity
        + where(key, params);
    }
    for (final Map<String, Object> row : HostDatabase.query(sql, params.toArray())) {
      final Object result = newStruct(metaData.resultClass);
      final List<Object> values = new ArrayList<Object>(row.values());
      for (int i = 0; i < fields.size(); i++) {
        set(result, field(result, fields.get(i)), values.get(i));
      }
      @SuppressWarnings("unchecked")
      final T dtls = (T) result;
      if (!operation.operation(dtls)) {
        break;
      }
    }
  }

  private void insert(final Object struct) throws AppException {
    final Object id = HostDatabase.query("SELECT COALESCE(MAX(" + metaData.idField
      + "), 0) + 1 AS NEWID FROM " + metaData.entity).get(0).get("NEWID");
    set(struct, field(struct, metaData.idField), id);
    final List<String> columns = new ArrayList<String>();
    final List<Object> params = new ArrayList<Object>();
    for (final Field field : fields(struct.getClass())) {
      columns.add(field.getName());
      params.add(toColumn(read(struct, field.getName())));
    }
    HostDatabase.update("INSERT INTO " + metaData.entity + " (" + String.join(", ", columns)
      + ") VALUES (" + "?, ".repeat(columns.size() - 1) + "?)", params.toArray());
  }

  private static String where(final Object key, final List<Object> params) throws AppException {
    final List<String> conditions = new ArrayList<String>();
    for (final Field field : fields(key.getClass())) {
      conditions.add(field.getName() + " = ?");
      params.add(toColumn(read(key, field.getName())));
    }
    return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
  }

  private static List<Field> fields(final Class<?> type) {
    final List<Field> result = new ArrayList<Field>();
    for (final Field field : type.getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        result.add(field);
      }
    }
    return result;
  }

  private static Field field(final Object struct, final String name) throws AppException {
    try {
      return struct.getClass().getField(name);
    } catch (final NoSuchFieldException e) {
      throw new AppException(struct.getClass().getSimpleName() + " has no field " + name + ".");
    }
  }

  private static Object read(final Object struct, final String name) throws AppException {
    try {
      return field(struct, name).get(struct);
    } catch (final IllegalAccessException e) {
      throw new AppException(e.getMessage());
    }
  }

  private static void set(final Object struct, final Field field, final Object value)
    throws AppException {
    try {
      if (value instanceof Timestamp) {
        field.set(struct, new DateTime(((Timestamp) value).getTime()));
      } else if (value instanceof Number && field.getType() == long.class) {
        field.setLong(struct, ((Number) value).longValue());
      } else if (value != null) {
        field.set(struct, value);
      }
    } catch (final IllegalAccessException e) {
      throw new AppException(e.getMessage());
    }
  }

  private static Object toColumn(final Object value) {
    if (value instanceof DateTime) {
      return new Timestamp(((DateTime) value).getCalendar().getTimeInMillis());
    }
    return value;
  }

  private static Object newStruct(final Class<?> type) throws AppException {
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new AppException(e.getMessage());
    }
  }
}
