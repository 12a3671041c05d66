/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.persistence;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.ServiceLoader;

/**
 * The host's one injector, made once from the modules registered with the host as
 * META-INF/services/com.google.inject.Module entries.
 */
public final class GuiceWrapper {

  private static Injector injector;

  private GuiceWrapper() {
  }

  public static synchronized Injector getInjector() {
    if (injector == null) {
      injector = Guice.createInjector(ServiceLoader.load(Module.class));
    }
    return injector;
  }
}
