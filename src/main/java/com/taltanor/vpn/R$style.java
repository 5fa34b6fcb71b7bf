/*
 * Gives three style resources int ids starting 0x7f13; the constructor throws
 * NullPointerException.
 */
package com.taltanor.vpn;

public final class R$style {
  public static final int TextView = 0x7f1301fd;

  public static final int TextView_Small = 0x7f1301fe;

  public static final int Theme_RushVpn = 0x7f130266;

  public R$style() {
    throw null;
  }
}
