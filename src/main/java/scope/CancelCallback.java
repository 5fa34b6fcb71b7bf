package scope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CancelCallback extends Lambda implements Function1
{
	
	public final NetScope scope;
	
	public CancelCallback(final NetScope scope) {
		super(1);
		this.scope = scope;
	}
	
	/**
	 * Ignores the cause and always calls finish on the scope.
	 */
	@Override
	public final Object invoke(final Object cause) {
		this.scope.finish();
		return Unit.INSTANCE;
	}
	
}
