/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks how far outside the component a type or method may be used.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessLevel {

  AccessLevelType value();
}
