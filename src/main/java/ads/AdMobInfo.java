/*
 * Holds one ad revenue record (ad unit, network name, network placement and revenue amount) as a
 * value type whose equals and hashCode use all four fields.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobInfo
{
	public String adUnitId;
	public String networkName;
	public String networkPlacementId;
	public double revenue;
	
	/**
	 * Every field starts empty or zero, so equals and hashCode work on a fresh instance.
	 */
	public AdMobInfo() {
		this.adUnitId = "";
		this.networkName = "";
		this.networkPlacementId = "";
		this.revenue = 0.0;
	}
	
	@Override
	public final int hashCode() {
		// Combines the three string hashes with the usual multiplier of 31, then adds the revenue
		// hash, which folds the 64 bits of the double by xoring the upper half into the lower.
		final int result = this.adUnitId.hashCode() * 31;
		final int withNetwork = (result + this.networkName.hashCode()) * 31;
		final int withPlacement = (withNetwork + this.networkPlacementId.hashCode()) * 31;
		final long revenueBits = Double.doubleToLongBits(this.revenue);
		return withPlacement + (int)(revenueBits ^ revenueBits >>> 32);
	}
	
	@Override
	public final String toString() {
		return "AdMobInfo(adUnitId=" + this.adUnitId + ", networkName=" + this.networkName + ", networkPlacementId=" + this.networkPlacementId + ", revenue=" + this.revenue + ')';
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AdMobInfo)) {
			return false;
		}
		final AdMobInfo other = (AdMobInfo) o;
		if (!Intrinsics.areEqual(this.adUnitId, other.adUnitId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.networkName, other.networkName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.networkPlacementId, other.networkPlacementId)) {
			return false;
		}
		// Double.compare, not ==, matches the bit-based hash: NaN equals NaN, and 0.0 differs from
		// -0.0.
		if (Double.compare(this.revenue, other.revenue) != 0) {
			return false;
		}
		return true;
	}
	
}
