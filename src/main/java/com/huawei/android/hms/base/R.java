package com.huawei.android.hms.base;

public final class R {
  private R() {}

  public static final class color {
    public static final int emui_color_gray_1=2131099736;
    public static final int emui_color_gray_10=2131099737;
    public static final int emui_color_gray_7=2131099738;
    public static final int upsdk_color_gray_1=2131099838;
    public static final int upsdk_color_gray_10=2131099839;
    public static final int upsdk_color_gray_7=2131099840;

    private color() {};
  }

  public static final class dimen {
    public static final int upsdk_margin_l=2131165417;
    public static final int upsdk_margin_m=2131165418;
    public static final int upsdk_margin_xs=2131165419;
    public static final int upsdk_master_body_2=2131165420;
    public static final int upsdk_master_subtitle=2131165421;

    private dimen() {};
  }

  public static final class drawable {
    public static final int upsdk_cancel_bg=2131232170;
    public static final int upsdk_cancel_normal=2131232171;
    public static final int upsdk_cancel_pressed_bg=2131232172;
    public static final int upsdk_third_download_bg=2131232173;

    private drawable() {};
  }

  public static final class id {
    public static final int action=2131296274;
    public static final int allsize_textview=2131296395;
    public static final int appsize_textview=2131296410;
    public static final int cancel_bg=2131296511;
    public static final int cancel_imageview=2131296512;
    public static final int content_layout=2131296598;
    public static final int content_textview=2131296599;
    public static final int divider=2131296635;
    public static final int download_info_progress=2131296638;
    public static final int enable_service_text=2131296668;
    public static final int hms_message_text=2131296863;
    public static final int hms_progress_bar=2131296864;
    public static final int hms_progress_text=2131296865;
    public static final int name_layout=2131297482;
    public static final int name_textview=2131297483;
    public static final int scroll_layout=2131297868;
    public static final int size_layout=2131297916;
    public static final int third_app_dl_progress_text=2131298007;
    public static final int third_app_dl_progressbar=2131298008;
    public static final int third_app_warn_text=2131298009;
    public static final int version_layout=2131298553;
    public static final int version_textview=2131298554;

    private id() {};
  }

  public static final class layout {
    public static final int activity_endisable_service=2131492933;
    public static final int hms_download_progress=2131493245;
    public static final int upsdk_app_dl_progress_dialog=2131493519;
    public static final int upsdk_ota_update_view=2131493520;

    private layout() {};
  }

  public static final class string {
    public static final int ag_sdk_cbg_root=2131623979;
    public static final int hms_abort=2131624063;
    public static final int hms_abort_message=2131624064;
    public static final int hms_bindfaildlg_message=2131624065;
    public static final int hms_bindfaildlg_title=2131624066;
    public static final int hms_cancel=2131624067;
    public static final int hms_cancel_after_cancel=2131624068;
    public static final int hms_cancel_install_message=2131624069;
    public static final int hms_check_failure=2131624070;
    public static final int hms_checking=2131624071;
    public static final int hms_confirm=2131624072;
    public static final int hms_download_failure=2131624073;
    public static final int hms_download_no_space=2131624074;
    public static final int hms_download_retry=2131624075;
    public static final int hms_downloading_loading=2131624076;
    public static final int hms_install=2131624077;
    public static final int hms_install_after_cancel=2131624078;
    public static final int hms_install_message=2131624079;
    public static final int hms_is_spoof=2131624080;
    public static final int hms_retry=2131624084;
    public static final int hms_spoof_hints=2131624085;
    public static final int hms_update=2131624086;
    public static final int hms_update_continue=2131624087;
    public static final int hms_update_message=2131624088;
    public static final int hms_update_message_new=2131624089;
    public static final int hms_update_nettype=2131624090;
    public static final int hms_update_title=2131624091;
    public static final int upsdk_app_download_info_new=2131624386;
    public static final int upsdk_app_download_installing=2131624387;
    public static final int upsdk_app_size=2131624388;
    public static final int upsdk_app_version=2131624389;
    public static final int upsdk_appstore_install=2131624390;
    public static final int upsdk_cancel=2131624391;
    public static final int upsdk_checking_update_prompt=2131624392;
    public static final int upsdk_choice_update=2131624393;
    public static final int upsdk_detail=2131624394;
    public static final int upsdk_getting_message_fail_prompt_toast=2131624395;
    public static final int upsdk_mobile_dld_warn=2131624396;
    public static final int upsdk_no_available_network_prompt_toast=2131624397;
    public static final int upsdk_ota_app_name=2131624398;
    public static final int upsdk_ota_cancel=2131624399;
    public static final int upsdk_ota_force_cancel_new=2131624400;
    public static final int upsdk_ota_notify_updatebtn=2131624401;
    public static final int upsdk_ota_title=2131624402;
    public static final int upsdk_storage_utils=2131624403;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex=2131624404;
    public static final int upsdk_third_app_dl_install_failed=2131624405;
    public static final int upsdk_third_app_dl_sure_cancel_download=2131624406;
    public static final int upsdk_update_check_no_new_version=2131624407;

    private string() {};
  }

  public static final class style {
    public static final int Base_Translucent=2131689671;

    private style() {};
  }
}
