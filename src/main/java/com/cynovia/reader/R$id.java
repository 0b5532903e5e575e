package com.cynovia.reader;

/**
 * Holds the view ID constants for this app's resources, one int per android:id name. Layout
 * inflation and code such as findViewById match views by these numbers, not by the names. The
 * Android resource build step assigns each value together with the compiled resource table. A
 * value here must equal that table's entry, or a lookup returns a different view or null. Every
 * field is a static final int with a constant initializer, so javac copies the number into each
 * class that reads it. Changing a value here without recompiling those readers leaves them holding
 * the old number.
 */
public final class R$id {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For example, 2131165217 is 0x7f070021: package 0x7f, type 0x07,
     * entry 0x21, which is 33. Every value in this class carries the 0x7f07 prefix, so all of them
     * share one type. The top byte 0x7f keeps every value below 2^31, so each one fits a Java int
     * as a positive number. Zero is never a valid resource ID on Android, and no field here holds
     * it. Code that receives 0 from an ID lookup therefore has no matching constant in this class.
     */
    public static final int add_custom_catalog_buttons = 2131165217;
    public static final int add_custom_catalog_error = 2131165216;
    public static final int add_custom_catalog_summary = 2131165214;
    public static final int add_custom_catalog_summary_example = 2131165215;
    public static final int add_custom_catalog_summary_group = 2131165212;
    public static final int add_custom_catalog_summary_label = 2131165213;
    public static final int add_custom_catalog_title = 2131165205;
    public static final int add_custom_catalog_title_example = 2131165206;
    public static final int add_custom_catalog_title_group = 2131165202;
    public static final int add_custom_catalog_title_label = 2131165203;
    public static final int add_custom_catalog_title_star = 2131165204;
    public static final int add_custom_catalog_url = 2131165210;
    public static final int add_custom_catalog_url_example = 2131165211;
    public static final int add_custom_catalog_url_group = 2131165207;
    public static final int add_custom_catalog_url_label = 2131165208;
    public static final int add_custom_catalog_url_star = 2131165209;
    public static final int add_detail = 2131165258;
    public static final int alipay_layout = 2131165222;
    public static final int all_books = 2131165334;
    public static final int all_comments = 2131165272;
    public static final int all_volumes = 2131165264;
    public static final int animation_speed_slider = 2131165228;
    public static final int animation_view = 2131165593;
    public static final int authentication_buttons = 2131165246;
    public static final int authentication_error = 2131165245;
    public static final int authentication_password = 2131165243;
    public static final int authentication_password_label = 2131165242;
    public static final int authentication_subtitle = 2131165238;
    public static final int authentication_unencrypted_warning = 2131165239;
    public static final int authentication_username = 2131165241;
    public static final int authentication_username_label = 2131165240;
    public static final int authorization = 2131165252;
    public static final int avatar = 2131165507;
    /**
     * avater (2131165432) and avatar (line 37, 2131165507) are two separate names with two
     * separate values. A view declared under one name is not found through the other. Each field
     * name must match its resource name character for character, because the build step derives
     * one from the other. Renaming a field here without renaming the resource breaks that link.
     */
    public static final int avater = 2131165432;
    public static final int background = 2131165528;
    public static final int background_light = 2131165559;
    public static final int background_light_checkBox = 2131165560;
    /**
     * Declarations run in ASCII order of the field names, not in value order. That is why bookName
     * sorts before book_author: 'N' (78) comes before '_' (95). Java gives the declaration order
     * no meaning, so moving a line changes no value and no lookup. A field's value also has no
     * link to its neighbours. bookName is 2131165383 and the next line, bookName_detail, is
     * 2131165251.
     */
    public static final int bookName = 2131165383;
    public static final int bookName_detail = 2131165251;
    public static final int book_author = 2131165419;
    public static final int book_authors = 2131165282;
    public static final int book_comments = 2131165380;
    public static final int book_cover = 2131165279;
    public static final int book_id = 2131165199;
    public static final int book_info_annotation_body = 2131165288;
    public static final int book_info_annotation_title = 2131165287;
    public static final int book_info_button_edit = 2131165277;
    public static final int book_info_button_open = 2131165276;
    public static final int book_info_button_panel = 2131165275;
    public static final int book_info_button_reload = 2131165278;
    public static final int book_info_key = 2131165294;
    public static final int book_info_root = 2131165274;
    public static final int book_info_title = 2131165280;
    public static final int book_info_value = 2131165295;
    public static final int book_language = 2131165286;
    public static final int book_latest_volumes = 2131165263;
    public static final int book_name = 2131165418;
    public static final int book_scenarioname = 2131165598;
    public static final int book_series = 2131165283;
    public static final int book_series_index = 2131165284;
    public static final int book_shelf_title = 2131165321;
    public static final int book_size = 2131165255;
    public static final int book_tags = 2131165285;
    public static final int book_title = 2131165281;
    public static final int book_update_tip = 2131165313;
    /**
     * book_volumes holds the highest value in this class, 2131165666 (0x7f0701e2, entry 482).
     * Every other field lies between 2131165184 and this value. An ID number outside that span
     * does not belong to any field of this class.
     */
    public static final int book_volumes = 2131165666;
    public static final int bookmark_item_booktitle = 2131165332;
    public static final int bookmark_item_icon = 2131165330;
    public static final int bookmark_item_text = 2131165331;
    public static final int bookmark_text_editor = 2131165396;
    public static final int books_directory_fix_buttons = 2131165340;
    public static final int books_directory_fix_directory = 2131165339;
    public static final int books_directory_fix_text = 2131165338;
    public static final int both = 2131165187;
    public static final int bottom_bar = 2131165544;
    public static final int bottom_navigate = 2131165444;
    public static final int brightness = 2131165563;
    public static final int btBack = 2131165404;
    public static final int btRight = 2131165406;
    public static final int btn_check_account = 2131165511;
    public static final int btn_home_classification = 2131165343;
    public static final int btn_home_mine = 2131165341;
    public static final int btn_home_recommend = 2131165342;
    public static final int btn_home_search = 2131165344;
    public static final int btn_home_topic = 2131165345;
    public static final int btn_layout = 2131165367;
    public static final int btn_next = 2131165503;
    public static final int btn_return = 2131165540;
    public static final int bucket_progressBar = 2131165347;
    public static final int button_login = 2131165438;
    public static final int button_modify_password = 2131165471;
    public static final int button_phone_reg = 2131165514;
    public static final int button_phone_reg_confirm = 2131165579;
    public static final int button_retrieve_password = 2131165582;
    public static final int buy_book_buttons = 2131165352;
    public static final int buy_book_text = 2131165351;
    public static final int cancel = 2131165391;
    public static final int cancel_button = 2131165499;
    public static final int cancel_item_summary = 2131165354;
    public static final int cancel_item_title = 2131165353;
    public static final int cancel_report = 2131165350;
    public static final int card_num = 2131165618;
    public static final int card_num_tip = 2131165617;
    public static final int card_password = 2131165620;
    public static final int card_password_tip = 2131165619;
    public static final int card_ten = 2131165614;
    public static final int card_thirty = 2131165616;
    public static final int card_twenty = 2131165615;
    public static final int category_topic_content_view = 2131165229;
    public static final int chapter = 2131165384;
    public static final int chapter_name = 2131165664;
    public static final int chaptername = 2131165336;
    public static final int chapternum = 2131165337;
    public static final int checkBox = 2131165561;
    public static final int classification_title = 2131165355;
    public static final int closed_btn = 2131165365;
    public static final int color_blue = 2131165377;
    public static final int color_box = 2131165374;
    public static final int color_green = 2131165376;
    public static final int color_preference_title = 2131165378;
    public static final int color_red = 2131165375;
    public static final int comment_button = 2131165269;
    public static final int comment_content = 2131165268;
    public static final int comment_panel = 2131165266;
    public static final int comment_time = 2131165382;
    public static final int comment_top = 2131165379;
    public static final int confirm_tip = 2131165366;
    public static final int consumption = 2131165603;
    public static final int container = 2131165550;
    public static final int content = 2131165551;
    public static final int content_view = 2131165564;
    public static final int continue_detail = 2131165257;
    public static final int continue_read = 2131165604;
    public static final int conversion_ratio = 2131165227;
    public static final int count_of_select = 2131165609;
    public static final int cover = 2131165296;
    public static final int decrease = 2131165532;
    public static final int degree_detail = 2131165298;
    public static final int describe = 2131165237;
    public static final int detail_panel = 2131165249;
    public static final int detail_parent = 2131165247;
    public static final int detail_top = 2131165248;
    public static final int dialog_cancel = 2131165368;
    public static final int dialog_confirm = 2131165369;
    public static final int dialog_top = 2131165364;
    public static final int dir_pageNum = 2131165328;
    public static final int dir_title = 2131165327;
    /**
     * disabled holds the lowest value in this class, 2131165184 (0x7f070000, entry 0). The next
     * lowest entries are pullFromStart (1), pullFromEnd (2), both (3) and manualOnly (4). After
     * them come pullDownFromTop (5), pullUpFromBottom (6), rotate (7), flip (8), stroke (9) and
     * fill (10). These eleven share the low end of the range even though their lines are spread
     * through the file.
     */
    public static final int disabled = 2131165184;
    public static final int divder_view = 2131165323;
    public static final int download_notification_icon = 2131165392;
    public static final int download_notification_progress_bar = 2131165395;
    public static final int download_notification_progress_text = 2131165393;
    public static final int download_notification_title = 2131165394;
    public static final int download_part_detail = 2131165259;
    public static final int edit_panel = 2131165642;
    public static final int empty_image = 2131165320;
    public static final int empty_view = 2131165319;
    public static final int error_book_reading_buttons = 2131165398;
    public static final int error_book_reading_text = 2131165397;
    public static final int error_layout = 2131165304;
    public static final int error_view = 2131165233;
    public static final int et_email = 2131165581;
    public static final int et_name = 2131165433;
    public static final int et_newpassword = 2131165470;
    public static final int et_oldpassword = 2131165469;
    public static final int et_password = 2131165434;
    public static final int et_phone = 2131165578;
    public static final int et_phonenum = 2131165513;
    public static final int et_username = 2131165580;
    public static final int expandable_item = 2131165363;
    public static final int expandablelistview = 2131165358;
    public static final int extra_link_divider = 2131165401;
    public static final int extra_link_title = 2131165400;
    public static final int fifty = 2131165225;
    public static final int file_info_title = 2131165289;
    public static final int file_name = 2131165290;
    public static final int file_size = 2131165292;
    public static final int file_time = 2131165293;
    public static final int file_type = 2131165291;
    public static final int fill = 2131165194;
    public static final int finish = 2131165301;
    public static final int fl_inner = 2131165519;
    public static final int flip = 2131165192;
    public static final int font = 2131165529;
    public static final int frame_layout = 2131165346;
    public static final int gallery = 2131165318;
    public static final int gallery_bg = 2131165317;
    public static final int game_list_fragment_error_view = 2131165399;
    public static final int game_title = 2131165235;
    public static final int grid_book_list = 2131165303;
    /**
     * grid_view (2131165322) and gridview (line 196, 2131165195) are distinct constants. A lookup
     * with one never finds a view declared with the other. The same holds for list_view (line 246)
     * and listview (line 247).
     */
    public static final int grid_view = 2131165322;
    public static final int gridview = 2131165195;
    public static final int group_view = 2131165402;
    public static final int gv_user = 2131165462;
    public static final int head_picture_left = 2131165408;
    public static final int head_picture_right = 2131165409;
    public static final int header = 2131165549;
    public static final int helper = 2131165512;
    public static final int hint_search_icon = 2131165586;
    public static final int home_author = 2131165325;
    public static final int home_describe = 2131165326;
    public static final int home_gallery_imageview = 2131165312;
    public static final int home_gallery_item_bookname = 2131165316;
    public static final int home_game_size = 2131165236;
    public static final int home_progress_bar = 2131165430;
    public static final int home_progress_bar_title = 2131165431;
    public static final int horizontal = 2131165555;
    public static final int horizontal_listview = 2131165302;
    public static final int hot_recommend_listview = 2131165414;
    public static final int hot_recommend_title_bottom = 2131165566;
    public static final int hot_recommend_tv = 2131165565;
    public static final int hot_title = 2131165416;
    public static final int hot_view = 2131165411;
    public static final int hundred = 2131165226;
    public static final int icon = 2131165234;
    public static final int image_detail = 2131165250;
    public static final int img_across = 2131165362;
    public static final int img_ancient = 2131165359;
    public static final int img_city = 2131165361;
    public static final int img_fantasy = 2131165360;
    public static final int increase = 2131165533;
    public static final int introduction_content_detail = 2131165260;
    public static final int introduction_fold = 2131165261;
    public static final int iv_avatar = 2131165447;
    public static final int iv_splash_bg = 2131165425;
    public static final int latest_comments = 2131165271;
    public static final int latest_comments_tip = 2131165265;
    public static final int latest_volume = 2131165262;
    public static final int layout_parent = 2131165525;
    public static final int library_tree_item_childrenlist = 2131165423;
    public static final int library_tree_item_icon = 2131165420;
    public static final int library_tree_item_name = 2131165422;
    public static final int library_tree_item_status = 2131165421;
    public static final int line = 2131165231;
    public static final int line1 = 2131165218;
    public static final int line2 = 2131165457;
    public static final int line3 = 2131165460;
    public static final int line_5 = 2131165270;
    public static final int line_6 = 2131165273;
    public static final int linearLayout = 2131165546;
    public static final int linearLayout1 = 2131165307;
    public static final int list_view = 2131165324;
    public static final int listview = 2131165526;
    public static final int loading_view = 2131165232;
    public static final int logo_top = 2131165426;
    public static final int lv_books = 2131165311;
    public static final int lv_recommend = 2131165627;
    public static final int lv_record = 2131165572;
    public static final int lv_setting = 2131165440;
    public static final int lv_top = 2131165403;
    public static final int mImage = 2131165428;
    public static final int main_content_view = 2131165443;
    public static final int main_layout = 2131165534;
    public static final int main_view = 2131165442;
    public static final int manualOnly = 2131165188;
    public static final int menu_center = 2131165542;
    public static final int message = 2131165389;
    public static final int mine_viewpager = 2131165357;
    public static final int money = 2131165385;
    public static final int msg_ten = 2131165371;
    public static final int msg_thirty = 2131165373;
    public static final int msg_twenty = 2131165372;
    public static final int msg_two = 2131165661;
    public static final int my_overage = 2131165606;
    public static final int name = 2131165527;
    public static final int native_library_missing_buttons = 2131165468;
    public static final int native_library_missing_text = 2131165467;
    public static final int navigation_slider = 2131165474;
    public static final int navigation_text = 2131165473;
    public static final int network_authentication_error = 2131165244;
    public static final int network_book_authors = 2131165487;
    public static final int network_book_button0 = 2131165481;
    public static final int network_book_button1 = 2131165482;
    public static final int network_book_button2 = 2131165477;
    public static final int network_book_button3 = 2131165478;
    public static final int network_book_button_panel0 = 2131165479;
    public static final int network_book_button_panel1 = 2131165476;
    public static final int network_book_catalog = 2131165491;
    public static final int network_book_cover = 2131165484;
    public static final int network_book_description = 2131165493;
    public static final int network_book_description_title = 2131165492;
    public static final int network_book_extra_links = 2131165495;
    public static final int network_book_extra_links_title = 2131165494;
    public static final int network_book_info_title = 2131165485;
    public static final int network_book_left_spacer = 2131165480;
    public static final int network_book_right_spacer = 2131165483;
    public static final int network_book_root = 2131165475;
    public static final int network_book_series_index = 2131165489;
    public static final int network_book_series_title = 2131165488;
    public static final int network_book_tags = 2131165490;
    public static final int network_book_title = 2131165486;
    public static final int new_finish_listview = 2131165496;
    public static final int new_finish_tv = 2131165567;
    public static final int new_finish_usercenter_title_bottom = 2131165568;
    public static final int new_guide = 2131165539;
    public static final int new_potential_tv = 2131165569;
    public static final int new_potential_usercenter_title_bottom = 2131165570;
    public static final int next_button = 2131165552;
    public static final int next_chapter = 2131165548;
    public static final int ok = 2131165390;
    public static final int ok_btn = 2131165611;
    public static final int ok_button = 2131165498;
    public static final int pay_success_tip = 2131165510;
    public static final int payment_amount = 2131165221;
    public static final int payment_channel = 2131165501;
    public static final int payment_success_top_bar = 2131165506;
    public static final int payment_top = 2131165500;
    public static final int payment_ui = 2131165502;
    public static final int payment_user = 2131165219;
    public static final int phone_num = 2131165613;
    public static final int phone_num_tip = 2131165612;
    public static final int phone_tips = 2131165583;
    public static final int plugin_dialog_checkbox = 2131165516;
    public static final int plugin_dialog_text = 2131165515;
    public static final int plugin_holder = 2131165543;
    public static final int previous_chapter = 2131165547;
    public static final int progress = 2131165517;
    public static final int progress_back = 2131165314;
    public static final int progress_bar = 2131165415;
    public static final int pullDownFromTop = 2131165189;
    public static final int pullFromEnd = 2131165186;
    public static final int pullFromStart = 2131165185;
    public static final int pullUpFromBottom = 2131165190;
    public static final int pull_refresh_list = 2131165230;
    public static final int pull_to_load_image = 2131165575;
    public static final int pull_to_load_progress = 2131165574;
    public static final int pull_to_load_text = 2131165576;
    public static final int pull_to_refresh_header = 2131165573;
    public static final int pull_to_refresh_image = 2131165520;
    public static final int pull_to_refresh_progress = 2131165521;
    public static final int pull_to_refresh_sub_text = 2131165523;
    public static final int pull_to_refresh_text = 2131165522;
    public static final int pull_to_refresh_updated_at = 2131165577;
    public static final int ranklist_title = 2131165356;
    public static final int reader_content = 2131165535;
    public static final int reader_paging = 2131165553;
    public static final int reader_progress = 2131165545;
    public static final int recharge_btn = 2131165607;
    public static final int recommend_key = 2131165596;
    public static final int recommend_layout = 2131165407;
    public static final int recommend_more = 2131165594;
    public static final int recommend_panel = 2131165592;
    public static final int recommend_viewpager = 2131165571;
    public static final int record_title = 2131165508;
    public static final int register = 2131165662;
    public static final int report_text = 2131165348;
    public static final int repurchase_btn = 2131165605;
    public static final int retry_btn = 2131165305;
    public static final int right_line = 2131165405;
    public static final int root_view = 2131165441;
    public static final int rotate = 2131165191;
    public static final int scrolling = 2131165554;
    public static final int scrollview = 2131165197;
    public static final int search_box = 2131165585;
    public static final int search_box_delete = 2131165587;
    public static final int search_button = 2131165588;
    public static final int search_content = 2131165589;
    public static final int search_panel = 2131165584;
    public static final int search_recommend = 2131165595;
    public static final int search_result = 2131165591;
    public static final int search_result_panel = 2131165590;
    public static final int search_results = 2131165335;
    public static final int second = 2131165417;
    public static final int select_all = 2131165608;
    public static final int select_money = 2131165370;
    public static final int selling_title = 2131165597;
    public static final int selling_view = 2131165413;
    public static final int send_report = 2131165349;
    public static final int setting = 2131165530;
    public static final int shelf_title = 2131165463;
    public static final int shelf_title_bottom = 2131165464;
    public static final int splash_center = 2131165427;
    public static final int splashlayout = 2131165424;
    public static final int splashtext = 2131165429;
    public static final int status_detail = 2131165254;
    public static final int stroke = 2131165193;
    public static final int strong_title = 2131165599;
    public static final int strong_view = 2131165412;
    public static final int style_item_edit_button = 2131165601;
    public static final int style_item_title = 2131165600;
    public static final int subscribed_chapters = 2131165602;
    public static final int subscription = 2131165537;
    public static final int subscription_tips_layout = 2131165536;
    public static final int success_tip = 2131165509;
    public static final int success_tips = 2131165472;
    public static final int tags = 2131165253;
    public static final int ten = 2131165223;
    public static final int text = 2131165201;
    /**
     * textView (2131165435) and textview (line 397, 2131165518) differ only in letter case. Java
     * names are case-sensitive, so these are two fields with two numbers. They may refer to two
     * different views within the same layout tree. Changing the case in code silently switches
     * which view is found.
     */
    public static final int textView = 2131165435;
    public static final int text_choice = 2131165309;
    public static final int text_new = 2131165310;
    public static final int text_type = 2131165308;
    public static final int textview = 2131165518;
    public static final int theme_thumb_list = 2131165562;
    public static final int thirty = 2131165224;
    public static final int this_book = 2131165333;
    public static final int time = 2131165386;
    public static final int tip_buttons = 2131165623;
    public static final int tip_checkbox = 2131165622;
    public static final int tip_text = 2131165621;
    public static final int title = 2131165388;
    public static final int toc = 2131165531;
    public static final int toc_list = 2131165538;
    public static final int toc_tree_item_icon = 2131165624;
    public static final int toc_tree_item_text = 2131165625;
    public static final int today_recommend_title = 2131165410;
    public static final int tools_plate = 2131165387;
    public static final int top_bar = 2131165306;
    public static final int top_line = 2131165445;
    public static final int top_number = 2131165524;
    public static final int top_recommends = 2131165497;
    public static final int top_title = 2131165541;
    public static final int topbar = 2131165200;
    public static final int topic_bottom_panel = 2131165629;
    public static final int topic_detail_list = 2131165630;
    public static final int topic_image = 2131165631;
    public static final int topic_top = 2131165628;
    public static final int topic_top_bar = 2131165626;
    public static final int tv_author = 2131165299;
    public static final int tv_channel = 2131165504;
    public static final int tv_describe = 2131165300;
    public static final int tv_email = 2131165459;
    public static final int tv_email_title = 2131165458;
    public static final int tv_exit = 2131165448;
    public static final int tv_forget = 2131165436;
    public static final int tv_integry = 2131165452;
    public static final int tv_integry_title = 2131165450;
    public static final int tv_modify_password = 2131165461;
    public static final int tv_money = 2131165453;
    public static final int tv_money_title = 2131165451;
    public static final int tv_name = 2131165297;
    public static final int tv_phone = 2131165456;
    public static final int tv_phone_title = 2131165455;
    public static final int tv_register = 2131165437;
    public static final int tv_setting_title = 2131165439;
    public static final int tv_time = 2131165505;
    public static final int tv_user_name = 2131165449;
    /**
     * The umeng_ fields get their numbers from the same table and prefix as every other field
     * here. All ID names, whatever layout declares them, share this one class. A name used in two
     * places yields a single field and a single number, not two.
     */
    public static final int umeng_common_notification = 2131165636;
    public static final int umeng_common_notification_controller = 2131165633;
    public static final int umeng_common_progress_bar = 2131165638;
    public static final int umeng_common_progress_text = 2131165632;
    public static final int umeng_common_rich_notification_cancel = 2131165635;
    public static final int umeng_common_rich_notification_continue = 2131165634;
    public static final int umeng_common_title = 2131165637;
    public static final int umeng_fb_back = 2131165640;
    public static final int umeng_fb_contact_header = 2131165639;
    public static final int umeng_fb_contact_info = 2131165643;
    public static final int umeng_fb_contact_update_at = 2131165644;
    public static final int umeng_fb_conversation_contact_entry = 2131165646;
    public static final int umeng_fb_conversation_header = 2131165645;
    public static final int umeng_fb_conversation_list_wrapper = 2131165647;
    public static final int umeng_fb_conversation_umeng_logo = 2131165652;
    public static final int umeng_fb_list_reply_header = 2131165653;
    public static final int umeng_fb_reply_content = 2131165651;
    public static final int umeng_fb_reply_content_wrapper = 2131165649;
    public static final int umeng_fb_reply_date = 2131165654;
    public static final int umeng_fb_reply_list = 2131165648;
    public static final int umeng_fb_save = 2131165641;
    public static final int umeng_fb_send = 2131165650;
    public static final int umeng_update_content = 2131165657;
    public static final int umeng_update_id_cancel = 2131165659;
    public static final int umeng_update_id_close = 2131165656;
    public static final int umeng_update_id_ignore = 2131165660;
    public static final int umeng_update_id_ok = 2131165658;
    public static final int umeng_update_wifi_indicator = 2131165655;
    public static final int update_progress = 2131165315;
    public static final int user = 2131165220;
    public static final int user_center_content = 2131165446;
    public static final int user_image = 2131165267;
    public static final int user_name = 2131165381;
    public static final int usercenter_title = 2131165465;
    public static final int usercenter_title_bottom = 2131165466;
    public static final int v_line = 2131165454;
    public static final int vertical = 2131165556;
    public static final int viewpager = 2131165198;
    public static final int vip_bg = 2131165329;
    public static final int vip_chapters_list = 2131165610;
    public static final int vip_checkbox = 2131165663;
    public static final int volume_top_bar = 2131165665;
    public static final int volume_turn = 2131165557;
    public static final int volume_turn_checkBox = 2131165558;
    public static final int webview = 2131165196;
    public static final int writer_detail = 2131165256;

    /**
     * All members are static, so code reads them as R$id.name without ever creating an instance.
     * Creating one gives access to no additional state.
     */
    public R$id() {
    }
}
