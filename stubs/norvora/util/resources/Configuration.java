/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.Properties;

/**
 * The host's settings: its own, from the resource host.properties, and each component's, from
 * its resource META-INF/norvora/settings.properties. A system property of the same name takes
 * precedence.
 */
public final class Configuration {

  private static final Properties settings = load();

  private Configuration() {
  }

  private static Properties load() {
    final Properties result = new Properties();
    final ClassLoader loader = Configuration.class.getClassLoader();
    try {
      for (final String name : new String[] {"host.properties",
        "META-INF/norvora/settings.properties" }) {
        for (final URL url : Collections.list(loader.getResources(name))) {
          try (InputStream in = url.openStream()) {
            result.load(in);
          }
        }
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    return result;
  }

  /** The setting, or null when there is none. */
  public static String getProperty(final String name) {
    return System.getProperty(name, settings.getProperty(name));
  }

  /** The setting as a number, or null when there is none. */
  public static Integer getIntProperty(final String name) {
    final String value = getProperty(name);
    return value == null ? null : Integer.valueOf(value.trim());
  }

  /** The setting as true or false, or the default when there is none. */
  public static boolean getBooleanProperty(final String name,
    final boolean defaultValue) {
    final String value = getProperty(name);
    return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
  }

  /** How many rows a read of many rows returns at most. */
  public static int getReadMultiMax() {
    return getIntProperty("norvora.readmulti.max").intValue();
  }
}
