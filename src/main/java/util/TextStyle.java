/*
 * Holds the text and styling settings for a label, with a hash built from font family, label, line
 * spacing, max lines, gravity, text size and text color only.
 */
package util;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;


@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class TextStyle {
	public int gravity;
	public int maxLines;
	public String label;
	public String fontFamily;
	public float lineSpacing;
	public float textSize;
	public float letterSpacing;
	@ColorInt public int textColor;
	@ColorInt public int backgroundColor;
	public float shadowRadius;
	public boolean bold;
	
	public TextStyle(final String fontFamily, final String label, final float lineSpacing, final int maxLines, final int gravity, final float textSize, final float letterSpacing, @ColorInt final int textColor, @ColorInt final int backgroundColor, final float shadowRadius, final boolean bold) {
		this.fontFamily = fontFamily;
		this.label = label;
		this.lineSpacing = lineSpacing;
		this.maxLines = maxLines;
		this.gravity = gravity;
		this.textSize = textSize;
		this.letterSpacing = letterSpacing;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.shadowRadius = shadowRadius;
		this.bold = bold;
	}
	
	@Override
	public final int hashCode() {
		int result = this.fontFamily.hashCode() * 31;
		// Adds the float lineSpacing to the running int, then truncates: a sum of 100 plus 1.5
		// becomes 101 before the next multiply.
		int withSpacing = (int) ((result + this.label.hashCode()) * 31 + this.lineSpacing) * 31;
		int withGravity = (this.maxLines + withSpacing) * 31 + this.gravity;
		// The int bits widen to long with sign extension, so for a positive size the high half is
		// zero and the term equals the raw bits.
		long sizeBits = Float.floatToRawIntBits(this.textSize);
		return (withGravity * 31 + (int) (sizeBits ^ sizeBits >>> 32)) * 31 + this.textColor;
	}
	
	/**
	 * Leaves fontFamily and label null, so both must be set before hashCode is called.
	 */
	public TextStyle() {
	}
}
