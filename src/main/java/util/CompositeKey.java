/*
 * Holds a list of shape groups with a separator character, weight, name and tag, hashed by
 * separator, tag and name only.
 */
package util;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CompositeKey
{
	
	public final List<ShapeGroup> items;
	
	public final char separator;
	public final double weight;
	public final String name;
	public final String tag;
	
	public static int hashOf(final char c, final String tag, final String name) {
		// Computes (c*31 + tag hash)*31 + name hash, so 'A' (65) contributes 62465; tag and name
		// must be non-null.
		final int combined = (c * 31 + tag.hashCode()) * 31;
		return name.hashCode() + combined;
	}
	
	public CompositeKey(final ArrayList<ShapeGroup> items, final char separator, final double weight, final String name, final String tag) {
		this.items = items;
		this.separator = separator;
		this.weight = weight;
		this.name = name;
		this.tag = tag;
	}
	
	@Override
	public final int hashCode() {
		// Items and weight play no part in the hash, and equality stays identity-based since
		// equals is not overridden.
		return hashOf(this.separator, this.tag, this.name);
	}
	
}
