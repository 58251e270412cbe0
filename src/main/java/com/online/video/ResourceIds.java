package com.online.video;

/**
 * ResourceIds class
 */
public final class ResourceIds {

    /**
     * Id class
     */
    public static final class Id {

        /**
         * Iguanzhu Id
         */
        public static final int Iguanzhu = 0x7f080005;

        /**
         * ALT Id
         */
        public static final int ALT = 0x7f080000;

        /**
         * CTRL Id
         */
        public static final int CTRL = 0x7f080001;

        /**
         * CropOverlayView Id
         */
        public static final int CropOverlayView = 0x7f080002;

        /**
         * CropProgressBar Id
         */
        public static final int CropProgressBar = 0x7f080003;

        /**
         * FUNCTION Id
         */
        public static final int FUNCTION = 0x7f080004;

        /**
         * ImageView_image Id
         */
        public static final int ImageView_image = 0x7f080006;

        /**
         * META Id
         */
        public static final int META = 0x7f080007;

        /**
         * SHIFT Id
         */
        public static final int SHIFT = 0x7f080008;

        /**
         * SYM Id
         */
        public static final int SYM = 0x7f080009;

        /**
         * action0 Id
         */
        public static final int action0 = 0x7f08000a;

        /**
         * action_bar Id
         */
        public static final int action_bar = 0x7f08000b;

        /**
         * action_bar_activity_content Id
         */
        public static final int action_bar_activity_content = 0x7f08000c;

        /**
         * action_bar_container Id
         */
        public static final int action_bar_container = 0x7f08000d;

        /**
         * action_bar_root Id
         */
        public static final int action_bar_root = 0x7f08000e;

        /**
         * action_bar_spinner Id
         */
        public static final int action_bar_spinner = 0x7f08000f;

        /**
         * action_bar_subtitle Id
         */
        public static final int action_bar_subtitle = 0x7f080010;

        /**
         * action_bar_title Id
         */
        public static final int action_bar_title = 0x7f080011;

        /**
         * action_container Id
         */
        public static final int action_container = 0x7f080012;

        /**
         * action_context_bar Id
         */
        public static final int action_context_bar = 0x7f080013;

        /**
         * action_divider Id
         */
        public static final int action_divider = 0x7f080014;

        /**
         * action_image Id
         */
        public static final int action_image = 0x7f080015;

        /**
         * action_menu_divider Id
         */
        public static final int action_menu_divider = 0x7f080016;

        /**
         * action_menu_presenter Id
         */
        public static final int action_menu_presenter = 0x7f080017;

        /**
         * action_mode_bar Id
         */
        public static final int action_mode_bar = 0x7f080018;

        /**
         * action_mode_bar_stub Id
         */
        public static final int action_mode_bar_stub = 0x7f080019;

        /**
         * action_mode_close_button Id
         */
        public static final int action_mode_close_button = 0x7f08001a;

        /**
         * action_text Id
         */
        public static final int action_text = 0x7f08001b;

        /**
         * actions Id
         */
        public static final int actions = 0x7f08001c;

        /**
         * activity_chooser_view_content Id
         */
        public static final int activity_chooser_view_content = 0x7f08001d;

        /**
         * activity_list Id
         */
        public static final int activity_list = 0x7f08001e;

        /**
         * add Id
         */
        public static final int add = 0x7f08001f;

        /**
         * album_cover Id
         */
        public static final int album_cover = 0x7f080020;

        /**
         * album_media_count Id
         */
        public static final int album_media_count = 0x7f080021;

        /**
         * album_name Id
         */
        public static final int album_name = 0x7f080022;

        /**
         * alertTitle Id
         */
        public static final int alertTitle = 0x7f080023;

        /**
         * all Id
         */
        public static final int all = 0x7f080024;

        /**
         * allCourse Id
         */
        public static final int allCourse = 0x7f080025;

        /**
         * always Id
         */
        public static final int always = 0x7f080026;

        /**
         * ar Id
         */
        public static final int ar = 0x7f080028;

        /**
         * async Id
         */
        public static final int async = 0x7f080029;

        /**
         * auto Id
         */
        public static final int auto = 0x7f08002b;

        /**
         * beginning Id
         */
        public static final int beginning = 0x7f08002e;

        /**
         * biji Id
         */
        public static final int biji = 0x7f080030;

        /**
         * blocking Id
         */
        public static final int blocking = 0x7f080032;

        /**
         * bottom Id
         */
        public static final int bottom = 0x7f080033;

        /**
         * bottomToTop Id
         */
        public static final int bottomToTop = 0x7f080034;

        /**
         * bottom_toolbar Id
         */
        public static final int bottom_toolbar = 0x7f080036;

        /**
         * buttonPanel Id
         */
        public static final int buttonPanel = 0x7f080037;

        /**
         * button_apply Id
         */
        public static final int button_apply = 0x7f080038;

        /**
         * button_back Id
         */
        public static final int button_back = 0x7f080039;

        /**
         * button_preview Id
         */
        public static final int button_preview = 0x7f08003a;

        /**
         * cancel_action Id
         */
        public static final int cancel_action = 0x7f08003c;

        /**
         * center Id
         */
        public static final int center = 0x7f08003d;

        /**
         * centerCrop Id
         */
        public static final int centerCrop = 0x7f08003e;

        /**
         * centerInside Id
         */
        public static final int centerInside = 0x7f08003f;

        /**
         * center_horizontal Id
         */
        public static final int center_horizontal = 0x7f080040;

        /**
         * center_vertical Id
         */
        public static final int center_vertical = 0x7f080041;

        /**
         * check_view Id
         */
        public static final int check_view = 0x7f080042;

        /**
         * checkbox Id
         */
        public static final int checkbox = 0x7f080043;

        /**
         * chronometer Id
         */
        public static final int chronometer = 0x7f080044;

        /**
         * clip_horizontal Id
         */
        public static final int clip_horizontal = 0x7f080046;

        /**
         * clip_vertical Id
         */
        public static final int clip_vertical = 0x7f080047;

        /**
         * close Id
         */
        public static final int close = 0x7f080048;

        /**
         * close1 Id
         */
        public static final int close1 = 0x7f080049;

        /**
         * collapseActionView Id
         */
        public static final int collapseActionView = 0x7f08004a;

        /**
         * color_view Id
         */
        public static final int color_view = 0x7f08004c;

        /**
         * container Id
         */
        public static final int container = 0x7f08004d;

        /**
         * content1 Id
         */
        public static final int content1 = 0x7f08004f;

        /**
         * content2 Id
         */
        public static final int content2 = 0x7f080050;

        /**
         * contentPanel Id
         */
        public static final int contentPanel = 0x7f080051;

        /**
         * coordinator Id
         */
        public static final int coordinator = 0x7f080052;

        /**
         * count Id
         */
        public static final int count = 0x7f080053;

        /**
         * count1 Id
         */
        public static final int count1 = 0x7f080054;

        /**
         * count2 Id
         */
        public static final int count2 = 0x7f080055;

        /**
         * courseList Id
         */
        public static final int courseList = 0x7f080056;

        /**
         * course_top Id
         */
        public static final int course_top = 0x7f080057;

        /**
         * cropImageView Id
         */
        public static final int cropImageView = 0x7f080058;

        /**
         * crop_image_menu_crop Id
         */
        public static final int crop_image_menu_crop = 0x7f080059;

        /**
         * crop_image_menu_flip Id
         */
        public static final int crop_image_menu_flip = 0x7f08005a;

        /**
         * crop_image_menu_flip_horizontally Id
         */
        public static final int crop_image_menu_flip_horizontally = 0x7f08005b;

        /**
         * crop_image_menu_flip_vertically Id
         */
        public static final int crop_image_menu_flip_vertically = 0x7f08005c;

        /**
         * crop_image_menu_rotate_left Id
         */
        public static final int crop_image_menu_rotate_left = 0x7f08005d;

        /**
         * crop_image_menu_rotate_right Id
         */
        public static final int crop_image_menu_rotate_right = 0x7f08005e;

        /**
         * custom Id
         */
        public static final int custom = 0x7f08005f;

        /**
         * customPanel Id
         */
        public static final int customPanel = 0x7f080060;

        /**
         * decor_content_parent Id
         */
        public static final int decor_content_parent = 0x7f080061;

        /**
         * default_activity_button Id
         */
        public static final int default_activity_button = 0x7f080062;

        /**
         * des Id
         */
        public static final int des = 0x7f080063;

        /**
         * design_bottom_sheet Id
         */
        public static final int design_bottom_sheet = 0x7f080064;

        /**
         * design_menu_item_action_area Id
         */
        public static final int design_menu_item_action_area = 0x7f080065;

        /**
         * design_menu_item_action_area_stub Id
         */
        public static final int design_menu_item_action_area_stub = 0x7f080066;

        /**
         * design_menu_item_text Id
         */
        public static final int design_menu_item_text = 0x7f080067;

        /**
         * design_navigation_view Id
         */
        public static final int design_navigation_view = 0x7f080068;

        /**
         * disableHome Id
         */
        public static final int disableHome = 0x7f08006a;

        /**
         * divider Id
         */
        public static final int divider = 0x7f08006b;

        /**
         * drawerlayout Id
         */
        public static final int drawerlayout = 0x7f08006c;

        /**
         * edit_query Id
         */
        public static final int edit_query = 0x7f08006e;

        /**
         * empty Id
         */
        public static final int empty = 0x7f08006f;

        /**
         * empty_text Id
         */
        public static final int empty_text = 0x7f080070;

        /**
         * empty_view Id
         */
        public static final int empty_view = 0x7f080071;

        /**
         * empty_view_content Id
         */
        public static final int empty_view_content = 0x7f080072;

        /**
         * end Id
         */
        public static final int end = 0x7f080073;

        /**
         * end_padder Id
         */
        public static final int end_padder = 0x7f080074;

        /**
         * enterAlways Id
         */
        public static final int enterAlways = 0x7f080075;

        /**
         * enterAlwaysCollapsed Id
         */
        public static final int enterAlwaysCollapsed = 0x7f080076;

        /**
         * error Id
         */
        public static final int error = 0x7f080077;

        /**
         * exitUntilCollapsed Id
         */
        public static final int exitUntilCollapsed = 0x7f080078;

        /**
         * expand_activities_button Id
         */
        public static final int expand_activities_button = 0x7f080079;

        /**
         * expanded_menu Id
         */
        public static final int expanded_menu = 0x7f08007a;

        /**
         * faxian Id
         */
        public static final int faxian = 0x7f08007c;

        /**
         * faxian_gorup Id
         */
        public static final int faxian_gorup = 0x7f08007d;

        /**
         * faxian_group Id
         */
        public static final int faxian_group = 0x7f08007e;

        /**
         * fill Id
         */
        public static final int fill = 0x7f08007f;

        /**
         * fill_horizontal Id
         */
        public static final int fill_horizontal = 0x7f080080;

        /**
         * fill_vertical Id
         */
        public static final int fill_vertical = 0x7f080081;

        /**
         * fitCenter Id
         */
        public static final int fitCenter = 0x7f080082;

        /**
         * fixed Id
         */
        public static final int fixed = 0x7f080083;

        /**
         * forever Id
         */
        public static final int forever = 0x7f080085;

        /**
         * fragmentContent Id
         */
        public static final int fragmentContent = 0x7f080086;

        /**
         * ghost_view Id
         */
        public static final int ghost_view = 0x7f080088;

        /**
         * gif Id
         */
        public static final int gif = 0x7f080089;

        /**
         * guanzhu Id
         */
        public static final int guanzhu = 0x7f08008a;

        /**
         * guanzu Id
         */
        public static final int guanzu = 0x7f08008c;

        /**
         * head Id
         */
        public static final int head = 0x7f08008d;

        /**
         * hint Id
         */
        public static final int hint = 0x7f08008f;

        /**
         * home Id
         */
        public static final int home = 0x7f080090;

        /**
         * homeAsUp Id
         */
        public static final int homeAsUp = 0x7f080091;

        /**
         * huifu Id
         */
        public static final int huifu = 0x7f080092;

        /**
         * icon Id
         */
        public static final int icon = 0x7f080093;

        /**
         * icon_group Id
         */
        public static final int icon_group = 0x7f080094;

        /**
         * ifRoom Id
         */
        public static final int ifRoom = 0x7f080095;

        /**
         * image Id
         */
        public static final int image = 0x7f080096;

        /**
         * imageView Id
         */
        public static final int imageView = 0x7f080097;

        /**
         * image_view Id
         */
        public static final int image_view = 0x7f080098;

        /**
         * images Id
         */
        public static final int images = 0x7f080099;

        /**
         * img Id
         */
        public static final int img = 0x7f08009a;

        /**
         * indicator Id
         */
        public static final int indicator = 0x7f08009b;

        /**
         * info Id
         */
        public static final int info = 0x7f08009c;

        /**
         * italic Id
         */
        public static final int italic = 0x7f08009e;

        /**
         * item_touch_helper_previous_elevation Id
         */
        public static final int item_touch_helper_previous_elevation = 0x7f08009f;

        /**
         * jinbi Id
         */
        public static final int jinbi = 0x7f0800a0;

        /**
         * largeLabel Id
         */
        public static final int largeLabel = 0x7f0800a1;

        /**
         * lastest_rv Id
         */
        public static final int lastest_rv = 0x7f0800a2;

        /**
         * left Id
         */
        public static final int left = 0x7f0800a3;

        /**
         * leftBottom Id
         */
        public static final int leftBottom = 0x7f0800a4;

        /**
         * leftTop Id
         */
        public static final int leftTop = 0x7f0800a6;

        /**
         * leftToRight Id
         */
        public static final int leftToRight = 0x7f0800a5;

        /**
         * line Id
         */
        public static final int line = 0x7f0800a7;

        /**
         * line1 Id
         */
        public static final int line1 = 0x7f0800a8;

        /**
         * line3 Id
         */
        public static final int line3 = 0x7f0800a9;

        /**
         * list Id
         */
        public static final int list = 0x7f0800aa;

        /**
         * listMode Id
         */
        public static final int listMode = 0x7f0800ab;

        /**
         * list_item Id
         */
        public static final int list_item = 0x7f0800ac;

        /**
         * loading Id
         */
        public static final int loading = 0x7f0800ad;

        /**
         * login_bg Id
         */
        public static final int login_bg = 0x7f0800ae;

        /**
         * mArContent Id
         */
        public static final int mArContent = 0x7f0800af;

        /**
         * mContent Id
         */
        public static final int mContent = 0x7f0800b1;

        /**
         * main_backdrop Id
         */
        public static final int main_backdrop = 0x7f0800cd;

        /**
         * masked Id
         */
        public static final int masked = 0x7f0800ce;

        /**
         * md_button_layout Id
         */
        public static final int md_button_layout = 0x7f0800cf;

        /**
         * md_button_negative Id
         */
        public static final int md_button_negative = 0x7f0800d0;

        /**
         * md_button_neutral Id
         */
        public static final int md_button_neutral = 0x7f0800d1;

        /**
         * md_button_positive Id
         */
        public static final int md_button_positive = 0x7f0800d2;

        /**
         * md_checkbox_prompt Id
         */
        public static final int md_checkbox_prompt = 0x7f0800d3;

        /**
         * md_control Id
         */
        public static final int md_control = 0x7f0800d4;

        /**
         * md_icon_title Id
         */
        public static final int md_icon_title = 0x7f0800d5;

        /**
         * md_input_layout Id
         */
        public static final int md_input_layout = 0x7f0800d6;

        /**
         * md_input_message Id
         */
        public static final int md_input_message = 0x7f0800d7;

        /**
         * md_recyclerview_content Id
         */
        public static final int md_recyclerview_content = 0x7f0800d8;

        /**
         * md_root Id
         */
        public static final int md_root = 0x7f0800d9;

        /**
         * md_scrollview_content Id
         */
        public static final int md_scrollview_content = 0x7f0800da;

        /**
         * md_scrollview_frame_content Id
         */
        public static final int md_scrollview_frame_content = 0x7f0800db;

        /**
         * md_text_message Id
         */
        public static final int md_text_message = 0x7f0800dc;

        /**
         * md_text_title Id
         */
        public static final int md_text_title = 0x7f0800dd;

        /**
         * md_title Id
         */
        public static final int md_title = 0x7f0800de;

        /**
         * md_title_layout Id
         */
        public static final int md_title_layout = 0x7f0800df;

        /**
         * media_actions Id
         */
        public static final int media_actions = 0x7f0800e0;

        /**
         * media_thumbnail Id
         */
        public static final int media_thumbnail = 0x7f0800e1;

        /**
         * message Id
         */
        public static final int message = 0x7f0800e2;

        /**
         * middle Id
         */
        public static final int middle = 0x7f0800e3;

        /**
         * mini Id
         */
        public static final int mini = 0x7f0800e4;

        /**
         * multiply Id
         */
        public static final int multiply = 0x7f0800eb;

        /**
         * name Id
         */
        public static final int name = 0x7f0800f2;

        /**
         * nan Id
         */
        public static final int nan = 0x7f0800f3;

        /**
         * navigation_header_container Id
         */
        public static final int navigation_header_container = 0x7f0800f4;

        /**
         * never Id
         */
        public static final int never = 0x7f0800f6;

        /**
         * none Id
         */
        public static final int none = 0x7f0800f8;

        /**
         * normal Id
         */
        public static final int normal = 0x7f0800f9;

        /**
         * notification_background Id
         */
        public static final int notification_background = 0x7f0800fa;

        /**
         * notification_main_column Id
         */
        public static final int notification_main_column = 0x7f0800fb;

        /**
         * notification_main_column_container Id
         */
        public static final int notification_main_column_container = 0x7f0800fc;

        /**
         * nv Id
         */
        public static final int nv = 0x7f0800fd;

        /**
         * off Id
         */
        public static final int off = 0x7f0800fe;

        /**
         * on Id
         */
        public static final int on = 0x7f080100;

        /**
         * onTouch Id
         */
        public static final int onTouch = 0x7f080101;

        /**
         * open Id
         */
        public static final int open = 0x7f080102;

        /**
         * open2 Id
         */
        public static final int open2 = 0x7f080103;

        /**
         * original Id
         */
        public static final int original = 0x7f080105;

        /**
         * originalLayout Id
         */
        public static final int originalLayout = 0x7f080106;

        /**
         * oval Id
         */
        public static final int oval = 0x7f080107;

        /**
         * pager Id
         */
        public static final int pager = 0x7f080108;

        /**
         * parallax Id
         */
        public static final int parallax = 0x7f080109;

        /**
         * parentPanel Id
         */
        public static final int parentPanel = 0x7f08010a;

        /**
         * parent_matrix Id
         */
        public static final int parent_matrix = 0x7f08010b;

        /**
         * person Id
         */
        public static final int person = 0x7f08010c;

        /**
         * pin Id
         */
        public static final int pin = 0x7f08010d;

        /**
         * pinglun Id
         */
        public static final int pinglun = 0x7f08010e;

        /**
         * pinglunContent Id
         */
        public static final int pinglunContent = 0x7f08010f;

        /**
         * pinglunRepaly Id
         */
        public static final int pinglunRepaly = 0x7f080110;

        /**
         * pinglunimg Id
         */
        public static final int pinglunimg = 0x7f080112;

        /**
         * pingzhan Id
         */
        public static final int pingzhan = 0x7f080113;

        /**
         * price Id
         */
        public static final int price = 0x7f080115;

        /**
         * progress Id
         */
        public static final int progress = 0x7f080116;

        /**
         * progress_circular Id
         */
        public static final int progress_circular = 0x7f080117;

        /**
         * progress_horizontal Id
         */
        public static final int progress_horizontal = 0x7f080118;

        /**
         * radio Id
         */
        public static final int radio = 0x7f08011a;

        /**
         * recommendUser Id
         */
        public static final int recommendUser = 0x7f08011b;

        /**
         * rectangle Id
         */
        public static final int rectangle = 0x7f08011c;

        /**
         * recyclerview Id
         */
        public static final int recyclerview = 0x7f08011e;

        /**
         * replay Id
         */
        public static final int replay = 0x7f08011f;

        /**
         * retry Id
         */
        public static final int retry = 0x7f080120;

        /**
         * right Id
         */
        public static final int right = 0x7f080121;

        /**
         * rightBottom Id
         */
        public static final int rightBottom = 0x7f080122;

        /**
         * rightTop Id
         */
        public static final int rightTop = 0x7f080124;

        /**
         * rightToLeft Id
         */
        public static final int rightToLeft = 0x7f080123;

        /**
         * right_icon Id
         */
        public static final int right_icon = 0x7f080125;

        /**
         * right_side Id
         */
        public static final int right_side = 0x7f080126;

        /**
         * root Id
         */
        public static final int root = 0x7f080127;

        /**
         * save_image_matrix Id
         */
        public static final int save_image_matrix = 0x7f080128;

        /**
         * save_non_transition_alpha Id
         */
        public static final int save_non_transition_alpha = 0x7f080129;

        /**
         * save_scale_type Id
         */
        public static final int save_scale_type = 0x7f08012a;

        /**
         * screen Id
         */
        public static final int screen = 0x7f08012b;

        /**
         * scroll Id
         */
        public static final int scroll = 0x7f08012c;

        /**
         * scrollIndicatorDown Id
         */
        public static final int scrollIndicatorDown = 0x7f08012d;

        /**
         * scrollIndicatorUp Id
         */
        public static final int scrollIndicatorUp = 0x7f08012e;

        /**
         * scrollView Id
         */
        public static final int scrollView = 0x7f08012f;

        /**
         * scrollable Id
         */
        public static final int scrollable = 0x7f080130;

        /**
         * seach_et Id
         */
        public static final int seach_et = 0x7f080131;

        /**
         * search Id
         */
        public static final int search = 0x7f080132;

        /**
         * search_badge Id
         */
        public static final int search_badge = 0x7f080133;

        /**
         * search_bar Id
         */
        public static final int search_bar = 0x7f080134;

        /**
         * search_button Id
         */
        public static final int search_button = 0x7f080135;

        /**
         * search_close_btn Id
         */
        public static final int search_close_btn = 0x7f080136;

        /**
         * search_edit_frame Id
         */
        public static final int search_edit_frame = 0x7f080137;

        /**
         * search_go_btn Id
         */
        public static final int search_go_btn = 0x7f080138;

        /**
         * search_iv Id
         */
        public static final int search_iv = 0x7f080139;

        /**
         * search_mag_icon Id
         */
        public static final int search_mag_icon = 0x7f08013a;

        /**
         * search_plate Id
         */
        public static final int search_plate = 0x7f08013b;

        /**
         * search_src_text Id
         */
        public static final int search_src_text = 0x7f08013c;

        /**
         * search_voice_btn Id
         */
        public static final int search_voice_btn = 0x7f08013d;

        /**
         * select_dialog_listview Id
         */
        public static final int select_dialog_listview = 0x7f08013e;

        /**
         * selected_album Id
         */
        public static final int selected_album = 0x7f08013f;

        /**
         * shanchu Id
         */
        public static final int shanchu = 0x7f080141;

        /**
         * shequ Id
         */
        public static final int shequ = 0x7f080143;

        /**
         * shipin Id
         */
        public static final int shipin = 0x7f080144;

        /**
         * shortcut Id
         */
        public static final int shortcut = 0x7f080145;

        /**
         * showCustom Id
         */
        public static final int showCustom = 0x7f080146;

        /**
         * showHome Id
         */
        public static final int showHome = 0x7f080147;

        /**
         * showTitle Id
         */
        public static final int showTitle = 0x7f080148;

        /**
         * size Id
         */
        public static final int size = 0x7f080149;

        /**
         * smallLabel Id
         */
        public static final int smallLabel = 0x7f08014a;

        /**
         * snackbar_action Id
         */
        public static final int snackbar_action = 0x7f08014b;

        /**
         * snackbar_text Id
         */
        public static final int snackbar_text = 0x7f08014c;

        /**
         * snap Id
         */
        public static final int snap = 0x7f08014d;

        /**
         * space Id
         */
        public static final int space = 0x7f08014e;

        /**
         * spacer Id
         */
        public static final int spacer = 0x7f08014f;

        /**
         * split_action_bar Id
         */
        public static final int split_action_bar = 0x7f080150;

        /**
         * src_atop Id
         */
        public static final int src_atop = 0x7f080151;

        /**
         * src_in Id
         */
        public static final int src_in = 0x7f080152;

        /**
         * src_over Id
         */
        public static final int src_over = 0x7f080153;

        /**
         * start Id
         */
        public static final int start = 0x7f080154;

        /**
         * status_bar_latest_event_content Id
         */
        public static final int status_bar_latest_event_content = 0x7f080155;

        /**
         * submenuarrow Id
         */
        public static final int submenuarrow = 0x7f080156;

        /**
         * submit_area Id
         */
        public static final int submit_area = 0x7f080157;

        /**
         * tabMode Id
         */
        public static final int tabMode = 0x7f080159;

        /**
         * tag_transition_group Id
         */
        public static final int tag_transition_group = 0x7f08015a;

        /**
         * text Id
         */
        public static final int text = 0x7f08015b;

        /**
         * text2 Id
         */
        public static final int text2 = 0x7f08015c;

        /**
         * textSpacerNoButtons Id
         */
        public static final int textSpacerNoButtons = 0x7f08015d;

        /**
         * textSpacerNoTitle Id
         */
        public static final int textSpacerNoTitle = 0x7f08015e;

        /**
         * text_input_password_toggle Id
         */
        public static final int text_input_password_toggle = 0x7f08015f;

        /**
         * textinput_counter Id
         */
        public static final int textinput_counter = 0x7f080160;

        /**
         * textinput_error Id
         */
        public static final int textinput_error = 0x7f080161;

        /**
         * time Id
         */
        public static final int time = 0x7f080162;

        /**
         * tip Id
         */
        public static final int tip = 0x7f080163;

        /**
         * tip1 Id
         */
        public static final int tip1 = 0x7f080164;

        /**
         * tip_color Id
         */
        public static final int tip_color = 0x7f080166;

        /**
         * tips Id
         */
        public static final int tips = 0x7f080167;

        /**
         * title Id
         */
        public static final int title = 0x7f080168;

        /**
         * title1 Id
         */
        public static final int title1 = 0x7f080169;

        /**
         * title2 Id
         */
        public static final int title2 = 0x7f08016a;

        /**
         * titleDividerNoCustom Id
         */
        public static final int titleDividerNoCustom = 0x7f08016b;

        /**
         * title_template Id
         */
        public static final int title_template = 0x7f08016c;

        /**
         * top Id
         */
        public static final int top = 0x7f08016e;

        /**
         * topPanel Id
         */
        public static final int topPanel = 0x7f08016f;

        /**
         * topToBottom Id
         */
        public static final int topToBottom = 0x7f080170;

        /**
         * touch_outside Id
         */
        public static final int touch_outside = 0x7f080173;

        /**
         * transition_current_scene Id
         */
        public static final int transition_current_scene = 0x7f080174;

        /**
         * transition_layout_save Id
         */
        public static final int transition_layout_save = 0x7f080175;

        /**
         * transition_position Id
         */
        public static final int transition_position = 0x7f080176;

        /**
         * transition_scene_layoutid_cache Id
         */
        public static final int transition_scene_layoutid_cache = 0x7f080177;

        /**
         * transition_transform Id
         */
        public static final int transition_transform = 0x7f080178;

        /**
         * triangle Id
         */
        public static final int triangle = 0x7f080179;

        /**
         * tuwen Id
         */
        public static final int tuwen = 0x7f08017a;

        /**
         * underline Id
         */
        public static final int underline = 0x7f08017b;

        /**
         * uniform Id
         */
        public static final int uniform = 0x7f08017c;

        /**
         * up Id
         */
        public static final int up = 0x7f08017d;

        /**
         * uploding Id
         */
        public static final int uploding = 0x7f08017e;

        /**
         * url Id
         */
        public static final int url = 0x7f08017f;

        /**
         * useLogo Id
         */
        public static final int useLogo = 0x7f080180;

        /**
         * video_duration Id
         */
        public static final int video_duration = 0x7f080184;

        /**
         * video_play_button Id
         */
        public static final int video_play_button = 0x7f080185;

        /**
         * videos Id
         */
        public static final int videos = 0x7f080186;

        /**
         * view_offset_helper Id
         */
        public static final int view_offset_helper = 0x7f080187;

        /**
         * visible Id
         */
        public static final int visible = 0x7f080189;

        /**
         * withText Id
         */
        public static final int withText = 0x7f08018b;

        /**
         * wode Id
         */
        public static final int wode = 0x7f08018c;

        /**
         * wrap_content Id
         */
        public static final int wrap_content = 0x7f08018d;

        /**
         * xuexi Id
         */
        public static final int xuexi = 0x7f08018e;

        /**
         * yinpin Id
         */
        public static final int yinpin = 0x7f08018f;

        /**
         * zhuanti Id
         */
        public static final int zhuanti = 0x7f080190;
        /**
         * cacheFileSize Id
         */
        public static final int cacheFileSize = 0x7f08003b;
        /**
         * clearCache Id
         */
        public static final int clearCache = 0x7f080045;
        /**
         * mCropImgCancel Id
         */
        public static final int mCropImgCancel = 0x7f0800b3;
        /**
         * mCropImgOk Id
         */
        public static final int mCropImgOk = 0x7f0800b4;
        /**
         * editLogin Id
         */
        public static final int editLogin = 0x7f08006d;
        /**
         * floatingAction Id
         */
        public static final int floatingAction = 0x7f080084;
        /**
         * header Id
         */
        public static final int header = 0x7f08008e;
        /**
         * introduction Id
         */
        public static final int introduction = 0x7f08009d;
        /**
         * mCodeEt Id
         */
        public static final int mCodeEt = 0x7f0800b0;
        /**
         * mCropImageView Id
         */
        public static final int mCropImageView = 0x7f0800b2;
        /**
         * mCropImgRoot Id
         */
        public static final int mCropImgRoot = 0x7f0800b5;
        /**
         * mGetCode Id
         */
        public static final int mGetCode = 0x7f0800b6;
        /**
         * mLogin Id
         */
        public static final int mLogin = 0x7f0800b7;
        /**
         * mLoginCode Id
         */
        public static final int mLoginCode = 0x7f0800b8;
        /**
         * mLoginCodeIv Id
         */
        public static final int mLoginCodeIv = 0x7f0800b9;
        /**
         * mLoginCodeTip Id
         */
        public static final int mLoginCodeTip = 0x7f0800ba;
        /**
         * mLoginCodeTv Id
         */
        public static final int mLoginCodeTv = 0x7f0800bb;
        /**
         * mLoginWx Id
         */
        public static final int mLoginWx = 0x7f0800bc;
        /**
         * mMultiStateView Id
         */
        public static final int mMultiStateView = 0x7f0800bd;
        /**
         * mOkPwdEt Id
         */
        public static final int mOkPwdEt = 0x7f0800be;
        /**
         * mPageLoadingProgressBar Id
         */
        public static final int mPageLoadingProgressBar = 0x7f0800bf;
        /**
         * mPhoneCodeEt Id
         */
        public static final int mPhoneCodeEt = 0x7f0800c0;
        /**
         * mPhoneEt Id
         */
        public static final int mPhoneEt = 0x7f0800c1;
        /**
         * mPwdEt Id
         */
        public static final int mPwdEt = 0x7f0800c2;
        /**
         * mPwdLl Id
         */
        public static final int mPwdLl = 0x7f0800c3;
        /**
         * mPwdTip Id
         */
        public static final int mPwdTip = 0x7f0800c4;
        /**
         * mRegister Id
         */
        public static final int mRegister = 0x7f0800c5;
        /**
         * mResetPwd Id
         */
        public static final int mResetPwd = 0x7f0800c6;
        /**
         * mSwipeRefreshWidget Id
         */
        public static final int mSwipeRefreshWidget = 0x7f0800c7;
        /**
         * mTip Id
         */
        public static final int mTip = 0x7f0800c8;
        /**
         * mTitleBar Id
         */
        public static final int mTitleBar = 0x7f0800c9;
        /**
         * mTitleTv Id
         */
        public static final int mTitleTv = 0x7f0800ca;
        /**
         * mUserHeader Id
         */
        public static final int mUserHeader = 0x7f0800cb;
        /**
         * mWebContent Id
         */
        public static final int mWebContent = 0x7f0800cc;
        /**
         * mlist Id
         */
        public static final int mlist = 0x7f0800e5;
        /**
         * myguanzhu Id
         */
        public static final int myguanzhu = 0x7f0800ec;
        /**
         * myorder Id
         */
        public static final int myorder = 0x7f0800ed;
        /**
         * myprice Id
         */
        public static final int myprice = 0x7f0800ee;
        /**
         * myprice_ll Id
         */
        public static final int myprice_ll = 0x7f0800ef;
        /**
         * myprice_rv Id
         */
        public static final int myprice_rv = 0x7f0800f0;
        /**
         * mystudy Id
         */
        public static final int mystudy = 0x7f0800f1;
        /**
         * netSwitch Id
         */
        public static final int netSwitch = 0x7f0800f5;
        /**
         * nick_name Id
         */
        public static final int nick_name = 0x7f0800f7;
        /**
         * ok Id
         */
        public static final int ok = 0x7f0800ff;
        /**
         * order Id
         */
        public static final int order = 0x7f080104;
        /**
         * pinglunRl Id
         */
        public static final int pinglunRl = 0x7f080111;
        /**
         * preview Id
         */
        public static final int preview = 0x7f080114;
        /**
         * quxiao Id
         */
        public static final int quxiao = 0x7f080119;
        /**
         * recyclerView Id
         */
        public static final int recyclerView = 0x7f08011d;
        /**
         * setting Id
         */
        public static final int setting = 0x7f080140;
        /**
         * shenghuo Id
         */
        public static final int shenghuo = 0x7f080142;
        /**
         * swipe_refresh_widget Id
         */
        public static final int swipe_refresh_widget = 0x7f080158;
        /**
         * tip2 Id
         */
        public static final int tip2 = 0x7f080165;
        /**
         * toolbar Id
         */
        public static final int toolbar = 0x7f08016d;
        /**
         * top_bar Id
         */
        public static final int top_bar = 0x7f080171;
        /**
         * total_like Id
         */
        public static final int total_like = 0x7f080172;
        /**
         * userName Id
         */
        public static final int userName = 0x7f080181;
        /**
         * userinfo Id
         */
        public static final int userinfo = 0x7f080182;
        /**
         * version Id
         */
        public static final int version = 0x7f080183;
        /**
         * view_page Id
         */
        public static final int view_page = 0x7f080188;
        /**
         * webContent Id
         */
        public static final int webContent = 0x7f08018a;

        /**
         * back Id
         */
        public static final int back = 0x7f08002c;
        /**
         * backImg Id
         */
        public static final int backImg = 0x7f08002d;
        /**
         * bg Id
         */
        public static final int bg = 0x7f08002f;
        /**
         * birthday Id
         */
        public static final int birthday = 0x7f080031;
        /**
         * bottom_bar Id
         */
        public static final int bottom_bar = 0x7f080035;

        /**
         * content Id
         */
        public static final int content = 0x7f08004e;

        /**
         * dianzhan Id
         */
        public static final int dianzhan = 0x7f080069;


        /**
         * fabiao Id
         */
        public static final int fabiao = 0x7f08007b;
        /**
         * gender Id
         */
        public static final int gender = 0x7f080087;

        /**
         * guanzhu_state Id
         */
        public static final int guanzhu_state = 0x7f08008b;

        /**
         * mtitle Id
         */
        public static final int mtitle = 0x7f0800ea;

        /**
         * attentioned_num Id
         */
        public static final int attentioned_num = 0x7f08002a;

        /**
         * moment_num Id
         */
        public static final int moment_num = 0x7f0800e6;

        /**
         * msg Id
         */
        public static final int msg = 0x7f0800e7;

        /**
         * msgSwitch Id
         */
        public static final int msgSwitch = 0x7f0800e8;

        /**
         * msg_content Id
         */
        public static final int msg_content = 0x7f0800e9;
        /**
         * collapsing Id
         */
        public static final int collapsing = 0x7f08004b;
        /**
         * appbar Id
         */
        public static final int appbar = 0x7f080027;

    }
}
