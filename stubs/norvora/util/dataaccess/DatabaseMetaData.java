/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.dataaccess;

/**
 * What a data access operation does: its result struct, its kind (insert, remove, nsremove,
 * nsreadmulti, nsmulti), its entity, which names its table, and its SQL or id field
 * where it has one. The audit flags, order and key set are not used by this stand-in.
 */
public class DatabaseMetaData {

  final Class<?> resultClass;

  final String kind;

  final String entity;

  final String sql;

  final String idField;

  /** An nsmulti operation, with its SQL. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> keyClass,
    final Class<?> arg2Class, final String kind, final String entity,
    final String operation, final boolean audit, final String sql) {
    this(resultClass, kind, entity, sql, null);
  }

  /** An operation on the entity's table; its rows come in no given order. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> keyClass,
    final Class<?> arg2Class, final String kind, final String entity,
    final String operation, final boolean audit, final String orderClause,
    final boolean whereClause) {
    this(resultClass, kind, entity, null, null);
  }

  /** An insert, with the field that gets a new unique value. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> keyClass,
    final Class<?> arg2Class, final String kind, final String entity,
    final String operation, final boolean audit, final String orderClause,
    final boolean whereClause, final String idField, final String keySet,
    final boolean keySetAudit) {
    this(resultClass, kind, entity, null, idField);
  }

  private DatabaseMetaData(final Class<?> resultClass, final String kind,
    final String entity, final String sql, final String idField) {
    this.resultClass = resultClass;
    this.kind = kind;
    this.entity = entity;
    this.sql = sql;
    this.idField = idField;
  }
}
