package app.serverlist;

import com.taltanor.v.sec.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout for every item: the position is unboxed but ignored, and item_vpn_server_taltanor is always
 * returned.
 */
public final class ServerLayoutProviderA extends Lambda implements Function2 {
    public ServerLayoutProviderA() {
        super(2);
    }

    @Override
    public final Object invoke(Object bindingAdapter, Object num) {
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(bindingAdapter, "$this$addInterfaceType");
        return R.layout.item_vpn_server_taltanor;
    }
}
