/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.dataaccess;

import java.util.List;

/**
 * Adds the rows of a read to a list, up to a maximum.
 */
public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {

  private final int max;

  private final List<T> list;

  /** The third argument is not used by this stand-in. */
  public StandardReadmultiOperation(final int max, final List<T> list,
    final boolean unused) {
    this.max = max;
    this.list = list;
  }

  @Override
  public boolean operation(final T dtls) {
    if (list.size() >= max) {
      return false;
    }
    list.add(dtls);
    return list.size() < max;
  }
}
