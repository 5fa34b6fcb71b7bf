/*
 * Gives each colour resource an int id starting 0x7f06. The int is an id, not an ARGB value, so
 * code resolves it with Resources.getColor or ContextCompat.getColor before passing it to
 * setTextColor or similar. The constructor throws NullPointerException, so code uses only the
 * static fields.
 */
package com.taltanor.vpn;

public final class R$color {
  public static final int black = 0x7f060023;
  /**
   * colorAccent to colorTextGray fill 0x7f060034 to 0x7f06003f one apart, in string order, so
   * colorBgSelected comes before colorBgSnackbar and colorBgUnSelected.
   */
  public static final int colorAccent = 0x7f060034;
  public static final int colorBackgroundLineChart = 0x7f060035;
  public static final int colorBgSelected = 0x7f060036;
  public static final int colorBgSnackbar = 0x7f060037;
  public static final int colorBgUnSelected = 0x7f060038;
  public static final int colorBlueActionButton = 0x7f060039;
  public static final int colorError = 0x7f06003a;
  public static final int colorLineChart = 0x7f06003b;
  public static final int colorPrimary = 0x7f06003c;
  public static final int colorTextBlack = 0x7f06003d;
  public static final int colorTextBlue = 0x7f06003e;
  public static final int colorTextGray = 0x7f06003f;
  public static final int ic_launcher_background = 0x7f060089;
  public static final int main_color = 0x7f0601da;
  public static final int purple_200 = 0x7f0602a0;
  public static final int purple_500 = 0x7f0602a1;
  public static final int purple_700 = 0x7f0602a2;
  public static final int teal_200 = 0x7f0602b3;
  public static final int teal_700 = 0x7f0602b4;
  public static final int theme_color = 0x7f0602b5;
  public static final int white = 0x7f0602b8;

  public R$color() {
    throw null;
  }
}
