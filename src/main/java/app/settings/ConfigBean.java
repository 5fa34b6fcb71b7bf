package app.settings;

import k2.i_2;

public final class ConfigBean {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type are unequal.
        if (!(obj instanceof ConfigBean)) {
            return false;
        }
        ((ConfigBean) obj).getClass();
        if (!i_2.a(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // Fixed text; it never reflects any state of the instance.
        return "ConfigBean(configKey=null, configValue=0)";
    }
}
