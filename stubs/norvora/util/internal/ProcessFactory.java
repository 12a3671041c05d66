/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's registry of implementations, by the interfaces they implement.
 */
public final class ProcessFactory {

  private static final Map<Class<?>, Object> instances =
    new ConcurrentHashMap<Class<?>, Object>();

  private ProcessFactory() {
  }

  /** What was registered for the interface, or null. */
  public static Object getInstance(final Class<?> type) {
    return instances.get(type);
  }

  /** Registers the instance for every interface it implements, and returns it. */
  public static Object useInstance(final Object instance) {
    for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
      for (final Class<?> implemented : type.getInterfaces()) {
        instances.put(implemented, instance);
      }
    }
    return instance;
  }
}
