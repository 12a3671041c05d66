/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.resources;

import java.util.logging.Logger;

/**
 * The host's log, and its trace level from the setting norvora.trace.level.
 */
public final class Trace {

  /** The trace level at which the component logs what it runs. */
  public static final int kTraceOn = 1;

  /** The host's log. */
  public static final Logger kTopLevelLogger = Logger.getLogger("norvora");

  private Trace() {
  }

  /** True when the trace level is at least the level. */
  public static boolean atLeast(final int level) {
    final Integer traceLevel = Configuration.getIntProperty("norvora.trace.level");
    return traceLevel != null && traceLevel.intValue() >= level;
  }
}
