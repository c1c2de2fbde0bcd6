package com.rensabex;

/**
 * Class for accessing all resources defined in package
 * <code>com.rensabex</code>
 */
public final class R
{
  private R()
  {
  }

  /**
   * Interface class to access resources of type <code>anim</code>.
   */
  public static final class anim
  {
    private anim()
    {
    }

    /* Animation Resources */
    public static int calendar_slide_in_bottom = 2130771992;

    public static int calendar_slide_in_top = 2130771993;

    public static int calendar_slide_out_bottom = 2130771994;

    public static int calendar_slide_out_top = 2130771995;

    public static int slide_bottom = 2130772026;

    public static int slide_up = 2130772027;

  }

  /**
   * Interface class to access resources of type <code>array</code>.
   */
  public static final class array
  {
    private array()
    {
    }

    /* Array Resources */
    public static int array_leader_board_filter = 2130903040;

    public static int array_ranking_filter = 2130903041;

    public static int color_array = 2130903042;

    /**
     * color Filter
     */
    public static int color_filter = 2130903043;

    public static int leave_type = 2130903047;

    public static int place = 2130903050;

  }

  /**
   * Interface class to access resources of type <code>attr</code>.
   */
  public static final class attr
  {
    private attr()
    {
    }

    /* Attribute Resources */
    public static int brand_icon = 2130968725;

    public static int calendarViewStyle = 2130968745;

    public static int calendar_date_background = 2130968746;

    public static int calendar_date_background_tint = 2130968747;

    public static int calendar_date_text_color = 2130968748;

    public static int calendar_day_bar_background = 2130968749;

    public static int calendar_day_bar_text_color = 2130968750;

    public static int calendar_day_bar_weekend_text_color = 2130968751;

    public static int calendar_grid_color = 2130968752;

    public static int calendar_grid_on_selected_dates = 2130968753;

    public static int calendar_month_text_color = 2130968754;

    public static int calendar_month_text_size = 2130968755;

    public static int calendar_month_text_style = 2130968756;

    public static int calendar_state_disabled = 2130968757;

    public static int calendar_state_selected = 2130968758;

    public static int calendar_state_selected_end = 2130968759;

    public static int calendar_state_selected_single = 2130968760;

    public static int calendar_state_selected_start = 2130968761;

    public static int calendar_state_today = 2130968762;

    public static int calendar_state_weekend = 2130968763;

    public static int calendar_year_selection_arrows_color = 2130968764;

    public static int calendar_year_selection_background = 2130968765;

    public static int calendar_year_selection_text_color = 2130968766;

    public static int civ_border_color = 2130968840;

    public static int civ_border_overlay = 2130968844;

    public static int civ_border_width = 2130968845;

    public static int civ_fill_color = 2130968851;

    public static int dateRangeTextColor = 2130969034;

    public static int dayTextColor = 2130969038;

    public static int daysOfWeekTextColor = 2130969041;

    public static int eventDotColor = 2130969129;

    public static int eventDotColorWhenHighlighted = 2130969130;

    public static int eventDotColorWhenSelected = 2130969131;

    public static int eventDotGravity = 2130969132;

    public static int firstSelectedDateTextColor = 2130969188;

    public static int fontType = 2130969237;

    public static int highlightedDatesBackgroundColor = 2130969277;

    public static int highlightedDatesTextColor = 2130969278;

    public static int metaButtonBarButtonStyle = 2130969579;

    public static int metaButtonBarStyle = 2130969580;

    public static int nextMonthButtonColor = 2130969670;

    public static int nextMonthButtonIcon = 2130969671;

    public static int previousMonthButtonColor = 2130969779;

    public static int previousMonthButtonIcon = 2130969780;

    public static int regular_icon = 2130969804;

    public static int secondSelectedDateTextColor = 2130969842;

    public static int selectedDateCircleColor = 2130969848;

    public static int solid_icon = 2130969904;

    public static int titleColor = 2130970131;

    public static int yearSelectButtonColor = 2130970260;

    public static int yearSelectButtonIconColor = 2130970261;

    public static int yearSelectButtonTextColor = 2130970262;

    public static int yearTextColor = 2130970265;

  }

  /**
   * Interface class to access resources of type <code>color</code>.
   */
  public static final class color
  {
    private color()
    {
    }

    /* Color Resources */
    public static int badge_red = 2131099682;

    public static int banner_bg_green = 2131099683;

    public static int banner_bg_red = 2131099684;

    public static int banner_bg_yellow = 2131099685;

    public static int banner_required = 2131099686;

    public static int banner_status_green = 2131099687;

    public static int banner_status_red = 2131099688;

    public static int banner_status_yellow = 2131099689;

    public static int black = 2131099691;

    public static int black38 = 2131099692;

    public static int black54 = 2131099693;

    public static int black87 = 2131099694;

    public static int black_12 = 2131099695;

    public static int black_overlay = 2131099696;

    public static int blue = 2131099697;

    public static int blue_four = 2131099698;

    public static int blue_one = 2131099699;

    public static int blue_overlay = 2131099700;

    public static int blue_selector = 2131099701;

    public static int blue_three = 2131099702;

    /**
     * Calendar
     */
    public static int calendar_date_background = 2131099715;

    public static int calendar_date_bg_selector = 2131099716;

    public static int calendar_date_disabled_background = 2131099717;

    public static int calendar_date_disabled_text_color = 2131099718;

    public static int calendar_date_pressed_background = 2131099719;

    public static int calendar_date_pressed_text_color = 2131099720;

    public static int calendar_date_selected_background = 2131099721;

    public static int calendar_date_selected_text_color = 2131099722;

    public static int calendar_date_text_color = 2131099723;

    public static int calendar_date_text_selector = 2131099724;

    public static int calendar_date_today_background = 2131099725;

    public static int calendar_date_today_text_color = 2131099726;

    public static int calendar_date_weekend_background = 2131099727;

    public static int calendar_date_weekend_text_color = 2131099728;

    public static int calendar_days_bar_background = 2131099729;

    public static int calendar_days_bar_text_color = 2131099730;

    public static int calendar_grid_color = 2131099731;

    public static int calendar_month_text_color = 2131099732;

    public static int calendar_year_selection_arrows_color = 2131099733;

    public static int calendar_year_selection_background = 2131099734;

    public static int calendar_year_selection_text_color = 2131099735;

    public static int colorAccent = 2131099742;

    public static int colorPrimary = 2131099743;

    public static int colorPrimaryDark = 2131099744;

    public static int content_red = 2131099756;

    public static int default_color = 2131099761;

    public static int gray5 = 2131100055;

    public static int gray_divider = 2131100056;

    public static int gray_rating = 2131100057;

    public static int gray_selector = 2131100058;

    public static int grayin = 2131100059;

    public static int grayout = 2131100060;

    public static int graytext = 2131100061;

    public static int green = 2131100062;

    public static int green_alpha = 2131100063;

    public static int green_selector = 2131100064;

    public static int grey_one = 2131100065;

    public static int grey_two = 2131100066;

    public static int icon_gray = 2131100069;

    public static int light_blue = 2131100072;

    public static int light_green = 2131100073;

    public static int light_red = 2131100074;

    public static int my_comment_bg = 2131100907;

    public static int nav_divider = 2131100908;

    public static int nav_overlay = 2131100909;

    public static int orange = 2131100914;

    public static int orange_selector = 2131100915;

    public static int other_blue = 2131100916;

    public static int other_blue_dark = 2131100917;

    public static int other_red = 2131100918;

    public static int other_red_dark = 2131100919;

    public static int progress_color = 2131100974;

    public static int progress_completed = 2131100975;

    public static int purple_200 = 2131100976;

    public static int purple_500 = 2131100977;

    public static int purple_700 = 2131100978;

    public static int rate_1 = 2131101322;

    public static int rate_2 = 2131101323;

    public static int rate_3 = 2131101324;

    public static int rate_4 = 2131101325;

    public static int rate_5 = 2131101326;

    public static int rating_red = 2131101327;

    public static int red = 2131101328;

    public static int red_icon_color = 2131101329;

    public static int red_icon_little_color = 2131101330;

    public static int red_selector = 2131101331;

    public static int secondarybg = 2131101339;

    public static int smoke_white = 2131101341;

    public static int summary_orange = 2131101342;

    public static int switch_off_thumb_color = 2131101343;

    public static int switch_off_track_color = 2131101344;

    public static int switch_on_thumb_color = 2131101345;

    public static int switch_on_track_color = 2131101346;

    public static int tab_blue = 2131101353;

    public static int tab_selected = 2131101354;

    public static int tab_selected_trans = 2131101355;

    public static int tab_unselected = 2131101356;

    public static int task_date_red = 2131101357;

    public static int task_datedue = 2131101358;

    public static int task_datedue_bg = 2131101359;

    public static int task_profile = 2131101360;

    public static int taskgreen = 2131101361;

    public static int teal_200 = 2131101362;

    public static int teal_700 = 2131101363;

    public static int text_tab_select = 2131101364;

    public static int text_tab_unselect = 2131101365;

    public static int white = 2131101393;

    public static int white87 = 2131101394;

    public static int white_trans = 2131101395;

    public static int yellow = 2131101396;

    public static int yellow_dark = 2131101397;

  }

  /**
   * Interface class to access resources of type <code>dimen</code>.
   */
  public static final class dimen
  {
    private dimen()
    {
    }

    /* Dimension Resources */
    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int app_bar_height = 2131165267;

    public static int appbar_padding_top = 2131165268;

    public static int banner_height = 2131165270;

    public static int calendar_margin_medium = 2131165273;

    public static int calendar_margin_small = 2131165274;

    public static int calendar_month_text_size = 2131165275;

    public static int calendar_month_view_height = 2131165276;

    public static int calendar_week_days_bar_height = 2131165277;

    public static int card_padding = 2131165278;

    public static int design_navigation_icon_size = 2131165338;

    public static int fab_margin = 2131165365;

    public static int five = 2131165369;

    public static int nav_header_height = 2131166301;

    public static int nav_header_vertical_spacing = 2131166302;

    public static int profile_height_dp = 2131166363;

    public static int size_0_8dp = 2131166370;

    public static int size_0dp = 2131166371;

    public static int size_100dp = 2131166372;

    public static int size_10dp = 2131166373;

    public static int size_10sp = 2131166374;

    public static int size_11sp = 2131166375;

    public static int size_120dp = 2131166376;

    public static int size_125dp = 2131166377;

    public static int size_12dp = 2131166378;

    public static int size_12sp = 2131166379;

    public static int size_13dp = 2131166380;

    public static int size_140dp = 2131166381;

    public static int size_14dp = 2131166382;

    public static int size_14sp = 2131166383;

    public static int size_150dp = 2131166384;

    public static int size_15dp = 2131166385;

    public static int size_160dp = 2131166386;

    public static int size_166dp = 2131166387;

    public static int size_16dp = 2131166388;

    public static int size_16sp = 2131166389;

    public static int size_17dp = 2131166390;

    public static int size_180dp = 2131166391;

    public static int size_18dp = 2131166392;

    public static int size_18sp = 2131166393;

    public static int size_1dp = 2131166394;

    public static int size_200dp = 2131166395;

    public static int size_20dp = 2131166396;

    public static int size_210dp = 2131166397;

    public static int size_215dp = 2131166398;

    public static int size_220dp = 2131166399;

    public static int size_22dp = 2131166400;

    public static int size_240dp = 2131166401;

    public static int size_24dp = 2131166402;

    public static int size_24sp = 2131166403;

    public static int size_250dp = 2131166404;

    public static int size_25dp = 2131166405;

    public static int size_260dp = 2131166406;

    public static int size_26dp = 2131166407;

    public static int size_28dp = 2131166408;

    public static int size_2dp = 2131166409;

    public static int size_300dp = 2131166410;

    public static int size_30dp = 2131166411;

    public static int size_32dp = 2131166412;

    public static int size_34dp = 2131166413;

    public static int size_350dp = 2131166414;

    public static int size_35dp = 2131166415;

    public static int size_36dp = 2131166416;

    public static int size_3dp = 2131166417;

    public static int size_400dp = 2131166418;

    public static int size_40dp = 2131166419;

    public static int size_42dp = 2131166420;

    public static int size_46dp = 2131166421;

    public static int size_48dp = 2131166422;

    public static int size_4dp = 2131166423;

    public static int size_50dp = 2131166424;

    public static int size_52dp = 2131166425;

    public static int size_54dp = 2131166426;

    public static int size_55dp = 2131166427;

    public static int size_56dp = 2131166428;

    public static int size_58dp = 2131166429;

    public static int size_5dp = 2131166430;

    public static int size_600dp = 2131166431;

    public static int size_60dp = 2131166432;

    public static int size_64dp = 2131166433;

    public static int size_68dp = 2131166434;

    public static int size_6dp = 2131166435;

    public static int size_70dp = 2131166436;

    public static int size_72dp = 2131166437;

    public static int size_74dp = 2131166438;

    public static int size_7dp = 2131166439;

    public static int size_80dp = 2131166440;

    public static int size_82dp = 2131166441;

    public static int size_84dp = 2131166442;

    public static int size_8dp = 2131166443;

    public static int size_90dp = 2131166444;

    public static int size_9dp = 2131166445;

    public static int text_margin = 2131166451;

  }

  /**
   * Interface class to access resources of type <code>drawable</code>.
   */
  public static final class drawable
  {
    public static int alert_two = 2131230840;

    public static int all = 2131230841;

    public static int arrow_up = 2131230842;

    public static int assest_one = 2131230843;

    public static int assest_three = 2131230844;

    public static int assest_two = 2131230845;

    public static int back_white = 2131230849;

    public static int badge_two = 2131230853;

    public static int badge_user = 2131230854;

    public static int banner_gray = 2131230855;

    public static int bg = 2131230857;

    public static int bg_add_days_leave_add = 2131230858;

    public static int bg_add_leave_file = 2131230859;

    public static int bg_advance_view = 2131230860;

    public static int bg_color_choose = 2131230863;

    public static int bg_color_choose_task = 2131230864;

    public static int bg_color_choose_task_grid = 2131230865;

    public static int bg_day_fulfil_leave = 2131230866;

    public static int bg_filter_color_choose = 2131230867;

    public static int bg_leave_approved_day_event_color = 2131230868;

    public static int bg_leave_calendra = 2131230869;

    public static int bg_leave_new_request_day_event_color = 2131230870;

    public static int bg_leave_off_day_event_color = 2131230871;

    public static int bg_leave_public_day_event_color = 2131230872;

    public static int bg_left_side_list_view_task = 2131230873;

    public static int bg_tab_task = 2131230874;

    public static int bgcheckbox = 2131230875;

    public static int big_logo = 2131230876;

    public static int blue_bg_rounded_selector = 2131230877;

    public static int border_duration = 2131230878;

    public static int border_multipath = 2131230879;

    public static int border_offline_nav = 2131230880;

    public static int border_sub_notification = 2131230881;

    public static int button_white_rounded = 2131230891;

    public static int cake = 2131230892;

    public static int calander_event = 2131230893;

    public static int calendar_background_shape_fill = 2131230894;

    public static int calendar_background_shape_selected = 2131230895;

    public static int calendar_date_shape_form = 2131230896;

    public static int calendar_days_of_week_bar_shadow = 2131230897;

    public static int calendar_ic_arrow_left = 2131230898;

    public static int calendar_ic_arrow_right = 2131230899;

    public static int calendar_notification = 2131230900;

    public static int calendra_bg_task_lv = 2131230901;

    public static int camera = 2131230902;

    public static int category = 2131230904;

    public static int certificate_white = 2131230905;

    public static int circle = 2131230906;

    public static int circle_event = 2131230907;

    public static int circle_event_bottom = 2131230908;

    public static int circle_event_end = 2131230909;

    public static int circle_event_start = 2131230910;

    public static int circle_event_top = 2131230911;

    public static int circle_left = 2131230912;

    public static int circle_left_event_bottom = 2131230913;

    public static int circle_left_event_end = 2131230914;

    public static int circle_left_event_start = 2131230915;

    public static int circle_left_event_top = 2131230916;

    public static int circle_right = 2131230917;

    public static int circle_right_event_bottom = 2131230918;

    public static int circle_right_event_end = 2131230919;

    public static int circle_right_event_start = 2131230920;

    public static int circle_right_event_top = 2131230921;

    public static int close = 2131230922;

    public static int company_bg = 2131230943;

    public static int company_logo = 2131230944;

    public static int complete = 2131230945;

    public static int complete_green = 2131230946;

    public static int completed_banner = 2131230947;

    public static int connector = 2131230948;

    public static int corner_shape_download = 2131230949;

    public static int corner_shape_gray = 2131230950;

    public static int corner_shape_green = 2131230951;

    public static int corner_shape_orange = 2131230952;

    public static int corner_shape_red = 2131230953;

    public static int corner_shape_trans_black = 2131230954;

    public static int cross = 2131230955;

    public static int custom_progress_bar = 2131230957;

    public static int custom_tag_cr = 2131230958;

    public static int custom_tag_cr_bg_tile_view = 2131230959;

    public static int custom_tag_cr_tile_view = 2131230960;

    public static int custom_thumb = 2131230961;

    public static int custom_track = 2131230962;

    public static int delet_logbook_btn = 2131230968;

    public static int delete = 2131230969;

    public static int done_swtich_icon_task = 2131230975;

    public static int dot_leave_upcoming = 2131230976;

    public static int dot_notification = 2131230977;

    public static int dot_notification_white = 2131230978;

    public static int dowload_to_store = 2131230979;

    public static int down = 2131230980;

    public static int down_arrow = 2131230981;

    public static int download = 2131230982;

    public static int dropdown = 2131230983;

    public static int edittextround = 2131230988;

    public static int event_background_bottom = 2131230990;

    public static int event_background_end = 2131230991;

    public static int event_background_start = 2131230992;

    public static int event_background_top = 2131230993;

    public static int expired_ribbon = 2131230994;

    public static int favorite = 2131230995;

    public static int fill_favorite = 2131230996;

    public static int float_add = 2131230998;

    public static int float_plus = 2131230999;

    public static int floating_button_additional_resource = 2131231000;

    public static int gallery = 2131231001;

    public static int gift = 2131231002;

    public static int gray_bg = 2131231007;

    public static int gray_bg_rounded_selector = 2131231008;

    public static int gray_round = 2131231009;

    public static int green_bg_rounded_selector = 2131231010;

    public static int group_white = 2131231011;

    public static int home = 2131231029;

    public static int home_bg = 2131231030;

    public static int ic___downloaded_courses = 2131231031;

    public static int ic___e_learning_programmes = 2131231032;

    public static int ic___my_favourite_courses = 2131231033;

    public static int ic___my_training_requirements = 2131231034;

    public static int ic___new_courses = 2131231035;

    public static int ic___recent_courses = 2131231036;

    public static int ic___tagline = 2131231037;

    public static int ic_arrow_right = 2131231048;

    public static int ic_assesments = 2131231049;

    public static int ic_attendance_register = 2131231050;

    public static int ic_baseline_add_24 = 2131231051;

    public static int ic_baseline_calendar_today_24 = 2131231052;

    public static int ic_baseline_check_box_24 = 2131231053;

    public static int ic_baseline_delete = 2131231054;

    public static int ic_baseline_error = 2131231055;

    public static int ic_baseline_file_upload = 2131231056;

    public static int ic_baseline_filter = 2131231057;

    public static int ic_baseline_keyboard_arrow_up = 2131231058;

    public static int ic_baseline_leaderboard = 2131231059;

    public static int ic_baseline_location = 2131231060;

    public static int ic_baseline_photo_album_24 = 2131231061;

    public static int ic_baseline_play_arrow = 2131231062;

    public static int ic_buttons_border_bg = 2131231063;

    public static int ic_calendar_solid_leave = 2131231064;

    public static int ic_calender_dark = 2131231065;

    public static int ic_calender_leave = 2131231066;

    public static int ic_calender_white = 2131231067;

    public static int ic_calender_white_menu = 2131231068;

    public static int ic_camera_task = 2131231075;

    public static int ic_check_in_ = 2131231076;

    public static int ic_check_in_icon = 2131231077;

    public static int ic_check_in_summary_item_black = 2131231078;

    public static int ic_check_in_summary_item_green = 2131231079;

    public static int ic_check_in_summary_item_orange = 2131231080;

    public static int ic_check_in_summary_item_red = 2131231081;

    public static int ic_chevron_left = 2131231082;

    public static int ic_chevron_right = 2131231083;

    public static int ic_circle_alert = 2131231084;

    public static int ic_clear_text = 2131231086;

    public static int ic_clear_text_icon = 2131231087;

    public static int ic_clicker_assessments = 2131231088;

    public static int ic_complete_green = 2131231090;

    public static int ic_document = 2131231092;

    public static int ic_down_onward = 2131231094;

    public static int ic_drag_indicator = 2131231095;

    public static int ic_drawer_primary_goal_bg = 2131231096;

    public static int ic_drawer_primary_goal_bg_ = 2131231097;

    public static int ic_drawer_primary_goal_un_selected = 2131231098;

    public static int ic_drop_down = 2131231099;

    public static int ic_drop_up_icon = 2131231100;

    public static int ic_edit = 2131231101;

    public static int ic_edit_cam = 2131231102;

    public static int ic_employee_evaluation = 2131231103;

    public static int ic_empty_logbook = 2131231104;

    public static int ic_fab_pending = 2131231107;

    public static int ic_fail = 2131231108;

    public static int ic_file_task = 2131231109;

    public static int ic_flag = 2131231110;

    public static int ic_gray_flag = 2131231111;

    public static int ic_grid = 2131231112;

    public static int ic_hamburger_menu = 2131231113;

    public static int ic_header_bg = 2131231114;

    public static int ic_hide = 2131231115;

    public static int ic_images_solid = 2131231116;

    public static int ic_indicator_background_layout = 2131231117;

    public static int ic_inital_name_red_background = 2131231118;

    public static int ic_key_company = 2131231119;

    public static int ic_launch = 2131231121;

    public static int ic_launcher_background = 2131231122;

    public static int ic_learning_portal = 2131231123;

    public static int ic_leave = 2131231124;

    public static int ic_leave_dash = 2131231125;

    public static int ic_leave_new = 2131231126;

    public static int ic_leave_submit = 2131231127;

    public static int ic_left_arrow = 2131231128;

    public static int ic_list = 2131231129;

    public static int ic_logbook_new = 2131231130;

    public static int ic_mentoring_coaching = 2131231134;

    public static int ic_mentoring_coaching_new = 2131231135;

    public static int ic_mic = 2131231136;

    public static int ic_my_achievements_new = 2131231142;

    public static int ic_my_pdp_new = 2131231143;

    public static int ic_my_task_tab = 2131231144;

    public static int ic_next_dialog_bg = 2131231145;

    public static int ic_no_location = 2131231146;

    public static int ic_noconnection = 2131231147;

    public static int ic_notifications_neww = 2131231148;

    public static int ic_office_check_in = 2131231149;

    public static int ic_offline_warring = 2131231150;

    public static int ic_open_drop_down = 2131231151;

    public static int ic_pathway = 2131231152;

    public static int ic_performance_agreement = 2131231153;

    public static int ic_performance_management = 2131231154;

    public static int ic_performance_management_rounded_bg = 2131231155;

    public static int ic_performance_management_rounded_border_layout = 2131231156;

    public static int ic_pm_check_ins = 2131231159;

    public static int ic_rating_icon = 2131231160;

    public static int ic_rating_summary_item_bg = 2131231161;

    public static int ic_rating_summary_item_green = 2131231162;

    public static int ic_recoding_stop = 2131231163;

    public static int ic_recording = 2131231164;

    public static int ic_recording_pause = 2131231165;

    public static int ic_rooted_device = 2131231166;

    public static int ic_rounded_corners = 2131231167;

    public static int ic_scorm_check = 2131231168;

    public static int ic_settings = 2131231170;

    public static int ic_sort_up_solid = 2131231171;

    public static int ic_stop = 2131231172;

    public static int ic_summary_item_bg = 2131231174;

    public static int ic_summary_item_bg_blue = 2131231175;

    public static int ic_surveys = 2131231176;

    public static int ic_switch_class_group = 2131231177;

    public static int ic_tab_other_clipbroad = 2131231178;

    public static int ic_tasks = 2131231179;

    public static int ic_time_logbook = 2131231180;

    public static int ic_track_bg_round_border = 2131231181;

    public static int ic_up_onward = 2131231182;

    public static int ic_user_edit_solid = 2131231183;

    public static int ic_videocam = 2131231184;

    public static int ic_warning_light = 2131231185;

    public static int ic_warning_red = 2131231186;

    public static int ic_workplace_observation = 2131231187;

    public static int icon_key = 2131231188;

    public static int icon_leaderbroad = 2131231189;

    public static int information_cirlce = 2131231190;

    public static int iv_cam = 2131231191;

    public static int leader_first_pos = 2131231192;

    public static int leader_ptn_bg = 2131231193;

    public static int leader_repeat_bg = 2131231194;

    public static int leader_three_pos = 2131231195;

    public static int leader_two_pos = 2131231196;

    public static int leaderboard = 2131231197;

    public static int learning_portal = 2131231198;

    public static int link_white = 2131231200;

    public static int lock = 2131231202;

    public static int lock_big = 2131231203;

    public static int lock_small = 2131231204;

    public static int log_out = 2131231205;

    public static int login_logo = 2131231206;

    public static int menu = 2131231241;

    public static int my_achievements = 2131231279;

    public static int my_details = 2131231280;

    public static int myprofile_btn = 2131231281;

    public static int new_dialog_pop_up = 2131231283;

    public static int new_login_btn = 2131231284;

    public static int new_tag_cr = 2131231285;

    public static int new_txt_cr = 2131231286;

    public static int next = 2131231287;

    public static int no_content = 2131231288;

    public static int not_started = 2131231289;

    public static int notfound = 2131231290;

    public static int off_swtich_task = 2131231304;

    public static int on_swtich_task = 2131231305;

    public static int orange_bg_rounded_selector = 2131231307;

    public static int play = 2131231325;

    public static int previous = 2131231328;

    public static int programmes = 2131231329;

    public static int progress_broder = 2131231330;

    public static int progress_style = 2131231331;

    public static int qualifications = 2131231332;

    public static int rating_star_icon_filled = 2131231337;

    public static int rating_star_icon_no_filled = 2131231338;

    public static int red_badge = 2131231342;

    public static int red_bg_rounded_selector = 2131231343;

    public static int refresh_dark_grey = 2131231344;

    public static int refresh_green = 2131231345;

    public static int refresh_one = 2131231346;

    public static int refresh_red = 2131231347;

    public static int ribbon_exp_soon = 2131231349;

    public static int rounded_blue_oval = 2131231350;

    public static int rounded_corners = 2131231351;

    public static int search = 2131231352;

    public static int sel_dropdown = 2131231354;

    public static int selected_date_background = 2131231355;

    public static int selected_date_background_event_bottom = 2131231356;

    public static int selected_date_background_event_end = 2131231357;

    public static int selected_date_background_event_start = 2131231358;

    public static int selected_date_background_event_top = 2131231359;

    public static int server = 2131231360;

    public static int server_download = 2131231361;

    public static int server_download_mini = 2131231362;

    public static int server_white = 2131231363;

    public static int shape_triangle = 2131231364;

    public static int share = 2131231365;

    public static int sort = 2131231366;

    public static int sort_alphanumeric = 2131231367;

    public static int sort_item_order = 2131231368;

    public static int sort_priority = 2131231369;

    public static int sort_task = 2131231370;

    public static int square = 2131231371;

    public static int square_color_choose_tasks = 2131231372;

    public static int star = 2131231373;

    public static int star_line = 2131231374;

    public static int star_one = 2131231375;

    public static int star_rate = 2131231376;

    public static int status_bar_background = 2131231377;

    public static int steps_mini = 2131231378;

    public static int summary = 2131231379;

    public static int swtich_outer_border_task = 2131231380;

    public static int swtich_selector_task = 2131231381;

    public static int tab_badge = 2131231382;

    public static int tab_completed = 2131231383;

    public static int tab_courses = 2131231384;

    public static int tab_due = 2131231385;

    public static int tab_indicator_background = 2131231386;

    public static int tab_lock = 2131231387;

    public static int tab_programmes = 2131231388;

    public static int tab_qualification = 2131231389;

    public static int tab_selected = 2131231390;

    public static int tab_selector_select = 2131231391;

    public static int tab_unit = 2131231392;

    public static int tab_unselected = 2131231393;

    public static int tick = 2131231395;

    public static int triangle = 2131231398;

    public static int trophy_one = 2131231399;

    public static int trophy_three = 2131231400;

    public static int trophy_two = 2131231401;

    public static int units = 2131231421;

    public static int up = 2131231422;

    public static int user_placeholde = 2131231423;

    public static int view_summary_bg = 2131231425;

    private drawable()
    {
    }

    /* Drawable Resources */
  }

  /**
   * Interface class to access resources of type <code>id</code>.
   */
  public static final class id
  {
    public static int Bold = 2131427331;

    public static int CLscrollView = 2131427332;

    public static int CropProgressBar = 2131427334;

    public static int Light = 2131427336;

    public static int Medium = 2131427338;

    public static int Regular = 2131427340;

    public static int SearchView = 2131427346;

    public static int Thin = 2131427349;

    public static int VideoLayout = 2131427350;

    public static int action_Menu = 2131427401;

    public static int action_calendra_task = 2131427409;

    public static int action_classes = 2131427410;

    public static int action_download = 2131427414;

    public static int action_fav = 2131427416;

    public static int action_home = 2131427417;

    public static int action_refresh = 2131427424;

    public static int action_search = 2131427427;

    public static int action_search_badge = 2131427428;

    public static int action_search_course = 2131427429;

    public static int action_search_programme = 2131427430;

    public static int action_search_qual = 2131427431;

    public static int action_search_task = 2131427432;

    public static int action_search_unit = 2131427433;

    public static int action_share = 2131427434;

    public static int action_sort = 2131427435;

    public static int action_sort_badge = 2131427436;

    public static int action_sort_course = 2131427437;

    public static int action_sort_programme = 2131427438;

    public static int action_sort_qual = 2131427439;

    public static int action_sort_task = 2131427440;

    public static int action_sort_unit = 2131427441;

    public static int action_switch = 2131427442;

    public static int appBarHome = 2131427464;

    public static int appCompatTextView = 2131427465;

    public static int app_bar_layout = 2131427466;

    public static int appbar = 2131427467;

    public static int arrow_next = 2131427469;

    public static int arrow_prev = 2131427470;

    public static int autocomplete_search = 2131427497;

    public static int back_button = 2131427501;

    public static int background = 2131427502;

    public static int badges_expandable_layout = 2131427503;

    public static int barrier = 2131427504;

    public static int barrier1 = 2131427505;

    public static int barrier2 = 2131427506;

    public static int barrier3 = 2131427507;

    public static int barrier4 = 2131427508;

    public static int barrier5 = 2131427509;

    public static int barrier6 = 2131427510;

    public static int barrierManger = 2131427511;

    public static int bold = 2131427521;

    public static int btDone = 2131427533;

    public static int btDoneStep = 2131427534;

    public static int btnBack = 2131427535;

    public static int btnCancel = 2131427536;

    public static int btnCancelDup = 2131427537;

    public static int btnChangeKey = 2131427538;

    public static int btnChangePassword = 2131427539;

    public static int btnCloseApp = 2131427540;

    public static int btnComment = 2131427541;

    public static int btnContinue = 2131427542;

    public static int btnDelete = 2131427543;

    public static int btnDiscard = 2131427544;

    public static int btnDownload = 2131427545;

    public static int btnLogin = 2131427546;

    public static int btnLogout = 2131427547;

    public static int btnMangerDashbroad = 2131427548;

    public static int btnNo = 2131427549;

    public static int btnNoLocation = 2131427550;

    public static int btnProceed = 2131427551;

    public static int btnRequestLeave = 2131427552;

    public static int btnReturn = 2131427553;

    public static int btnSave = 2131427554;

    public static int btnSaveDup = 2131427555;

    public static int btnSaveExit = 2131427556;

    public static int btnSend = 2131427557;

    public static int btnSubmit = 2131427558;

    public static int btnSwitchOn = 2131427559;

    public static int btnUpdate = 2131427560;

    public static int btnYes = 2131427561;

    public static int btn_SyncNow = 2131427562;

    public static int btn_apply = 2131427563;

    public static int btn_cancel = 2131427564;

    public static int btn_clear = 2131427565;

    public static int btn_continue_with_previous_step = 2131427566;

    public static int btn_ok = 2131427567;

    public static int btn_search = 2131427568;

    public static int btn_start = 2131427569;

    public static int btnapply = 2131427570;

    public static int btncancel = 2131427571;

    public static int btnsubmit = 2131427572;

    public static int cache_image = 2131427574;

    public static int calNew = 2131427576;

    public static int calendarDayText = 2131427578;

    public static int calendarLayout = 2131427581;

    public static int calendarPicker = 2131427582;

    public static int calendar_days_bar_view = 2131427584;

    public static int calendar_recycler_view = 2131427585;

    public static int calendar_year_selection_view = 2131427586;

    public static int calendra_view = 2131427587;

    public static int calendra_view_other = 2131427588;

    public static int cardView = 2131427592;

    public static int cardViewListItem = 2131427593;

    public static int card_certificate = 2131427594;

    public static int card_continue_learning = 2131427595;

    public static int card_description = 2131427596;

    public static int card_description_up = 2131427597;

    public static int card_download = 2131427598;

    public static int card_link = 2131427599;

    public static int card_view = 2131427600;

    public static int cardtaskDetail = 2131427601;

    public static int cbCompleteTask = 2131427603;

    public static int cbOtherCompleteTask = 2131427604;

    public static int cb_add_res_file = 2131427605;

    public static int cb_all_resources = 2131427606;

    public static int cb_hide_complete = 2131427607;

    public static int cb_layout = 2131427608;

    public static int cb_next_course = 2131427609;

    public static int cb_task_step = 2131427610;

    public static int cdAunnalcard = 2131427611;

    public static int circle = 2131427625;

    public static int clAddLeaveForm = 2131427628;

    public static int clCloseArrow = 2131427629;

    public static int clCurrentBalance = 2131427630;

    public static int clCurrentleaveBalance = 2131427631;

    public static int clDecline = 2131427632;

    public static int clHandleView = 2131427633;

    public static int clHeader = 2131427634;

    public static int clLogbook = 2131427635;

    public static int clMain = 2131427636;

    public static int clOpenArrow = 2131427637;

    public static int clRequestLeaveManager = 2131427638;

    public static int clSubLeave = 2131427639;

    public static int clSubLogbook = 2131427640;

    public static int clTaskstep = 2131427641;

    public static int clTopMain = 2131427642;

    public static int clUpcomingLeave = 2131427643;

    public static int clUpcomingLeaveManager = 2131427644;

    public static int cl_assigntask = 2131427645;

    public static int cl_assigntask_main = 2131427646;

    public static int cl_background = 2131427647;

    public static int cl_color = 2131427648;

    public static int cl_main_addresource = 2131427649;

    public static int cl_menu = 2131427650;

    public static int cl_no_notifcation_data = 2131427651;

    public static int cl_notification = 2131427652;

    public static int cl_notification_rv = 2131427653;

    public static int cl_serviceRequest = 2131427654;

    public static int cl_serviceRequest_rv = 2131427655;

    public static int cl_sync_account = 2131427656;

    public static int cl_usefullInfo = 2131427657;

    public static int cl_usefullInfo_rv = 2131427658;

    public static int clcalendarLeave = 2131427661;

    public static int clcalendarLeaveyearly = 2131427662;

    public static int clmain = 2131427666;

    public static int collapselist = 2131427675;

    public static int collapselist2 = 2131427676;

    public static int collapsing_toolbar = 2131427677;

    public static int container = 2131427685;

    public static int content = 2131427686;

    public static int content1 = 2131427687;

    public static int content2 = 2131427688;

    public static int content3 = 2131427689;

    public static int content4 = 2131427690;

    public static int content5 = 2131427691;

    public static int ctAnnualBalance = 2131427701;

    public static int ctAnnualBalancetext = 2131427702;

    public static int ctAnnualLeave = 2131427703;

    public static int ctCertificate = 2131427704;

    public static int ctCommentHeader = 2131427705;

    public static int ctCurrentBalanceTitle = 2131427706;

    public static int ctDateLeave = 2131427707;

    public static int ctDateLeaveManager = 2131427708;

    public static int ctDaysLeave = 2131427709;

    public static int ctDeclinedReason = 2131427710;

    public static int ctDeclinedReasonStatus = 2131427711;

    public static int ctEmployeeLeaveDate = 2131427712;

    public static int ctEmployeeLeaveStatus = 2131427713;

    public static int ctEmployeeName = 2131427714;

    public static int ctEmployeeNumber = 2131427715;

    public static int ctFileCameroName = 2131427716;

    public static int ctFileDocName = 2131427717;

    public static int ctFullday = 2131427718;

    public static int ctHalfday = 2131427719;

    public static int ctLeaveRequest = 2131427720;

    public static int ctLeaveRequestdata = 2131427721;

    public static int ctLeaveRequesting = 2131427722;

    public static int ctLeaveRequestingdata = 2131427723;

    public static int ctMyBalance = 2131427724;

    public static int ctMycalendra = 2131427725;

    public static int ctNewLeaveManager = 2131427726;

    public static int ctRequestPendingStatus = 2131427727;

    public static int ctRequestTodayTitleManager = 2131427728;

    public static int ctShortTime = 2131427729;

    public static int ctShortday = 2131427730;

    public static int ctSummaryHeader = 2131427731;

    public static int ctUpcomingBalanceTitle = 2131427732;

    public static int ctUpcomingBalanceTitleManager = 2131427733;

    public static int ctUpcomingLeaveStatus = 2131427734;

    public static int ctUpcomingTotalEmployeeManager = 2131427735;

    public static int ct_color = 2131427736;

    public static int ct_comments = 2131427737;

    public static int ct_custom_tagLine = 2131427738;

    public static int ct_new_tag_tab = 2131427739;

    public static int ct_no_class_found = 2131427740;

    public static int ct_note = 2131427741;

    public static int ct_note_text = 2131427742;

    public static int ct_progress = 2131427743;

    public static int ct_rating = 2131427744;

    public static int ct_status_due_date = 2131427745;

    public static int ctcalendar = 2131427746;

    public static int ctmonthcalendra = 2131427747;

    public static int custom_toolbar = 2131427752;

    public static int cvActiveLeave = 2131427754;

    public static int cvArrowDown = 2131427755;

    public static int cvArrowUp = 2131427756;

    public static int cvEmployeeSelfRating = 2131427757;

    public static int cvEndTime = 2131427758;

    public static int cvHistoricalComment = 2131427759;

    public static int cvLeaveDate = 2131427760;

    public static int cvManagerRating = 2131427761;

    public static int cvMyAgreementCheckInSummary = 2131427762;

    public static int cvMyAgreementCheckMain = 2131427763;

    public static int cvMyAgreementCheckMain2 = 2131427764;

    public static int cvPerformanceYearLeave = 2131427765;

    public static int cvStartTime = 2131427766;

    public static int cvTimeAway = 2131427767;

    public static int cvUserRatingSummary = 2131427768;

    public static int cv_advanc_option = 2131427769;

    public static int cv_advanc_option_tt = 2131427770;

    public static int cv_footer = 2131427771;

    public static int cv_header = 2131427772;

    public static int cv_header_2 = 2131427773;

    public static int cv_overview_down = 2131427774;

    public static int cv_overview_up = 2131427775;

    public static int cv_summary_down = 2131427776;

    public static int cv_summary_up = 2131427777;

    public static int d1 = 2131427778;

    public static int d10 = 2131427779;

    public static int d11 = 2131427780;

    public static int d12 = 2131427781;

    public static int d13 = 2131427782;

    public static int d14 = 2131427783;

    public static int d15 = 2131427784;

    public static int d16 = 2131427785;

    public static int d17 = 2131427786;

    public static int d18 = 2131427787;

    public static int d19 = 2131427788;

    public static int d2 = 2131427789;

    public static int d20 = 2131427790;

    public static int d21 = 2131427791;

    public static int d22 = 2131427792;

    public static int d23 = 2131427793;

    public static int d24 = 2131427794;

    public static int d25 = 2131427795;

    public static int d26 = 2131427796;

    public static int d27 = 2131427797;

    public static int d28 = 2131427798;

    public static int d29 = 2131427799;

    public static int d3 = 2131427800;

    public static int d30 = 2131427801;

    public static int d31 = 2131427802;

    public static int d32 = 2131427803;

    public static int d33 = 2131427804;

    public static int d34 = 2131427805;

    public static int d35 = 2131427806;

    public static int d36 = 2131427807;

    public static int d37 = 2131427808;

    public static int d38 = 2131427809;

    public static int d39 = 2131427810;

    public static int d4 = 2131427811;

    public static int d40 = 2131427812;

    public static int d41 = 2131427813;

    public static int d42 = 2131427814;

    public static int d5 = 2131427815;

    public static int d6 = 2131427816;

    public static int d7 = 2131427817;

    public static int d8 = 2131427818;

    public static int d9 = 2131427819;

    public static int dateRangeText = 2131427822;

    public static int dayOfWeekTextView1 = 2131427826;

    public static int dayOfWeekTextView2 = 2131427827;

    public static int dayOfWeekTextView3 = 2131427828;

    public static int dayOfWeekTextView4 = 2131427829;

    public static int dayOfWeekTextView5 = 2131427830;

    public static int dayOfWeekTextView6 = 2131427831;

    public static int dayOfWeekTextView7 = 2131427832;

    public static int day_1 = 2131427833;

    public static int day_2 = 2131427834;

    public static int day_3 = 2131427835;

    public static int day_4 = 2131427836;

    public static int day_5 = 2131427837;

    public static int day_6 = 2131427838;

    public static int day_7 = 2131427839;

    public static int daysLinearLayout = 2131427841;

    public static int daysOfWeekLinearLayout = 2131427842;

    public static int divider = 2131427862;

    public static int download_progress_bar = 2131427863;

    public static int drawer_layout = 2131427872;

    public static int drawer_recycler_view = 2131427873;

    public static int edtComment = 2131427883;

    public static int edtCompanyKey = 2131427884;

    public static int edtConfirmPasssword = 2131427885;

    public static int edtEmail = 2131427886;

    public static int edtGender = 2131427887;

    public static int edtMainBackground = 2131427888;

    public static int edtNewPasssword = 2131427889;

    public static int edtOldpassword = 2131427890;

    public static int edtPasssword = 2131427891;

    public static int edtPrimaryColor = 2131427892;

    public static int edtSecondarycolor = 2131427893;

    public static int edtUsername = 2131427894;

    public static int edtcellnumber = 2131427895;

    public static int edtfirstname = 2131427896;

    public static int edtsurname = 2131427897;

    public static int etComment = 2131427907;

    public static int etDate = 2131427908;

    public static int etDescription = 2131427909;

    public static int etDistance = 2131427910;

    public static int etDropDownActiveLeave = 2131427911;

    public static int etDropDownPerformanceYear = 2131427912;

    public static int etDropDownPlace = 2131427913;

    public static int etEndTime = 2131427914;

    public static int etLocation = 2131427915;

    public static int etObjectiveComments = 2131427916;

    public static int etPrivateComments = 2131427917;

    public static int etReasons = 2131427918;

    public static int etStartTime = 2131427919;

    public static int etTime = 2131427920;

    public static int et_add_step_task = 2131427921;

    public static int et_comment_detail = 2131427922;

    public static int et_from_date = 2131427923;

    public static int et_search = 2131427924;

    public static int et_task_add = 2131427925;

    public static int et_task_comment = 2131427926;

    public static int et_task_desc = 2131427927;

    public static int et_task_due_date = 2131427928;

    public static int et_task_hour = 2131427929;

    public static int et_task_hour_limit = 2131427930;

    public static int et_task_hour_limit_end = 2131427931;

    public static int et_task_location = 2131427932;

    public static int et_task_mints = 2131427933;

    public static int et_task_mints_15 = 2131427934;

    public static int et_task_mints_30 = 2131427935;

    public static int et_task_mints_45 = 2131427936;

    public static int et_task_mints_60 = 2131427937;

    public static int et_task_mints_limit = 2131427938;

    public static int et_task_mints_limit_end = 2131427939;

    public static int et_task_repeat = 2131427940;

    public static int et_to_date = 2131427941;

    public static int eventDot = 2131427945;

    public static int expandable_layout = 2131427949;

    public static int fabAddLog = 2131427952;

    public static int fab_add_task = 2131427953;

    public static int fab_add_task_other = 2131427954;

    public static int fab_complated = 2131427955;

    public static int fab_download = 2131427956;

    public static int fab_due = 2131427957;

    public static int fab_fail = 2131427958;

    public static int fab_lock = 2131427959;

    public static int fab_next = 2131427960;

    public static int fab_next_top = 2131427961;

    public static int fab_pending = 2131427962;

    public static int fab_previous = 2131427963;

    public static int fab_previous_top = 2131427964;

    public static int fab_refresh = 2131427965;

    public static int flHeaderMain = 2131427979;

    public static int flMain = 2131427980;

    public static int flStephome = 2131427981;

    public static int fl_class = 2131427982;

    public static int fl_home = 2131427983;

    public static int fl_home_inside = 2131427984;

    public static int fl_main = 2131427985;

    public static int fl_mutlipath = 2131427986;

    public static int fl_new_tag = 2131427987;

    public static int fl_notifymenu = 2131427988;

    public static int fl_pause = 2131427989;

    public static int fl_start = 2131427990;

    public static int fl_stop = 2131427991;

    public static int fl_subitem = 2131427992;

    public static int fl_tab = 2131427993;

    public static int frameLayout = 2131428000;

    public static int frame_accept = 2131428001;

    public static int frame_new_tag = 2131428002;

    public static int frame_tag = 2131428003;

    public static int frm = 2131428006;

    public static int getClearButton = 2131428016;

    public static int getDateRangeButton = 2131428017;

    public static int guideline = 2131428030;

    public static int guideline10 = 2131428031;

    public static int guideline11 = 2131428032;

    public static int guideline2 = 2131428033;

    public static int guideline9 = 2131428034;

    public static int guidelineAdvanceBottom = 2131428035;

    public static int guidelineAdvanceBottom_ = 2131428036;

    public static int guidelineAdvanceEnd = 2131428037;

    public static int guidelineAdvanceEnd_ = 2131428038;

    public static int guidelineAdvanceStart = 2131428039;

    public static int guidelineAdvanceStart_ = 2131428040;

    public static int guidelineAdvanceTop = 2131428041;

    public static int guidelineAdvanceTop_ = 2131428042;

    public static int guidelineBottom = 2131428043;

    public static int guidelineEnd = 2131428044;

    public static int guidelinePer = 2131428045;

    public static int guidelinePerNo = 2131428046;

    public static int guidelinePerSecond = 2131428047;

    public static int guidelinePertotal = 2131428048;

    public static int guidelineStart = 2131428049;

    public static int guidelineTop = 2131428050;

    public static int guidelinedecline = 2131428051;

    public static int guidelinedivide = 2131428052;

    public static int guidelinedocEnd = 2131428053;

    public static int guidelinefirst = 2131428054;

    public static int header1 = 2131428055;

    public static int header2 = 2131428056;

    public static int header3 = 2131428057;

    public static int header4 = 2131428058;

    public static int header5 = 2131428059;

    public static int header6 = 2131428060;

    public static int ic_additionalResource = 2131428071;

    public static int ic_download = 2131428072;

    public static int ic_sort_alphanumeric = 2131428073;

    public static int idSearchView = 2131428077;

    public static int idSwitch = 2131428078;

    public static int indicatorNormal = 2131428092;

    public static int indicatorZoom = 2131428093;

    public static int itemImage = 2131428099;

    public static int itemTitle = 2131428100;

    public static int ivArrowDown = 2131428102;

    public static int ivArrowDownManagerHistoricalLayout = 2131428103;

    public static int ivArrowUP = 2131428104;

    public static int ivArrowUPManagerHistoricalLayout = 2131428105;

    public static int ivCalendraIcon = 2131428106;

    public static int ivCalendraIconManger = 2131428107;

    public static int ivChangeKeyIcon = 2131428108;

    public static int ivCheckInIcon = 2131428109;

    public static int ivClear = 2131428110;

    public static int ivDrawerIcon = 2131428111;

    public static int ivEditPicIcon = 2131428112;

    public static int ivEditbook = 2131428113;

    public static int ivEmployeeProfile = 2131428114;

    public static int ivFinalRatingIcon = 2131428115;

    public static int ivGreendot = 2131428116;

    public static int ivGreendotManager = 2131428117;

    public static int ivHome = 2131428118;

    public static int ivImageDown = 2131428119;

    public static int ivLabelBg = 2131428120;

    public static int ivLocation = 2131428121;

    public static int ivLogBookFile = 2131428122;

    public static int ivLogBookVideo = 2131428123;

    public static int ivLogbookCamera = 2131428124;

    public static int ivLogoutIcon = 2131428125;

    public static int ivNavClose = 2131428126;

    public static int ivNavLogo = 2131428127;

    public static int ivNavMenuIcon = 2131428128;

    public static int ivNoLocation = 2131428129;

    public static int ivNoLogbookData = 2131428130;

    public static int ivNoTaskData = 2131428131;

    public static int ivNoTaskDataOther = 2131428132;

    public static int ivProfile_picture = 2131428133;

    public static int ivRatingIcon = 2131428134;

    public static int ivReddotManager = 2131428135;

    public static int ivScormStatus = 2131428136;

    public static int ivSignDelet = 2131428137;

    public static int ivSubMenu = 2131428138;

    public static int ivSyncIcon = 2131428139;

    public static int ivTypeIcon = 2131428140;

    public static int ivUploadDoc = 2131428141;

    public static int ivUserIcon = 2131428142;

    public static int iv_Profile_edit = 2131428143;

    public static int iv_add_file_type = 2131428144;

    public static int iv_alert_icon = 2131428145;

    public static int iv_all = 2131428146;

    public static int iv_alpha = 2131428147;

    public static int iv_app_logo = 2131428148;

    public static int iv_arrow = 2131428149;

    public static int iv_arrow_rotate = 2131428150;

    public static int iv_arrow_up = 2131428151;

    public static int iv_assign_dropdown = 2131428152;

    public static int iv_assign_image = 2131428153;

    public static int iv_audio_delet = 2131428154;

    public static int iv_audio_play = 2131428155;

    public static int iv_badge = 2131428156;

    public static int iv_badge_arrow = 2131428157;

    public static int iv_badge_arrow_down = 2131428158;

    public static int iv_badge_logo = 2131428159;

    public static int iv_banner = 2131428160;

    public static int iv_calendar = 2131428161;

    public static int iv_camera_icon = 2131428162;

    public static int iv_card_adv_up = 2131428163;

    public static int iv_card_adv_up_tt = 2131428164;

    public static int iv_card_up = 2131428165;

    public static int iv_card_up_cl = 2131428166;

    public static int iv_category = 2131428167;

    public static int iv_category_color = 2131428168;

    public static int iv_certificate = 2131428169;

    public static int iv_change_key = 2131428170;

    public static int iv_choose_color = 2131428171;

    public static int iv_close = 2131428172;

    public static int iv_close_color = 2131428173;

    public static int iv_close_new = 2131428174;

    public static int iv_close_offline_warring = 2131428175;

    public static int iv_company_logo = 2131428176;

    public static int iv_connection_image = 2131428177;

    public static int iv_connector = 2131428178;

    public static int iv_continue = 2131428179;

    public static int iv_courses_logo = 2131428180;

    public static int iv_courses_status_one = 2131428181;

    public static int iv_courses_status_two = 2131428182;

    public static int iv_current = 2131428183;

    public static int iv_current_home = 2131428184;

    public static int iv_current_point = 2131428185;

    public static int iv_data = 2131428186;

    public static int iv_dismiss = 2131428187;

    public static int iv_down = 2131428188;

    public static int iv_down_arrow = 2131428189;

    public static int iv_download = 2131428190;

    public static int iv_download_icon = 2131428191;

    public static int iv_download_pathway = 2131428192;

    public static int iv_drawer_menu = 2131428193;

    public static int iv_dropdown = 2131428194;

    public static int iv_edit_name_lv = 2131428195;

    public static int iv_exit_learning_portal = 2131428196;

    public static int iv_fav = 2131428197;

    public static int iv_from_date_calendar = 2131428198;

    public static int iv_home_dot = 2131428199;

    public static int iv_home_new_dot = 2131428200;

    public static int iv_homeicon = 2131428201;

    public static int iv_icon = 2131428202;

    public static int iv_icon_current = 2131428203;

    public static int iv_info = 2131428204;

    public static int iv_insufficiat_storage = 2131428205;

    public static int iv_insufficient_storage = 2131428206;

    public static int iv_item = 2131428207;

    public static int iv_label_bg_lv = 2131428208;

    public static int iv_link = 2131428209;

    public static int iv_link_img = 2131428210;

    public static int iv_ll_image = 2131428211;

    public static int iv_ll_text_body = 2131428212;

    public static int iv_ll_text_header = 2131428213;

    public static int iv_location_icon = 2131428214;

    public static int iv_logout = 2131428215;

    public static int iv_low_storage = 2131428216;

    public static int iv_media_delet = 2131428217;

    public static int iv_menu = 2131428218;

    public static int iv_mic_voice = 2131428219;

    public static int iv_my_badges = 2131428220;

    public static int iv_my_profile_picture = 2131428221;

    public static int iv_nav_icon = 2131428222;

    public static int iv_no_badges = 2131428223;

    public static int iv_no_courses = 2131428224;

    public static int iv_no_favourite = 2131428225;

    public static int iv_no_notification = 2131428226;

    public static int iv_no_programmes = 2131428227;

    public static int iv_no_qualification = 2131428228;

    public static int iv_no_training = 2131428229;

    public static int iv_no_units = 2131428230;

    public static int iv_notification = 2131428231;

    public static int iv_notifymenu = 2131428232;

    public static int iv_option_color = 2131428233;

    public static int iv_pathway = 2131428234;

    public static int iv_pathway_complated = 2131428235;

    public static int iv_play_download = 2131428236;

    public static int iv_priority = 2131428237;

    public static int iv_profile_bg = 2131428238;

    public static int iv_profile_pic = 2131428239;

    public static int iv_profile_picture = 2131428240;

    public static int iv_prog_competent = 2131428241;

    public static int iv_prog_completed = 2131428242;

    public static int iv_prog_logo = 2131428243;

    public static int iv_qua_logo = 2131428244;

    public static int iv_qua_status_one = 2131428245;

    public static int iv_qua_status_two = 2131428246;

    public static int iv_red_all = 2131428247;

    public static int iv_remove = 2131428248;

    public static int iv_return = 2131428249;

    public static int iv_search = 2131428250;

    public static int iv_share = 2131428251;

    public static int iv_sort = 2131428252;

    public static int iv_star_icon = 2131428253;

    public static int iv_status = 2131428254;

    public static int iv_status_home = 2131428255;

    public static int iv_step_delet = 2131428256;

    public static int iv_sync = 2131428257;

    public static int iv_sync_icon = 2131428258;

    public static int iv_task_camera = 2131428259;

    public static int iv_task_file = 2131428260;

    public static int iv_task_video = 2131428261;

    public static int iv_to_date_calendar = 2131428262;

    public static int iv_transparent_layer = 2131428263;

    public static int iv_unit_competent = 2131428264;

    public static int iv_unit_completed = 2131428265;

    public static int iv_unit_logo = 2131428266;

    public static int iv_up_arrow = 2131428267;

    public static int iv_up_down_arrow = 2131428268;

    public static int iv_user_photo = 2131428269;

    public static int iv_user_trophy = 2131428270;

    public static int iv_warring = 2131428271;

    public static int iv_warring_info = 2131428272;

    public static int ivalerticon = 2131428273;

    public static int ivcamero = 2131428274;

    public static int left_drawer = 2131428284;

    public static int linearLayout = 2131428296;

    public static int linear_acceptance = 2131428297;

    public static int linear_bg = 2131428298;

    public static int linear_category = 2131428299;

    public static int linear_certificate = 2131428300;

    public static int linear_connector = 2131428301;

    public static int linear_download = 2131428302;

    public static int linear_download_progress = 2131428303;

    public static int linear_end = 2131428304;

    public static int linear_filter = 2131428305;

    public static int linear_filter_all = 2131428306;

    public static int linear_filter_category = 2131428307;

    public static int linear_filter_pathway = 2131428308;

    public static int linear_image = 2131428309;

    public static int linear_layout = 2131428310;

    public static int linear_leave = 2131428311;

    public static int linear_link = 2131428312;

    public static int linear_list = 2131428313;

    public static int linear_no_badge = 2131428314;

    public static int linear_no_badge_points = 2131428315;

    public static int linear_no_connection = 2131428316;

    public static int linear_no_content = 2131428317;

    public static int linear_no_course = 2131428318;

    public static int linear_no_download = 2131428319;

    public static int linear_no_fav = 2131428320;

    public static int linear_no_programmes = 2131428321;

    public static int linear_no_qualifications = 2131428322;

    public static int linear_no_training = 2131428323;

    public static int linear_no_units = 2131428324;

    public static int linear_note = 2131428325;

    public static int linear_rating = 2131428326;

    public static int linear_sort_alphanumeric = 2131428327;

    public static int linear_sort_item = 2131428328;

    public static int linear_sort_priority = 2131428329;

    public static int linear_video = 2131428330;

    public static int linear_warring_red = 2131428331;

    public static int linear_zip = 2131428332;

    public static int linerScormStatus = 2131428333;

    public static int ll = 2131428340;

    public static int llAgree = 2131428341;

    public static int llBottom = 2131428342;

    public static int llCalendarMonthMenu = 2131428343;

    public static int llCalendramenu = 2131428344;

    public static int llCard = 2131428345;

    public static int llFinalRating = 2131428346;

    public static int llImage = 2131428347;

    public static int llKeyPerArea = 2131428348;

    public static int llLeaveData = 2131428349;

    public static int llLeaveRequest = 2131428350;

    public static int llLeaveRequesting = 2131428351;

    public static int llLocation = 2131428352;

    public static int llManagerHistorical = 2131428353;

    public static int llManagerRating = 2131428354;

    public static int llNoLeaveData = 2131428355;

    public static int llOfflineNav = 2131428356;

    public static int llPerspective = 2131428357;

    public static int llRatingType = 2131428358;

    public static int llRole = 2131428359;

    public static int llRootView = 2131428360;

    public static int llSubAssessments = 2131428361;

    public static int llSubSurveys = 2131428362;

    public static int llSubTitleMain = 2131428363;

    public static int llTitleData = 2131428364;

    public static int llYearlyCalendarmenu = 2131428365;

    public static int ll_badges_view = 2131428366;

    public static int ll_badges_view_down = 2131428367;

    public static int ll_btn_all = 2131428368;

    public static int ll_choose_category = 2131428369;

    public static int ll_choose_step = 2131428370;

    public static int ll_company_key = 2131428371;

    public static int ll_complated = 2131428372;

    public static int ll_complete = 2131428373;

    public static int ll_completed = 2131428374;

    public static int ll_completed_but_expire = 2131428375;

    public static int ll_down_arrow = 2131428376;

    public static int ll_edit_profile = 2131428377;

    public static int ll_expired = 2131428378;

    public static int ll_footer_mutli = 2131428379;

    public static int ll_header_mutlipath = 2131428380;

    public static int ll_header_mutlipath_2 = 2131428381;

    public static int ll_header_text = 2131428382;

    public static int ll_header_view = 2131428383;

    public static int ll_item = 2131428384;

    public static int ll_logout = 2131428385;

    public static int ll_notification = 2131428386;

    public static int ll_offlineText = 2131428387;

    public static int ll_openCategory = 2131428388;

    public static int ll_outstanding = 2131428389;

    public static int ll_progress = 2131428390;

    public static int ll_required = 2131428391;

    public static int ll_rootview = 2131428392;

    public static int ll_selection_view = 2131428393;

    public static int ll_sub_rootview = 2131428394;

    public static int ll_title = 2131428395;

    public static int ll_top_view = 2131428396;

    public static int ll_up_arrow = 2131428397;

    public static int ll_update_photo = 2131428398;

    public static int ll_videoView = 2131428399;

    public static int llcertificatenofound = 2131428400;

    public static int llcertificste_found = 2131428401;

    public static int llwebviewviedoclass = 2131428402;

    public static int main_bg = 2131428411;

    public static int mapView = 2131428413;

    public static int map_two = 2131428414;

    public static int mapss = 2131428415;

    public static int md_control = 2131428448;

    public static int md_title = 2131428458;

    public static int msw_progress = 2131428477;

    public static int msw_view = 2131428478;

    public static int nav_view = 2131428504;

    public static int nested_scrollview = 2131428516;

    public static int new_nav_view = 2131428520;

    public static int nextMonthButton = 2131428521;

    public static int nonVideoLayout = 2131428527;

    public static int normal = 2131428529;

    public static int nsAddTask = 2131428534;

    public static int nsList = 2131428535;

    public static int nsListMEdia = 2131428536;

    public static int nsListOtther = 2131428537;

    public static int ns_list_audio = 2131428538;

    public static int ns_list_media = 2131428539;

    public static int ns_list_step = 2131428540;

    public static int ns_notification = 2131428541;

    public static int nvInnerNav = 2131428542;

    public static int nvScroll = 2131428543;

    public static int nv_calendra = 2131428544;

    public static int nv_calendra_other = 2131428545;

    public static int nwDrawer_layout = 2131428546;

    public static int option_get_place = 2131428578;

    public static int overlapImage = 2131428581;

    public static int pathway_rating = 2131428594;

    public static int pathway_title = 2131428595;

    public static int pending_view = 2131428597;

    public static int prevMonthButton = 2131428689;

    public static int print_view = 2131428692;

    public static int progress = 2131428694;

    public static int progressPathway = 2131428695;

    public static int progress_1 = 2131428696;

    public static int progress_2 = 2131428697;

    public static int progress_3 = 2131428698;

    public static int progress_4 = 2131428699;

    public static int progress_5 = 2131428700;

    public static int progress_bar = 2131428701;

    public static int radioGroup1 = 2131428706;

    public static int rating = 2131428708;

    public static int ratingBar = 2131428709;

    public static int rb_assign = 2131428718;

    public static int rb_download_courses = 2131428719;

    public static int rb_elearning = 2131428720;

    public static int rb_favouritecourses = 2131428721;

    public static int rb_new_courses = 2131428722;

    public static int rb_overall_rating = 2131428723;

    public static int rb_recentcourses = 2131428724;

    public static int rb_sort_date = 2131428725;

    public static int rb_sort_type = 2131428726;

    public static int rb_tagline = 2131428727;

    public static int rb_training = 2131428728;

    public static int rb_user_rating = 2131428729;

    public static int recordingTextView = 2131428730;

    public static int recyclerView = 2131428732;

    public static int recyclerView_leave = 2131428733;

    public static int recycler_view = 2131428734;

    public static int rel_connecter = 2131428735;

    public static int rel_info = 2131428736;

    public static int rel_master_info = 2131428737;

    public static int rel_warning = 2131428738;

    public static int relative_layout = 2131428739;

    public static int relative_pathwaydata = 2131428740;

    public static int rl = 2131428771;

    public static int rlCheckIn = 2131428772;

    public static int rlFinalRating = 2131428773;

    public static int rlFooterMain = 2131428774;

    public static int rlItemListMain = 2131428775;

    public static int rlMain = 2131428776;

    public static int rlMainRating = 2131428777;

    public static int rlMyAgreementItemListMain = 2131428778;

    public static int rlMyAgreementItemListMainRating = 2131428779;

    public static int rlNavFooter = 2131428780;

    public static int rlNoTask = 2131428781;

    public static int rlNoTaskOther = 2131428782;

    public static int rlRating = 2131428783;

    public static int rlScormStatus = 2131428784;

    public static int rlSecondLayout = 2131428785;

    public static int rlTop = 2131428786;

    public static int rl_background_gradient = 2131428787;

    public static int rl_background_unused = 2131428788;

    public static int rl_notifiy_item = 2131428789;

    public static int rl_repeat_bg = 2131428790;

    public static int rlbackground = 2131428791;

    public static int rr_inner = 2131428795;

    public static int rvAssessments = 2131428797;

    public static int rvCheckInSummary = 2131428798;

    public static int rvChild = 2131428799;

    public static int rvChildOfSubItem = 2131428800;

    public static int rvEmployeeCheckInMainRecycler = 2131428801;

    public static int rvEmployeeRatingMainRecycler = 2131428802;

    public static int rvFinalRating = 2131428803;

    public static int rvHistoricalComments = 2131428804;

    public static int rvIndicatorRecyclerView = 2131428805;

    public static int rvListCurrentBalance = 2131428806;

    public static int rvLogBookList = 2131428807;

    public static int rvMainItem = 2131428808;

    public static int rvManagerCheckInMainRecycler = 2131428809;

    public static int rvManagerHistoricalCheckIn = 2131428810;

    public static int rvManagerRating = 2131428811;

    public static int rvManagerRatingMainRecycler = 2131428812;

    public static int rvMediaFiles = 2131428813;

    public static int rvMenu = 2131428814;

    public static int rvMyAgreement = 2131428815;

    public static int rvMyAgreementSummaryList = 2131428816;

    public static int rvMyTeam = 2131428817;

    public static int rvMyTeamSummaryList = 2131428818;

    public static int rvNewRecycler = 2131428819;

    public static int rvOtherTaskCompletelv = 2131428820;

    public static int rvOthertasklv = 2131428821;

    public static int rvPrimaryGoals = 2131428822;

    public static int rvRatingIndicatorRecyclerView = 2131428823;

    public static int rvRatingType = 2131428824;

    public static int rvRequestList = 2131428825;

    public static int rvRole = 2131428826;

    public static int rvSelfRating = 2131428827;

    public static int rvSubAssessments = 2131428828;

    public static int rvSubDrawerItem = 2131428829;

    public static int rvSubLogBookList = 2131428830;

    public static int rvSubReviews = 2131428831;

    public static int rvSubSurveys = 2131428832;

    public static int rvSubUpComingList = 2131428833;

    public static int rvSurveys = 2131428834;

    public static int rvUpcomingList = 2131428835;

    public static int rvUpcomingManagerList = 2131428836;

    public static int rvUserRatingSummary = 2131428837;

    public static int rv_add_res_end_pathway = 2131428838;

    public static int rv_add_res_in = 2131428839;

    public static int rv_additionaldate = 2131428840;

    public static int rv_badges = 2131428841;

    public static int rv_choose_color = 2131428842;

    public static int rv_color = 2131428843;

    public static int rv_comments = 2131428844;

    public static int rv_content = 2131428845;

    public static int rv_courses = 2131428846;

    public static int rv_elearning = 2131428847;

    public static int rv_end_view_summary = 2131428848;

    public static int rv_information = 2131428849;

    public static int rv_list_task = 2131428850;

    public static int rv_list_task_other = 2131428851;

    public static int rv_media_file = 2131428852;

    public static int rv_multipathway = 2131428853;

    public static int rv_my_badges = 2131428854;

    public static int rv_nav_item = 2131428855;

    public static int rv_next_course = 2131428856;

    public static int rv_prerequisite = 2131428857;

    public static int rv_programmes = 2131428858;

    public static int rv_qualifications = 2131428859;

    public static int rv_request = 2131428860;

    public static int rv_select_person = 2131428861;

    public static int rv_taskCompletelv = 2131428862;

    public static int rv_task_audio = 2131428863;

    public static int rv_task_media = 2131428864;

    public static int rv_task_step = 2131428865;

    public static int rv_task_step_data = 2131428866;

    public static int rv_tasklv = 2131428867;

    public static int rv_units = 2131428868;

    public static int rv_view_summary = 2131428869;

    public static int rvsearchperson = 2131428870;

    public static int save = 2131428874;

    public static int scAgree = 2131428878;

    public static int sc_completed = 2131428879;

    public static int scroll = 2131428883;

    public static int search_view = 2131428902;

    public static int search_view_21 = 2131428903;

    public static int select_home = 2131428909;

    public static int signatureView = 2131428919;

    public static int snippet = 2131428930;

    public static int spDistanceDropDown = 2131428932;

    public static int substep = 2131428961;

    public static int summary_msg = 2131428966;

    public static int swipeContainer = 2131428970;

    public static int sync_type_name = 2131428971;

    public static int sync_type_size = 2131428972;

    public static int tab = 2131428973;

    public static int tab_layout = 2131428975;

    public static int tabs = 2131428976;

    public static int text_switcher = 2131429007;

    public static int tilReason = 2131429019;

    public static int timeTextView = 2131429021;

    public static int title = 2131429022;

    public static int titleText = 2131429024;

    public static int toolbar = 2131429028;

    public static int toolbar_container = 2131429029;

    public static int toolbar_title = 2131429030;

    public static int tvAccount_sync_msg = 2131429052;

    public static int tvAlert = 2131429053;

    public static int tvApproveButton = 2131429054;

    public static int tvAssessmentFound = 2131429055;

    public static int tvAssessmentsName = 2131429056;

    public static int tvCancel = 2131429057;

    public static int tvCancelButton = 2131429058;

    public static int tvCancelEditComment = 2131429059;

    public static int tvChangeKey = 2131429060;

    public static int tvChangeKeyname = 2131429061;

    public static int tvCheckInAndRatingDueBy = 2131429062;

    public static int tvCheckInStepCount = 2131429063;

    public static int tvCheckInText = 2131429064;

    public static int tvCheckInTotalCount = 2131429065;

    public static int tvChildItem = 2131429066;

    public static int tvChildOfMainParent = 2131429067;

    public static int tvChildOfSubParent = 2131429068;

    public static int tvClose = 2131429069;

    public static int tvCloseButton = 2131429070;

    public static int tvCommentCheckInDate = 2131429071;

    public static int tvCommentDate = 2131429072;

    public static int tvCommentDateForManager = 2131429073;

    public static int tvComments = 2131429074;

    public static int tvCommentsForManager = 2131429075;

    public static int tvCompanyKeyname = 2131429076;

    public static int tvCompletionDate = 2131429077;

    public static int tvContinueButton = 2131429078;

    public static int tvCountProgress = 2131429079;

    public static int tvCurrentBalance = 2131429080;

    public static int tvCurrentBalanceDown = 2131429081;

    public static int tvDateLeave = 2131429082;

    public static int tvDateOfReview = 2131429083;

    public static int tvDaysArrowDown = 2131429084;

    public static int tvDaysArrowUP = 2131429085;

    public static int tvDelete = 2131429086;

    public static int tvDeleteNote = 2131429087;

    public static int tvDescriptiomTask_lv = 2131429088;

    public static int tvDescription = 2131429089;

    public static int tvDevelopment = 2131429090;

    public static int tvDueBy = 2131429091;

    public static int tvEditLastComment = 2131429092;

    public static int tvFinalRatingText = 2131429093;

    public static int tvForgotPassword = 2131429094;

    public static int tvFromDate = 2131429095;

    public static int tvHeader = 2131429096;

    public static int tvHeaderActiveLeave = 2131429097;

    public static int tvHeaderCurrentBalance = 2131429098;

    public static int tvHeaderDate = 2131429099;

    public static int tvHeaderDesc = 2131429100;

    public static int tvHeaderLeaveAction = 2131429101;

    public static int tvHeaderLeaveBalance = 2131429102;

    public static int tvHeaderLeaveDate = 2131429103;

    public static int tvHeaderLeaveEndtime = 2131429104;

    public static int tvHeaderLeaveStartTime = 2131429105;

    public static int tvHeaderLocation = 2131429106;

    public static int tvHeaderMedia = 2131429107;

    public static int tvHeaderNewRequest = 2131429108;

    public static int tvHeaderPlace = 2131429109;

    public static int tvHeaderSignature = 2131429110;

    public static int tvHeaderTime = 2131429111;

    public static int tvHeaderTimeAway = 2131429112;

    public static int tvHeaderTo = 2131429113;

    public static int tvHeaderUploaded = 2131429114;

    public static int tvHeaderdistance = 2131429115;

    public static int tvHeadertime = 2131429116;

    public static int tvHistoricalComment = 2131429117;

    public static int tvInitName = 2131429118;

    public static int tvKeyPerArea = 2131429119;

    public static int tvKeyPerAreaDesc = 2131429120;

    public static int tvKeyPerIndicator = 2131429121;

    public static int tvKeyPerIndicatorDesc = 2131429122;

    public static int tvLastCommentEdit = 2131429123;

    public static int tvLeaveAvailablity = 2131429124;

    public static int tvLeaveReason = 2131429125;

    public static int tvLeaveStatus = 2131429126;

    public static int tvLeaveStatusArrowUP = 2131429127;

    public static int tvLeavetype = 2131429128;

    public static int tvLocationMapTime = 2131429129;

    public static int tvLocationNodetected = 2131429130;

    public static int tvLocatopnPermission = 2131429131;

    public static int tvLogoutUsername = 2131429132;

    public static int tvLogoutmsg = 2131429133;

    public static int tvMainParentHeader = 2131429134;

    public static int tvMainTitle = 2131429135;

    public static int tvManager = 2131429136;

    public static int tvManagerHandQueryText = 2131429137;

    public static int tvManagerHandQueryTextRating = 2131429138;

    public static int tvManagerHistoricalCheckIn = 2131429139;

    public static int tvManagerHistoricalCheckInComments = 2131429140;

    public static int tvManagerHistoricalCheckInPrivateComments = 2131429141;

    public static int tvManagerRating = 2131429142;

    public static int tvMediaAdd = 2131429143;

    public static int tvMessage = 2131429144;

    public static int tvMsg = 2131429145;

    public static int tvName = 2131429146;

    public static int tvNavMenuTitle = 2131429147;

    public static int tvNextButton = 2131429148;

    public static int tvNoHistoricalCommentFound = 2131429149;

    public static int tvNoLogbookData = 2131429150;

    public static int tvNoLogbookDataOther = 2131429151;

    public static int tvNoManagerHistoricalCheckIn = 2131429152;

    public static int tvOk = 2131429153;

    public static int tvPerspective = 2131429154;

    public static int tvPerspectiveDesc = 2131429155;

    public static int tvPlace = 2131429156;

    public static int tvPowerBy = 2131429157;

    public static int tvPreviousButton = 2131429158;

    public static int tvPrivateComments = 2131429159;

    public static int tvRating = 2131429160;

    public static int tvRatingStepCount = 2131429161;

    public static int tvRatingText = 2131429162;

    public static int tvResetButton = 2131429163;

    public static int tvRetrivingNotification = 2131429164;

    public static int tvReviewCount = 2131429165;

    public static int tvRole = 2131429166;

    public static int tvSchemaInfo = 2131429167;

    public static int tvScoreText = 2131429168;

    public static int tvScormStatus = 2131429169;

    public static int tvSelfRatingItemText = 2131429170;

    public static int tvSubmitNote = 2131429171;

    public static int tvSummaryCheckInCount = 2131429172;

    public static int tvSummaryCount = 2131429173;

    public static int tvSummaryCountText = 2131429174;

    public static int tvSummaryDesc = 2131429175;

    public static int tvSummaryScoreCount = 2131429176;

    public static int tvSummaryText = 2131429177;

    public static int tvSummaryTitle = 2131429178;

    public static int tvSurveysName = 2131429179;

    public static int tvSurveysNoFound = 2131429180;

    public static int tvSwitchText = 2131429181;

    public static int tvSyncNow = 2131429182;

    public static int tvTime = 2131429183;

    public static int tvTitle = 2131429184;

    public static int tvTitleArrowUP = 2131429185;

    public static int tvToDate = 2131429186;

    public static int tvToolbarTitle = 2131429187;

    public static int tvUserIdentity = 2131429188;

    public static int tvUserPosition = 2131429189;

    public static int tvUsername = 2131429190;

    public static int tvYou = 2131429191;

    public static int tvYouRating = 2131429192;

    public static int tvYourHandQueryText = 2131429193;

    public static int tvYourHandQueryTextRating = 2131429194;

    public static int tv_Size = 2131429195;

    public static int tv_acceptance = 2131429196;

    public static int tv_account_sync_msg = 2131429197;

    public static int tv_add_res_date = 2131429198;

    public static int tv_add_res_title = 2131429199;

    public static int tv_and = 2131429200;

    public static int tv_assign_name = 2131429201;

    public static int tv_assign_person_id = 2131429202;

    public static int tv_assign_person_name = 2131429203;

    public static int tv_assign_person_tt = 2131429204;

    public static int tv_assign_tt = 2131429205;

    public static int tv_badge_level = 2131429206;

    public static int tv_badge_name = 2131429207;

    public static int tv_badge_points = 2131429208;

    public static int tv_banner_text = 2131429209;

    public static int tv_btn_title = 2131429210;

    public static int tv_camera = 2131429211;

    public static int tv_collapstitle = 2131429212;

    public static int tv_comment = 2131429213;

    public static int tv_comment_desc = 2131429214;

    public static int tv_comment_tt = 2131429215;

    public static int tv_complete_msg = 2131429216;

    public static int tv_completed = 2131429217;

    public static int tv_completed_but_expire = 2131429218;

    public static int tv_count_resourse = 2131429219;

    public static int tv_courses_name = 2131429220;

    public static int tv_courses_points_one = 2131429221;

    public static int tv_courses_points_two = 2131429222;

    public static int tv_courses_status_one = 2131429223;

    public static int tv_courses_status_two = 2131429224;

    public static int tv_date = 2131429225;

    public static int tv_date_file = 2131429226;

    public static int tv_date_file_2 = 2131429227;

    public static int tv_date_one = 2131429228;

    public static int tv_date_time = 2131429229;

    public static int tv_date_two = 2131429230;

    public static int tv_des_heading = 2131429231;

    public static int tv_des_heading_up = 2131429232;

    public static int tv_desc = 2131429233;

    public static int tv_desc_tt = 2131429234;

    public static int tv_description = 2131429235;

    public static int tv_download = 2131429236;

    public static int tv_download_msg = 2131429237;

    public static int tv_download_percentage = 2131429238;

    public static int tv_download_size = 2131429239;

    public static int tv_download_status = 2131429240;

    public static int tv_download_title = 2131429241;

    public static int tv_due_date = 2131429242;

    public static int tv_due_date_ = 2131429243;

    public static int tv_due_date_tt = 2131429244;

    public static int tv_duration = 2131429245;

    public static int tv_edit = 2131429246;

    public static int tv_end_date = 2131429247;

    public static int tv_error = 2131429248;

    public static int tv_esimate_time = 2131429249;

    public static int tv_esimate_time_tt = 2131429250;

    public static int tv_expired = 2131429251;

    public static int tv_extension = 2131429252;

    public static int tv_file_size = 2131429253;

    public static int tv_file_title = 2131429254;

    public static int tv_filepicker = 2131429255;

    public static int tv_gallery = 2131429256;

    public static int tv_generate_certificate = 2131429257;

    public static int tv_hours = 2131429258;

    public static int tv_hours_ = 2131429259;

    public static int tv_hours_dots = 2131429260;

    public static int tv_hours_dots_limit = 2131429261;

    public static int tv_hours_dots_limit_ = 2131429262;

    public static int tv_info = 2131429263;

    public static int tv_last_accessed = 2131429264;

    public static int tv_last_step_attemted = 2131429265;

    public static int tv_lessonnote = 2131429266;

    public static int tv_location = 2131429267;

    public static int tv_location_tt = 2131429268;

    public static int tv_media_add = 2131429269;

    public static int tv_media_icon = 2131429270;

    public static int tv_media_name = 2131429271;

    public static int tv_media_tt = 2131429272;

    public static int tv_menu_name = 2131429273;

    public static int tv_message = 2131429274;

    public static int tv_minute = 2131429275;

    public static int tv_minute_ = 2131429276;

    public static int tv_move_rating = 2131429277;

    public static int tv_msg = 2131429278;

    public static int tv_msg_connector = 2131429279;

    public static int tv_msg_one = 2131429280;

    public static int tv_msg_two = 2131429281;

    public static int tv_msgwarring_date = 2131429282;

    public static int tv_name = 2131429283;

    public static int tv_name_user_lv = 2131429284;

    public static int tv_no_data = 2131429285;

    public static int tv_no_notification = 2131429286;

    public static int tv_notification_msg = 2131429287;

    public static int tv_outstanding = 2131429288;

    public static int tv_overall_rating = 2131429289;

    public static int tv_parent_heading = 2131429290;

    public static int tv_point = 2131429291;

    public static int tv_point_ = 2131429292;

    public static int tv_point_title = 2131429293;

    public static int tv_prog_name = 2131429294;

    public static int tv_prog_points = 2131429295;

    public static int tv_prog_score = 2131429296;

    public static int tv_prog_status_one = 2131429297;

    public static int tv_prog_status_two = 2131429298;

    public static int tv_progress = 2131429299;

    public static int tv_qua_name = 2131429300;

    public static int tv_qua_status_one = 2131429301;

    public static int tv_qua_status_two = 2131429302;

    public static int tv_rating = 2131429303;

    public static int tv_record = 2131429304;

    public static int tv_ref = 2131429305;

    public static int tv_remove = 2131429306;

    public static int tv_repeat = 2131429307;

    public static int tv_repeat_tt = 2131429308;

    public static int tv_request = 2131429309;

    public static int tv_request_count = 2131429310;

    public static int tv_required = 2131429311;

    public static int tv_rv_request = 2131429312;

    public static int tv_rv_request_count = 2131429313;

    public static int tv_score = 2131429314;

    public static int tv_score_title = 2131429315;

    public static int tv_seq_count = 2131429316;

    public static int tv_size = 2131429317;

    public static int tv_size_content = 2131429318;

    public static int tv_start_date = 2131429319;

    public static int tv_status = 2131429320;

    public static int tv_status_date = 2131429321;

    public static int tv_step = 2131429322;

    public static int tv_step_name = 2131429323;

    public static int tv_steps = 2131429324;

    public static int tv_steps_download = 2131429325;

    public static int tv_sub_date_time = 2131429326;

    public static int tv_sub_status = 2131429327;

    public static int tv_sub_title = 2131429328;

    public static int tv_tab = 2131429329;

    public static int tv_task_advac_tt = 2131429330;

    public static int tv_task_advac_tt_tt = 2131429331;

    public static int tv_task_assign_tt = 2131429332;

    public static int tv_task_colour = 2131429333;

    public static int tv_task_colour_tt = 2131429334;

    public static int tv_task_comment = 2131429335;

    public static int tv_task_comment_tt = 2131429336;

    public static int tv_task_complete = 2131429337;

    public static int tv_task_desc_tt = 2131429338;

    public static int tv_task_due_date_tt = 2131429339;

    public static int tv_task_estimate_time_tt = 2131429340;

    public static int tv_task_location_tt = 2131429341;

    public static int tv_task_media_tt = 2131429342;

    public static int tv_task_name = 2131429343;

    public static int tv_task_name_cl = 2131429344;

    public static int tv_task_progress = 2131429345;

    public static int tv_task_progress_tt = 2131429346;

    public static int tv_task_repeat_tt = 2131429347;

    public static int tv_task_step_tt = 2131429348;

    public static int tv_task_tt = 2131429349;

    public static int tv_time_complete = 2131429350;

    public static int tv_title = 2131429351;

    public static int tv_title_file = 2131429352;

    public static int tv_title_file_2 = 2131429353;

    public static int tv_title_task_lv = 2131429354;

    public static int tv_total_rating = 2131429355;

    public static int tv_traning_level_title = 2131429356;

    public static int tv_trophy_count = 2131429357;

    public static int tv_type = 2131429358;

    public static int tv_unit_name = 2131429359;

    public static int tv_unit_status_one = 2131429360;

    public static int tv_unit_status_two = 2131429361;

    public static int tv_up_count_resourse = 2131429362;

    public static int tv_up_status = 2131429363;

    public static int tv_view_summary = 2131429364;

    public static int tv_voice_note = 2131429365;

    public static int tvlogLocationName = 2131429366;

    public static int txt_cell_number = 2131429367;

    public static int txt_email = 2131429368;

    public static int txt_input_CompanyKey = 2131429369;

    public static int txt_input_confirmpassword = 2131429370;

    public static int txt_input_firstname = 2131429371;

    public static int txt_input_gender = 2131429372;

    public static int txt_input_mainbg = 2131429373;

    public static int txt_input_newpassword = 2131429374;

    public static int txt_input_oldpassword = 2131429375;

    public static int txt_input_password = 2131429376;

    public static int txt_input_primary = 2131429377;

    public static int txt_input_secondarycolor = 2131429378;

    public static int txt_last_firstname = 2131429379;

    public static int videoLayout = 2131429396;

    public static int videoview = 2131429397;

    public static int view = 2131429398;

    public static int viewDropDownPlace = 2131429399;

    public static int viewLine = 2131429400;

    public static int viewTotalLeave = 2131429401;

    public static int viewTotalLeavenew = 2131429402;

    public static int view_2 = 2131429403;

    public static int view_assign = 2131429404;

    public static int view_colour = 2131429405;

    public static int view_due_date = 2131429406;

    public static int view_duration = 2131429407;

    public static int view_pager = 2131429410;

    public static int view_repeat = 2131429414;

    public static int view_size = 2131429415;

    public static int view_sync = 2131429416;

    public static int viewpager = 2131429427;

    public static int webView = 2131429432;

    public static int wv_smartview = 2131429451;

    public static int yearButton = 2131429454;

    public static int yearLinearLayout = 2131429455;

    public static int yearRow1 = 2131429456;

    public static int yearRow2 = 2131429457;

    public static int yearRow3 = 2131429458;

    public static int yearRow4 = 2131429459;

    private id()
    {
    }

    /* ID Resources */
  }

  /**
   * Interface class to access resources of type <code>layout</code>.
   */
  public static final class layout
  {
    public static int activity_add_log_book = 2131623966;

    public static int activity_add_new_task = 2131623967;

    public static int activity_add_request_leave = 2131623968;

    public static int activity_calendar_view_leave = 2131623969;

    public static int activity_calendar_view_monthly = 2131623970;

    public static int activity_change_password = 2131623971;

    public static int activity_currrent_balance_leave = 2131623972;

    public static int activity_edit_manager_leave = 2131623973;

    public static int activity_edit_upcoming_leave = 2131623974;

    public static int activity_forgot_password = 2131623975;

    public static int activity_fullscreen_image = 2131623976;

    public static int activity_fullscreen_video = 2131623977;

    public static int activity_home = 2131623978;

    public static int activity_home_nav_menu_raw_item = 2131623979;

    public static int activity_login = 2131623980;

    public static int activity_manager_check_in = 2131623981;

    public static int activity_manager_rating = 2131623982;

    public static int activity_maps = 2131623983;

    public static int activity_mapss = 2131623984;

    public static int activity_my_agreement_check_in = 2131623985;

    public static int activity_my_agreement_rating = 2131623986;

    public static int activity_new_map = 2131623987;

    public static int activity_new_navigation = 2131623988;

    public static int activity_new_pathway = 2131623989;

    public static int activity_pathway = 2131623990;

    public static int activity_rating = 2131623991;

    public static int activity_request_manager_leave_list = 2131623992;

    public static int activity_rooted = 2131623993;

    public static int activity_smartview = 2131623994;

    public static int activity_splash = 2131623995;

    public static int activity_start_new_tab_programmes = 2131623996;

    public static int activity_start_programmes = 2131623997;

    public static int activity_sub_categorye_learning = 2131623998;

    public static int activity_sub_my_training_requirment = 2131623999;

    public static int activity_up_coming_leave_list = 2131624000;

    public static int activity_upcoming_manager_leave_list = 2131624001;

    public static int activity_web_content = 2131624002;

    public static int adapter_assessments = 2131624003;

    public static int adapter_logbook_list_layout = 2131624004;

    public static int adapter_performance_management_for_my_agreement_main_layout = 2131624005;

    public static int adapter_performance_management_for_my_team_layout = 2131624006;

    public static int adapter_request_leave_list_manager_layout = 2131624007;

    public static int adapter_upcoming_leave_list_layout = 2131624008;

    public static int addtional_dialog_pathway = 2131624009;

    public static int app_bar_home = 2131624010;

    public static int audio_dialogue = 2131624011;

    public static int badge_adapter_item = 2131624018;

    public static int calendar_day_layout = 2131624021;

    public static int calendar_days_bar_view = 2131624022;

    public static int calendar_item_month = 2131624023;

    public static int calendar_leave_layout = 2131624024;

    public static int calendar_view_new = 2131624028;

    public static int calendar_year_selection_view = 2131624030;

    public static int capture_dialogue = 2131624031;

    public static int change_key_dialog = 2131624032;

    public static int choose_category = 2131624033;

    public static int confirmation_dialog = 2131624035;

    public static int content_home = 2131624037;

    public static int courses_dialog = 2131624038;

    public static int custom_home_tab = 2131624040;

    public static int custom_info_contents = 2131624041;

    public static int custom_offline_snack_bar = 2131624042;

    public static int custom_snack_bar = 2131624043;

    public static int custom_snack_bars = 2131624044;

    public static int custom_spinner_item = 2131624045;

    public static int custom_tab = 2131624046;

    public static int dailog_connection_required = 2131624047;

    public static int dialog_alert = 2131624064;

    public static int dialog_calendar_leave_layout = 2131624065;

    public static int dialog_cancel_logbook = 2131624066;

    public static int dialog_cancel_upcoming_edit_leave = 2131624067;

    public static int dialog_current_leave_info = 2131624069;

    public static int dialog_delete_logbook = 2131624070;

    public static int dialog_download_progress = 2131624071;

    public static int dialog_filter_tasks_module_layout = 2131624072;

    public static int dialog_fragment_birthdayinfo = 2131624073;

    public static int dialog_fragment_offlineinfo = 2131624074;

    public static int dialog_fragment_welcomeinfo = 2131624075;

    public static int dialog_get_location = 2131624076;

    public static int dialog_map_layout = 2131624077;

    public static int dialog_map_two_layout = 2131624078;

    public static int dialog_no_map_layout = 2131624079;

    public static int dialog_recording = 2131624080;

    public static int dialog_submit = 2131624081;

    public static int download_pathway_dialog = 2131624082;

    public static int employee_check_ins_layout = 2131624083;

    public static int employee_rating_layout = 2131624084;

    public static int error_diloag = 2131624085;

    public static int filter_course_layout = 2131624088;

    public static int filter_layout = 2131624089;

    public static int filter_my_requirement = 2131624090;

    public static int fragment_assessments = 2131624091;

    public static int fragment_badges = 2131624092;

    public static int fragment_badges_leaderboard_raw_item = 2131624093;

    public static int fragment_badges_raw_item = 2131624094;

    public static int fragment_change_theame = 2131624095;

    public static int fragment_courses = 2131624096;

    public static int fragment_courses_raw_item = 2131624097;

    public static int fragment_edit_profile = 2131624098;

    public static int fragment_edit_task_list_view = 2131624099;

    public static int fragment_home = 2131624100;

    public static int fragment_leaderboard = 2131624101;

    public static int fragment_learning_portal = 2131624102;

    public static int fragment_leave = 2131624103;

    public static int fragment_leave_c_r = 2131624104;

    public static int fragment_log_book = 2131624105;

    public static int fragment_my_achievements = 2131624106;

    public static int fragment_my_agreement_check_in = 2131624107;

    public static int fragment_my_agreement_rating = 2131624108;

    public static int fragment_my_details = 2131624109;

    public static int fragment_my_profile_layout = 2131624110;

    public static int fragment_my_task_list_view = 2131624111;

    public static int fragment_my_team_check_in = 2131624112;

    public static int fragment_my_team_rating = 2131624113;

    public static int fragment_notification = 2131624114;

    public static int fragment_other_task = 2131624115;

    public static int fragment_performance_management = 2131624116;

    public static int fragment_programmes = 2131624117;

    public static int fragment_programmes_raw_item = 2131624118;

    public static int fragment_qualifications = 2131624119;

    public static int fragment_qualifications_raw_item = 2131624120;

    public static int fragment_surveys = 2131624121;

    public static int fragment_task = 2131624122;

    public static int fragment_units = 2131624123;

    public static int fragment_units_raw_item = 2131624124;

    public static int ic_delete_task_alert_dialog_layout = 2131624126;

    public static int ic_drawer_item_layout = 2131624127;

    public static int ic_drawer_layer_1_item_list_layout = 2131624128;

    public static int ic_drawer_layer_2_item_list_layout = 2131624129;

    public static int ic_drawer_layer_3_item_list_layout = 2131624130;

    public static int ic_drawer_main_layer_item_list_layout = 2131624131;

    public static int ic_final_rating_item_layout = 2131624132;

    public static int ic_indicator_list_layout = 2131624133;

    public static int ic_my_agreement_check_in_summary_layout = 2131624134;

    public static int ic_my_agreement_comments_list_layout = 2131624135;

    public static int ic_my_agreement_comments_list_layout_for_manager = 2131624136;

    public static int ic_my_agreement_rating_summary_layout = 2131624137;

    public static int ic_my_agreement_self_rating_item_layout = 2131624138;

    public static int ic_my_agreement_summary_list_item_layout = 2131624139;

    public static int ic_my_team_check_in_item_list_layout = 2131624140;

    public static int ic_my_team_manager_rating_item_layout = 2131624141;

    public static int ic_my_team_summary_list_item_layout = 2131624142;

    public static int ic_new_role_item_list_layout = 2131624143;

    public static int ic_next_continue_check_in_dialog_layout = 2131624144;

    public static int ic_next_continue_item_dialog_layout = 2131624145;

    public static int ic_performance_management_for_my_team_sub_item_list_layout = 2131624146;

    public static int ic_performance_management_sub_review_item_layout = 2131624147;

    public static int ic_role_item_list_layout = 2131624148;

    public static int insufficiat_storage_dialog = 2131624151;

    public static int item_add_audio_task = 2131624152;

    public static int item_add_media_task = 2131624153;

    public static int item_add_res_inner_layout = 2131624154;

    public static int item_add_step_task = 2131624155;

    public static int item_add_sync_date_layout = 2131624156;

    public static int item_assign_person_task = 2131624157;

    public static int item_assign_to_dialog = 2131624158;

    public static int item_commnet_item = 2131624159;

    public static int item_current_balance_layout = 2131624160;

    public static int item_download_courses = 2131624161;

    public static int item_elearning_list = 2131624162;

    public static int item_elearning_new_list = 2131624163;

    public static int item_elearning_programm = 2131624164;

    public static int item_home = 2131624165;

    public static int item_intro = 2131624166;

    public static int item_leave = 2131624167;

    public static int item_list_view_tasks_layout = 2131624168;

    public static int item_logbook_list_layout = 2131624169;

    public static int item_media_list_view_layout = 2131624170;

    public static int item_multi_pathway_layout = 2131624171;

    public static int item_my_traning_req_list = 2131624172;

    public static int item_my_traning_requirments = 2131624173;

    public static int item_new_elearning_programm = 2131624174;

    public static int item_notification_layout = 2131624175;

    public static int item_stepprequisite = 2131624176;

    public static int item_sub_elearning_programm = 2131624177;

    public static int item_sub_nav_grid_view = 2131624178;

    public static int item_sub_request__manager_leave_list_layout = 2131624179;

    public static int item_sub_training_node_grid = 2131624180;

    public static int item_sub_training_node_list = 2131624181;

    public static int item_sub_upcoming_leave_list_layout = 2131624182;

    public static int item_task_choose_color = 2131624183;

    public static int item_task_color = 2131624184;

    public static int item_task_filter_color = 2131624185;

    public static int item_task_step_list_view_layout = 2131624186;

    public static int layout_sub_assessments = 2131624187;

    public static int layout_sub_surveys = 2131624188;

    public static int layout_surveys = 2131624189;

    public static int logout_dialog = 2131624191;

    public static int low_storage_dialog = 2131624192;

    public static int manager_check_ins_layout = 2131624200;

    public static int manager_rating_layout = 2131624201;

    public static int manager_rating_type_layout = 2131624202;

    public static int md_listitem_singlechoice = 2131624226;

    public static int my_achievements_custom_tab = 2131624259;

    public static int my_mydetail_dialog = 2131624260;

    public static int my_task_custom_tab = 2131624261;

    public static int my_training_requirement_parent_raw = 2131624262;

    public static int my_traning_req_dialog = 2131624263;

    public static int nav_footer = 2131624264;

    public static int nav_header = 2131624265;

    public static int nav_header_home = 2131624266;

    public static int nav_sub_dialog = 2131624267;

    public static int new_custom_tab = 2131624268;

    public static int next_course_dialog_layout = 2131624269;

    public static int progress_dialog = 2131624315;

    public static int progress_item = 2131624316;

    public static int remove_this_download = 2131624318;

    public static int save_exit_dialog = 2131624319;

    public static int spinner_drop_down_item_list = 2131624324;

    public static int spinner_item_layout = 2131624325;

    public static int spinner_leader_board_raw_item = 2131624326;

    public static int spinner_ranking_raw_item = 2131624327;

    public static int sync_dialog = 2131624330;

    public static int sync_dialog_raw_item = 2131624331;

    public static int view_home_sub_raw_item = 2131624339;

    public static int view_loading_video = 2131624340;

    public static int view_pager_item = 2131624341;

    public static int view_summary_dialog = 2131624342;

    public static int view_summary_dialog_raw_item = 2131624343;

    public static int view_summary_new_raw_item = 2131624344;

    public static int view_summary_sub_raw_item = 2131624345;

    private layout()
    {
    }

    /* Layout Resources */
  }

  /**
   * Interface class to access resources of type <code>menu</code>.
   */
  public static final class menu
  {
    private menu()
    {
    }

    /* Menu Resources */
    public static int achievement_badge = 2131755008;

    public static int achievement_course = 2131755009;

    public static int achievement_programme = 2131755010;

    public static int achievement_qualifications = 2131755011;

    public static int achievement_unit = 2131755012;

    public static int current_place_menu = 2131755013;

    public static int home = 2131755015;

    public static int learning_portal = 2131755016;

    public static int menu_pathway = 2131755017;

    public static int popup_menu = 2131755019;

    public static int task_appbar = 2131755021;

  }

  /**
   * Interface class to access resources of type <code>mipmap</code>.
   */
  public static final class mipmap
  {
    private mipmap()
    {
    }

    /* Mipmap Resources */
    public static int add_image_icon = 2131820544;

    public static int ic_launcher = 2131820545;

    public static int icon_calendar_notification = 2131820546;

  }

  /**
   * Interface class to access resources of type <code>string</code>.
   */
  public static final class string
  {
    private string()
    {
    }

    /* String Resources */
    public static int Assessments = 2132017152;

    public static int DownloadedCourses = 2132017153;

    public static int MyFavouriteCourses = 2132017154;

    public static int MyRecentCourses = 2132017155;

    public static int MyTrainingRequirements = 2132017156;

    public static int Surveys = 2132017157;

    public static int Task = 2132017158;

    public static int Tasks = 2132017159;

    public static int a_notification_will_be_sent_to_your_manager_and_your_request_will_be_cancelled = 2132017160;

    public static int accept = 2132017191;

    public static int accepted_on = 2132017192;

    public static int action_settings = 2132017194;

    public static int actioness = 2132017195;

    public static int add_comment = 2132017196;

    public static int add_comments_or_notes_to_assest_with_completing_the_task = 2132017197;

    public static int add_fav = 2132017198;

    public static int additional_documents = 2132017199;

    public static int advanced_options = 2132017200;

    public static int all = 2132017201;

    public static int alphanumeric = 2132017202;

    public static int app_name = 2132017204;

    public static int apply = 2132017206;

    public static int approved = 2132017207;

    public static int approved_and_already_taken = 2132017208;

    public static int approved_and_not_taken = 2132017209;

    public static int approved_requests = 2132017210;

    public static int are_you_sure = 2132017211;

    public static int are_you_sure_to_change_company_key = 2132017212;

    public static int are_you_sure_you_want_to_cancel_without_submitting_your_log_any_changes_not_saved_will_be_lost = 2132017213;

    public static int are_you_sure_you_want_to_sign_out = 2132017214;

    public static int areyousureaddlogbook = 2132017215;

    public static int areyousureeditlogbook = 2132017216;

    public static int areyousureedittask = 2132017217;

    public static int areyousurenewtask = 2132017218;

    public static int assessments_to_complete = 2132017219;

    public static int asset_statements = 2132017220;

    public static int assign_to = 2132017221;

    public static int attach_media = 2132017222;

    public static int audio_file_unable_pick = 2132017223;

    public static int audiofilee = 2132017224;

    public static int available = 2132017228;

    public static int available_balance = 2132017229;

    public static int available_space = 2132017230;

    public static int await_employee_response = 2132017231;

    public static int awaiting_approval = 2132017232;

    public static int awaiting_manager_approval = 2132017233;

    public static int back = 2132017234;

    public static int badges = 2132017235;

    public static int balance = 2132017236;

    public static int basic_fire_fighting = 2132017237;

    public static int book = 2132017238;

    public static int bracket_close = 2132017244;

    public static int bracket_open = 2132017245;

    public static int camera = 2132017253;

    public static int cancel = 2132017254;

    public static int cancel_person_request = 2132017255;

    public static int cancel_request = 2132017256;

    public static int cancelled = 2132017257;

    public static int category = 2132017258;

    public static int category_colour = 2132017259;

    public static int cell_number = 2132017262;

    public static int certification_point = 2132017263;

    public static int change_company_key = 2132017265;

    public static int check_connection = 2132017269;

    public static int check_ins_ratings = 2132017270;

    public static int choose_audio_file = 2132017271;

    public static int choose_environment = 2132017272;

    public static int choose_gender = 2132017273;

    public static int choose_your_category = 2132017274;

    public static int choose_your_step = 2132017275;

    public static int class_not_found = 2132017276;

    public static int clear_filter = 2132017277;

    public static int click_to_add_another_step = 2132017279;

    public static int click_to_continue_your_learning = 2132017280;

    public static int close = 2132017281;

    public static int close_app = 2132017282;

    public static int close_text = 2132017283;

    public static int colour = 2132017284;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017285;

    public static int com_google_firebase_crashlytics_version_control_info = 2132017286;

    public static int comment = 2132017287;

    public static int comments_notes = 2132017288;

    public static int communication_skills = 2132017307;

    public static int company_key = 2132017308;

    public static int complete_the_assessment = 2132017309;

    public static int complete_the_survey = 2132017310;

    public static int completed = 2132017311;

    public static int completed_assessments = 2132017312;

    public static int completed_surveys = 2132017313;

    public static int completion_date = 2132017314;

    public static int confirm_password = 2132017315;

    public static int connect = 2132017316;

    public static int connecting = 2132017317;

    public static int connection_required = 2132017318;

    public static int content_exist = 2132017320;

    public static int content_exist_msg = 2132017321;

    public static int continuestr = 2132017322;

    public static int courses = 2132017324;

    public static int courses_Filter = 2132017325;

    public static int create_logbook = 2132017326;

    public static int date_add = 2132017327;

    public static int day_off = 2132017328;

    public static int days_ = 2132017329;

    public static int declined = 2132017330;

    public static int default_info_snippet = 2132017331;

    public static int default_info_title = 2132017332;

    public static int default_web_client_id = 2132017333;

    public static int delet_logbook = 2132017335;

    public static int delete = 2132017336;

    public static int demo_msg = 2132017337;

    public static int deny = 2132017338;

    public static int descc = 2132017339;

    public static int description = 2132017340;

    public static int detail_save = 2132017342;

    public static int details_description_of_the_logbook_entry_here_if_yes_we_will_need_to_add_the_input_field_for_this_on_the_logbook_signing_screen = 2132017343;

    public static int discard = 2132017344;

    public static int discard_comment = 2132017345;

    public static int discard_message = 2132017346;

    public static int dismiss = 2132017347;

    public static int display_learning = 2132017348;

    public static int distance_traveled = 2132017349;

    public static int dl_downloading = 2132017350;

    public static int dl_downloading2 = 2132017351;

    public static int doc_doc = 2132017352;

    public static int download = 2132017353;

    public static int download_again_ = 2132017354;

    public static int download_certificate = 2132017355;

    public static int download_msg = 2132017356;

    public static int download_this_content = 2132017357;

    public static int download_this_pathway = 2132017358;

    public static int downloading_ = 2132017359;

    public static int downloading_content = 2132017360;

    public static int drawer_close = 2132017361;

    public static int drawer_open = 2132017362;

    public static int due_date = 2132017363;

    public static int due_date_cap = 2132017364;

    public static int dummy_button = 2132017365;

    public static int dummy_content = 2132017366;

    public static int dynamic_links_uri_prefix = 2132017367;

    public static int eLearningProgrammes = 2132017368;

    public static int e_learning_programmes = 2132017369;

    public static int earn_the_following_on_completion = 2132017370;

    public static int edit = 2132017371;

    public static int edit_full_profile = 2132017372;

    public static int edit_screen = 2132017373;

    public static int edited_logbook = 2132017374;

    public static int edittext_abcd = 2132017375;

    public static int email = 2132017376;

    public static int employee_s_available_balance_for_the_leave_types_active_cycle = 2132017377;

    public static int empty_date_text = 2132017378;

    public static int end_date = 2132017379;

    public static int end_of_pathway = 2132017380;

    public static int end_of_pathwayss = 2132017381;

    public static int enter_comment = 2132017382;

    public static int enter_company_key = 2132017383;

    public static int enter_date = 2132017384;

    public static int err_internet = 2132017385;

    public static int error_signature = 2132017393;

    public static int estimate_time = 2132017395;

    public static int exit = 2132017399;

    public static int exit_dialog = 2132017400;

    public static int exit_subtitle = 2132017401;

    public static int exit_title = 2132017402;

    public static int expire = 2132017403;

    public static int expiring = 2132017404;

    public static int fa_fa_address_book_o = 2132017406;

    public static int fa_fa_address_card = 2132017407;

    public static int fa_fa_address_card_o = 2132017408;

    public static int fa_fa_archive = 2132017409;

    public static int fa_fa_balance_scale = 2132017410;

    public static int fa_fa_bar_chart = 2132017411;

    public static int fa_fa_barcode = 2132017412;

    public static int fa_fa_battery_full = 2132017413;

    public static int fa_fa_bell = 2132017414;

    public static int fa_fa_birthday_cake = 2132017415;

    public static int fa_fa_black_tie = 2132017416;

    public static int fa_fa_book = 2132017417;

    public static int fa_fa_bookmark = 2132017418;

    public static int fa_fa_briefcase = 2132017419;

    public static int fa_fa_bug = 2132017420;

    public static int fa_fa_building = 2132017421;

    public static int fa_fa_bullhorn = 2132017422;

    public static int fa_fa_calculator = 2132017423;

    public static int fa_fa_calendar = 2132017424;

    public static int fa_fa_camera = 2132017425;

    public static int fa_fa_car = 2132017426;

    public static int fa_fa_caret_square_o_right = 2132017427;

    public static int fa_fa_certificate = 2132017428;

    public static int fa_fa_check_circle = 2132017429;

    public static int fa_fa_clipboard = 2132017430;

    public static int fa_fa_coffee = 2132017431;

    public static int fa_fa_cog = 2132017432;

    public static int fa_fa_comment = 2132017433;

    public static int fa_fa_commenting = 2132017434;

    public static int fa_fa_comments_o = 2132017435;

    public static int fa_fa_company_key = 2132017436;

    public static int fa_fa_connectdevelop = 2132017437;

    public static int fa_fa_database = 2132017438;

    public static int fa_fa_desktop = 2132017439;

    public static int fa_fa_diamond = 2132017440;

    public static int fa_fa_download = 2132017441;

    public static int fa_fa_envelope = 2132017442;

    public static int fa_fa_envelope_open_o = 2132017443;

    public static int fa_fa_exclamation_triangle = 2132017444;

    public static int fa_fa_external_link = 2132017445;

    public static int fa_fa_eye = 2132017446;

    public static int fa_fa_female = 2132017447;

    public static int fa_fa_file = 2132017448;

    public static int fa_fa_file_archive_o = 2132017449;

    public static int fa_fa_file_code_o = 2132017450;

    public static int fa_fa_file_photo_o = 2132017451;

    public static int fa_fa_file_text = 2132017452;

    public static int fa_fa_file_text_o = 2132017453;

    public static int fa_fa_file_video_o = 2132017454;

    public static int fa_fa_flag = 2132017455;

    public static int fa_fa_folder = 2132017456;

    public static int fa_fa_gift = 2132017457;

    public static int fa_fa_glass = 2132017458;

    public static int fa_fa_globe = 2132017459;

    public static int fa_fa_graduation_cap = 2132017460;

    public static int fa_fa_handshake_o = 2132017461;

    public static int fa_fa_heart = 2132017462;

    public static int fa_fa_home = 2132017463;

    public static int fa_fa_hospital_o = 2132017464;

    public static int fa_fa_hourglass_half = 2132017465;

    public static int fa_fa_image = 2132017466;

    public static int fa_fa_inbox = 2132017467;

    public static int fa_fa_industry = 2132017468;

    public static int fa_fa_key = 2132017469;

    public static int fa_fa_laptop = 2132017470;

    public static int fa_fa_life_ring = 2132017471;

    public static int fa_fa_lightbulb_o = 2132017472;

    public static int fa_fa_list = 2132017473;

    public static int fa_fa_magic = 2132017474;

    public static int fa_fa_male = 2132017475;

    public static int fa_fa_map = 2132017476;

    public static int fa_fa_map_marker = 2132017477;

    public static int fa_fa_map_pin = 2132017478;

    public static int fa_fa_map_signs = 2132017479;

    public static int fa_fa_mobile = 2132017480;

    public static int fa_fa_money = 2132017481;

    public static int fa_fa_music = 2132017482;

    public static int fa_fa_newspaper_o = 2132017483;

    public static int fa_fa_object_group = 2132017484;

    public static int fa_fa_paint_brush = 2132017485;

    public static int fa_fa_paper_plane = 2132017486;

    public static int fa_fa_paperclip = 2132017487;

    public static int fa_fa_pencil = 2132017488;

    public static int fa_fa_pencil_square_o = 2132017489;

    public static int fa_fa_pie_chart = 2132017490;

    public static int fa_fa_power_off = 2132017491;

    public static int fa_fa_puzzle_piece = 2132017492;

    public static int fa_fa_question = 2132017493;

    public static int fa_fa_question_circle = 2132017494;

    public static int fa_fa_recycle = 2132017495;

    public static int fa_fa_road = 2132017496;

    public static int fa_fa_rocket = 2132017497;

    public static int fa_fa_server = 2132017498;

    public static int fa_fa_shopping_bag = 2132017499;

    public static int fa_fa_shopping_basket = 2132017500;

    public static int fa_fa_sign_language = 2132017501;

    public static int fa_fa_sitemap = 2132017502;

    public static int fa_fa_sliders = 2132017503;

    public static int fa_fa_smile_o = 2132017504;

    public static int fa_fa_soccer_ball_o = 2132017505;

    public static int fa_fa_street_view = 2132017506;

    public static int fa_fa_tachometer = 2132017507;

    public static int fa_fa_tags = 2132017508;

    public static int fa_fa_th = 2132017509;

    public static int fa_fa_thumb_tack = 2132017510;

    public static int fa_fa_thumbs_o_down = 2132017511;

    public static int fa_fa_thumbs_o_up = 2132017512;

    public static int fa_fa_trash = 2132017513;

    public static int fa_fa_trophy = 2132017514;

    public static int fa_fa_umbrella = 2132017515;

    public static int fa_fa_university = 2132017516;

    public static int fa_fa_upload = 2132017517;

    public static int fa_fa_user = 2132017518;

    public static int fa_fa_user_circle_o = 2132017519;

    public static int fa_fa_user_edit = 2132017520;

    public static int fa_fa_user_secret = 2132017521;

    public static int fa_fa_users = 2132017522;

    public static int fa_fa_venus_mars = 2132017523;

    public static int fa_fa_videos = 2132017524;

    public static int favourite = 2132017530;

    public static int filter_by = 2132017531;

    public static int firebase_database_url = 2132017532;

    public static int first_name = 2132017533;

    public static int fl_chooser = 2132017534;

    public static int forgot_password = 2132017535;

    public static int from_the_last_step_ncompleted = 2132017536;

    public static int full = 2132017543;

    public static int full_day = 2132017544;

    public static int full_s = 2132017545;

    public static int gallery = 2132017546;

    public static int gcm_defaultSenderId = 2132017548;

    public static int gender = 2132017549;

    public static int generate_certificate = 2132017550;

    public static int get_date_range = 2132017551;

    public static int google_api_key = 2132017552;

    public static int google_app_id = 2132017553;

    public static int google_crash_reporting_api_key = 2132017554;

    public static int google_storage_bucket = 2132017558;

    public static int gray = 2132017559;

    public static int half = 2132017560;

    public static int half_day = 2132017561;

    public static int half_s = 2132017562;

    public static int hide_completed = 2132017564;

    public static int home = 2132017566;

    public static int how_would_you_like_to_proceed = 2132017567;

    public static int how_would_you_rate_this_course = 2132017568;

    public static int i_accept = 2132017569;

    public static int i_acknowledge_agree = 2132017570;

    public static int i_am_at = 2132017571;

    public static int i_am_at_add = 2132017572;

    public static int i_will_be_on_leave_on = 2132017573;

    public static int image_not_in_device = 2132017575;

    public static int insufficiat_storage_space = 2132017577;

    public static int invalid_company_key = 2132017578;

    public static int item_order = 2132017579;

    public static int kilometer = 2132017582;

    public static int last_accessed = 2132017583;

    public static int last_name = 2132017584;

    public static int last_step_attempted = 2132017585;

    public static int launch = 2132017586;

    public static int leaderboard = 2132017587;

    public static int leaderboards = 2132017588;

    public static int learning_category = 2132017589;

    public static int learning_portal = 2132017590;

    public static int leave = 2132017591;

    public static int leave_offline = 2132017592;

    public static int leave_request_approved = 2132017593;

    public static int leave_request_cancel = 2132017594;

    public static int leave_request_decline = 2132017595;

    public static int leave_request_success = 2132017596;

    public static int leave_type = 2132017597;

    public static int lesson_notes = 2132017598;

    public static int loading_video = 2132017608;

    public static int location = 2132017609;

    public static int logbook = 2132017610;

    public static int login = 2132017611;

    public static int logout = 2132017612;

    public static int low_storage_space = 2132017613;

    public static int mainbackgroundcolor = 2132017631;

    public static int manager_dashboard = 2132017632;

    public static int media = 2132017665;

    public static int meter = 2132017666;

    public static int mile = 2132017667;

    public static int my_achievements = 2132017734;

    public static int my_badges = 2132017735;

    public static int my_balance_today = 2132017736;

    public static int my_calendar = 2132017737;

    public static int my_course = 2132017738;

    public static int my_current_balance = 2132017739;

    public static int my_current_balances = 2132017740;

    public static int my_dashbroad = 2132017741;

    public static int my_details = 2132017742;

    public static int my_notifications = 2132017743;

    public static int my_tasks = 2132017744;

    public static int my_training_level = 2132017745;

    public static int my_training_requirements = 2132017746;

    public static int my_upcoming_leave = 2132017747;

    public static int name = 2132017749;

    public static int navigation_drawer_close = 2132017754;

    public static int navigation_drawer_open = 2132017755;

    public static int new_courses = 2132017756;

    public static int new_cr = 2132017757;

    public static int new_employees = 2132017758;

    public static int new_login = 2132017759;

    public static int new_password = 2132017760;

    public static int new_request = 2132017761;

    public static int new_requests = 2132017762;

    public static int new_webview = 2132017763;

    public static int next_available_courses = 2132017764;

    public static int no = 2132017765;

    public static int no_assessments_found = 2132017766;

    public static int no_badge_available = 2132017767;

    public static int no_badges = 2132017768;

    public static int no_comment = 2132017769;

    public static int no_comments = 2132017770;

    public static int no_content = 2132017771;

    public static int no_courses = 2132017772;

    public static int no_courses_found = 2132017773;

    public static int no_data_available = 2132017774;

    public static int no_data_found = 2132017775;

    public static int no_downloaded = 2132017776;

    public static int no_downloads_yet = 2132017777;

    public static int no_fav_msg = 2132017778;

    public static int no_favourites_yet = 2132017779;

    public static int no_other_task_found = 2132017780;

    public static int no_pathway_content = 2132017781;

    public static int no_programmes = 2132017782;

    public static int no_qualifications = 2132017783;

    public static int no_search_result_available = 2132017784;

    public static int no_surveys_found = 2132017785;

    public static int no_sync_Data = 2132017786;

    public static int no_thanks = 2132017787;

    public static int no_training_found = 2132017788;

    public static int no_training_found_ = 2132017789;

    public static int no_units = 2132017790;

    public static int not_editng = 2132017791;

    public static int not_editng_date = 2132017792;

    public static int not_editng_desc = 2132017793;

    public static int not_editng_name = 2132017794;

    public static int not_editng_task_estimate = 2132017795;

    public static int not_editng_task_time = 2132017796;

    public static int not_yet_accessed = 2132017797;

    public static int notification = 2132017798;

    public static int notification_channel_desc = 2132017799;

    public static int notification_channel_name = 2132017800;

    public static int objective_setting = 2132017801;

    public static int offline = 2132017802;

    public static int offline_scorms = 2132017803;

    public static int ok = 2132017804;

    public static int oldpassword = 2132017805;

    public static int open = 2132017806;

    public static int open_category = 2132017807;

    public static int open_certificate = 2132017808;

    public static int open_with = 2132017809;

    public static int option_get_place = 2132017810;

    public static int orangecolor = 2132017811;

    public static int overall_summary = 2132017812;

    public static int overdue = 2132017813;

    public static int overview = 2132017814;

    public static int password = 2132017815;

    public static int pathway = 2132017821;

    public static int pathway_connector = 2132017822;

    public static int pathway_download_available_offline = 2132017823;

    public static int pathway_summary = 2132017824;

    public static int performance_management = 2132017825;

    public static int permission_denied = 2132017827;

    public static int permission_for_account = 2132017828;

    public static int person = 2132017829;

    public static int pick_place = 2132017830;

    public static int please_enter_date = 2132017961;

    public static int please_enter_desc = 2132017962;

    public static int please_enter_place = 2132017963;

    public static int please_enter_time = 2132017964;

    public static int please_indicate_the_type_of_leave_you_would_like_to_request = 2132017965;

    public static int please_note = 2132017966;

    public static int please_share_your_thoughts_with_other_users = 2132017967;

    public static int please_sign_and_submit_your_logbook_below_your_current_location_will_be_used = 2132017968;

    public static int please_task_step = 2132017969;

    public static int points = 2132017970;

    public static int points_earned_on_completion = 2132017971;

    public static int points_value = 2132017972;

    public static int powered_by_signify_all_rights_reserved = 2132017973;

    public static int primarycolor = 2132017974;

    public static int print_complete = 2132017975;

    public static int print_failed = 2132017976;

    public static int priority = 2132017977;

    public static int profile = 2132017978;

    public static int profile_image_updated = 2132017979;

    public static int profile_photo = 2132017980;

    public static int programmes = 2132017981;

    public static int progress = 2132017982;

    public static int project_id = 2132017983;

    public static int provided_feedback_on = 2132017984;

    public static int public_holidays = 2132017985;

    public static int qualifications = 2132017986;

    public static int rate_connection_required = 2132017987;

    public static int reason_for_cancellation = 2132017988;

    public static int recent_courses = 2132017989;

    public static int recordingg = 2132017990;

    public static int redcolor = 2132017991;

    public static int remove_fav = 2132017992;

    public static int remove_photo = 2132017993;

    public static int remove_this_download = 2132017994;

    public static int repeat = 2132017995;

    public static int request_information = 2132017998;

    public static int requests_today = 2132017999;

    public static int required_space = 2132018000;

    public static int retriving_notifications = 2132018001;

    public static int retry = 2132018002;

    public static int returnstr = 2132018003;

    public static int rooted_device_msg = 2132018009;

    public static int save = 2132018010;

    public static int save_and_exit = 2132018011;

    public static int score_on_assessment = 2132018012;

    public static int score_value = 2132018013;

    public static int search = 2132018014;

    public static int search_ = 2132018015;

    public static int search_hint = 2132018016;

    public static int secondarybackgroundcolor = 2132018021;

    public static int section_format = 2132018022;

    public static int security_violation_detected = 2132018023;

    public static int see_upcoming_leave_view = 2132018024;

    public static int select_image = 2132018025;

    public static int send = 2132018026;

    public static int server_not_responding = 2132018027;

    public static int service_requests = 2132018028;

    public static int settings = 2132018029;

    public static int share = 2132018030;

    public static int share_w_friends = 2132018031;

    public static int short_ = 2132018032;

    public static int short_s = 2132018033;

    public static int short_time = 2132018034;

    public static int show = 2132018035;

    public static int showing_the_top_10_people_use_the_search_to_find_someone_specific = 2132018037;

    public static int sign_out = 2132018040;

    public static int signature = 2132018041;

    public static int signin = 2132018042;

    public static int sort_by = 2132018043;

    public static int start = 2132018045;

    public static int start_date = 2132018046;

    public static int start_objective_setting = 2132018047;

    public static int status = 2132018048;

    public static int step = 2132018050;

    public static int step_confirmation = 2132018051;

    public static int steps_downloaded = 2132018052;

    public static int storage_space_on_your_device_is_running_low_please_remember_to_clear_space_by_deleting_unused_files = 2132018053;

    public static int submit = 2132018054;

    public static int summary = 2132018055;

    public static int sur_name = 2132018056;

    public static int surveys_to_complete = 2132018057;

    public static int switch_on = 2132018058;

    public static int sync = 2132018059;

    public static int sync_account = 2132018060;

    public static int sync_account_now = 2132018061;

    public static int sync_now = 2132018062;

    public static int tagline = 2132018063;

    public static int target_audience = 2132018064;

    public static int task_add_success = 2132018065;

    public static int task_cancelled = 2132018066;

    public static int task_complete = 2132018067;

    public static int task_step = 2132018068;

    public static int tasks_for_others = 2132018069;

    public static int the_following_connector_is_available_13_module_2 = 2132018071;

    public static int the_following_steps_must_be_still_completed = 2132018072;

    public static int the_total_amount_of_leave_ab_employee_is_entitled_to_for_a_specific_leave_cycle_this_amount_is_determined_by_the_assigned_leave_group_and_its_configuration = 2132018073;

    public static int this_is_the_sum_of_all_an_employee_s_leave_which_has_already_taken_place_today_and_dates_in_the_past_and_which_has_been_approved_a_leave_record_is_treated_as_a_unit_and_once_the_leave_record_s_start_date_has_been_reached_all_days_in_the_leave_record_will_show_as_approved_and_taken = 2132018074;

    public static int this_is_the_sum_of_all_of_an_employee_s_leave_which_will_take_place_on_a_future_date_and_which_has_already_been_approved = 2132018075;

    public static int this_is_the_sum_of_all_of_an_employee_s_open_leave_requests_those_which_have_not_yet_been_approved = 2132018076;

    public static int this_pathway_has_not_been_complated_yet = 2132018077;

    public static int time = 2132018078;

    public static int time_ago_day = 2132018079;

    public static int time_ago_days = 2132018080;

    public static int time_ago_hour = 2132018081;

    public static int time_ago_hours = 2132018082;

    public static int time_ago_minute = 2132018083;

    public static int time_ago_minutes = 2132018084;

    public static int time_ago_month = 2132018085;

    public static int time_ago_months = 2132018086;

    public static int time_ago_prefix = 2132018087;

    public static int time_ago_seconds = 2132018088;

    public static int time_ago_suffix = 2132018089;

    public static int time_ago_year = 2132018090;

    public static int time_ago_years = 2132018091;

    public static int time_away = 2132018092;

    public static int time_complete = 2132018093;

    public static int title = 2132018094;

    public static int title_activity_add_task = 2132018095;

    public static int title_activity_fullscreen_image = 2132018096;

    public static int title_activity_fullscreen_video = 2132018097;

    public static int title_activity_home = 2132018098;

    public static int title_activity_pathway = 2132018099;

    public static int to = 2132018103;

    public static int to_dismiss_a_notification_simply_tap_and_swipe_them_to_the_right = 2132018104;

    public static int to_display_currently = 2132018105;

    public static int to_path_way_start_screen = 2132018106;

    public static int today = 2132018107;

    public static int total_entitlement = 2132018108;

    public static int total_entitlement_ = 2132018109;

    public static int total_entitlement_adjustments_leave_approved_and_already_taken_leave_approved_and_not_yet_taken_leave_awaiting_approval = 2132018110;

    public static int total_size = 2132018111;

    public static int training = 2132018112;

    public static int transperentcolor = 2132018113;

    public static int try_it_with_me = 2132018114;

    public static int type_add = 2132018116;

    public static int unable_to_download_pathway_please_clear_space_by_deleting_unused_files = 2132018125;

    public static int units = 2132018126;

    public static int upcoming = 2132018128;

    public static int update = 2132018129;

    public static int update_edit_screen = 2132018130;

    public static int upload_additional_documents = 2132018131;

    public static int usefull_information = 2132018132;

    public static int user_from_local = 2132018133;

    public static int user_ratings_comments = 2132018134;

    public static int username = 2132018135;

    public static int validate_comment = 2132018136;

    public static int validate_companykey = 2132018137;

    public static int validate_password = 2132018138;

    public static int validate_user_name = 2132018139;

    public static int view_completed_task = 2132018140;

    public static int view_from_local = 2132018141;

    public static int view_summary = 2132018144;

    public static int view_this_on = 2132018147;

    public static int welcome_back = 2132018149;

    public static int went_wrong = 2132018150;

    public static int when = 2132018151;

    public static int when_add = 2132018152;

    public static int white = 2132018153;

    public static int would_you_like_to_download_this_pathway = 2132018154;

    public static int would_you_like_to_remove_the_downloaded_content_for_this_pathway = 2132018155;

    public static int would_you_like_to_sync_your_account_with_the_server_now = 2132018156;

    public static int yard = 2132018157;

    public static int yes = 2132018158;

    public static int you_are_currently_offline_and_have_download_content_available = 2132018159;

    public static int you_are_currently_offline_and_have_no_download_content_available = 2132018160;

    public static int you_are_requesting = 2132018161;

    public static int you_currently_have_no_entry_current_leave = 2132018162;

    public static int you_currently_have_no_entry_logbook = 2132018163;

    public static int you_currently_have_no_entry_request_leave = 2132018164;

    public static int you_currently_have_no_entry_task = 2132018165;

    public static int you_currently_have_no_entry_upcoming_leave = 2132018166;

    public static int you_have_completed_this_pathway = 2132018167;

    public static int you_might_like_to_know_that = 2132018168;

    public static int you_submitted_ans = 2132018169;

    public static int your_leave_request_will_be_submitted_to = 2132018170;

    public static int your_ranking_in = 2132018171;

  }

  /**
   * Interface class to access resources of type <code>style</code>.
   */
  public static final class style
  {
    private style()
    {
    }

    /* Style Resources */
    public static int AppTheme = 2132082702;

    public static int AppTheme_AppBarOverlay = 2132082703;

    public static int AppTheme_NoActionBar = 2132082704;

    public static int AppTheme_PopupOverlay = 2132082705;

    public static int BoldText = 2132082985;

    /**
     * Widget Style
     */
    public static int ButtonInverse = 2132082986;

    public static int ButtonInverseMedium = 2132082987;

    public static int ButtonStlye123 = 2132082988;

    /**
     * Calendar
     * / Calendar views base style
     */
    public static int CalendarClickableView = 2132082989;

    public static int CalendarClickableView_YearSelectionArrow = 2132082990;

    public static int CalendarWeekDay = 2132082991;

    public static int CalendarWeekDaysBar = 2132082992;

    public static int CalendarYearSelectionText = 2132082993;

    public static int CheckBox = 2132082997;

    public static int CheckBoxEdit = 2132082998;

    public static int CheckBoxTaskList = 2132082999;

    public static int ColorBlue = 2132083000;

    public static int ColorBlue_Size16 = 2132083001;

    public static int ColorBlue_Size18 = 2132083002;

    public static int CustomProgressBar = 2132083003;

    public static int CustomProgressBarHorizontal = 2132083004;

    public static int CustomProgressBarHorizontal_ = 2132083005;

    public static int DefaultTextStyle = 2132083006;

    public static int DialogAnimation = 2132083007;

    public static int DialogTheme = 2132083008;

    public static int FullscreenActionBarStyle = 2132083016;

    public static int FullscreenTheme = 2132083017;

    public static int HintText = 2132083019;

    public static int MediumText = 2132083055;

    public static int MyTimePickerTheme = 2132083062;

    public static int RegularText = 2132083084;

    public static int RoundedCornerAlertDialog = 2132083085;

    public static int TextInputLayoutAppearance = 2132083372;

    public static int TextLarge = 2132083373;

    public static int ThinText = 2132083601;

    public static int ToolBarTitleStyle = 2132083602;

    public static int animation = 2132084024;

    public static int myActionButtonStyle = 2132084025;

    public static int mySwitch = 2132084026;

    public static int progress_dialog_text_style = 2132084027;

    public static int text_tab = 2132084028;

  }

  /**
   * Interface class to access resources of type <code>styleable</code>.
   */
  public static final class styleable
  {
    private styleable()
    {
    }

    /* Style Attributes */
    public static int[] ButtonBarContainerTheme =
    { 2130969579, 2130969580 };

    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle =
        0x0;

    public static int ButtonBarContainerTheme_metaButtonBarStyle = 0x1;

    public static int[] CalendarDateStates =
    { 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763 };

    public static int CalendarDateStates_calendar_state_disabled = 0x0;

    public static int CalendarDateStates_calendar_state_selected = 0x1;

    public static int CalendarDateStates_calendar_state_selected_end = 0x2;

    public static int CalendarDateStates_calendar_state_selected_single =
        0x3;

    public static int CalendarDateStates_calendar_state_selected_start =
        0x4;

    public static int CalendarDateStates_calendar_state_today = 0x5;

    public static int CalendarDateStates_calendar_state_weekend = 0x6;

    public static int[] CalendarPicker =
    { 2130969034, 2130969038, 2130969041, 2130969129, 2130969130, 2130969131, 2130969132, 2130969188, 2130969277, 2130969278, 2130969670, 2130969671, 2130969779, 2130969780, 2130969842, 2130969848, 2130970131, 2130970260, 2130970261, 2130970262, 2130970265 };

    public static int CalendarPicker_dateRangeTextColor = 0x0;

    public static int CalendarPicker_dayTextColor = 0x1;

    public static int CalendarPicker_daysOfWeekTextColor = 0x2;

    public static int CalendarPicker_eventDotColor = 0x3;

    public static int CalendarPicker_eventDotColorWhenHighlighted = 0x4;

    public static int CalendarPicker_eventDotColorWhenSelected = 0x5;

    public static int CalendarPicker_eventDotGravity = 0x6;

    public static int CalendarPicker_firstSelectedDateTextColor = 0x7;

    public static int CalendarPicker_highlightedDatesBackgroundColor = 0x8;

    public static int CalendarPicker_highlightedDatesTextColor = 0x9;

    public static int CalendarPicker_nextMonthButtonColor = 0xa;

    public static int CalendarPicker_nextMonthButtonIcon = 0xb;

    public static int CalendarPicker_previousMonthButtonColor = 0xc;

    public static int CalendarPicker_previousMonthButtonIcon = 0xd;

    public static int CalendarPicker_secondSelectedDateTextColor = 0xe;

    public static int CalendarPicker_selectedDateCircleColor = 0xf;

    public static int CalendarPicker_titleColor = 0x10;

    public static int CalendarPicker_yearSelectButtonColor = 0x11;

    public static int CalendarPicker_yearSelectButtonIconColor = 0x12;

    public static int CalendarPicker_yearSelectButtonTextColor = 0x13;

    public static int CalendarPicker_yearTextColor = 0x14;

    public static int[] CalendarView =
    { 2130968578, 2130968579, 2130968638, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968764, 2130968765, 2130968766, 2130969040, 2130969055, 2130969133, 2130969187, 2130969243, 2130969263, 2130969264, 2130969279, 2130969556, 2130969695, 2130969778, 2130969849, 2130969850, 2130969851, 2130969852, 2130969977, 2130970145, 2130970146, 2130970194, 2130970195 };

    public static int CalendarViewTheme_calendarViewStyle = 0x0;

    public static int CalendarView_abbreviationsBarColor = 0x0;

    public static int CalendarView_abbreviationsLabelsColor = 0x1;

    public static int CalendarView_anotherMonthsDaysLabelsColor = 0x2;

    public static int CalendarView_calendar_date_background = 0x3;

    public static int CalendarView_calendar_date_background_tint = 0x4;

    public static int CalendarView_calendar_date_text_color = 0x5;

    public static int CalendarView_calendar_day_bar_background = 0x6;

    public static int CalendarView_calendar_day_bar_text_color = 0x7;

    public static int CalendarView_calendar_day_bar_weekend_text_color =
        0x8;

    public static int CalendarView_calendar_grid_color = 0x9;

    public static int CalendarView_calendar_grid_on_selected_dates = 0xa;

    public static int CalendarView_calendar_month_text_color = 0xb;

    public static int CalendarView_calendar_month_text_size = 0xc;

    public static int CalendarView_calendar_month_text_style = 0xd;

    public static int CalendarView_calendar_year_selection_arrows_color =
        0xe;

    public static int CalendarView_calendar_year_selection_background = 0xf;

    public static int CalendarView_calendar_year_selection_text_color =
        0x10;

    public static int CalendarView_daysLabelsColor = 0x11;

    public static int CalendarView_disabledDaysLabelsColor = 0x12;

    public static int CalendarView_eventsEnabled = 0x13;

    public static int CalendarView_firstDayOfWeek = 0x14;

    public static int CalendarView_forwardButtonSrc = 0x15;

    public static int CalendarView_headerColor = 0x16;

    public static int CalendarView_headerLabelColor = 0x17;

    public static int CalendarView_highlightedDaysLabelsColor = 0x18;

    public static int CalendarView_maximumDaysRange = 0x19;

    public static int CalendarView_pagesColor = 0x1a;

    public static int CalendarView_previousButtonSrc = 0x1b;

    public static int CalendarView_selectionBetweenMonthsEnabled = 0x1c;

    public static int CalendarView_selectionColor = 0x1d;

    public static int CalendarView_selectionDisabled = 0x1e;

    public static int CalendarView_selectionLabelColor = 0x1f;

    public static int CalendarView_swipeEnabled = 0x20;

    public static int CalendarView_todayLabelColor = 0x21;

    public static int CalendarView_todayTypeface = 0x22;

    public static int CalendarView_type = 0x23;

    public static int CalendarView_typeface = 0x24;

    public static int[] CircleImageView =
    { 2130968840, 2130968844, 2130968845, 2130968846, 2130968851 };

    public static int CircleImageView_civ_border_color = 0x0;

    public static int CircleImageView_civ_border_overlay = 0x1;

    public static int CircleImageView_civ_border_width = 0x2;

    public static int CircleImageView_civ_circle_background_color = 0x3;

    public static int CircleImageView_civ_fill_color = 0x4;

    public static int[] FontAwesomeTextView =
    { 2130968725, 2130969804, 2130969904 };

    public static int FontAwesomeTextView_brand_icon = 0x0;

    public static int FontAwesomeTextView_regular_icon = 0x1;

    public static int FontAwesomeTextView_solid_icon = 0x2;

    public static int[] FontTextView =
    { 2130969237 };

    public static int FontTextView_fontType = 0x0;

  }

  /**
   * Interface class to access resources of type <code>xml</code>.
   */
  public static final class xml
  {
    private xml()
    {
    }

    /* XML Resources */
    public static int network_security_config = 2132213766;

    public static int provider_paths = 2132213767;

  }

}
