/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.dataaccess;

/**
 * Makes the data access object of an operation.
 */
public final class DataAccessFactory {

  private DataAccessFactory() {
  }

  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }
}
