// Stand-in for Necronomicon's NecConfig: marks the static field that holds a config's instance.
package elocindev.necronomicon.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NecConfig {
}
