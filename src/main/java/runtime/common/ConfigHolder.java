/*
 * Holds one Config, fixed by the constructor in a final field.
 */
package runtime.common;

import options.Config;

public final class ConfigHolder {

    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
