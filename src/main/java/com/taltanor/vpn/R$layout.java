/*
 * Gives each layout resource an int id starting 0x7f0d, which setContentView or
 * LayoutInflater.inflate uses to build a view tree from that layout. The ids are compile-time
 * constants copied into callers and are spaced unevenly, so each must be named directly. The
 * constructor throws NullPointerException.
 */
package com.taltanor.vpn;

public final class R$layout {
  public static final int activity_help_taltanor = 0x7f0d001c;

  public static final int activity_location_taltanor = 0x7f0d001d;

  public static final int activity_main_taltanor = 0x7f0d001e;

  public static final int activity_server_list_taltanor = 0x7f0d001f;

  public static final int activity_setting_taltanor = 0x7f0d0020;

  public static final int activity_splash_taltanor = 0x7f0d0021;

  /**
   * activity_webview is the only activity layout without the _taltanor suffix. The name must be used
   * exactly as it stands.
   */
  public static final int activity_webview = 0x7f0d0022;

  public static final int admob_native_taltanor = 0x7f0d0024;

  /**
   * admob_native_small_taltanor is 0x7f0d0025 and admob_native_taltanor is 0x7f0d0024, two
   * separate layouts with neighbouring ids.
   */
  public static final int admob_native_small_taltanor = 0x7f0d0025;

  public static final int fragment_connect_failed_report_taltanor = 0x7f0d0039;

  public static final int fragment_connect_report_taltanor = 0x7f0d003a;

  public static final int item_vpn_server_taltanor = 0x7f0d0040;

  public static final int layout_menu_taltanor = 0x7f0d0042;

  public static final int layout_notification_taltanor = 0x7f0d0043;

  public static final int layout_skeleton_taltanor = 0x7f0d0044;

  public static final int pop_privacy_taltanor = 0x7f0d007e;

  public R$layout() {
    throw null;
  }
}
