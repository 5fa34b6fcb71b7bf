/*
 * Returns item_vpn_server_taltanor for every position. A non-Number second argument throws
 * ClassCastException, and a null first argument fails the non-null check.
 */
package app.serverlist;

import com.taltanor.v.sec.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerLayoutProviderB extends Lambda implements Function2 {
    public ServerLayoutProviderB() {
        super(2);
    }

    @Override
    public final Object invoke(Object bindingAdapter, Object num) {
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(bindingAdapter, "$this$null");
        return R.layout.item_vpn_server_taltanor;
    }
}
