/*
 * Holds one curve segment as two control points and an end vertex.
 */
package util;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class BezierSegment
{
	
	public final PointF controlPoint1;
	public final PointF controlPoint2;
	public final PointF vertex;
	
	public BezierSegment() {
		this.controlPoint1 = new PointF();
		this.controlPoint2 = new PointF();
		this.vertex = new PointF();
	}
	
	/**
	 * Stores the given PointF objects themselves, so later changes to them show through this
	 * segment.
	 */
	public BezierSegment(final PointF controlPoint1, final PointF controlPoint2, final PointF vertex) {
		this.controlPoint1 = controlPoint1;
		this.controlPoint2 = controlPoint2;
		this.vertex = vertex;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	@NonNull
	public final String toString() {
		// Prints the vertex first, then each control point, with two decimals in the default
		// locale, for example v=1.00,2.50 cp1=0.00,0.00 cp2=3.25,1.00.
		return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[] { this.vertex.x, this.vertex.y, this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y });
	}
	
}
