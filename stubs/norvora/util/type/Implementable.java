/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that a customer may implement or replace.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Implementable {
}
