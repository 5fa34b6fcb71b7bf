/*
 * Gives each custom XML attribute an int id starting 0x7f04, held as a compile-time constant that
 * is copied into callers. The R$styleable arrays repeat these values as literals, so the two
 * classes must change together. The constructor throws NullPointerException, so code uses only the
 * static fields.
 */
package com.taltanor.vpn;

public final class R$attr {
  public static final int atb_left = 0x7f04003a;
  public static final int atb_right = 0x7f04003b;
  public static final int atb_title = 0x7f04003c;
  public static final int iv_action = 0x7f04022c;
  public static final int iv_hint = 0x7f04022d;
  public static final int iv_label = 0x7f04022e;
  public static final int nav_icon = 0x7f04031f;
  public static final int nav_title = 0x7f040320;
  public static final int sbv_icon = 0x7f040382;
  public static final int sbv_message = 0x7f040383;
  public static final int siv_action = 0x7f0403b8;
  public static final int siv_description = 0x7f0403b9;
  public static final int siv_icon = 0x7f0403ba;
  public static final int siv_price = 0x7f0403bb;
  public static final int siv_title = 0x7f0403bc;
  public static final int state_error = 0x7f040412;

  public R$attr() {
    throw null;
  }
}
