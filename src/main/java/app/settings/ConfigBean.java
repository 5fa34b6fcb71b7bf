/*
 * Holds a string key and an int value, and defines equality, hashing and text form over both
 * fields.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigBean {
    private String configKey;
    private int configValue;

    public final String getConfigKey() {
        return configKey;
    }

    public final int getConfigValue() {
        return configValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigBean)) {
            return false;
        }
        ConfigBean other = (ConfigBean) obj;
        // Intrinsics.areEqual treats two null keys as equal, so a bean with a null key can be
        // compared without throwing.
        if (!Intrinsics.areEqual(configKey, other.configKey) || configValue != other.configValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null key hashes as 0, so key null with value 7 gives 0*31+7 = 7; beans that are equal
        // always hash alike.
        return (configKey == null ? 0 : configKey.hashCode()) * 31 + configValue;
    }

    @Override
    public final String toString() {
        return "ConfigBean(configKey=" + configKey + ", configValue=" + configValue + ")";
    }
}
