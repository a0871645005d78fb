package io.peltelin.noscope;

public final class R {
    private R() {}

    public static final class anim {
        public static int toolbox_collapsing = 0x7f010001;
        public static int toolbox_expanding = 0x7f010002;
    }

    public static final class attr {
        public static int colorPrimaryContainer = 0x7f030008;
        public static int colorSurface = 0x7f03000a;
        public static int cornerRadius = 0x7f03000b;
        public static int splashOnlyItemBackground = 0x7f030032;
    }

    public static final class color {
        public static int remoteViewIconColor = 0x7f050015;
    }

    public static final class dimen {
        public static int hsv_height = 0x7f060009;
        public static int hsv_width = 0x7f06000a;
        public static int hue_width = 0x7f06000b;
    }

    public static final class drawable {
        public static int arrow_down = 0x7f070004;
        public static int arrow_left = 0x7f070005;
        public static int arrow_right = 0x7f070006;
        public static int arrow_up = 0x7f070007;
        public static int bg_selectable = 0x7f070008;
        public static int bg_touchable = 0x7f070009;
        public static int btn_minimized = 0x7f07000a;
        public static int chr_1 = 0x7f07000b;
        public static int chr_10 = 0x7f07000c;
        public static int chr_11 = 0x7f07000d;
        public static int chr_12 = 0x7f07000e;
        public static int chr_13 = 0x7f07000f;
        public static int chr_14 = 0x7f070010;
        public static int chr_15 = 0x7f070011;
        public static int chr_16 = 0x7f070012;
        public static int chr_17 = 0x7f070013;
        public static int chr_18 = 0x7f070014;
        public static int chr_19 = 0x7f070015;
        public static int chr_2 = 0x7f070016;
        public static int chr_20 = 0x7f070017;
        public static int chr_21 = 0x7f070018;
        public static int chr_22 = 0x7f070019;
        public static int chr_23 = 0x7f07001a;
        public static int chr_24 = 0x7f07001b;
        public static int chr_25 = 0x7f07001c;
        public static int chr_26 = 0x7f07001d;
        public static int chr_27 = 0x7f07001e;
        public static int chr_28 = 0x7f07001f;
        public static int chr_29 = 0x7f070020;
        public static int chr_3 = 0x7f070021;
        public static int chr_30 = 0x7f070022;
        public static int chr_31 = 0x7f070023;
        public static int chr_32 = 0x7f070024;
        public static int chr_33 = 0x7f070025;
        public static int chr_34 = 0x7f070026;
        public static int chr_35 = 0x7f070027;
        public static int chr_36 = 0x7f070028;
        public static int chr_37 = 0x7f070029;
        public static int chr_38 = 0x7f07002a;
        public static int chr_39 = 0x7f07002b;
        public static int chr_4 = 0x7f07002c;
        public static int chr_40 = 0x7f07002d;
        public static int chr_41 = 0x7f07002e;
        public static int chr_42 = 0x7f07002f;
        public static int chr_43 = 0x7f070030;
        public static int chr_44 = 0x7f070031;
        public static int chr_5 = 0x7f070032;
        public static int chr_6 = 0x7f070033;
        public static int chr_7 = 0x7f070034;
        public static int chr_8 = 0x7f070035;
        public static int chr_9 = 0x7f070036;
        public static int ic_close = 0x7f070054;
        public static int ic_invisible = 0x7f070055;
        public static int ic_launcher_background = 0x7f070056;
        public static int ic_launcher_foreground = 0x7f070057;
        public static int ic_launcher_mono = 0x7f070058;
        public static int ic_notif_crosshair = 0x7f070059;
        public static int ic_refresh_24 = 0x7f07005a;
        public static int ic_settings = 0x7f07005b;
        public static int ic_visible = 0x7f07005c;
        public static int ic_window_off = 0x7f07005d;
        public static int ic_window_on = 0x7f07005e;
        public static int tv_banner = 0x7f07006f;
        public static int vec_splash = 0x7f070070;
        public static int window_title_action_close = 0x7f070071;
        public static int window_title_action_minimize = 0x7f070072;
    }

    public static final class id {
        public static int noti_close_btn = 0x7f08004b;
        public static int noti_positioner_btn = 0x7f08004c;
        public static int noti_settings_btn = 0x7f08004d;
        public static int noti_toggle_btn = 0x7f08004e;
        public static int toolbox_collapsed = 0x7f08006d;
        public static int toolbox_expanded = 0x7f08006e;
        public static int wms_btn_reset_all = 0x7f080076;
        public static int wms_btn_x_minus = 0x7f080077;
        public static int wms_btn_x_plus = 0x7f080078;
        public static int wms_btn_y_minus = 0x7f080079;
        public static int wms_btn_y_plus = 0x7f08007a;
        public static int wms_inc = 0x7f08007b;
        public static int wms_inc_min = 0x7f08007c;
        public static int wms_inc_plus = 0x7f08007d;
        public static int wms_info_x = 0x7f08007e;
        public static int wms_info_y = 0x7f08007f;
        public static int wms_title = 0x7f080080;
        public static int wms_title_close = 0x7f080081;
        public static int wms_title_minimize = 0x7f080082;
    }

    public static final class layout {
        public static int notification_panel = 0x7f0a0008;
        public static int window_toolbox = 0x7f0a000f;
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0b0000;
    }

    public static final class raw {
        public static int keep = 0x7f0c0000;
    }

    public static final class string {
        public static int app_filter_desc = 0x7f0d0001;
        public static int app_filter_loading = 0x7f0d0002;
        public static int app_filter_title = 0x7f0d0003;
        public static int app_name = 0x7f0d0004;
        public static int app_selector_title = 0x7f0d0005;
        public static int app_version = 0x7f0d0006;
        public static int app_version_display = 0x7f0d0007;
        public static int asset_color = 0x7f0d0008;
        public static int asset_opacity = 0x7f0d0009;
        public static int asset_position = 0x7f0d000a;
        public static int asset_position_inc = 0x7f0d000b;
        public static int asset_rotation = 0x7f0d000c;
        public static int asset_selector_title = 0x7f0d000d;
        public static int asset_size = 0x7f0d000e;
        public static int asset_style = 0x7f0d000f;
        public static int asset_toggle_view = 0x7f0d0010;
        public static int autostart_select = 0x7f0d0012;
        public static int btn_custom_src = 0x7f0d0013;
        public static int cancel = 0x7f0d001b;
        public static int close = 0x7f0d001c;
        public static int default_none = 0x7f0d0033;
        public static int desc_custom_src = 0x7f0d0035;
        public static int logo_str_first = 0x7f0d003c;
        public static int logo_str_last = 0x7f0d003d;
        public static int menu_more_apps = 0x7f0d0077;
        public static int menu_privacy_policy = 0x7f0d0078;
        public static int menu_rate_me = 0x7f0d0079;
        public static int notification_title = 0x7f0d007f;
        public static int offset_x = 0x7f0d008b;
        public static int offset_y = 0x7f0d008c;
        public static int operator_minus = 0x7f0d008d;
        public static int operator_plus = 0x7f0d008e;
        public static int perm_overlay_desc = 0x7f0d008f;
        public static int perm_overlay_title = 0x7f0d0090;
        public static int reset = 0x7f0d0093;
        public static int reset_x = 0x7f0d0094;
        public static int reset_y = 0x7f0d0095;
        public static int save = 0x7f0d009d;
        public static int select = 0x7f0d009e;
        public static int select_apps = 0x7f0d009f;
        public static int settings = 0x7f0d00a1;
        public static int start = 0x7f0d00a3;
        public static int stop = 0x7f0d00a8;
        public static int tab_built_in = 0x7f0d00ab;
        public static int tab_custom_src = 0x7f0d00ac;
        public static int toolbox_select = 0x7f0d00ae;
        public static int toolbox_title = 0x7f0d00af;
        public static int usage_access_desc = 0x7f0d00b2;
        public static int usage_access_title = 0x7f0d00b3;
    }

    public static final class style {
        public static int AppTheme = 0x7f0e0000;
        public static int AppTheme_Splash = 0x7f0e0001;
        public static int CardViewStyle = 0x7f0e0009;
        public static int ToolboxTheme = 0x7f0e0017;
    }

    public static final class styleable {
        public static int[] RoundedFrameLayout = new int[]{ 0x7f03000b };
        public static int RoundedFrameLayout_cornerRadius = 0;
    }
}
