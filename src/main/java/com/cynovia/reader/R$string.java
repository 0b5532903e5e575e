package com.cynovia.reader;

/**
 * Same scheme as the layout IDs, with type byte 0x09 for strings. These ints only identify
 * strings; they are not the text. Concatenating one into a String gives the number, for example
 * "2131296256" for 0x7f090000, and not the words. Resolve the text through Context.getString or
 * Resources.getString, or pass the ID to an API that takes a resource int.
 */
public final class R$string {
    /**
     * Names starting with capitals come first (Cancel, Ensure, the UM entries) because the sort is
     * by character code: 'C' is 0x43 and 'a' is 0x61. Their IDs are not in that order either:
     * Cancel is 0xdd while Ensure is 0xdc.
     */
    public static final int Cancel = 0x7f0900dd;
    public static final int Ensure = 0x7f0900dc;
    public static final int UMAppUpdate = 0x7f090140;
    public static final int UMBreak_Network = 0x7f090138;
    /**
     * This is the highest string entry here. 0x7f090144 splits into package 0x7f, type 0x09 and
     * entry 0x0144 = 324. The UM constants occupy entries 0x138 to 0x144, apart from the other
     * strings.
     */
    public static final int UMDialog_InstallAPK = 0x7f090144;
    public static final int UMGprsCondition = 0x7f09013e;
    public static final int UMIgnore = 0x7f090142;
    public static final int UMNewVersion = 0x7f09013a;
    public static final int UMNotNow = 0x7f090141;
    public static final int UMTargetSize = 0x7f09013d;
    public static final int UMToast_IsUpdating = 0x7f090143;
    public static final int UMUpdateContent = 0x7f09013b;
    public static final int UMUpdateNow = 0x7f09013f;
    public static final int UMUpdateSize = 0x7f09013c;
    public static final int UMUpdateTitle = 0x7f090139;
    public static final int about_vip_content = 0x7f0900cc;
    public static final int about_vip_title = 0x7f0900cb;
    public static final int across = 0x7f0900ea;
    public static final int add_book_stacks = 0x7f09001d;
    public static final int add_more_book = 0x7f0900f1;
    public static final int alipay_title_txt = 0x7f090059;
    public static final int alipay_txt = 0x7f090053;
    public static final int all_comment_txt = 0x7f090028;
    public static final int all_volume_txt = 0x7f090025;
    public static final int already_into_books = 0x7f09002d;
    public static final int ancient = 0x7f0900e9;
    public static final int app_exit_tips = 0x7f09000a;
    public static final int app_name = 0x7f090014;
    public static final int app_size = 0x7f090110;
    public static final int author = 0x7f09000f;
    public static final int author_format = 0x7f0900e5;
    public static final int authorization = 0x7f09011b;
    public static final int background_light = 0x7f090103;
    public static final int biggest = 0x7f090044;
    public static final int book_detail = 0x7f090030;
    public static final int book_size = 0x7f09002c;
    public static final int book_topic = 0x7f090010;
    public static final int bookitem_describe = 0x7f09003f;
    public static final int btn_back = 0x7f09000e;
    public static final int btn_cancel = 0x7f090015;
    public static final int btn_confirm = 0x7f090016;
    public static final int btn_modify_password = 0x7f0900a8;
    public static final int buy_all = 0x7f090048;
    public static final int buy_one = 0x7f090049;
    public static final int buy_vip_chapter = 0x7f090045;
    /**
     * cancel_button (0x10f), btn_cancel (0x15) and Cancel (0xdd) are three distinct strings, just
     * as btn_confirm, Ensure and ok are. Picking one of them ties a screen to that string's text
     * alone.
     */
    public static final int cancel_button = 0x7f09010f;
    public static final int card_num_hint_txt = 0x7f090064;
    public static final int card_num_txt = 0x7f090063;
    public static final int card_password_hint_txt = 0x7f090066;
    public static final int card_password_txt = 0x7f090065;
    public static final int channel_text = 0x7f090117;
    public static final int check_account = 0x7f090078;
    public static final int check_sign_failed = 0x7f0900de;
    public static final int city = 0x7f0900e8;
    public static final int classification_title = 0x7f090118;
    public static final int classification_txt = 0x7f0900d5;
    public static final int cmcc_confirm_content = 0x7f090080;
    public static final int cmcc_dialog_title = 0x7f09007f;
    public static final int cmcc_payment_delimiter = 0x7f0900bb;
    public static final int cmcc_payment_msg = 0x7f0900b4;
    public static final int cmcc_payment_num = 0x7f0900b5;
    public static final int cmccpay_title_txt = 0x7f09005a;
    public static final int cmccpay_txt = 0x7f090054;
    public static final int comment = 0x7f090114;
    public static final int comment_failed = 0x7f09001a;
    public static final int comment_hint = 0x7f090027;
    public static final int comment_success = 0x7f090019;
    public static final int comment_txt = 0x7f090026;
    public static final int confirm_install = 0x7f0900db;
    public static final int confirm_install_hint = 0x7f0900da;
    public static final int confirm_new_password = 0x7f0900ab;
    public static final int consume_history = 0x7f090098;
    public static final int consume_money = 0x7f0900ba;
    public static final int consumption_bottom = 0x7f09004d;
    public static final int consumption_head = 0x7f09004c;
    public static final int continue_read = 0x7f0900c9;
    public static final int data_loading = 0x7f090041;
    public static final int day = 0x7f090039;
    public static final int day_mode = 0x7f090107;
    public static final int default_mode = 0x7f090109;
    public static final int delete_book_msg = 0x7f0900ef;
    public static final int delete_history_msg = 0x7f0900ee;
    public static final int delete_title = 0x7f0900ed;
    public static final int describe_format = 0x7f0900e6;
    public static final int directory = 0x7f090021;
    public static final int enter_new_password = 0x7f0900aa;
    public static final int enter_old_password = 0x7f0900a9;
    public static final int exit = 0x7f09009c;
    public static final int eye_protect = 0x7f09003a;
    public static final int fantasy = 0x7f0900eb;
    public static final int fifteen_txt = 0x7f09006f;
    public static final int fifty_txt = 0x7f090072;
    public static final int find_account_hint = 0x7f0900a5;
    public static final int find_email_hint = 0x7f0900a6;
    public static final int find_pass_success = 0x7f0900a7;
    public static final int find_password_button = 0x7f090086;
    public static final int find_password_hint = 0x7f090088;
    public static final int find_password_title = 0x7f090087;
    public static final int finish_phone_register = 0x7f090095;
    public static final int finished = 0x7f090020;
    public static final int firstchapter = 0x7f090011;
    public static final int fist_page_tips = 0x7f09010a;
    public static final int fold_txt = 0x7f09002a;
    public static final int font = 0x7f0900f9;
    public static final int forbid_error = 0x7f0900a2;
    public static final int forget_password_text = 0x7f090085;
    public static final int function_settings = 0x7f09009b;
    public static final int get_back_pass_phone = 0x7f0900c2;
    public static final int home_progressbar_title = 0x7f090112;
    public static final int home_search_hint = 0x7f090009;
    /**
     * horizontal (0x100), vertical (0x101), paging (0xfe) and scrolling (0xff) sit close together,
     * but only their names tie them to a setting. Saving the raw ID as a preference value breaks
     * once the numbering changes.
     */
    public static final int horizontal = 0x7f090100;
    public static final int hot = 0x7f0900df;
    public static final int hot_read = 0x7f0900d0;
    public static final int hot_recommend = 0x7f0900d1;
    public static final int hot_recommend_empty_view = 0x7f0900f2;
    public static final int hundred_txt = 0x7f090073;
    public static final int last_page_tips = 0x7f09010b;
    public static final int lastchapter = 0x7f090012;
    public static final int loading_chapter = 0x7f090008;
    public static final int local_shelf = 0x7f0900e2;
    public static final int login_button = 0x7f09010e;
    public static final int login_msg = 0x7f09010d;
    public static final int login_text = 0x7f09008a;
    public static final int mine_txt = 0x7f0900d8;
    public static final int mode = 0x7f0900f7;
    /**
     * mode_day (0xfb) and day_mode (0x107) are separate strings, as are mode_night (0xfc) and
     * night_mode (0x108). Changing the text behind one leaves the other unchanged, so both must be
     * kept in step wherever they should read alike.
     */
    public static final int mode_day = 0x7f0900fb;
    public static final int mode_night = 0x7f0900fc;
    public static final int modify_password_title = 0x7f0900bd;
    public static final int modify_success_tips = 0x7f0900c0;
    public static final int modify_succuss = 0x7f0900af;
    public static final int my = 0x7f0900a1;
    public static final int my_consumption = 0x7f0900c3;
    public static final int my_count_of_select = 0x7f0900c5;
    public static final int my_email = 0x7f0900b3;
    public static final int my_money = 0x7f0900b1;
    public static final int my_overage = 0x7f0900c4;
    public static final int my_phone = 0x7f0900b2;
    public static final int my_point = 0x7f0900b0;
    public static final int my_shelf = 0x7f0900e3;
    public static final int need_old_password = 0x7f0900ac;
    public static final int network_error_tips = 0x7f0900f3;
    public static final int new_finish = 0x7f0900d2;
    public static final int new_finish_empty_view = 0x7f0900e7;
    public static final int new_potential = 0x7f0900d3;
    public static final int next_chapter = 0x7f090007;
    public static final int next_more = 0x7f090116;
    public static final int next_txt = 0x7f090061;
    public static final int night = 0x7f09003b;
    public static final int night_mode = 0x7f090108;
    public static final int no_comment = 0x7f090023;
    public static final int no_consume_record = 0x7f0900be;
    public static final int no_data = 0x7f090042;
    public static final int no_payment_record = 0x7f0900bf;
    public static final int no_read_history = 0x7f0900ec;
    public static final int no_service = 0x7f0900bc;
    public static final int no_update_tip = 0x7f0900f4;
    public static final int no_volume = 0x7f090022;
    public static final int no_wifi = 0x7f090040;
    public static final int no_wifi_tip = 0x7f0900f5;
    public static final int non_authorization = 0x7f09011c;
    public static final int not_binder_phone = 0x7f09008e;
    public static final int not_equals = 0x7f0900ae;
    public static final int not_know_error = 0x7f0900a4;
    public static final int not_login = 0x7f09010c;
    public static final int ok = 0x7f09004f;
    public static final int online_read = 0x7f09002f;
    public static final int overage = 0x7f09004b;
    public static final int overage_not_enough = 0x7f0900cd;
    public static final int paging = 0x7f0900fe;
    public static final int pay_channel = 0x7f0900b8;
    public static final int pay_history = 0x7f090099;
    public static final int pay_money = 0x7f0900b9;
    public static final int payment_amount_txt = 0x7f090060;
    public static final int payment_delay = 0x7f090077;
    public static final int payment_error_tip = 0x7f09007b;
    public static final int payment_failed_tip = 0x7f09007e;
    public static final int payment_money = 0x7f090076;
    public static final int payment_network_tip = 0x7f09007d;
    public static final int payment_response_tip = 0x7f09007c;
    public static final int payment_success_tip = 0x7f090075;
    public static final int payment_success_title = 0x7f090074;
    public static final int payment_tip = 0x7f09007a;
    public static final int payment_title_txt = 0x7f090052;
    public static final int payment_user_txt = 0x7f09005f;
    public static final int percent = 0x7f090031;
    public static final int phone_num_txt = 0x7f090062;
    public static final int phone_register_password_hint = 0x7f090090;
    public static final int phone_register_title = 0x7f090094;
    public static final int prev_chapter = 0x7f090038;
    public static final int progress = 0x7f0900fd;
    public static final int progress_reader = 0x7f0900fa;
    public static final int prohibit_submit_tips = 0x7f09001b;
    public static final int promotion = 0x7f090113;
    public static final int public_txt = 0x7f09002b;
    /**
     * The footer labels break the pull, release, refreshing order of the other families: release
     * has the lowest ID, 0x00b.
     */
    public static final int pull_to_refresh_footer_pull_label = 0x7f09000c;
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f09000d;
    public static final int pull_to_refresh_footer_release_label = 0x7f09000b;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f090003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090005;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f090004;
    /**
     * Lowest string entry, 0x0000. The pull_to_refresh labels come in three families with
     * different orders. Plain labels run pull 0x000, release 0x001, refreshing 0x002. The
     * from_bottom labels run pull 0x003, release 0x004, refreshing 0x005. The footer labels run
     * release 0x00b, pull 0x00c, refreshing 0x00d. Base-plus-offset arithmetic that works for the
     * first two families gives the wrong label for the footer, so refer to each label by name.
     */
    public static final int pull_to_refresh_pull_label = 0x7f090000;
    public static final int pull_to_refresh_refreshing_label = 0x7f090002;
    public static final int pull_to_refresh_release_label = 0x7f090001;
    public static final int qw_account = 0x7f090081;
    public static final int qw_account_hint = 0x7f090083;
    public static final int qw_password = 0x7f090082;
    public static final int qw_password_hint = 0x7f090084;
    public static final int qwb = 0x7f090051;
    public static final int ranklist_title = 0x7f090119;
    public static final int ratio_txt = 0x7f090069;
    public static final int reading = 0x7f09002e;
    public static final int recent_read = 0x7f0900e4;
    public static final int recharge = 0x7f09004e;
    public static final int recommend_txt = 0x7f0900d4;
    public static final int register_account_hint = 0x7f09008b;
    public static final int register_button = 0x7f090093;
    public static final int register_email_hint = 0x7f09008f;
    public static final int register_password_hint = 0x7f09008c;
    public static final int register_password_length_tip = 0x7f09008d;
    public static final int register_text = 0x7f090089;
    public static final int register_use_phone = 0x7f090091;
    public static final int register_use_phone_hint = 0x7f090092;
    public static final int remote_call_failed = 0x7f0900d9;
    public static final int replace_img_tag = 0x7f090017;
    public static final int repurchase = 0x7f0900ca;
    public static final int retrieve_success_tips = 0x7f0900c1;
    public static final int retry_btn = 0x7f090106;
    public static final int scenarioname = 0x7f09011d;
    public static final int scrolling = 0x7f0900ff;
    public static final int search = 0x7f090006;
    public static final int search_book = 0x7f09001c;
    public static final int search_recommend_more = 0x7f0900f0;
    public static final int search_txt = 0x7f0900d6;
    public static final int select_all = 0x7f090050;
    public static final int selling = 0x7f0900e1;
    public static final int sending_tip = 0x7f090018;
    public static final int setting = 0x7f090096;
    public static final int should_enter_email = 0x7f0900a0;
    public static final int should_enter_password = 0x7f09009f;
    public static final int should_enter_phone = 0x7f09009e;
    public static final int should_enter_username = 0x7f09009d;
    public static final int should_not_null = 0x7f0900ad;
    public static final int six_txt = 0x7f09006c;
    public static final int smallest = 0x7f090043;
    /**
     * The three splash descriptions happen to be consecutive (0x32, 0x33, 0x34). Looping from
     * splash_description_1 by adding 1 holds only while no other string is numbered between them.
     * An array of the three constants does not depend on the numbering.
     */
    public static final int splash_description_1 = 0x7f090032;
    public static final int splash_description_2 = 0x7f090033;
    public static final int splash_description_3 = 0x7f090034;
    public static final int splashtext = 0x7f090013;
    public static final int state = 0x7f09001e;
    public static final int strong = 0x7f0900e0;
    public static final int subscribed_chapters = 0x7f0900c7;
    public static final int subscribed_consumption = 0x7f0900c8;
    public static final int subscribed_failed = 0x7f0900ce;
    public static final int subscription_custom = 0x7f09004a;
    public static final int subscription_tips = 0x7f0900c6;
    public static final int subscription_tips_price = 0x7f090047;
    public static final int subscription_title = 0x7f090046;
    public static final int tags = 0x7f090115;
    public static final int telecom_card_title_txt = 0x7f09005d;
    public static final int telecom_card_txt = 0x7f090058;
    public static final int telecom_hint_txt = 0x7f090068;
    public static final int telecom_title_txt = 0x7f09005b;
    public static final int telecom_txt = 0x7f090055;
    /**
     * ten_txt (0x6e) has a higher ID than twelve_txt (0x6d), even though alphabetically ten comes
     * before twelve.
     */
    public static final int ten_txt = 0x7f09006e;
    public static final int theme = 0x7f0900f8;
    public static final int thirty_txt = 0x7f090071;
    public static final int three_txt = 0x7f09006b;
    public static final int time_out_tip = 0x7f0900f6;
    public static final int title_choice = 0x7f090036;
    public static final int title_new = 0x7f090037;
    public static final int title_type = 0x7f090035;
    public static final int toc = 0x7f09003e;
    public static final int today_recommend = 0x7f0900cf;
    public static final int topic_txt = 0x7f0900d7;
    public static final int try_again = 0x7f090111;
    /**
     * twelve_txt is 0x6d and ten_txt is 0x6e. In ID order the amount names run two, three, six,
     * twelve, ten, fifteen, twenty, thirty, fifty, hundred (0x6a to 0x73). Neither the IDs nor the
     * alphabetical declaration order follow the numbers in the names. A list of these options must
     * name each constant in the wanted order.
     */
    public static final int twelve_txt = 0x7f09006d;
    public static final int twenty_txt = 0x7f090070;
    public static final int two_txt = 0x7f09006a;
    public static final int umeng_common_action_cancel = 0x7f090122;
    public static final int umeng_common_action_continue = 0x7f090121;
    public static final int umeng_common_action_info_exist = 0x7f09011e;
    public static final int umeng_common_action_pause = 0x7f090120;
    public static final int umeng_common_download_failed = 0x7f090127;
    public static final int umeng_common_download_finish = 0x7f090128;
    public static final int umeng_common_download_notification_prefix = 0x7f090123;
    public static final int umeng_common_info_interrupt = 0x7f09011f;
    public static final int umeng_common_network_break_alert = 0x7f090126;
    public static final int umeng_common_patch_finish = 0x7f090129;
    public static final int umeng_common_start_download_notification = 0x7f090124;
    public static final int umeng_common_start_patch_notification = 0x7f090125;
    public static final int umeng_fb_back = 0x7f09012c;
    public static final int umeng_fb_contact_info = 0x7f09012f;
    public static final int umeng_fb_contact_info_hint = 0x7f09012a;
    public static final int umeng_fb_contact_title = 0x7f09012e;
    public static final int umeng_fb_contact_update_at = 0x7f09012b;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f090136;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f090135;
    public static final int umeng_fb_notification_ticker_text = 0x7f090134;
    public static final int umeng_fb_powered_by = 0x7f090137;
    public static final int umeng_fb_reply_content_default = 0x7f090132;
    public static final int umeng_fb_reply_content_hint = 0x7f090130;
    public static final int umeng_fb_reply_date_default = 0x7f090133;
    public static final int umeng_fb_send = 0x7f090131;
    public static final int umeng_fb_title = 0x7f09012d;
    public static final int unfold_txt = 0x7f090029;
    public static final int unicom_card_title_txt = 0x7f09005e;
    public static final int unicom_card_txt = 0x7f090057;
    public static final int unicom_hint_txt = 0x7f090067;
    public static final int unicom_title_txt = 0x7f09005c;
    public static final int unicom_txt = 0x7f090056;
    public static final int update_msg = 0x7f090105;
    public static final int update_title = 0x7f090104;
    public static final int user_center = 0x7f090097;
    public static final int user_helper_content = 0x7f090079;
    public static final int username_password_error = 0x7f0900a3;
    public static final int vertical = 0x7f090101;
    public static final int vip_describe = 0x7f09009a;
    public static final int volume_turn = 0x7f090102;
    public static final int volume_txt = 0x7f090024;
    public static final int wake_up_content_txt = 0x7f09011a;
    public static final int writing = 0x7f09001f;
    public static final int you_consume_record = 0x7f0900b7;
    public static final int you_pay_record = 0x7f0900b6;
    public static final int zoom_in = 0x7f09003c;
    public static final int zoom_out = 0x7f09003d;
}
