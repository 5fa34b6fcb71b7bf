/*
 * Holds two nullable values of one type and compares them slot by slot.
 */
package util;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class TypedPair<T>
{
	
	@Nullable public T first;
	@Nullable public T second;
	
	@Override
	public final boolean equals(final Object o) {
		if (!(o instanceof TypedPair)) {
			return false;
		}
		final TypedPair pair = (TypedPair)o;
		// Each slot matches when both are null or equal; the raw cast accepts a pair of any
		// element type.
		return objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second);
	}
	
	@Override
	public final String toString() {
		return new StringBuilder("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
	}
	
	private static boolean objectsEqual(final Object o, final Object obj) {
		return (o == null) ? (obj == null) : o.equals(obj);
	}
	
	@Override
	public final int hashCode() {
		// XOR makes the hash order-blind: (a, b) and (b, a) hash alike, and a pair of two equal
		// values hashes to 0.
		return ((this.first == null) ? 0 : this.first.hashCode()) ^ ((this.second == null) ? 0 : this.second.hashCode());
	}
	
}
