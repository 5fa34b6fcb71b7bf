/*
 * Attaches a suppressed exception to its cause. It chooses between the JDK method and the Kotlin
 * base implementation by the Android API level, which is read once by reflection.
 */
package app.vpn.compat;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingThrowableStrategy extends kotlin.internal.PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments must be non-null; the checks throw before anything is attached.
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkInt = AndroidVersion.sdkInt;
        // Throwable.addSuppressed needs API 19; without a known Android version it is used directly
        if (sdkInt == null || sdkInt.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
    public static final class AndroidVersion {
        public static final Integer sdkInt;

        static {
            Integer version;
            Integer result = null;
            try {
                // Reading through reflection means a missing class or field is caught rather than
                // failing. That case, a non-Integer value, or a value of 0 or less all leave
                // sdkInt null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    version = (Integer) obj;
                } else {
                    version = null;
                }
            } catch (Throwable ignored) {
                version = null;
            }
            if (version != null && version.intValue() > 0) {
                result = version;
            }
            sdkInt = result;
        }
    }
}
