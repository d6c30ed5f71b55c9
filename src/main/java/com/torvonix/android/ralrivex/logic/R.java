package com.torvonix.android.ralrivex.logic;

public final class R {

    public static final class anim {
        public static final int in_lefttoright = 0x7f040000;
        public static final int in_righttoleft = 0x7f040001;
        public static final int in_uptodown = 0x7f040002;
        public static final int out_downtoup = 0x7f040003;
        public static final int out_lefttoright = 0x7f040004;
        public static final int out_righttoleft = 0x7f040005;
    }


    public static final class array {

        public static final int am_pm = 0x7f07000c;

        public static final int c_months_of_year = 0x7f070006;

        public static final int calendar_type_items = 0x7f070003;

        public static final int days_of_month = 0x7f070001;

        public static final int lunarMonthName = 0x7f070008;

        public static final int lunar_days_of_month = 0x7f070005;

        public static final int lunar_months_of_year = 0x7f070007;

        public static final int months_of_year = 0x7f070000;

        public static final int tell_time_text = 0x7f07000b;

        public static final int week_of_days = 0x7f070009;

        public static final int week_start_day_values = 0x7f070002;

        public static final int weekday_name = 0x7f07000a;

        public static final int years = 0x7f070004;
    }



    public static final class attr {
    }


    public static final class color {
        public static final int color_black = 0x7f090001;

        public static final int color_button = 0x7f090006;

        public static final int color_coffee = 0x7f090008;

        public static final int color_date = 0x7f090004;

        public static final int color_orange = 0x7f090005;

        public static final int color_wheel = 0x7f090007;

        public static final int color_white = 0x7f090002;

        public static final int fontx = 0x7f090000;

        public static final int no_color = 0x7f090003;

        public static final int recommend_dialog_between_btn_color = 0x7f09000b;

        public static final int recommend_dialog_line_color = 0x7f09000c;

        public static final int recommend_dialog_text_color = 0x7f09000a;

        public static final int white_without_transparent = 0x7f090009;
    }


    public static final class drawable {

        public static final int about_bg = 0x7f020000;

        public static final int b1 = 0x7f020001;

        public static final int b2 = 0x7f020002;

        public static final int bg_m = 0x7f020003;

        public static final int big_bg = 0x7f020004;

        public static final int biyan = 0x7f020005;

        public static final int blank = 0x7f020006;

        public static final int blue = 0x7f020007;

        public static final int button01 = 0x7f020008;

        public static final int button02 = 0x7f020009;

        public static final int button03 = 0x7f02000a;

        public static final int button04 = 0x7f02000b;

        public static final int button1 = 0x7f02000c;

        public static final int button1_p = 0x7f02000d;

        public static final int button1_pr = 0x7f02000e;

        public static final int button2 = 0x7f02000f;

        public static final int button2_p = 0x7f020010;

        public static final int button2_pr = 0x7f020011;

        public static final int button3 = 0x7f020012;

        public static final int button3_p = 0x7f020013;

        public static final int button3_pr = 0x7f020014;

        public static final int button_m = 0x7f020015;

        public static final int button_m_p = 0x7f020016;

        public static final int button_m_pr = 0x7f020017;

        public static final int cancel_download = 0x7f020018;

        public static final int cancel_download_p = 0x7f020019;

        public static final int cancel_download_pr = 0x7f02001a;

        public static final int check_box = 0x7f02001b;

        public static final int color_1 = 0x7f02001c;

        public static final int color_2 = 0x7f02001d;

        public static final int cutline = 0x7f02001e;

        public static final int dai = 0x7f02001f;

        public static final int dialog = 0x7f020020;

        public static final int dialog_1 = 0x7f020021;

        public static final int dialog_2 = 0x7f020022;

        public static final int dialog_3 = 0x7f020023;

        public static final int disabled = 0x7f020024;

        public static final int download = 0x7f020025;

        public static final int download_bg = 0x7f020026;

        public static final int download_icon = 0x7f020027;

        public static final int download_logo = 0x7f020028;

        public static final int enable = 0x7f020029;

        public static final int foot1 = 0x7f02002a;

        public static final int foot2 = 0x7f02002b;

        public static final int gdown = 0x7f02002c;

        public static final int glass_left = 0x7f02002d;

        public static final int glass_right = 0x7f02002e;

        public static final int glass_right_same = 0x7f02002f;

        public static final int gmore = 0x7f020030;

        public static final int gougou1 = 0x7f020031;

        public static final int gougou2 = 0x7f020032;

        public static final int guide1di = 0x7f020033;

        public static final int guide2di = 0x7f020034;

        public static final int guide3di = 0x7f020035;

        public static final int guide4di = 0x7f020036;

        public static final int guide_background = 0x7f020037;

        public static final int hand = 0x7f020038;

        public static final int help = 0x7f020039;

        public static final int icon = 0x7f02003a;

        public static final int later = 0x7f02003b;

        public static final int later_disable = 0x7f02003c;

        public static final int later_p = 0x7f02003d;

        public static final int later_pr = 0x7f02003e;

        public static final int leo_alarm = 0x7f02003f;

        public static final int leoa = 0x7f020040;

        public static final int leoa1 = 0x7f020041;

        public static final int leoa2 = 0x7f020042;

        public static final int leob = 0x7f020043;

        public static final int leob01 = 0x7f020044;

        public static final int leob02 = 0x7f020045;

        public static final int leob03 = 0x7f020046;

        public static final int leob04 = 0x7f020047;

        public static final int leob05 = 0x7f020048;

        public static final int leoc01 = 0x7f020049;

        public static final int leoc02 = 0x7f02004a;

        public static final int leoc03 = 0x7f02004b;

        public static final int leoc04 = 0x7f02004c;

        public static final int leoc05 = 0x7f02004d;

        public static final int leod1 = 0x7f02004e;

        public static final int leod2 = 0x7f02004f;

        public static final int leod3 = 0x7f020050;

        public static final int leod4 = 0x7f020051;

        public static final int leod5 = 0x7f020052;

        public static final int leod6 = 0x7f020053;

        public static final int leod7 = 0x7f020054;

        public static final int lion_4 = 0x7f020055;

        public static final int lion_teacher = 0x7f020056;

        public static final int little_bg = 0x7f020057;

        public static final int mainleobgday = 0x7f020058;

        public static final int mainleobgnight = 0x7f020059;

        public static final int num1 = 0x7f02005a;

        public static final int num2 = 0x7f02005b;

        public static final int num3 = 0x7f02005c;

        public static final int num4 = 0x7f02005d;

        public static final int off = 0x7f02005e;

        public static final int on = 0x7f02005f;

        public static final int phone = 0x7f020060;

        public static final int publicleo = 0x7f020061;

        public static final int recommend_dialog_bg = 0x7f020062;

        public static final int recommend_dialog_btn_left = 0x7f020063;

        public static final int recommend_dialog_btn_left_p = 0x7f020064;

        public static final int recommend_dialog_btn_left_selector = 0x7f020065;

        public static final int recommend_dialog_btn_right = 0x7f020066;

        public static final int recommend_dialog_btn_right_p = 0x7f020067;

        public static final int recommend_dialog_btn_right_selector = 0x7f020068;

        public static final int recommend_dialog_new = 0x7f020069;

        public static final int rouyanjin01 = 0x7f02006a;

        public static final int rouyanjin02 = 0x7f02006b;

        public static final int rouyanjin03 = 0x7f02006c;

        public static final int scroller1 = 0x7f02006d;

        public static final int scroller2 = 0x7f02006e;

        public static final int scroller3 = 0x7f02006f;

        public static final int scroller_bg = 0x7f020070;

        public static final int scroller_bk = 0x7f020071;

        public static final int scroller_currentline = 0x7f020072;

        public static final int scroller_dividerline = 0x7f020073;

        public static final int scroller_hence = 0x7f020074;

        public static final int scroller_left = 0x7f020075;

        public static final int scroller_middle = 0x7f020076;

        public static final int scroller_right = 0x7f020077;

        public static final int setting_bg = 0x7f020078;

        public static final int shadow = 0x7f020079;

        public static final int star = 0x7f02007a;

        public static final int stop = 0x7f02007b;

        public static final int stop_p = 0x7f02007c;

        public static final int stop_pr = 0x7f02007d;

        public static final int tell_button = 0x7f02007e;

        public static final int tell_button_p = 0x7f02007f;

        public static final int tell_button_pr = 0x7f020080;

        public static final int testbg1 = 0x7f020081;

        public static final int testbg2 = 0x7f020082;

        public static final int text_ctrl_bk = 0x7f020083;

        public static final int text_ctrl_left = 0x7f020084;

        public static final int text_ctrl_mid = 0x7f020085;

        public static final int text_ctrl_right = 0x7f020086;

        public static final int ticon = 0x7f020087;

        public static final int time_all_bg = 0x7f020088;

        public static final int time_bg = 0x7f020089;

        public static final int time_left_bg = 0x7f02008a;

        public static final int time_mid_bg = 0x7f02008b;

        public static final int time_right_bg = 0x7f02008c;

        public static final int title_m = 0x7f02008d;

        public static final int turn_main = 0x7f02008e;

        public static final int vicon = 0x7f02008f;

        public static final int wheel_bg = 0x7f020090;

        public static final int wheel_bj = 0x7f020091;

        public static final int wheel_bj3 = 0x7f020092;

        public static final int wheel_val = 0x7f020093;

        public static final int widgettimebg = 0x7f020094;

        public static final int widgettimebg1x1 = 0x7f020095;

        public static final int widgettimebg2x2 = 0x7f020096;

        public static final int yaotouyou = 0x7f020097;

        public static final int yaotouzhong = 0x7f020098;

        public static final int yellow = 0x7f020099;

        public static final int ylt = 0x7f02009a;

        public static final int youtouzhuo = 0x7f02009b;

        public static final int zayanjin = 0x7f02009c;

        public static final int zb = 0x7f02009d;

        public static final int zhuanyanjin1 = 0x7f02009e;

        public static final int zhuanyanjin2 = 0x7f02009f;

        public static final int zhuanyanjin3 = 0x7f0200a0;

        public static final int zhuanyanjin4 = 0x7f0200a1;

        public static final int zhuanyanjin5 = 0x7f0200a2;

    }


    public static final class id {

        public static final int Ticon = 0x7f0c0020;

        public static final int TransformersDownload = 0x7f0c0021;

        public static final int Vicon = 0x7f0c0024;

        public static final int VirgoDownload = 0x7f0c0025;

        public static final int WebView = 0x7f0c00c5;

        public static final int ad_words = 0x7f0c001a;

        public static final int alarm_show = 0x7f0c0098;

        public static final int amPm = 0x7f0c0072;

        public static final int amPm2x2 = 0x7f0c0075;

        public static final int am_or_pm = 0x7f0c000d;

        public static final int ard = 0x7f0c000f;

        public static final int b_s = 0x7f0c00ae;

        public static final int basebj = 0x7f0c0012;

        public static final int bbs = 0x7f0c0006;

        public static final int bg = 0x7f0c00b5;

        public static final int blank = 0x7f0c002e;

        public static final int blank1 = 0x7f0c004c;

        public static final int blue_left1 = 0x7f0c0053;

        public static final int blue_left2 = 0x7f0c0054;

        public static final int blue_left3 = 0x7f0c0055;

        public static final int blue_left4 = 0x7f0c0056;

        public static final int blue_left5 = 0x7f0c0057;

        public static final int body = 0x7f0c0013;

        public static final int cancel_btn = 0x7f0c001c;

        public static final int centre = 0x7f0c0003;

        public static final int checkbox = 0x7f0c004f;

        public static final int choose_img = 0x7f0c00b8;

        public static final int choose_txt = 0x7f0c00b7;

        public static final int clock_alarm = 0x7f0c0097;

        public static final int columnDivider = 0x7f0c0089;

        public static final int company = 0x7f0c0007;

        public static final int cutLine = 0x7f0c0022;

        public static final int date = 0x7f0c0090;

        public static final int date_setting = 0x7f0c00b2;

        public static final int date_tell_time = 0x7f0c00ba;

        public static final int day = 0x7f0c0082;

        public static final int dayColumn = 0x7f0c008b;

        public static final int dayScrollerLeft = 0x7f0c007f;

        public static final int dayScrollerMiddle = 0x7f0c0081;

        public static final int dayScrollerRight = 0x7f0c0080;

        public static final int day_Night = 0x7f0c0091;

        public static final int dd_text = 0x7f0c00c8;

        public static final int dialog = 0x7f0c0031;

        public static final int dialog1 = 0x7f0c0038;

        public static final int dialog2 = 0x7f0c003e;

        public static final int dialog3 = 0x7f0c0044;

        public static final int dialog4 = 0x7f0c004a;

        public static final int down_or_toRalrivex = 0x7f0c009c;

        public static final int download_notifybar_icon_id = 0x7f0c0027;

        public static final int download_notifybar_progress_id = 0x7f0c002c;

        public static final int download_notifybar_progress_text_id = 0x7f0c0029;

        public static final int download_notifybar_title_id = 0x7f0c002b;

        public static final int email = 0x7f0c0004;

        public static final int email_site = 0x7f0c0005;

        public static final int fad = 0x7f0c009f;

        public static final int flipper = 0x7f0c002d;

        public static final int flower = 0x7f0c0052;

        public static final int flower_left = 0x7f0c00bd;

        public static final int flower_right = 0x7f0c00be;

        public static final int gdownload = 0x7f0c009b;

        public static final int glass_left = 0x7f0c0030;

        public static final int glass_left1 = 0x7f0c0037;

        public static final int glass_left2 = 0x7f0c003d;

        public static final int glass_left3 = 0x7f0c0043;

        public static final int glass_left4 = 0x7f0c004b;

        public static final int glass_right = 0x7f0c002f;

        public static final int glass_right4 = 0x7f0c004d;

        public static final int gmore = 0x7f0c009d;

        public static final int guide1di = 0x7f0c0033;

        public static final int guide2di = 0x7f0c0039;

        public static final int guide3di = 0x7f0c003f;

        public static final int guide4di = 0x7f0c0046;

        public static final int guide_know = 0x7f0c004e;

        public static final int hh = 0x7f0c0065;

        public static final int hh_text = 0x7f0c0067;

        public static final int hour = 0x7f0c0062;

        public static final int ib_later = 0x7f0c0011;

        public static final int ib_stop = 0x7f0c0010;

        public static final int imageView2 = 0x7f0c0045;

        public static final int item1 = 0x7f0c00ca;

        public static final int item2 = 0x7f0c00cb;

        public static final int item3 = 0x7f0c00cc;

        public static final int item4 = 0x7f0c00cd;

        public static final int left = 0x7f0c0064;

        public static final int leoImage = 0x7f0c0073;

        public static final int leoImage2x2 = 0x7f0c0076;

        public static final int linearLayout1 = 0x7f0c0018;

        public static final int linearLayout2 = 0x7f0c0019;

        public static final int linearLayout3 = 0x7f0c001b;

        public static final int linearLayoutD1 = 0x7f0c0014;

        public static final int linearLayoutD2 = 0x7f0c0015;

        public static final int linearLayoutD3 = 0x7f0c0016;

        public static final int linearLayoutD4 = 0x7f0c0017;

        public static final int linearLayout_m1 = 0x7f0c008e;

        public static final int linearLayout_m2 = 0x7f0c0093;

        public static final int linearLayout_m3 = 0x7f0c009a;

        public static final int linearLayout_setting1 = 0x7f0c00b1;

        public static final int linearLayout_setting2 = 0x7f0c00b4;

        public static final int linearLayout_tell_time1 = 0x7f0c00b9;

        public static final int linelayout = 0x7f0c0061;

        public static final int lion1 = 0x7f0c0036;

        public static final int lion2 = 0x7f0c003c;

        public static final int lion3 = 0x7f0c0042;

        public static final int lion4 = 0x7f0c0049;

        public static final int lion_alarm = 0x7f0c0008;

        public static final int lion_teacher = 0x7f0c0032;

        public static final int lion_top = 0x7f0c009e;

        public static final int lunarCtrl = 0x7f0c0087;

        public static final int main_Leo = 0x7f0c0092;

        public static final int main_app_name = 0x7f0c008f;

        public static final int mid = 0x7f0c00c2;

        public static final int middle = 0x7f0c000a;

        public static final int min = 0x7f0c0063;

        public static final int mm = 0x7f0c0069;

        public static final int mm_text = 0x7f0c006f;

        public static final int month = 0x7f0c007e;

        public static final int monthColumn = 0x7f0c008a;

        public static final int monthScrollerLeft = 0x7f0c007b;

        public static final int monthScrollerMiddle = 0x7f0c007d;

        public static final int monthScrollerRight = 0x7f0c007c;

        public static final int more_linearLayout1 = 0x7f0c001e;

        public static final int more_linearLayout2 = 0x7f0c001f;

        public static final int more_linearLayout3 = 0x7f0c0023;

        public static final int myname = 0x7f0c0000;

        public static final int myname1 = 0x7f0c0001;

        public static final int myversion = 0x7f0c0002;

        public static final int next_time = 0x7f0c000e;

        public static final int noon = 0x7f0c006d;

        public static final int noon12_v3 = 0x7f0c0070;

        public static final int noonLayout = 0x7f0c006c;

        public static final int noonLeo = 0x7f0c006b;

        public static final int noontxt = 0x7f0c006e;

        public static final int now_time = 0x7f0c0009;

        public static final int nullTextView = 0x7f0c00a1;

        public static final int nullTextView2 = 0x7f0c00a4;

        public static final int num1 = 0x7f0c0035;

        public static final int num2 = 0x7f0c003b;

        public static final int num3 = 0x7f0c0041;

        public static final int num4 = 0x7f0c0048;

        public static final int ok = 0x7f0c00af;

        public static final int phone1 = 0x7f0c0034;

        public static final int phone2 = 0x7f0c003a;

        public static final int phone3 = 0x7f0c0040;

        public static final int phone4 = 0x7f0c0047;

        public static final int recommend_btn_left = 0x7f0c00ac;

        public static final int recommend_btn_right = 0x7f0c00ad;

        public static final int recommend_detail_id = 0x7f0c00ab;

        public static final int recommend_title_id = 0x7f0c00aa;

        public static final int relativeLayout1 = 0x7f0c0026;

        public static final int right = 0x7f0c0068;

        public static final int scr = 0x7f0c008c;

        public static final int space = 0x7f0c00c3;

        public static final int star_over = 0x7f0c0050;

        public static final int stop_alarm = 0x7f0c00b0;

        public static final int tdesign = 0x7f0c00bf;

        public static final int tell_time = 0x7f0c0094;

        public static final int telltime_choose = 0x7f0c00b6;

        public static final int telltime_show = 0x7f0c0095;

        public static final int text = 0x7f0c00a6;

        public static final int text1 = 0x7f0c0028;

        public static final int textErrorView = 0x7f0c00c6;

        public static final int textLeo3 = 0x7f0c00a7;

        public static final int textVirgo = 0x7f0c00a8;

        public static final int textVirgo3 = 0x7f0c00a9;

        public static final int textWheel = 0x7f0c00c4;

        public static final int time = 0x7f0c00b3;

        public static final int timeField = 0x7f0c0096;

        public static final int timePoint = 0x7f0c0099;

        public static final int time_h = 0x7f0c000b;

        public static final int time_m = 0x7f0c000c;

        public static final int title = 0x7f0c002a;

        public static final int try_btn = 0x7f0c001d;

        public static final int ttelltime = 0x7f0c00c1;

        public static final int ttsrc = 0x7f0c00bb;

        public static final int ttxt = 0x7f0c00bc;

        public static final int turn_guide = 0x7f0c00a0;

        public static final int turn_main = 0x7f0c0051;

        public static final int tvoice = 0x7f0c00c0;

        public static final int tvtime = 0x7f0c0071;

        public static final int tvtime2x2 = 0x7f0c0074;

        public static final int txt = 0x7f0c006a;

        public static final int txt1 = 0x7f0c0066;

        public static final int virgoMM = 0x7f0c00a3;

        public static final int virgoMMCustom = 0x7f0c00a2;

        public static final int virgoSS = 0x7f0c00a5;

        public static final int week_text = 0x7f0c0086;

        public static final int wodScrollerLeft = 0x7f0c0083;

        public static final int wodScrollerMiddle = 0x7f0c0085;

        public static final int wodScrollerRight = 0x7f0c0084;

        public static final int year = 0x7f0c007a;

        public static final int yearColumn = 0x7f0c0088;

        public static final int yearScrollerLeft = 0x7f0c0077;

        public static final int yearScrollerMiddle = 0x7f0c0079;

        public static final int yearScrollerRight = 0x7f0c0078;

        public static final int yellow_left1 = 0x7f0c0058;

        public static final int yellow_left2 = 0x7f0c0059;

        public static final int yellow_left3 = 0x7f0c005a;

        public static final int yellow_left4 = 0x7f0c005b;

        public static final int yellow_left5 = 0x7f0c005c;

        public static final int yellow_right1 = 0x7f0c005d;

        public static final int yellow_right2 = 0x7f0c005e;

        public static final int yellow_right3 = 0x7f0c005f;

        public static final int yellow_right4 = 0x7f0c0060;

        public static final int yy = 0x7f0c00c7;

        public static final int yymmddCtrl = 0x7f0c00c9;

        public static final int zbj = 0x7f0c008d;

    }


    public static final class layout {

        public static final int about_layout = 0x7f030000;

        public static final int alarm_layout = 0x7f030001;

        public static final int base = 0x7f030002;

        public static final int dialog_layout = 0x7f030003;

        public static final int download_layout = 0x7f030004;

        public static final int download_more_app_layout = 0x7f030005;

        public static final int download_notifybar_layout = 0x7f030006;

        public static final int flipper = 0x7f030007;

        public static final int guide_layout = 0x7f030008;

        public static final int hhmm_ctr_forcalendar = 0x7f030009;

        public static final int hhmm_ctrl = 0x7f03000a;

        public static final int hhmm_ctrl_leo = 0x7f03000b;

        public static final int hhmm_ctrl_virgo = 0x7f03000c;

        public static final int hhmm_v3_ctrl = 0x7f03000d;

        public static final int hhmm_v3_ctrl_leo = 0x7f03000e;

        public static final int hhmm_v3_ctrl_virgo = 0x7f03000f;

        public static final int leowidget = 0x7f030010;

        public static final int leowidget2x2 = 0x7f030011;

        public static final int lunar_ctrl = 0x7f030012;

        public static final int lunar_ctrl2 = 0x7f030013;

        public static final int main = 0x7f030014;

        public static final int mm_ctrl_virgo = 0x7f030015;

        public static final int mmss_ctrl_virgo = 0x7f030016;

        public static final int picker_item = 0x7f030017;

        public static final int picker_item_leo = 0x7f030018;

        public static final int picker_item_leo3wheels = 0x7f030019;

        public static final int picker_item_lunar = 0x7f03001a;

        public static final int picker_item_virgo = 0x7f03001b;

        public static final int picker_item_virgo3wheels = 0x7f03001c;

        public static final int picker_item_virgo_mm = 0x7f03001d;

        public static final int picker_item_virgo_mmss = 0x7f03001e;

        public static final int recommend_dialog_layout = 0x7f03001f;

        public static final int setting_layout = 0x7f030020;

        public static final int telltime_layout = 0x7f030021;

        public static final int text_ctrl = 0x7f030022;

        public static final int text_ctrl2 = 0x7f030023;

        public static final int text_ctrl_item = 0x7f030024;

        public static final int webview_layout = 0x7f030025;

        public static final int yymm_ctrl = 0x7f030026;

        public static final int yymmdd_ctrl = 0x7f030027;

        public static final int yymmdd_ctrl2 = 0x7f030028;

    }


    public static final class menu {
        public static final int main_menu = 0x7f0b0000;
    }


    public static final class raw {
        public static final int ralrivex_alarm = 0x7f060000;
        public static final int ralrivex_strike = 0x7f060001;
    }


    public static final class string {

        public static final int about = 0x7f08010f;

        public static final int about_name1 = 0x7f080132;

        public static final int about_name2 = 0x7f080133;

        public static final int activity_not_found_text = 0x7f0800ce;

        public static final int ad = 0x7f080131;

        public static final int ad_words_ad = 0x7f080127;

        public static final int ad_words_chime = 0x7f080126;

        public static final int ad_words_repeat = 0x7f080129;

        public static final int ad_words_ringt = 0x7f080128;

        public static final int ad_words_ringtone = 0x7f080124;

        public static final int ad_words_ringtones = 0x7f080123;

        public static final int ad_words_snooze = 0x7f08012a;

        public static final int ad_words_volume = 0x7f080125;

        public static final int adcount = 0x7f08011c;

        public static final int adtime = 0x7f08011d;

        public static final int aleady = 0x7f08012b;

        public static final int am = 0x7f0800dc;

        public static final int app_name = 0x7f080120;

        public static final int bbs = 0x7f080118;

        public static final int before_time_at_once = 0x7f080071;

        public static final int before_time_day = 0x7f080076;

        public static final int before_time_half_hour = 0x7f080074;

        public static final int before_time_half_month = 0x7f080078;

        public static final int before_time_hour = 0x7f080075;

        public static final int before_time_minute = 0x7f080073;

        public static final int before_time_month = 0x7f080079;

        public static final int before_time_second = 0x7f080072;

        public static final int before_time_week = 0x7f080077;

        public static final int before_time_year = 0x7f08007a;

        public static final int beijing = 0x7f080104;

        public static final int bslssz2 = 0x7f08011e;

        public static final int bslssz3 = 0x7f08011f;

        public static final int bstitle = 0x7f080146;

        public static final int btn_cancel = 0x7f08013e;

        public static final int btn_retry = 0x7f08013c;

        public static final int bzdialog = 0x7f0800f3;

        public static final int c_btn_back = 0x7f0800ad;

        public static final int c_btn_cancel = 0x7f0800a8;

        public static final int c_btn_delay = 0x7f0800a9;

        public static final int c_btn_no = 0x7f0800ac;

        public static final int c_btn_ok = 0x7f0800aa;

        public static final int c_btn_select = 0x7f0800a7;

        public static final int c_btn_yes = 0x7f0800ab;

        public static final int c_c_common_month = 0x7f0800b7;

        public static final int c_common_am = 0x7f0800ae;

        public static final int c_common_day = 0x7f0800b3;

        public static final int c_common_day2 = 0x7f0800b4;

        public static final int c_common_day3 = 0x7f0800b5;

        public static final int c_common_every_day = 0x7f0800c5;

        public static final int c_common_every_month = 0x7f0800c3;

        public static final int c_common_every_year = 0x7f0800c4;

        public static final int c_common_fri = 0x7f0800ca;

        public static final int c_common_gap = 0x7f0800cd;

        public static final int c_common_hour = 0x7f0800b0;

        public static final int c_common_hour2 = 0x7f0800b1;

        public static final int c_common_hour3 = 0x7f0800b2;

        public static final int c_common_minute = 0x7f0800b9;

        public static final int c_common_minute2 = 0x7f0800ba;

        public static final int c_common_mon = 0x7f0800c6;

        public static final int c_common_month = 0x7f0800d4;

        public static final int c_common_pm = 0x7f0800af;

        public static final int c_common_sat = 0x7f0800cb;

        public static final int c_common_second = 0x7f0800bb;

        public static final int c_common_sun = 0x7f0800cc;

        public static final int c_common_thu = 0x7f0800c9;

        public static final int c_common_times = 0x7f0800bc;

        public static final int c_common_tus = 0x7f0800c7;

        public static final int c_common_wed = 0x7f0800c8;

        public static final int c_common_week = 0x7f0800b6;

        public static final int c_common_year = 0x7f0800b8;

        public static final int c_dlg_date_select = 0x7f0800a5;

        public static final int c_dlg_time_select = 0x7f0800a6;

        public static final int cancel = 0x7f0800f0;

        public static final int cancel_download = 0x7f080134;

        public static final int channel = 0x7f0800d5;

        public static final int checkbox = 0x7f0800e1;

        public static final int choice_ring = 0x7f0800ec;

        public static final int clock_alarm_app = 0x7f080102;

        public static final int clock_infor = 0x7f080112;

        public static final int clock_setting_app = 0x7f08014a;

        public static final int common_fri = 0x7f080087;

        public static final int common_mon = 0x7f080083;

        public static final int common_sat = 0x7f080088;

        public static final int common_some_day = 0x7f08007b;

        public static final int common_some_hour = 0x7f08007d;

        public static final int common_some_minute = 0x7f08007e;

        public static final int common_some_second = 0x7f08007f;

        public static final int common_some_year = 0x7f08007c;

        public static final int common_sun = 0x7f080089;

        public static final int common_thu = 0x7f080086;

        public static final int common_tus = 0x7f080084;

        public static final int common_wed = 0x7f080085;

        public static final int company = 0x7f080115;

        public static final int company2 = 0x7f080116;

        public static final int date_pattern_activity_title = 0x7f080036;

        public static final int date_pattern_mm_dd = 0x7f080035;

        public static final int date_pattern_mm_dd_kk_mm = 0x7f080033;

        public static final int date_pattern_yyyy_mm_dd_kk_mm = 0x7f080028;

        public static final int date_pattern_yyyy_mm_dd_kk_mm_ss = 0x7f080029;

        public static final int day = 0x7f0800bf;

        public static final int dialog_title_text = 0x7f08013d;

        public static final int disabled = 0x7f08012f;

        public static final int downloadFinished = 0x7f0800cf;

        public static final int download_app = 0x7f080103;

        public static final int download_back = 0x7f0800ff;

        public static final int download_begin = 0x7f0800fc;

        public static final int download_f = 0x7f0800fe;

        public static final int download_fail_text = 0x7f080137;

        public static final int download_finish_text = 0x7f080138;

        public static final int downloading = 0x7f0800fb;

        public static final int email = 0x7f080113;

        public static final int enable = 0x7f080130;

        public static final int falarm = 0x7f0800e8;

        public static final int falarm_choose = 0x7f080140;

        public static final int feedback = 0x7f08010d;

        public static final int first_use = 0x7f08010b;

        public static final int ftell_time = 0x7f0800e9;

        public static final int ftell_time_choose = 0x7f080141;

        public static final int ftell_time_set = 0x7f080142;

        public static final int funclock_widget = 0x7f0800d9;

        public static final int future_time_at_once = 0x7f080067;

        public static final int future_time_day = 0x7f08006c;

        public static final int future_time_half_hour = 0x7f08006a;

        public static final int future_time_half_month = 0x7f08006e;

        public static final int future_time_hour = 0x7f08006b;

        public static final int future_time_minute = 0x7f080069;

        public static final int future_time_month = 0x7f08006f;

        public static final int future_time_second = 0x7f080068;

        public static final int future_time_week = 0x7f08006d;

        public static final int future_time_year = 0x7f080070;

        public static final int gdown = 0x7f0800f9;

        public static final int gmore = 0x7f0800fa;

        public static final int guide = 0x7f08012d;

        public static final int guide0 = 0x7f0800e4;

        public static final int guide1 = 0x7f0800e0;

        public static final int guide2 = 0x7f0800e3;

        public static final int guide3 = 0x7f0800e5;

        public static final int guide4 = 0x7f0800e6;

        public static final int guide_know = 0x7f0800e7;

        public static final int guidepage_app = 0x7f080100;

        public static final int head_day = 0x7f08012c;

        public static final int hour = 0x7f0800c1;

        public static final int later = 0x7f08011b;

        public static final int main_guide = 0x7f0800e2;

        public static final int minute = 0x7f0800c2;

        public static final int month = 0x7f0800be;

        public static final int moreapp_download = 0x7f0800db;

        public static final int moreclockwidget = 0x7f0800d6;

        public static final int next_ring = 0x7f080119;

        public static final int no = 0x7f0800ee;

        public static final int no_email = 0x7f080114;

        public static final int no_net = 0x7f0800de;

        public static final int now = 0x7f080145;

        public static final int ok = 0x7f0800ed;

        public static final int pm = 0x7f0800dd;

        public static final int pref_about_key = 0x7f08001c;

        public static final int pref_alarm_default_key = 0x7f080011;

        public static final int pref_alarm_duration_key = 0x7f080012;

        public static final int pref_auto_backup_key = 0x7f080000;

        public static final int pref_calling_alarm_key = 0x7f080013;

        public static final int pref_category_power_key = 0x7f08000c;

        public static final int pref_category_vol_set_key = 0x7f080010;

        public static final int pref_data_backup_key = 0x7f080001;

        public static final int pref_data_init_key = 0x7f080002;

        public static final int pref_force_locale_key = 0x7f080014;

        public static final int pref_get_up_finish_type = 0x7f08001b;

        public static final int pref_get_up_press_delay_key = 0x7f08001a;

        public static final int pref_get_up_touch_delay_key = 0x7f080019;

        public static final int pref_getup_finish_type_click = 0x7f080021;

        public static final int pref_getup_finish_type_default = 0x7f080022;

        public static final int pref_getup_finish_type_long_press = 0x7f080020;

        public static final int pref_getup_finish_type_slider = 0x7f08001f;

        public static final int pref_getup_still_ring_when_silent_key = 0x7f080018;

        public static final int pref_home_nosensor_key = 0x7f08001d;

        public static final int pref_notify_type_all_time_show = 0x7f080008;

        public static final int pref_notify_type_key = 0x7f08000b;

        public static final int pref_notify_type_never = 0x7f080009;

        public static final int pref_notify_type_when_today_has_show = 0x7f080007;

        public static final int pref_power_connected_key = 0x7f08000e;

        public static final int pref_power_disconnected_key = 0x7f08000f;

        public static final int pref_screen_key = 0x7f08000d;

        public static final int pref_set_all_silent_key = 0x7f08001e;

        public static final int pref_show_today_history_key = 0x7f08000a;

        public static final int pref_update_type_every_day = 0x7f080004;

        public static final int pref_update_type_every_seven_day = 0x7f080005;

        public static final int pref_update_type_key = 0x7f080003;

        public static final int pref_update_type_never = 0x7f080006;

        public static final int pref_week_start_day_key = 0x7f080015;

        public static final int pref_week_start_default = 0x7f080023;

        public static final int pref_week_start_mon_val = 0x7f080016;

        public static final int pref_week_start_sun_val = 0x7f080017;

        public static final int qq = 0x7f080117;

        public static final int ring__later = 0x7f080108;

        public static final int ring__later_v = 0x7f080109;

        public static final int ring_setting = 0x7f08014b;

        public static final int ring_setting_v = 0x7f080105;

        public static final int ring_time = 0x7f080106;

        public static final int ring_time_v = 0x7f080107;

        public static final int run = 0x7f0800c0;

        public static final int sava_clock = 0x7f08010a;

        public static final int set_date_out_of_range_toast = 0x7f0800d3;

        public static final int set_ring = 0x7f080147;

        public static final int stop = 0x7f0800f2;

        public static final int str_alarm_delay_10_minutes = 0x7f080039;

        public static final int str_alarm_delay_1_hour = 0x7f08003b;

        public static final int str_alarm_delay_30_minutes = 0x7f08003a;

        public static final int str_alarm_delay_to_on_time = 0x7f08003d;

        public static final int str_alarm_delay_to_tomorrow = 0x7f08003c;

        public static final int str_backup_file_not_found = 0x7f080038;

        public static final int str_clock_desc_birthday_with_name = 0x7f080025;

        public static final int str_clock_desc_credit = 0x7f080026;

        public static final int str_clock_desc_loan = 0x7f080027;

        public static final int str_data_backup_file_info = 0x7f080037;

        public static final int str_day_unit = 0x7f08002a;

        public static final int str_dayofmonth = 0x7f080082;

        public static final int str_default_ringtone = 0x7f080066;

        public static final int str_default_strike_name = 0x7f08003e;

        public static final int str_everyday = 0x7f080031;

        public static final int str_everymonth = 0x7f080032;

        public static final int str_everyweek = 0x7f08002c;

        public static final int str_everyyear = 0x7f080034;

        public static final int str_feedback_default_content_title = 0x7f080110;

        public static final int str_from_mon_to_fri = 0x7f080030;

        public static final int str_gap_hours_template_name = 0x7f08009f;

        public static final int str_gap_x = 0x7f08002e;

        public static final int str_gap_x_month = 0x7f08002f;

        public static final int str_hour_of_everyday = 0x7f08002d;

        public static final int str_hourofday = 0x7f080081;

        public static final int str_monthofyear = 0x7f080080;

        public static final int str_one_time_some_weeks = 0x7f08002b;

        public static final int str_sdcard_not_found = 0x7f0800a3;

        public static final int str_select_email_client = 0x7f080111;

        public static final int str_strike_style_standard = 0x7f080040;

        public static final int str_strike_style_star = 0x7f0800a4;

        public static final int str_strike_style_sweet = 0x7f08003f;

        public static final int str_strike_template_name = 0x7f08008b;

        public static final int tbeautiful = 0x7f080143;

        public static final int tdesign = 0x7f080144;

        public static final int tdesign1 = 0x7f0800f7;

        public static final int tdesign2 = 0x7f0800f8;

        public static final int tdownload = 0x7f0800eb;

        public static final int tell_time_app = 0x7f080149;

        public static final int template_birthday = 0x7f08008c;

        public static final int template_blank = 0x7f08009d;

        public static final int template_count_down = 0x7f080090;

        public static final int template_count_down_note_content = 0x7f08008e;

        public static final int template_credit = 0x7f080091;

        public static final int template_double_weeks_loan_ti_text = 0x7f080063;

        public static final int template_double_weeks_loan_title = 0x7f080062;

        public static final int template_gap_days = 0x7f08009c;

        public static final int template_gap_months_title = 0x7f08009e;

        public static final int template_gap_week = 0x7f0800a0;

        public static final int template_get_up = 0x7f08008d;

        public static final int template_loan = 0x7f0800a2;

        public static final int template_medicine = 0x7f080092;

        public static final int template_meeting = 0x7f08008f;

        public static final int template_memorial_day = 0x7f080093;

        public static final int template_monthly = 0x7f080099;

        public static final int template_once = 0x7f08009b;

        public static final int template_property_management = 0x7f080094;

        public static final int template_rent = 0x7f080096;

        public static final int template_rent_custom_note = 0x7f080065;

        public static final int template_rent_custom_ti_text = 0x7f080064;

        public static final int template_rent_custom_title = 0x7f0800a1;

        public static final int template_shifts = 0x7f080095;

        public static final int template_steal_vegetables = 0x7f080097;

        public static final int template_tel = 0x7f08008a;

        public static final int template_tryst = 0x7f080098;

        public static final int template_yearly = 0x7f08009a;

        public static final int test_sd = 0x7f0800fd;

        public static final int tips = 0x7f08011a;

        public static final int tozdclock = 0x7f0800df;

        public static final int tpl_note_hint = 0x7f080059;

        public static final int tpl_note_hint_birthday = 0x7f080058;

        public static final int tpl_note_hint_credit = 0x7f08005a;

        public static final int tpl_note_hint_date = 0x7f08005f;

        public static final int tpl_note_hint_getup = 0x7f080056;

        public static final int tpl_note_hint_loan = 0x7f08005b;

        public static final int tpl_note_hint_medicine = 0x7f080060;

        public static final int tpl_note_hint_meeting = 0x7f08005c;

        public static final int tpl_note_hint_memoday = 0x7f080057;

        public static final int tpl_note_hint_property_management = 0x7f08005d;

        public static final int tpl_note_hint_rent = 0x7f08005e;

        public static final int tpl_note_hint_shift = 0x7f080061;

        public static final int tpl_title_hint = 0x7f080055;

        public static final int tpl_title_hint_backcount = 0x7f08004a;

        public static final int tpl_title_hint_birthday = 0x7f080043;

        public static final int tpl_title_hint_by_custom = 0x7f080053;

        public static final int tpl_title_hint_by_day = 0x7f080054;

        public static final int tpl_title_hint_by_month = 0x7f080050;

        public static final int tpl_title_hint_by_week = 0x7f080052;

        public static final int tpl_title_hint_by_year = 0x7f080051;

        public static final int tpl_title_hint_credit = 0x7f080045;

        public static final int tpl_title_hint_date = 0x7f08004c;

        public static final int tpl_title_hint_getup = 0x7f080041;

        public static final int tpl_title_hint_loan = 0x7f080046;

        public static final int tpl_title_hint_medicine = 0x7f08004d;

        public static final int tpl_title_hint_meeting = 0x7f080047;

        public static final int tpl_title_hint_memoday = 0x7f080042;

        public static final int tpl_title_hint_once = 0x7f08004f;

        public static final int tpl_title_hint_phonecall = 0x7f080044;

        public static final int tpl_title_hint_property_management = 0x7f080048;

        public static final int tpl_title_hint_rent = 0x7f080049;

        public static final int tpl_title_hint_shift = 0x7f08004e;

        public static final int tpl_title_hint_steal_game = 0x7f08004b;

        public static final int try_full = 0x7f08010c;

        public static final int try_now = 0x7f0800ef;

        public static final int ttelltime1 = 0x7f0800f4;

        public static final int ttelltime2 = 0x7f0800f5;

        public static final int ttxt = 0x7f0800f1;

        public static final int turn_background_app = 0x7f080101;

        public static final int tvoice = 0x7f0800ea;

        public static final int tvoice1 = 0x7f0800f6;

        public static final int twitter = 0x7f080135;

        public static final int unset_ring = 0x7f080148;

        public static final int update = 0x7f08010e;

        public static final int update_Recommend = 0x7f0800d2;

        public static final int update_dialog_title_text = 0x7f080139;

        public static final int update_from_srv_text = 0x7f0800d0;

        public static final int update_network_not_available = 0x7f08013a;

        public static final int update_set_network = 0x7f08013b;

        public static final int update_way = 0x7f0800d1;

        public static final int version = 0x7f08012e;

        public static final int virgo_widget = 0x7f0800da;

        public static final int website = 0x7f080136;

        public static final int widgetName1x1 = 0x7f0800d7;

        public static final int widgetName2x2 = 0x7f0800d8;

        public static final int widget_name = 0x7f080121;

        public static final int year = 0x7f0800bd;

        public static final int zd_tips = 0x7f080122;

        public static final int ralrivex = 0x7f08013f;

        public static final int ralrivex_service_name = 0x7f080024;

    }


    public static final class style {

        public static final int Theme_nullbg = 0x7f0a0013;

        public static final int blank = 0x7f0a002c;

        public static final int blank4 = 0x7f0a0030;

        public static final int cronTimeText = 0x7f0a0003;

        public static final int cronWheelView = 0x7f0a0001;

        public static final int cronWheelViewForLeo = 0x7f0a0004;

        public static final int cronWheelViewForLeo_full = 0x7f0a0005;

        public static final int cronWheelViewForVirgo = 0x7f0a0006;

        public static final int cronWheelViewForVirgo_full = 0x7f0a0007;

        public static final int cronWheelViewLayout = 0x7f0a0000;

        public static final int cronWheelView_full = 0x7f0a0002;

        public static final int dialog = 0x7f0a0029;

        public static final int dialog0 = 0x7f0a002b;

        public static final int dialog4 = 0x7f0a002a;

        public static final int flipi = 0x7f0a0017;

        public static final int flipl = 0x7f0a0016;

        public static final int glass_left = 0x7f0a0025;

        public static final int glass_left4 = 0x7f0a0026;

        public static final int glass_left5 = 0x7f0a002d;

        public static final int glass_right = 0x7f0a0027;

        public static final int glass_right4 = 0x7f0a0028;

        public static final int glass_right5 = 0x7f0a002e;

        public static final int guide_r = 0x7f0a0019;

        public static final int guide_r4 = 0x7f0a001a;

        public static final int guide_wenzi = 0x7f0a0018;

        public static final int guideword = 0x7f0a0010;

        public static final int know4 = 0x7f0a0031;

        public static final int linear = 0x7f0a0012;

        public static final int lion = 0x7f0a0020;

        public static final int lion1 = 0x7f0a0021;

        public static final int lion2 = 0x7f0a0022;

        public static final int lion3 = 0x7f0a0023;

        public static final int lion4 = 0x7f0a0024;

        public static final int lion5 = 0x7f0a002f;

        public static final int num = 0x7f0a001f;

        public static final int phone = 0x7f0a001b;

        public static final int phone_di = 0x7f0a001c;

        public static final int phone_di2 = 0x7f0a001d;

        public static final int phone_di3 = 0x7f0a001e;

        public static final int picker_item_lunar = 0x7f0a0009;

        public static final int picker_item_style = 0x7f0a0008;

        public static final int progressstyle = 0x7f0a000d;

        public static final int recommend_theme = 0x7f0a0032;

        public static final int relative = 0x7f0a0011;

        public static final int tell_time1 = 0x7f0a000c;

        public static final int tell_time2 = 0x7f0a000e;

        public static final int tell_time3 = 0x7f0a000f;

        public static final int tell_time_left = 0x7f0a0014;

        public static final int tell_time_right = 0x7f0a0015;

        public static final int title_text = 0x7f0a000b;

        public static final int yymmdd_height = 0x7f0a000a;

    }


    public static final class xml {
        public static final int leowidget_provider = 0x7f050000;
        public static final int leowidget_provider2x2 = 0x7f050001;
    }


}
