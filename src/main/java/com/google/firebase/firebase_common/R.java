package com.google.firebase.firebase_common;

public final class R {

  public static final class attr {

    public static final int font = 0x7f0300da;
    public static final int fontProviderAuthority = 0x7f0300dc;
    public static final int fontProviderCerts = 0x7f0300dd;
    public static final int fontProviderFetchStrategy = 0x7f0300de;
    public static final int fontProviderFetchTimeout = 0x7f0300df;
    public static final int fontProviderPackage = 0x7f0300e0;
    public static final int fontProviderQuery = 0x7f0300e1;
    public static final int fontStyle = 0x7f0300e2;
    public static final int fontWeight = 0x7f0300e4;
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class color {

    public static final int notification_action_color_filter = 0x7f050075;
    public static final int notification_icon_bg_color = 0x7f050076;
    public static final int notification_material_background_media_default_color = 0x7f050077;
    public static final int primary_text_default_material_dark = 0x7f05007c;
    public static final int ripple_material_light = 0x7f050081;
    public static final int secondary_text_default_material_dark = 0x7f050082;
    public static final int secondary_text_default_material_light = 0x7f050083;
  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 0x7f060050;
    public static final int compat_button_inset_vertical_material = 0x7f060051;
    public static final int compat_button_padding_horizontal_material = 0x7f060052;
    public static final int compat_button_padding_vertical_material = 0x7f060053;
    public static final int compat_control_corner_material = 0x7f060054;
    public static final int notification_action_icon_size = 0x7f0600c5;
    public static final int notification_action_text_size = 0x7f0600c6;
    public static final int notification_big_circle_margin = 0x7f0600c7;
    public static final int notification_content_margin_start = 0x7f0600c8;
    public static final int notification_large_icon_height = 0x7f0600c9;
    public static final int notification_large_icon_width = 0x7f0600ca;
    public static final int notification_main_column_padding_top = 0x7f0600cb;
    public static final int notification_media_narrow_margin = 0x7f0600cc;
    public static final int notification_right_icon_size = 0x7f0600cd;
    public static final int notification_right_side_padding_top = 0x7f0600ce;
    public static final int notification_small_icon_background_padding = 0x7f0600cf;
    public static final int notification_small_icon_size_as_large = 0x7f0600d0;
    public static final int notification_subtext_size = 0x7f0600d1;
    public static final int notification_top_pad = 0x7f0600d2;
    public static final int notification_top_pad_large_text = 0x7f0600d3;
  }

  public static final class drawable {

    public static final int notification_action_background = 0x7f070087;
    public static final int notification_bg = 0x7f070088;
    public static final int notification_bg_low = 0x7f070089;
    public static final int notification_bg_low_normal = 0x7f07008a;
    public static final int notification_bg_low_pressed = 0x7f07008b;
    public static final int notification_bg_normal = 0x7f07008c;
    public static final int notification_bg_normal_pressed = 0x7f07008d;
    public static final int notification_icon_background = 0x7f07008e;
    public static final int notification_template_icon_bg = 0x7f07008f;
    public static final int notification_template_icon_low_bg = 0x7f070090;
    public static final int notification_tile_bg = 0x7f070091;
    public static final int notify_panel_notification_icon_bg = 0x7f070092;
  }

  public static final class id {

    public static final int action0 = 0x7f080006;
    public static final int action_container = 0x7f08000e;
    public static final int action_divider = 0x7f080010;
    public static final int action_image = 0x7f080011;
    public static final int action_text = 0x7f080018;
    public static final int actions = 0x7f080019;
    public static final int async = 0x7f080022;
    public static final int blocking = 0x7f080026;
    public static final int cancel_action = 0x7f08002a;
    public static final int chronometer = 0x7f080030;
    public static final int end_padder = 0x7f080048;
    public static final int forever = 0x7f080053;
    public static final int icon = 0x7f08005a;
    public static final int icon_group = 0x7f08005b;
    public static final int info = 0x7f080060;
    public static final int italic = 0x7f080064;
    public static final int line1 = 0x7f08006a;
    public static final int line3 = 0x7f08006b;
    public static final int media_actions = 0x7f08006f;
    public static final int normal = 0x7f080080;
    public static final int notification_background = 0x7f080081;
    public static final int notification_main_column = 0x7f080082;
    public static final int notification_main_column_container = 0x7f080083;
    public static final int right_icon = 0x7f080090;
    public static final int right_side = 0x7f080091;
    public static final int status_bar_latest_event_content = 0x7f0800b9;
    public static final int text = 0x7f0800c2;
    public static final int text2 = 0x7f0800c3;
    public static final int time = 0x7f0800cb;
    public static final int title = 0x7f0800cc;
  }

  public static final class integer {

    public static final int cancel_button_image_alpha = 0x7f090004;
    public static final int google_play_services_version = 0x7f090008;
    public static final int status_bar_notification_info_maxnum = 0x7f09000f;
  }

  public static final class layout {

    public static final int notification_action = 0x7f0b0032;
    public static final int notification_action_tombstone = 0x7f0b0033;
    public static final int notification_media_action = 0x7f0b0034;
    public static final int notification_media_cancel_action = 0x7f0b0035;
    public static final int notification_template_big_media = 0x7f0b0036;
    public static final int notification_template_big_media_custom = 0x7f0b0037;
    public static final int notification_template_big_media_narrow = 0x7f0b0038;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b0039;
    public static final int notification_template_custom_big = 0x7f0b003a;
    public static final int notification_template_icon_group = 0x7f0b003b;
    public static final int notification_template_lines_media = 0x7f0b003c;
    public static final int notification_template_media = 0x7f0b003d;
    public static final int notification_template_media_custom = 0x7f0b003e;
    public static final int notification_template_part_chronometer = 0x7f0b003f;
    public static final int notification_template_part_time = 0x7f0b0040;
  }

  public static final class string {

    public static final int common_google_play_services_unknown_issue = 0x7f0e0035;
    public static final int status_bar_notification_info_overflow = 0x7f0e0056;
  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = 0x7f0f0118;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0119;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0f011a;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f011b;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0f011c;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f0f011d;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0f011e;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0f011f;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0f0120;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0f0121;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01c7;
    public static final int Widget_Compat_NotificationActionText = 0x7f0f01c8;
  }

  public static final class styleable {

    public static final int[] FontFamily = new int[] {
      0x7f0300dc, 0x7f0300dd, 0x7f0300de, 0x7f0300df,
      0x7f0300e0, 0x7f0300e1
    };
    public static final int[] FontFamilyFont = new int[] {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f0300da, 0x7f0300e2, 0x7f0300e3,
      0x7f0300e4, 0x7f03020e
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }
}
