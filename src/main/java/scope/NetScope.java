package scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import netconfig.NetConfig;

public class NetScope extends com.drake.net.scope.NetCoroutineScope
{
	
	// bit 2 selects the default lifecycle event, bit 4 the default dispatcher
	public NetScope(CoroutineDispatcher dispatcher, final int mask) {
		this(null, (mask & 2) != 0 ? Lifecycle.Event.ON_DESTROY : null,
				(mask & 4) != 0 ? Dispatchers.getMain() : dispatcher);
	}
	
	/**
	 * Mask 7 sets both bits, so the event is ON_DESTROY and the default dispatcher replaces the
	 * null.
	 */
	public NetScope() {
		this(null, 7);
	}
	
	@Override
	public final void catchError(final Throwable e) {
		this.handleError(e);
	}
	
	/**
	 * Every error goes to NetConfig's onError handler; catchError routes here as well.
	 */
	@Override
	public final void handleError(final Throwable e) {
		NetConfig.errorHandler.onError(e);
	}
	
	/**
	 * Empty hook for subclasses to override.
	 */
	public void onRelease() {
	}
	
	@Override
	public final void cancel(final CancellationException ex) {
		JobKt.cancel(getCoroutineContext(), (CancellationException) null);
		super.cancel(ex);
	}
	
	/**
	 * The launched job gets a CancelCallback, which calls finish on this scope.
	 */
	public final void launchBlock(final Function2 block) {
		BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(this, block, null)).invokeOnCompletion(new CancelCallback(this));
	}
	
	// always fails with a NullPointerException
	@Override
	public final com.drake.net.scope.NetCoroutineScope launch(final Function2 block) {
		throw null;
	}
	
	public NetScope(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event, final CoroutineDispatcher dispatcher) {
		super(lifecycleOwner, event, dispatcher);
		Intrinsics.checkNotNullParameter(event, "lifeEvent");
		Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
	}
	
}
