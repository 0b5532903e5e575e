package com.cynovia.reader;

/**
 * Every constant here is a compile-time constant, so javac copies its number into each class that
 * reads it. If a value changes, those classes must be rebuilt too, or they keep using the old
 * number. The values follow the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x03 for every layout in this class, then a 16-bit entry index.
 */
public final class R$layout {
    /**
     * Entry 0x0000 is the lowest layout ID. A stored or hard-coded number such as 0x7f030000 stays
     * valid only while the numbering stays the same, so code should refer to the constant name.
     */
    public static final int about_vip=0x7f030000;
	/**
	 * add_custom_catalog layout
	 */
	public static final int add_custom_catalog = 0x7f030001;
	
	public static final int alipay_pay = 0x7f030002;
	public static final int animation_speed_dialog = 0x7f030003;
    /**
     * app_list_activity_layout, app_list_fragment and app_list_fragment_layout are three separate
     * resources with IDs 0x04, 0x05 and 0x06. A name that is off by a suffix still compiles and
     * inflates a different layout, so the mistake only shows at run time.
     */
    public static final int app_list_activity_layout = 0x7f030004;
    public static final int app_list_fragment = 0x7f030005;
    public static final int app_list_fragment_layout = 0x7f030006;
    public static final int app_list_item_layout = 0x7f030007;
    public static final int authentication = 0x7f030008;
    public static final int book_detail = 0x7f030009;
    public static final int book_info = 0x7f03000a;
    public static final int book_info_pair = 0x7f03000b;
    public static final int book_item = 0x7f03000c;
    public static final int book_list_fragment = 0x7f03000d;
    public static final int book_list_layout = 0x7f03000e;
    public static final int book_shelf = 0x7f03000f;
    public static final int book_shelf_gallery_layout = 0x7f030010;
    public static final int book_shelf_grid_item = 0x7f030011;
    public static final int book_shelf_header = 0x7f030012;
    public static final int book_shelf_list_item = 0x7f030013;
    public static final int book_volume_item = 0x7f030014;
    public static final int bookmark_item = 0x7f030015;
    
    public static final int bookmarks = 0x7f030016;
    
    public static final int bookread_toc_item = 0x7f030017;
    public static final int books_directory_fix = 0x7f030018;
    public static final int bottom_navigate = 0x7f030019;
    public static final int bucket_progress_bar= 0x7f03001a;
    public static final int bug_report_view = 0x7f03001b;
    public static final int buy_book = 0x7f03001c;
    public static final int cancel_item = 0x7f03001d;
    public static final int channel_layout = 0x7f03001e;
    public static final int classification_fragment = 0x7f03001f;
    public static final int classification_head_view = 0x7f030020;
    public static final int classification_item = 0x7f030021;
    public static final int cmcc_confirm_dialog = 0x7f030022;
    public static final int cmcc_pay = 0x7f030023;
    public static final int color_dialog = 0x7f030024;
    public static final int color_preference = 0x7f030025;
    public static final int comment = 0x7f030026;
    public static final int comment_item = 0x7f030027;
    public static final int consume_record_item = 0x7f030028;
    public static final int control_panel_bottom = 0x7f030029;
    public static final int control_panel_bottom_flat = 0x7f03002a;
    public static final int control_panel_floating = 0x7f03002b;
    public static final int delete_tip_dialog = 0x7f03002c;
    public static final int download_notification = 0x7f03002d;
    
    public static final int edit_bookmark = 0x7f03002e;
    
    public static final int error_book_reading = 0x7f03002f;
    public static final int error_view_layout = 0x7f030030;
	public static final int extra_link_item = 0x7f030031;
    
    public static final int group_view = 0x7f030032;
    public static final int gv_item = 0x7f030033;
    public static final int head_bar = 0x7f030034;
    public static final int hot_item = 0x7f030035;
    public static final int hot_recommend_head_layout = 0x7f030036;
    public static final int hot_recommend_layout = 0x7f030037;
    public static final int hot_view_first_layout = 0x7f030038;
    public static final int hot_view_second_item = 0x7f030039;
    public static final int library_tree_item = 0x7f03003a;
	public static final int list_add_more_item = 0x7f03003b;
    public static final int loadanimation = 0x7f03003c;
    public static final int loading_view_layout = 0x7f03003d;
    public static final int login = 0x7f03003e;
    public static final int main = 0x7f03003f;
    public static final int main_layout = 0x7f030040;
    public static final int menu_item = 0x7f030041;
    public static final int mine = 0x7f030042;
    public static final int mine_layout = 0x7f030043;
    public static final int missing_native_library = 0x7f030044;
    public static final int modify_password = 0x7f030045;
    public static final int navigate = 0x7f030046;
    public static final int network_book = 0x7f030047;
    public static final int new_finish_fragment_layout = 0x7f030048;
    public static final int new_finish_head_view = 0x7f030049;
    public static final int new_potential_fragment_layout = 0x7f03004a;
    public static final int ok_cancel_buttons = 0x7f03004b;
    public static final int payment = 0x7f03004c;
    public static final int payment_record_item = 0x7f03004d;
    public static final int payment_success = 0x7f03004e;
    public static final int phone_register = 0x7f03004f;
    public static final int plugin_dialog = 0x7f030050;
    public static final int progress_dialog = 0x7f030051;
    public static final int pull_to_refresh_header_horizontal = 0x7f030052;
    public static final int pull_to_refresh_header_vertical = 0x7f030053;
    public static final int rank_book_item = 0x7f030054;
    public static final int rank_book_list_fragment_layout = 0x7f030055;
    public static final int ranklist_fragment = 0x7f030056;
    public static final int ranklist_item = 0x7f030057;
    public static final int reader_bottom_bar = 0x7f030058;
    public static final int reader_font_layout = 0x7f030059;
    public static final int reader_layout = 0x7f03005a;
    public static final int reader_menu_layout = 0x7f03005b;
    public static final int reader_mode_layout = 0x7f03005c;
    public static final int reader_scroll_layout = 0x7f03005d;
    public static final int reader_settings_layout = 0x7f03005e;
    public static final int reader_settings_toggle = 0x7f03005f;
    public static final int reader_theme_layout = 0x7f030060;
    
    /**
     * record (0x63) is declared before recommend (0x61) and recommend_layout (0x62). Names are
     * kept in alphabetical order but entry indices are not. No code may assume that neighbouring
     * names have neighbouring or increasing IDs, or compute one layout ID from another.
     */
    public static final int record = 0x7f030063;
    public static final int recommend = 0x7f030061;
    public static final int recommend_layout = 0x7f030062;
    public static final int refresh_footer = 0x7f030064;
    public static final int refresh_header = 0x7f030065;
    public static final int register = 0x7f030066;
    public static final int retrieve_password = 0x7f030067;
    public static final int scen_item = 0x7f030068;
    public static final int search = 0x7f030069;
    public static final int search_popup_item = 0x7f03006a;
    public static final int search_recommend_grid = 0x7f03006b;
    public static final int search_recommend_item = 0x7f03006c;
    public static final int selling_view_layout = 0x7f03006d;
    public static final int sellint_item_layout = 0x7f03006e;
    public static final int setting_item = 0x7f03006f;
    public static final int settings_layout = 0x7f030070;
    public static final int strong_book_layout = 0x7f030071;
    public static final int style_item = 0x7f030072;
    public static final int subscribed_layout = 0x7f030073;
    public static final int subscribedfailed_layout = 0x7f030074;
    public static final int subscription_head_view = 0x7f030075;
    public static final int subscription_layout = 0x7f030076;
    public static final int subscription_list_layout = 0x7f030077;
    public static final int telecom_pay = 0x7f030078;
    public static final int telecom_unicom_card_pay = 0x7f030079;
    public static final int tip = 0x7f03007a;
    public static final int toc_tree_item = 0x7f03007b;
    public static final int today_recommend_view_layout = 0x7f03007c;
    public static final int topbar = 0x7f03007d;
    public static final int topic = 0x7f03007e;
    public static final int topic_detail = 0x7f03007f;
    public static final int topic_item = 0x7f030080;
    public static final int umeng_common_download_notification = 0x7f030081;
    public static final int umeng_fb_activity_contact = 0x7f030082;
    public static final int umeng_fb_activity_conversation = 0x7f030083;
    public static final int umeng_fb_list_header = 0x7f030084;
    public static final int umeng_fb_list_item = 0x7f030085;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f030086;
    public static final int umeng_update_dialog = 0x7f030087;
    public static final int unicom_pay = 0x7f030088;
    public static final int user_center = 0x7f030089;
    public static final int user_register = 0x7f03008a;
    public static final int vip_chapters_item = 0x7f03008b;
    /**
     * This is the highest layout entry. 0x7f03008c splits into package 0x7f, type 0x03 and entry
     * 0x008c = 140. The 141 constants here use entries 0x0000 through 0x008c, each exactly once.
     */
    public static final int volume = 0x7f03008c;
}
