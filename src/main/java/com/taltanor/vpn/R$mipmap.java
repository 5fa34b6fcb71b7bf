/*
 * Gives three mipmap resources the int ids 0x7f0f0001 to 0x7f0f0003; the constructor throws
 * NullPointerException.
 */
package com.taltanor.vpn;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0f0001;

  public static final int ic_launcher_foreground = 0x7f0f0002;

  public static final int ic_launcher_round = 0x7f0f0003;

  public R$mipmap() {
    throw null;
  }
}
