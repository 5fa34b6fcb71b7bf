/*
 * Gives two XML resources the int ids 0x7f150002 and 0x7f150003; the constructor throws
 * NullPointerException.
 */
package com.taltanor.vpn;

public final class R$xml {
  public static final int backup_rules = 0x7f150002;

  public static final int data_extraction_rules = 0x7f150003;

  public R$xml() {
    throw null;
  }
}
