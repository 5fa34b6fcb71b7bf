/*
 * Gives each string resource an int id starting 0x7f12; Context.getString or Resources.getString
 * turns an id into the text for the device's current configuration, so the same id can give
 * different text in different locales. The values are compile-time constants copied into callers
 * at build time. The constructor throws NullPointerException, so code uses only the static fields.
 */
package com.taltanor.vpn;

public final class R$string {
  /**
   * Data_Content_tips holds the lowest id, 0x7f120000, because its capital 'D' sorts before every
   * lowercase first letter.
   */
  public static final int Data_Content_tips = 0x7f120000;

  public static final int about = 0x7f120032;

  public static final int app_name = 0x7f120041;

  public static final int auto_reconnect_upon_disconnect = 0x7f120054;

  public static final int cancelled_on_connection = 0x7f12007a;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120096;

  public static final int connect = 0x7f1200ae;

  public static final int connected = 0x7f1200b0;

  public static final int connecting = 0x7f1200b1;

  public static final int connection_cancel = 0x7f1200b2;

  public static final int default_web_client_id = 0x7f1200da;

  public static final int disconnect = 0x7f1200e3;

  public static final int download = 0x7f1200eb;

  public static final int failed_on_connection = 0x7f120108;

  public static final int gcm_defaultSenderId = 0x7f120130;

  /**
   * Like the other entries, google_api_key holds only an int id; the text it names is read from
   * the resource table at run time through getString.
   */
  public static final int google_api_key = 0x7f120135;

  public static final int google_app_id = 0x7f120136;

  public static final int google_crash_reporting_api_key = 0x7f120137;

  public static final int google_storage_bucket = 0x7f120138;

  public static final int help = 0x7f12013a;

  public static final int more = 0x7f1201a3;

  public static final int network_connection_is_risk = 0x7f1201fb;

  public static final int normal_load_data = 0x7f12020b;

  public static final int privacy_des = 0x7f12023d;

  public static final int privacy_policy = 0x7f12023e;

  public static final int project_id = 0x7f120241;

  public static final int rate_app = 0x7f120253;

  public static final int select_the_fast_server = 0x7f120286;

  public static final int settings = 0x7f120292;

  public static final int something_wrong = 0x7f12029b;

  public static final int sorry_this_link_timed_out_you_can_choose = 0x7f12029c;

  public static final int speed_test = 0x7f1202a0;

  /**
   * tap_to_change, tap_to_connect and tap_to_open_the_app have neighbouring ids 0x7f1202cc to
   * 0x7f1202ce, ordered by the letters after 'tap_to_'.
   */
  public static final int tap_to_change = 0x7f1202cc;

  public static final int tap_to_connect = 0x7f1202cd;

  public static final int tap_to_open_the_app = 0x7f1202ce;

  public static final int terms_of_services = 0x7f1202cf;

  public static final int trans_warp_vpn_is_off = 0x7f1202e2;

  public static final int upload = 0x7f1202e9;

  public static final int vpn_servers = 0x7f120302;

  public static final int waiting = 0x7f120309;

  public R$string() {
    throw null;
  }
}
