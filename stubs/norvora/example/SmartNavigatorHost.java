/*
 * Stand-in for the host platform, which loads this component and cannot be had here: an example
 * that does the host's part.
 */
package norvora.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import norvora.smartnavigator.facade.fact.SmartNavigatorFacadeFactory;
import norvora.smartnavigator.facade.intf.SmartNavigatorFacade;
import norvora.util.dataaccess.HostDatabase;
import norvora.util.transaction.TransactionInfo;

/**
 * Opens the host database with the schemas, runs each SQL file named on the command line, then
 * reads lines from standard input: a facade method's name and, for a method that takes one, a
 * space and its argument as JSON. Each line is one transaction; for each it prints the result as
 * JSON, ok for a method that returns nothing, or error: and the message.
 */
public final class SmartNavigatorHost {

  private SmartNavigatorHost() {
  }

  public static void main(final String[] args) throws Exception {
    HostDatabase.create();
    for (final String file : args) {
      HostDatabase.runScript(Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8));
    }
    final SmartNavigatorFacade facade = SmartNavigatorFacadeFactory.newInstance();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final BufferedReader in = new BufferedReader(
      new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (line.isBlank()) {
        continue;
      }
      TransactionInfo.begin();
      final String[] parts = line.trim().split(" ", 2);
      try {
        Method method = null;
        for (final Method candidate : SmartNavigatorFacade.class.getMethods()) {
          if (candidate.getName().equals(parts[0])) {
            method = candidate;
          }
        }
        if (method == null) {
          throw new IllegalArgumentException("no method " + parts[0]);
        }
        final Object[] arguments = new Object[method.getParameterCount()];
        if (arguments.length == 1) {
          arguments[0] = gson.fromJson(parts.length > 1 ? parts[1] : "{}",
            method.getParameterTypes()[0]);
        }
        final Object result = method.invoke(facade, arguments);
        System.out.println(method.getReturnType() == void.class ? "ok" : gson.toJson(result));
      } catch (final InvocationTargetException e) {
        System.out.println("error: " + e.getCause().getMessage());
      } catch (final RuntimeException e) {
        System.out.println("error: " + e.getMessage());
      }
    }
  }
}
