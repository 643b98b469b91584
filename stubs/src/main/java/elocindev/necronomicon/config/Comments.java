// Stand-in for Necronomicon's Comments: several comment lines above a setting in the file.
package elocindev.necronomicon.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comments {
    Comment[] value();
}
