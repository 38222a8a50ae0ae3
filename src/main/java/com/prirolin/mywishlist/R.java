package com.prirolin.mywishlist;

public final class R {
	public static final class anim {
		public static final int blink = 0x7f040000;
		public static final int bounce = 0x7f040001;
		public static final int checkmark = 0x7f040002;
		public static final int fade_in = 0x7f040003;
		public static final int fade_out = 0x7f040004;
		public static final int flip = 0x7f040005;
		public static final int move = 0x7f040006;
		public static final int rotate = 0x7f040007;
		public static final int sequential = 0x7f040008;
		public static final int slide_down = 0x7f040009;
		public static final int slide_up = 0x7f04000a;
		public static final int together = 0x7f04000b;
		public static final int zoom_in = 0x7f04000c;
		public static final int zoom_out = 0x7f04000d;
	}
	public static final class array {
		public static final int camera_choices = 0x7f050000;
		public static final int collection_choices = 0x7f050001;
	}
	public static final class attr {
	}
	public static final class color {
		public static final int actionBar = 0x7f060000;
		public static final int actionBarOverlay = 0x7f060001;
		public static final int blue = 0x7f060002;
		public static final int blueDark = 0x7f060003;
		public static final int blueLight = 0x7f060004;
		public static final int gray = 0x7f060005;
		public static final int grayLight = 0x7f060006;
		public static final int overlay = 0x7f060007;
		public static final int purple = 0x7f060008;
		public static final int purpleLight = 0x7f060009;
		public static final int salmon = 0x7f06000a;
		public static final int salmonDark = 0x7f06000b;
		public static final int violet = 0x7f06000c;
		public static final int violetLight = 0x7f06000d;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
	}
	public static final class drawable {
		public static final int actionbar_background = 0x7f020000;
		public static final int actionbar_background_overlay = 0x7f020001;
		public static final int background = 0x7f020002;
		public static final int background2 = 0x7f020003;
		public static final int background3 = 0x7f020004;
		public static final int background4 = 0x7f020005;
		public static final int background5 = 0x7f020006;
		public static final int button_plus_background = 0x7f020007;
		public static final int button_primary_background = 0x7f020008;
		public static final int button_primary_background_pressed = 0x7f020009;
		public static final int drop_shadow = 0x7f02000a;
		public static final int home_button_background = 0x7f02000b;
		public static final int ic_action_accept = 0x7f02000c;
		public static final int ic_action_accept_dark = 0x7f02000d;
		public static final int ic_action_camera = 0x7f02000e;
		public static final int ic_action_cancel = 0x7f02000f;
		public static final int ic_action_cancel_dark = 0x7f020010;
		public static final int ic_action_cloud = 0x7f020011;
		public static final int ic_action_collection = 0x7f020012;
		public static final int ic_action_discard = 0x7f020013;
		public static final int ic_action_edit = 0x7f020014;
		public static final int ic_action_labels = 0x7f020015;
		public static final int ic_action_labels_dark = 0x7f020016;
		public static final int ic_action_new = 0x7f020017;
		public static final int ic_action_undo = 0x7f020018;
		public static final int ic_camera_dark = 0x7f020019;
		public static final int ic_heart = 0x7f02001a;
		public static final int ic_launcher = 0x7f02001b;
		public static final int ic_logo_my_wishlist = 0x7f02001c;
		public static final int icn_checkmark = 0x7f02001d;
		public static final int image_shape = 0x7f02001e;
		public static final int list_icon_background = 0x7f02001f;
		public static final int list_item = 0x7f020020;
		public static final int list_item_background = 0x7f020021;
		public static final int list_item_background_dark = 0x7f020022;
		public static final int plus_button = 0x7f020023;
		public static final int primary_button = 0x7f020024;
	}
	public static final class id {
		public static final int action_confirm_deletion = 0x7f0b0031;
		public static final int action_delete = 0x7f0b0033;
		public static final int action_delete_pictures = 0x7f0b0034;
		public static final int action_edit = 0x7f0b0030;
		public static final int action_new = 0x7f0b002f;
		public static final int action_reset_password = 0x7f0b0036;
		public static final int action_settings = 0x7f0b0035;
		public static final int action_undo = 0x7f0b0032;
		public static final int background = 0x7f0b001a;
		public static final int btnAddCollection = 0x7f0b0002;
		public static final int btnCancel = 0x7f0b0024;
		public static final int btnLogin = 0x7f0b0016;
		public static final int btnLoginTwitter = 0x7f0b0017;
		public static final int btnOpenCollection = 0x7f0b001c;
		public static final int btnResetPassword = 0x7f0b0021;
		public static final int btnSaveChanges = 0x7f0b000f;
		public static final int btnSignup = 0x7f0b0025;
		public static final int btnTakePicture = 0x7f0b001d;
		public static final int btn_gallery = 0x7f0b000b;
		public static final int btn_open_camera = 0x7f0b000a;
		public static final int buttonSpace = 0x7f0b0023;
		public static final int checkMark = 0x7f0b0009;
		public static final int gridView = 0x7f0b000c;
		public static final int imageDescription = 0x7f0b0007;
		public static final int imageView = 0x7f0b0005;
		public static final int imgDisplay = 0x7f0b002d;
		public static final int inputCollectionDesc = 0x7f0b0001;
		public static final int inputCollectionName = 0x7f0b0000;
		public static final int inputEmail = 0x7f0b0014;
		public static final int inputPassword = 0x7f0b0015;
		public static final int itemCheck = 0x7f0b0028;
		public static final int itemDescription = 0x7f0b0010;
		public static final int itemIcon = 0x7f0b0029;
		public static final int itemImage = 0x7f0b0027;
		public static final int labelDesc = 0x7f0b002b;
		public static final int labelTitle = 0x7f0b002a;
		public static final int linkCreateAccount = 0x7f0b0019;
		public static final int linkLogout = 0x7f0b001e;
		public static final int listFragment = 0x7f0b000e;
		public static final int loginLayout = 0x7f0b0013;
		public static final int loginTitle = 0x7f0b0012;
		public static final int logo = 0x7f0b001b;
		public static final int pager = 0x7f0b0011;
		public static final int progressBar = 0x7f0b0026;
		public static final int resetDisclaimer = 0x7f0b001f;
		public static final int resetLayout = 0x7f0b0020;
		public static final int saveButton = 0x7f0b0008;
		public static final int saveLayout = 0x7f0b0003;
		public static final int separator = 0x7f0b0018;
		public static final int signupLayout = 0x7f0b0022;
		public static final int spinner = 0x7f0b0006;
		public static final int spinnerTitle = 0x7f0b0004;
		public static final int swipeRefreshLayout = 0x7f0b002c;
		public static final int textDisplay = 0x7f0b002e;
		public static final int theView = 0x7f0b000d;
	}
	public static final class layout {
		public static final int activity_add_collection = 0x7f030000;
		public static final int activity_add_image = 0x7f030001;
		public static final int activity_add_media = 0x7f030002;
		public static final int activity_collection_single = 0x7f030003;
		public static final int activity_collections = 0x7f030004;
		public static final int activity_edit_collection = 0x7f030005;
		public static final int activity_edit_image = 0x7f030006;
		public static final int activity_image_swipe = 0x7f030007;
		public static final int activity_login = 0x7f030008;
		public static final int activity_main = 0x7f030009;
		public static final int activity_reset_password = 0x7f03000a;
		public static final int activity_signup = 0x7f03000b;
		public static final int collection_grid_item = 0x7f03000c;
		public static final int collection_list_item = 0x7f03000d;
		public static final int fragment_collection = 0x7f03000e;
		public static final int image_swipe_layout = 0x7f03000f;
		public static final int spinner_item = 0x7f030010;
	}
	public static final class menu {
		public static final int collection_single = 0x7f0a0000;
		public static final int edit_collection = 0x7f0a0001;
		public static final int login = 0x7f0a0002;
		public static final int menu_image_swipe = 0x7f0a0003;
	}
	public static final class string {
		public static final int action_confirm_deletion = 0x7f080000;
		public static final int action_delete = 0x7f080001;
		public static final int action_delete_category = 0x7f080002;
		public static final int action_delete_pictures = 0x7f080003;
		public static final int action_edit = 0x7f080004;
		public static final int action_logout = 0x7f080005;
		public static final int action_new_image = 0x7f080006;
		public static final int action_reset_password = 0x7f080007;
		public static final int action_settings = 0x7f080008;
		public static final int action_undo = 0x7f080009;
		public static final int add_image_description_hint = 0x7f08000a;
		public static final int add_image_enter_description = 0x7f08000b;
		public static final int add_image_select_category = 0x7f08000c;
		public static final int add_image_subtitle = 0x7f08000d;
		public static final int add_image_title = 0x7f08000e;
		public static final int app_name = 0x7f08000f;
		public static final int btnCancel = 0x7f080010;
		public static final int btnLogin = 0x7f080011;
		public static final int btnLoginTwitter = 0x7f080012;
		public static final int btnResetPassword = 0x7f080013;
		public static final int btnSignup = 0x7f080014;
		public static final int btn_add_category = 0x7f080015;
		public static final int btn_pick_image = 0x7f080016;
		public static final int btn_save_changes = 0x7f080017;
		public static final int btn_take_picture = 0x7f080018;
		public static final int db_default_category_description = 0x7f080019;
		public static final int db_default_category_title = 0x7f08001a;
		public static final int delete_collection_item_confirmation = 0x7f08001b;
		public static final int description = 0x7f08001c;
		public static final int dialog_delete_collection_item_message = 0x7f08001d;
		public static final int dialog_delete_collection_item_title = 0x7f08001e;
		public static final int dialog_delete_collection_message = 0x7f08001f;
		public static final int dialog_delete_collection_title = 0x7f080020;
		public static final int edit_category_name = 0x7f080021;
		public static final int empty_collections = 0x7f080022;
		public static final int error_external_storage_access = 0x7f080023;
		public static final int error_field_required = 0x7f080024;
		public static final int error_generic_title = 0x7f080025;
		public static final int hello_world = 0x7f080026;
		public static final int hintEmailAddress = 0x7f080027;
		public static final int hintPassword = 0x7f080028;
		public static final int hintPasswordPlain = 0x7f080029;
		public static final int hint_category_description = 0x7f08002a;
		public static final int hint_category_name = 0x7f08002b;
		public static final int linkCreateAccount = 0x7f08002c;
		public static final int linkHaveAccount = 0x7f08002d;
		public static final int linkResetPassword = 0x7f08002e;
		public static final int link_logout = 0x7f08002f;
		public static final int login_sub_title = 0x7f080030;
		public static final int login_title = 0x7f080031;
		public static final int message_reset_password_success_message = 0x7f080032;
		public static final int message_reset_password_success_title = 0x7f080033;
		public static final int message_selecte_picture_to_delete = 0x7f080034;
		public static final int reset_password_notice = 0x7f080035;
		public static final int save = 0x7f080036;
		public static final int title_activity_add_collection = 0x7f080037;
		public static final int title_activity_add_image = 0x7f080038;
		public static final int title_activity_add_media = 0x7f080039;
		public static final int title_activity_collection_single = 0x7f08003a;
		public static final int title_activity_collections = 0x7f08003b;
		public static final int title_activity_edit_collection = 0x7f08003c;
		public static final int title_activity_edit_image = 0x7f08003d;
		public static final int title_activity_image_swipe = 0x7f08003e;
		public static final int title_activity_login = 0x7f08003f;
		public static final int title_activity_reset_password = 0x7f080040;
		public static final int title_activity_signup = 0x7f080041;
		public static final int title_activity_view_image = 0x7f080042;
		public static final int toast_collection_added = 0x7f080043;
		public static final int toast_error_generic_message = 0x7f080044;
	}
	public static final class style {
		public static final int ActionBar = 0x7f090000;
		public static final int ActionBar_stacked = 0x7f090001;
		public static final int ActionBarTitle = 0x7f090002;
		public static final int AppTheme = 0x7f090003;
		public static final int AppTheme_StackedActionBar = 0x7f090004;
		public static final int Buttons = 0x7f090005;
		public static final int FormInputs = 0x7f090006;
		public static final int FormLayout = 0x7f090007;
		public static final int InputText = 0x7f090008;
	}
}
