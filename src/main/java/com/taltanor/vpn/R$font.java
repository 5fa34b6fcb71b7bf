/*
 * Gives each of the 18 campton font resources an int id from 0x7f090000 to 0x7f090011, one apart
 * in string order; a call such as Resources.getFont turns an id into a Typeface. The constructor
 * throws NullPointerException, so code uses only the static fields.
 */
package com.taltanor.vpn;

public final class R$font {
  public static final int campton_black = 0x7f090000;
  /**
   * Each _italic name sits one above its base name, for example campton_black at 0x7f090000 and
   * campton_black_italic at 0x7f090001, because the base name is a prefix of the italic one.
   */
  public static final int campton_black_italic = 0x7f090001;
  public static final int campton_bold = 0x7f090002;
  public static final int campton_bold_italic = 0x7f090003;
  public static final int campton_book = 0x7f090004;
  public static final int campton_book_italic = 0x7f090005;
  public static final int campton_extra_bold = 0x7f090006;
  public static final int campton_extra_bold_italic = 0x7f090007;
  public static final int campton_extra_light = 0x7f090008;
  public static final int campton_extra_light_italic = 0x7f090009;
  public static final int campton_light = 0x7f09000a;
  public static final int campton_light_italic = 0x7f09000b;
  public static final int campton_medium = 0x7f09000c;
  public static final int campton_medium_italic = 0x7f09000d;
  public static final int campton_semi_bold = 0x7f09000e;
  public static final int campton_semi_bold_italic = 0x7f09000f;
  public static final int campton_thin = 0x7f090010;
  public static final int campton_thin_italic = 0x7f090011;

  public R$font() {
    throw null;
  }
}
