/*
 * Function object that copies its stored size and a fixed orientation onto the DividerSpec passed
 * to it, then returns Unit so it can act as a Kotlin one-argument lambda.
 */
package app.divider;

import decoration.DividerSpec;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DividerConfigurer extends Lambda implements Function1 {
    public final int size;
    // orientation is passed to the divider as an int code
    public final int orientation;

    public DividerConfigurer(int size) {
        super(1);
        this.size = size;
        // Orientation is always 1 here; only size varies between instances.
        this.orientation = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        DividerSpec divider = (DividerSpec) obj;
        divider.size = size;
        divider.orientation = orientation;
        return kotlin.Unit.INSTANCE;
    }
}
