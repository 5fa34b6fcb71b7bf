package scope;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import c2.g_2;

import common.AppUtils;

import e0.NetConfig;

import j2.p_2;

import java.util.concurrent.CancellationException;

import k2.Intrinsics;

import s2.h0_2;
import s2.u_2;

import x2.j_2;

public class NetScope extends com.drake.net.scope.a_2
{
	
	// bit 2 selects the default lifecycle event, bit 4 the default dispatcher
	public NetScope(u_2 dispatcher, final int mask) {
		final Lifecycle.Event event = (mask & 2) != 0 ? Lifecycle.Event.ON_DESTROY : null;
		if ((mask & 4) != 0) {
			// read only for its class initialization side effect
			final y2.c_2 initialized = h0_2.a;
			dispatcher = j_2.a;
		}
		this(null, event, dispatcher);
	}
	
	/**
	 * Mask 7 sets both bits, so the event is ON_DESTROY and the default dispatcher replaces the
	 * null.
	 */
	public NetScope() {
		this(null, 7);
	}
	
	@Override
	public final void b(final Throwable e) {
		this.l(e);
	}
	
	/**
	 * Every error goes to NetConfig's onError handler; b routes here as well.
	 */
	@Override
	public final void l(final Throwable e) {
		final Context context = NetConfig.a;
		NetConfig.j.onError(e);
	}
	
	/**
	 * Empty hook for subclasses to override.
	 */
	public void onRelease() {
	}
	
	@Override
	public final void a(final CancellationException ex) {
		AppUtils.cancel(this.a);
		super.a(ex);
	}
	
	/**
	 * The launched job gets a CancelCallback, which calls k on this scope.
	 */
	public final void launchBlock(final p_2 block) {
		AppUtils.launch(this, g_2.a, new LaunchBlock(this, block, null), 2).O(new CancelCallback(this));
	}
	
	// always fails with a NullPointerException
	@Override
	public final com.drake.net.scope.a_2 o(final p_2 block) {
		throw null;
	}
	
	public NetScope(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event, final u_2 dispatcher) {
		Intrinsics.f(event, "lifeEvent");
		Intrinsics.f(dispatcher, "dispatcher");
		super(lifecycleOwner, event, dispatcher);
	}
	
}
