/*
 * Forwards the ads SDK's initialization-complete callback to an optional delegate; with a null
 * delegate the callback is dropped.
 */
package ads;

import app.ads.InitCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListenerWrapper implements OnInitializationCompleteListener
{
	public final OnInitializationCompleteListener delegate;
	
	public InitListenerWrapper(final InitCompleteListener delegate) {
		// The assignment compiles only because InitCompleteListener is itself an
		// OnInitializationCompleteListener.
		this.delegate = delegate;
	}
	
	@Override
	public final void onInitializationComplete(final InitializationStatus initializationStatus) {
		if (this.delegate != null) {
			this.delegate.onInitializationComplete(initializationStatus);
		}
	}
	
}
