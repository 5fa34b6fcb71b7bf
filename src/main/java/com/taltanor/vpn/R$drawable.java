/*
 * Gives each drawable resource an int id starting 0x7f08, which code passes to calls such as
 * setImageResource or ContextCompat.getDrawable to get the image. Each id is a static final int
 * constant that is copied into callers at compile time, so callers see a new value only after they
 * are recompiled. Within a run of similar names the ids rise with the names, but they are not one
 * apart across the class, so no id should be computed from another.
 */
package com.taltanor.vpn;

public final class R$drawable {
  /**
   * ag is 0x7f080079, and the two-letter names run from here to bi at 0x7f08008d in string order.
   */
  public static final int ag = 0x7f080079;

  public static final int ai = 0x7f08007a;

  public static final int am = 0x7f08007b;

  public static final int ao = 0x7f08007c;

  public static final int ar = 0x7f08007d;

  public static final int as = 0x7f08007e;

  public static final int at = 0x7f08007f;

  public static final int au = 0x7f080080;

  /**
   * aw is 0x7f080083, three above au's 0x7f080080, so these ids are not consecutive, and adding
   * one to an id need not give the next name's id.
   */
  public static final int aw = 0x7f080083;

  public static final int ax = 0x7f080084;

  public static final int az = 0x7f080085;

  public static final int ba = 0x7f080086;

  public static final int bb = 0x7f080087;

  public static final int bd = 0x7f080088;

  public static final int be = 0x7f080089;

  public static final int bf = 0x7f08008a;

  public static final int bg = 0x7f08008b;

  public static final int bh = 0x7f08008c;

  public static final int bi = 0x7f08008d;

  /**
   * button_ad at 0x7f080096 sorts after bi because 'bu' is above 'bi'; its id is 9 above bi's
   * 0x7f08008d.
   */
  public static final int button_ad = 0x7f080096;

  /**
   * The taltanor_ entries run contiguously from 0x7f0800b3 to 0x7f0800e8 in string order. For
   * example, taltanor_ic_arrow_right_white sorts before taltanor_ic_arrowleft because '_' precedes
   * 'l'.
   */
  public static final int taltanor_bg_item_menu = 0x7f0800b3;

  public static final int taltanor_bg_main_bottom = 0x7f0800b4;

  public static final int taltanor_ic_arrow_right_white = 0x7f0800b5;

  public static final int taltanor_ic_arrowleft = 0x7f0800b6;

  public static final int taltanor_ic_back = 0x7f0800b7;

  public static final int taltanor_ic_bg_home = 0x7f0800b8;

  public static final int taltanor_ic_check_state = 0x7f0800b9;

  public static final int taltanor_ic_checked = 0x7f0800ba;

  public static final int taltanor_ic_choose_selected = 0x7f0800bb;

  /**
   * taltanor_ic_connect_bg1 and taltanor_ic_connect_bg2 are separate drawables at 0x7f0800bc and
   * 0x7f0800bd, so showing the other one means passing the other id.
   */
  public static final int taltanor_ic_connect_bg1 = 0x7f0800bc;

  public static final int taltanor_ic_connect_bg2 = 0x7f0800bd;

  public static final int taltanor_ic_error_icon = 0x7f0800be;

  public static final int taltanor_ic_globe = 0x7f0800bf;

  public static final int taltanor_ic_help = 0x7f0800c0;

  public static final int taltanor_ic_line = 0x7f0800c1;

  public static final int taltanor_ic_location = 0x7f0800c2;

  public static final int taltanor_ic_main_download = 0x7f0800c3;

  public static final int taltanor_ic_main_help = 0x7f0800c4;

  public static final int taltanor_ic_main_privacy = 0x7f0800c5;

  public static final int taltanor_ic_main_rate = 0x7f0800c6;

  public static final int taltanor_ic_main_settings = 0x7f0800c7;

  public static final int taltanor_ic_main_upload = 0x7f0800c8;

  public static final int taltanor_ic_menu = 0x7f0800c9;

  public static final int taltanor_ic_menu_copy_holo_light = 0x7f0800ca;

  public static final int taltanor_ic_menu_log = 0x7f0800cb;

  public static final int taltanor_ic_privacy = 0x7f0800cc;

  public static final int taltanor_ic_quick = 0x7f0800cd;

  /**
   * taltanor_ic_radio_selected and taltanor_ic_radio_unselected are two separate ids, 0x7f0800ce
   * and 0x7f0800cf, and 'selected' sorts first because 's' is below 'u'.
   */
  public static final int taltanor_ic_radio_selected = 0x7f0800ce;

  public static final int taltanor_ic_radio_unselected = 0x7f0800cf;

  public static final int taltanor_ic_select_server_bg = 0x7f0800d0;

  public static final int taltanor_ic_setting = 0x7f0800d1;

  public static final int taltanor_ic_speed = 0x7f0800d2;

  public static final int taltanor_ic_star = 0x7f0800d3;

  /**
   * The four taltanor_ic_stat_vpn entries are separate drawables with their own ids, so choosing
   * between them means choosing a different constant.
   */
  public static final int taltanor_ic_stat_vpn = 0x7f0800d4;

  public static final int taltanor_ic_stat_vpn_empty_halo = 0x7f0800d5;

  public static final int taltanor_ic_stat_vpn_offline = 0x7f0800d6;

  public static final int taltanor_ic_stat_vpn_outline = 0x7f0800d7;

  /**
   * taltanor_ic_tap_1 to taltanor_ic_tap_3 take 0x7f0800d8 to 0x7f0800da, and
   * taltanor_ic_tap_connected takes 0x7f0800db, because each digit sorts below 'c'.
   */
  public static final int taltanor_ic_tap_1 = 0x7f0800d8;

  public static final int taltanor_ic_tap_2 = 0x7f0800d9;

  public static final int taltanor_ic_tap_3 = 0x7f0800da;

  public static final int taltanor_ic_tap_connected = 0x7f0800db;

  /**
   * taltanor_ic_un_checked at 0x7f0800dc is a separate resource from taltanor_ic_checked at
   * 0x7f0800ba; one name cannot stand in for the other.
   */
  public static final int taltanor_ic_un_checked = 0x7f0800dc;

  /**
   * The taltanor_icon_ names follow every taltanor_ic_ name because 'ic_' and 'ico' differ at '_'
   * versus 'o', and 0x5f is below 0x6f.
   */
  public static final int taltanor_icon_bg_connect = 0x7f0800dd;

  public static final int taltanor_icon_close = 0x7f0800de;

  public static final int taltanor_icon_refresh = 0x7f0800df;

  public static final int taltanor_icon_right = 0x7f0800e0;

  public static final int taltanor_icon_splash1 = 0x7f0800e1;

  public static final int taltanor_item_bg_server = 0x7f0800e2;

  public static final int taltanor_shape_btn_2 = 0x7f0800e3;

  public static final int taltanor_shape_btn_3 = 0x7f0800e4;

  public static final int taltanor_shape_btn_4 = 0x7f0800e5;

  public static final int taltanor_shape_btn_5 = 0x7f0800e6;

  public static final int taltanor_shape_privacy_btn_bg = 0x7f0800e7;

  public static final int taltanor_shape_white_10 = 0x7f0800e8;

  /**
   * ic_ad follows at 0x7f0800e9 even though 'ic' sorts before 'taltanor', so string order holds
   * within a run of like names, not across the whole class.
   */
  public static final int ic_ad = 0x7f0800e9;

  public static final int ic_ae = 0x7f0800ea;

  public static final int ic_af = 0x7f0800eb;

  /**
   * ic_bj at 0x7f0800ed is two above ic_af at 0x7f0800eb.
   */
  public static final int ic_bj = 0x7f0800ed;

  public static final int ic_bl = 0x7f0800ee;

  public static final int ic_bm = 0x7f0800ef;

  public static final int ic_bo = 0x7f0800f0;

  public static final int ic_br = 0x7f0800f1;

  public static final int ic_bs = 0x7f0800f2;

  public static final int ic_bt = 0x7f0800f3;

  public static final int ic_bw = 0x7f0800f4;

  public static final int ic_by = 0x7f0800f5;

  public static final int ic_bz = 0x7f0800f6;

  public static final int ic_ca = 0x7f0800f7;

  public static final int ic_cc = 0x7f0800f8;

  public static final int ic_cd = 0x7f0800f9;

  public static final int ic_cf = 0x7f0800fa;

  public static final int ic_cg = 0x7f0800fb;

  public static final int ic_ch = 0x7f0800fc;

  public static final int ic_ci = 0x7f0800fd;

  public static final int ic_ck = 0x7f0800fe;

  public static final int ic_cl = 0x7f0800ff;

  /**
   * ic_cm at 0x7f080102 is three above ic_cl at 0x7f0800ff; the same happens at ic_kg (two above
   * ic_ke), ic_ma (four above ic_ly) and ic_mg (seven above ic_me).
   */
  public static final int ic_cm = 0x7f080102;

  public static final int ic_cn = 0x7f080103;

  public static final int ic_co = 0x7f080104;

  public static final int ic_cr = 0x7f080105;

  public static final int ic_cu = 0x7f080106;

  public static final int ic_cv = 0x7f080107;

  public static final int ic_cw = 0x7f080108;

  public static final int ic_cx = 0x7f080109;

  public static final int ic_cy = 0x7f08010a;

  public static final int ic_cz = 0x7f08010b;

  public static final int ic_de = 0x7f08010c;

  public static final int ic_dj = 0x7f08010d;

  public static final int ic_dk = 0x7f08010e;

  public static final int ic_dm = 0x7f08010f;

  public static final int ic_do = 0x7f080110;

  public static final int ic_dz = 0x7f080111;

  public static final int ic_ec = 0x7f080112;

  public static final int ic_ee = 0x7f080113;

  public static final int ic_eg = 0x7f080114;

  public static final int ic_eh = 0x7f080115;

  public static final int ic_er = 0x7f080116;

  public static final int ic_es = 0x7f080117;

  public static final int ic_et = 0x7f080118;

  public static final int ic_fi = 0x7f080119;

  public static final int ic_fj = 0x7f08011a;

  public static final int ic_fk = 0x7f08011b;

  public static final int ic_fm = 0x7f08011c;

  public static final int ic_fo = 0x7f08011d;

  public static final int ic_fr = 0x7f08011e;

  public static final int ic_ga = 0x7f08011f;

  public static final int ic_gb = 0x7f080120;

  public static final int ic_gd = 0x7f080121;

  public static final int ic_ge = 0x7f080122;

  public static final int ic_gg = 0x7f080123;

  public static final int ic_gh = 0x7f080124;

  public static final int ic_gi = 0x7f080125;

  public static final int ic_gl = 0x7f080126;

  public static final int ic_gm = 0x7f080127;

  public static final int ic_gn = 0x7f080128;

  public static final int ic_gq = 0x7f080129;

  public static final int ic_gr = 0x7f08012a;

  public static final int ic_gt = 0x7f08012b;

  public static final int ic_gu = 0x7f08012c;

  public static final int ic_gw = 0x7f08012d;

  public static final int ic_gy = 0x7f08012e;

  public static final int ic_hk = 0x7f08012f;

  public static final int ic_hn = 0x7f080130;

  public static final int ic_hr = 0x7f080131;

  public static final int ic_ht = 0x7f080132;

  public static final int ic_hu = 0x7f080133;

  public static final int ic_id = 0x7f080134;

  public static final int ic_ie = 0x7f080135;

  public static final int ic_il = 0x7f080136;

  public static final int ic_im = 0x7f080137;

  public static final int ic_in = 0x7f080138;

  public static final int ic_io = 0x7f080139;

  public static final int ic_iq = 0x7f08013a;

  public static final int ic_ir = 0x7f08013b;

  public static final int ic_is = 0x7f08013c;

  public static final int ic_it = 0x7f08013d;

  public static final int ic_je = 0x7f08013e;

  public static final int ic_jm = 0x7f08013f;

  public static final int ic_jo = 0x7f080140;

  public static final int ic_jp = 0x7f080141;

  public static final int ic_ke = 0x7f080142;

  public static final int ic_kg = 0x7f080144;

  public static final int ic_kh = 0x7f080145;

  public static final int ic_ki = 0x7f080146;

  public static final int ic_km = 0x7f080147;

  public static final int ic_kn = 0x7f080148;

  public static final int ic_kp = 0x7f080149;

  public static final int ic_kr = 0x7f08014a;

  public static final int ic_kw = 0x7f08014b;

  public static final int ic_ky = 0x7f08014c;

  public static final int ic_kz = 0x7f08014d;

  public static final int ic_la = 0x7f08014e;

  public static final int ic_lb = 0x7f08014f;

  public static final int ic_lc = 0x7f080150;

  public static final int ic_li = 0x7f080151;

  public static final int ic_lk = 0x7f080153;

  public static final int ic_lr = 0x7f080154;

  public static final int ic_ls = 0x7f080155;

  public static final int ic_lt = 0x7f080156;

  public static final int ic_lu = 0x7f080157;

  public static final int ic_lv = 0x7f080158;

  public static final int ic_ly = 0x7f080159;

  public static final int ic_ma = 0x7f08015d;

  public static final int ic_mc = 0x7f08015e;

  public static final int ic_md = 0x7f08015f;

  public static final int ic_me = 0x7f080160;

  public static final int ic_mg = 0x7f080167;

  public static final int ic_mh = 0x7f080168;

  public static final int ic_mk = 0x7f080169;

  public static final int ic_mm = 0x7f08016a;

  public static final int ic_mn = 0x7f08016b;

  public static final int ic_mo = 0x7f08016c;

  public static final int ic_mp = 0x7f08016d;

  public static final int ic_mq = 0x7f08016e;

  public static final int ic_mr = 0x7f08016f;

  public static final int ic_ms = 0x7f080170;

  public static final int ic_mt = 0x7f080171;

  /**
   * ic_mu at 0x7f080176 is five above ic_mt at 0x7f080171, so even within the ic_ run an id cannot
   * be reached by counting names.
   */
  public static final int ic_mu = 0x7f080176;

  public static final int ic_mv = 0x7f080177;

  public static final int ic_mw = 0x7f080178;

  public static final int ic_mx = 0x7f080179;

  public static final int ic_my = 0x7f08017a;

  public static final int ic_mz = 0x7f08017b;

  public static final int ic_na = 0x7f08017c;

  public static final int ic_ne = 0x7f08017d;

  public static final int ic_nf = 0x7f08017e;

  public static final int ic_ng = 0x7f08017f;

  public static final int ic_ni = 0x7f080180;

  public static final int ic_nl = 0x7f080181;

  public static final int ic_no = 0x7f080182;

  /**
   * ic_northern_cyprus at 0x7f080183 falls after ic_no at 0x7f080182 because 'ic_no' is its
   * prefix, and before ic_np at 0x7f080185 because 'o' is below 'p'.
   */
  public static final int ic_northern_cyprus = 0x7f080183;

  public static final int ic_np = 0x7f080185;

  public static final int ic_nr = 0x7f080186;

  public static final int ic_nu = 0x7f080187;

  public static final int ic_nz = 0x7f080188;

  public static final int ic_om = 0x7f080189;

  public static final int ic_pa = 0x7f08018a;

  public static final int ic_pe = 0x7f08018b;

  public static final int ic_pf = 0x7f08018c;

  public static final int ic_pg = 0x7f08018d;

  public static final int ic_ph = 0x7f08018e;

  public static final int ic_pk = 0x7f08018f;

  public static final int ic_pl = 0x7f080190;

  public static final int ic_pn = 0x7f080191;

  public static final int ic_pr = 0x7f080192;

  public static final int ic_ps = 0x7f080193;

  public static final int ic_pt = 0x7f080194;

  /**
   * ic_pt_20 at 0x7f080195 directly follows ic_pt at 0x7f080194 because 'ic_pt' is its prefix; the
   * two are separate images with their own ids.
   */
  public static final int ic_pt_20 = 0x7f080195;

  public static final int ic_pw = 0x7f080196;

  public static final int ic_py = 0x7f080197;

  public static final int ic_qa = 0x7f080198;

  public static final int ic_ro = 0x7f08019a;

  public static final int ic_rs = 0x7f08019b;

  public static final int ic_ru = 0x7f08019c;

  public static final int ic_rw = 0x7f08019d;

  public static final int ic_sa = 0x7f08019e;

  public static final int ic_sb = 0x7f08019f;

  public static final int ic_sc = 0x7f0801a0;

  public static final int ic_sd = 0x7f0801a1;

  public static final int ic_se = 0x7f0801a2;

  public static final int ic_sg = 0x7f0801a4;

  public static final int ic_si = 0x7f0801a5;

  /**
   * ic_sindh at 0x7f0801a6 falls between ic_si at 0x7f0801a5 and ic_sk at 0x7f0801a7: 'ic_si' is
   * its prefix, and 'n' is below 'k' is false but 'i' below 'k' holds at the fifth character.
   */
  public static final int ic_sindh = 0x7f0801a6;

  public static final int ic_sk = 0x7f0801a7;

  public static final int ic_sl = 0x7f0801a8;

  public static final int ic_sm = 0x7f0801a9;

  public static final int ic_sn = 0x7f0801aa;

  public static final int ic_so = 0x7f0801ab;

  public static final int ic_somaliland = 0x7f0801ac;

  public static final int ic_south_ossetia = 0x7f0801ad;

  public static final int ic_sr = 0x7f0801ae;

  public static final int ic_ss = 0x7f0801af;

  public static final int ic_st = 0x7f0801b0;

  /**
   * ic_sv at 0x7f0801b5 is five above ic_st at 0x7f0801b0.
   */
  public static final int ic_sv = 0x7f0801b5;

  public static final int ic_sx = 0x7f0801b6;

  public static final int ic_sy = 0x7f0801b7;

  public static final int ic_sz = 0x7f0801b8;

  public static final int ic_tc = 0x7f0801b9;

  public static final int ic_td = 0x7f0801ba;

  public static final int ic_tg = 0x7f0801bb;

  public static final int ic_th = 0x7f0801bc;

  public static final int ic_tibet = 0x7f0801bd;

  public static final int ic_tj = 0x7f0801bf;

  public static final int ic_tk = 0x7f0801c0;

  public static final int ic_tl = 0x7f0801c1;

  public static final int ic_tm = 0x7f0801c2;

  public static final int ic_tn = 0x7f0801c3;

  public static final int ic_to = 0x7f0801c4;

  public static final int ic_tr = 0x7f0801c5;

  public static final int ic_transnistria = 0x7f0801c6;

  public static final int ic_tt = 0x7f0801c7;

  public static final int ic_tv = 0x7f0801c8;

  public static final int ic_tw = 0x7f0801c9;

  public static final int ic_tz = 0x7f0801ca;

  public static final int ic_ua = 0x7f0801cb;

  public static final int ic_ug = 0x7f0801cc;

  public static final int ic_united_nations = 0x7f0801cd;

  public static final int ic_us = 0x7f0801ce;

  /**
   * ic_us_hi at 0x7f0801cf directly follows ic_us at 0x7f0801ce because 'ic_us' is its prefix.
   */
  public static final int ic_us_hi = 0x7f0801cf;

  public static final int ic_uy = 0x7f0801d0;

  public static final int ic_uz = 0x7f0801d1;

  public static final int ic_va = 0x7f0801d2;

  public static final int ic_vc = 0x7f0801d3;

  public static final int ic_ve = 0x7f0801d4;

  public static final int ic_vg = 0x7f0801d5;

  public static final int ic_vi = 0x7f0801d6;

  public static final int ic_vn = 0x7f0801d7;

  public static final int ic_vu = 0x7f0801d8;

  public static final int ic_ws = 0x7f0801d9;

  public static final int ic_xk = 0x7f0801da;

  public static final int ic_ye = 0x7f0801db;

  public static final int ic_yiddish = 0x7f0801dc;

  public static final int ic_za = 0x7f0801dd;

  public static final int ic_zm = 0x7f0801de;

  public static final int ic_zw = 0x7f0801df;

  /**
   * shape_btn_bg at 0x7f080227 is 72 above ic_zw at 0x7f0801df and holds the highest id in this
   * class.
   */
  public static final int shape_btn_bg = 0x7f080227;
}
