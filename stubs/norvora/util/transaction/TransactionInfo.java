/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.transaction;

import norvora.util.exception.InformationalManager;
import norvora.util.resources.Configuration;

/**
 * The current transaction: its user and locale, from the settings norvora.program.user and
 * norvora.program.locale, and its messages.
 */
public final class TransactionInfo {

  private static InformationalManager informationalManager = new InformationalManager();

  private TransactionInfo() {
  }

  /** Begins a new transaction, with no messages. */
  public static void begin() {
    informationalManager = new InformationalManager();
  }

  public static String getProgramUser() {
    return Configuration.getProperty("norvora.program.user");
  }

  public static String getProgramLocale() {
    return Configuration.getProperty("norvora.program.locale");
  }

  public static InformationalManager getInformationalManager() {
    return informationalManager;
  }
}
