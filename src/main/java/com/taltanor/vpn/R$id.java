/*
 * Gives each view id an int starting 0x7f0a; findViewById looks up a view by this id and returns
 * null when the current hierarchy holds no view with it. The ids are compile-time constants copied
 * into callers and are spaced unevenly, so code must name each one and never compute one from
 * another. The constructor throws NullPointerException.
 */
package com.taltanor.vpn;

public final class R$id {
  /**
   * The all-capital names come first, from 0x7f0a0001, because uppercase letters (0x41 to 0x5a)
   * sort below lowercase ones (0x61 to 0x7a).
   */
  public static final int ARROW = 0x7f0a0001;
  public static final int CANCEL = 0x7f0a0004;
  public static final int CHECK_BOX = 0x7f0a0005;
  public static final int HINT = 0x7f0a000a;
  public static final int NONE = 0x7f0a000d;
  public static final int PREMIUM = 0x7f0a000f;

  public static final int ad_notification_view = 0x7f0a004e;

  public static final int adview = 0x7f0a0052;

  public static final int adview_group = 0x7f0a0053;

  public static final int agree = 0x7f0a0054;

  public static final int background = 0x7f0a0064;

  public static final int bgConnectInfo = 0x7f0a006a;

  public static final int body = 0x7f0a006c;

  /**
   * btnBack to btnSpeedTest occupy 0x7f0a0075 to 0x7f0a007e one apart, in string order; for
   * example, btnServers precedes btnSetting because 'r' is below 't'.
   */
  public static final int btnBack = 0x7f0a0075;

  public static final int btnConnect = 0x7f0a0076;

  public static final int btnHelp = 0x7f0a0077;

  public static final int btnPrivacyPolicy = 0x7f0a0078;

  public static final int btnRateApp = 0x7f0a0079;

  public static final int btnRefresh = 0x7f0a007a;

  public static final int btnServers = 0x7f0a007b;

  public static final int btnSetting = 0x7f0a007c;

  public static final int btnSlideMenuBack = 0x7f0a007d;

  public static final int btnSpeedTest = 0x7f0a007e;

  public static final int container = 0x7f0a0095;

  public static final int content = 0x7f0a0096;

  public static final int cta = 0x7f0a009d;

  public static final int drawerLayout = 0x7f0a00bc;

  public static final int fingerLottie = 0x7f0a00d0;

  public static final int headline = 0x7f0a00e6;

  public static final int icBack = 0x7f0a00eb;

  public static final int icon = 0x7f0a00ec;

  public static final int imgCountry = 0x7f0a00f3;

  public static final int img_check = 0x7f0a00f4;

  public static final int itemServer = 0x7f0a00fa;

  public static final int ivClose = 0x7f0a00fc;

  public static final int ivConnected = 0x7f0a00fd;

  public static final int ivConnecting = 0x7f0a00fe;

  public static final int ivConnectingBg = 0x7f0a00ff;

  public static final int ivCountry = 0x7f0a0100;

  public static final int ivLine = 0x7f0a0101;

  public static final int ivLocation = 0x7f0a0102;

  public static final int layoutMenu = 0x7f0a0107;

  public static final int llCountry = 0x7f0a0110;

  public static final int llLayout = 0x7f0a0111;

  public static final int loadingServer = 0x7f0a0112;

  public static final int logo = 0x7f0a0113;

  public static final int media_view = 0x7f0a012e;

  public static final int middle = 0x7f0a0130;

  public static final int nativeAdmobContent = 0x7f0a0151;

  public static final int native_ad_view = 0x7f0a0152;

  public static final int openDrawerLayout = 0x7f0a0165;

  public static final int primary = 0x7f0a0178;

  public static final int progressBar = 0x7f0a0179;

  public static final int progress_view = 0x7f0a017c;

  /**
   * ratingBar at 0x7f0a017f and rating_bar at 0x7f0a0180 are two distinct ids, as are progressBar
   * and progress_view, so a lookup with one will not find a view declared with the other.
   */
  public static final int ratingBar = 0x7f0a017f;

  public static final int rating_bar = 0x7f0a0180;

  public static final int recyclerView = 0x7f0a0183;

  public static final int rlTitle = 0x7f0a018c;

  public static final int row_two = 0x7f0a018f;

  public static final int secondary = 0x7f0a01b3;

  public static final int service_tips = 0x7f0a01b7;

  public static final int swipeRefreshView = 0x7f0a01de;

  public static final int switchAuto = 0x7f0a01df;

  /**
   * The sixteen tv names run from 0x7f0a0215 to 0x7f0a0224 without a gap, and tvDataDownload
   * precedes tvDes because 'a' sorts below 'e'.
   */
  public static final int tvCity = 0x7f0a0215;

  public static final int tvConnectTime = 0x7f0a0216;

  public static final int tvCountry = 0x7f0a0217;

  public static final int tvDataDownload = 0x7f0a0218;

  public static final int tvDes = 0x7f0a0219;

  public static final int tvDownload = 0x7f0a021a;

  public static final int tvIpAddress = 0x7f0a021b;

  public static final int tvLatitude = 0x7f0a021c;

  public static final int tvLongitude = 0x7f0a021d;

  public static final int tvReconnect = 0x7f0a021e;

  public static final int tvRegion = 0x7f0a021f;

  public static final int tvServerName = 0x7f0a0220;

  public static final int tvState = 0x7f0a0221;

  public static final int tvSwitchANode = 0x7f0a0222;

  public static final int tvTitle = 0x7f0a0223;

  public static final int tvUpload = 0x7f0a0224;

  public static final int webViewContent = 0x7f0a0233;

  public static final int webViewHold = 0x7f0a0234;

  /**
   * throw null raises NullPointerException, so no instance is ever created.
   */
  public R$id() {
    throw null;
  }
}
