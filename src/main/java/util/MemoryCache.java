/*
 * Provides one shared LRU cache of Lottie compositions keyed by string; with the default size of
 * one per entry it holds at most 20, evicting the least recently used.
 */
package util;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MemoryCache
{
	public final LruCache<String, com.airbnb.lottie.LottieComposition> cache;
	
	@VisibleForTesting
	public MemoryCache() {
		this.cache = new LruCache<String, com.airbnb.lottie.LottieComposition>(20);
	}
	
	public static final MemoryCache instance;
	static {
		instance = new MemoryCache();
	}
	
}
