/*
 * Groups attribute ids into arrays for obtainStyledAttributes, plus index constants that name each
 * array slot. After a = obtainStyledAttributes(set, AuthToolbar),
 * a.getString(AuthToolbar_atb_title) reads slot 2, the attribute 0x7f04003c. The array entries
 * repeat the R$attr values as literals, so both classes must change together. The constructor
 * throws NullPointerException.
 */
package com.taltanor.vpn;

public final class R$styleable {
  public static final int[] AuthToolbar = { 0x7f04003a, 0x7f04003b, 0x7f04003c };

  public static final int AuthToolbar_atb_left = 0;

  public static final int AuthToolbar_atb_right = 1;

  public static final int AuthToolbar_atb_title = 2;

  public static final int[] BottomNavItem = { 0x7f04031f, 0x7f040320 };

  public static final int BottomNavItem_nav_icon = 0;

  public static final int BottomNavItem_nav_title = 1;

  /**
   * 0x01010220 is a platform attribute, as its 0x01 package byte shows, and it stands first
   * because each array is in ascending id order; InputView_android_inputType = 0 names that slot.
   */
  public static final int[] InputView = { 0x01010220, 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f040412 };

  public static final int InputView_android_inputType = 0;

  public static final int InputView_iv_action = 1;

  public static final int InputView_iv_hint = 2;

  public static final int InputView_iv_label = 3;

  public static final int InputView_state_error = 4;

  public static final int[] SelectionItemView = { 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc };

  public static final int SelectionItemView_siv_action = 0;

  public static final int SelectionItemView_siv_description = 1;

  public static final int SelectionItemView_siv_icon = 2;

  public static final int SelectionItemView_siv_price = 3;

  public static final int SelectionItemView_siv_title = 4;

  public static final int[] SnackBarView = { 0x7f040382, 0x7f040383 };

  public static final int SnackBarView_sbv_icon = 0;

  public static final int SnackBarView_sbv_message = 1;

  public R$styleable() {
    throw null;
  }
}
