// Stand-in for Necronomicon's Comment: one comment line above a setting in the file.
package elocindev.necronomicon.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {
    String value();
}
