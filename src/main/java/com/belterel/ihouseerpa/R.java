package com.belterel.ihouseerpa;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int common_popup_bottom_bg = 2131230836;
        public static final int dialog_type_select_bg = 2131230862;
        public static final int ic_attention_2 = 2131230944;
        public static final int ic_beach_umbrella = 2131230945;
        public static final int ic_close = 2131230947;
        public static final int ic_jetnews_logo = 2131230948;
        public static final int ic_launcher_background = 2131230950;
        public static final int ic_launcher_foreground = 2131230951;
        public static final int ic_state_view_net_error = 2131230959;
        public static final int ic_success_2 = 2131230960;
        public static final int icon_bb_xz = 2131230962;
        public static final int icon_bb_zh = 2131230963;
        public static final int icon_gd = 2131230964;
        public static final int icon_ky_xz = 2131230965;
        public static final int icon_ky_zh = 2131230966;
        public static final int icon_man = 2131230967;
        public static final int icon_num = 2131230968;
        public static final int icon_sy_xz = 2131230969;
        public static final int icon_sy_zh = 2131230970;
        public static final int icon_tjdk = 2131230971;
        public static final int icon_tjgj = 2131230972;
        public static final int icon_wd_xz = 2131230973;
        public static final int icon_wd_zh = 2131230974;
        public static final int icon_woman = 2131230975;
        public static final int icon_xz = 2131230976;
        public static final int layout_splash = 2131230979;
        public static final int setting_btn_bg = 2131231021;
        public static final int setting_btn_bg_light_blue = 2131231022;
        public static final int shape_black_15dp = 2131231033;
        public static final int shape_gray_stroke = 2131231038;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_face_home_agreement = 2131558434;
        public static final int activity_home = 2131558436;
        public static final int activity_input = 2131558437;
        public static final int activity_verify_failure = 2131558438;
        public static final int activity_verify_success = 2131558439;
        public static final int bottomsheet_base_loading_layout = 2131558440;
        public static final int dialog_card_type_select = 2131558459;
        public static final int fragment_input_edit = 2131558472;
        public static final int setting_toast_layout = 2131558540;
        public static final int widget_face_dialog = 2131558559;

        private layout() {
        }
    }

    public static final class string {
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131820571;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131820572;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820573;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131820574;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820575;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820576;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820577;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820578;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131820579;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131820580;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820581;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131820582;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131820583;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820584;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820585;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131820586;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131820587;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820588;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820589;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820590;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820591;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131820592;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820593;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820594;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820595;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820596;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820597;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820598;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131820599;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820600;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820601;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131820602;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820603;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820604;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820605;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131820606;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131820607;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820608;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131820609;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820610;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820611;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131820612;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820613;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131820614;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820615;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131820616;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131820617;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820618;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820619;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131820620;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131820621;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131820622;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820623;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131820624;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820625;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131820626;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820627;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820628;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131820629;
        public static final int add_building = 2131820962;
        public static final int app_name = 2131820631;
        public static final int card_type_chinese_passport = 2131820635;
        public static final int card_type_foreigner_permanent_card = 2131820636;
        public static final int card_type_hongkong_idcard = 2131820637;
        public static final int card_type_mainland_idcard = 2131820638;
        public static final int collect_bottom_txt = 2131820647;
        public static final int home_agree_txt = 2131820783;
        public static final int home_agreement_functional_explain_old_txt = 2131820784;
        public static final int home_agreement_functional_explain_txt = 2131820785;
        public static final int home_agreement_functional_txt = 2131820786;
        public static final int home_agreement_permission_explain_txt = 2131820787;
        public static final int home_agreement_permission_txt = 2131820788;
        public static final int home_agreement_rmation_security_explaoin_txt = 2131820789;
        public static final int home_agreement_rmation_security_txt = 2131820790;
        public static final int home_agreement_titlebar_txt = 2131820791;
        public static final int home_agreement_txt = 2131820792;
        public static final int home_but_txt = 2131820793;
        public static final int home_greet_sdk_txt = 2131820794;
        public static final int home_greet_txt = 2131820795;
        public static final int home_handset_explain_txt = 2131820796;
        public static final int home_handset_txt = 2131820797;
        public static final int home_light_explain_txt = 2131820798;
        public static final int home_light_txt = 2131820799;
        public static final int home_mask_explain_txt = 2131820800;
        public static final int home_mask_txt = 2131820801;
        public static final int id_card_input_txt = 2131820803;
        public static final int id_card_invalid_txt = 2131820804;
        public static final int id_card_name_txt = 2131820805;
        public static final int id_card_next_txt = 2131820806;
        public static final int id_card_num_txt = 2131820807;
        public static final int id_card_retake_txt = 2131820808;
        public static final int id_card_title_confirm_txt = 2131820809;
        public static final int id_card_title_txt = 2131820810;
        public static final int idcard_ing_txt = 2131820811;
        public static final int idcard_recollect = 2131820812;
        public static final int idcard_retry = 2131820813;
        public static final int idcard_return_home = 2131820814;
        public static final int idcard_tips_modify = 2131820815;
        public static final int main_item_face_bank_cards = 2131820835;
        public static final int main_item_face_delete = 2131820836;
        public static final int main_item_face_detect = 2131820837;
        public static final int main_item_face_id_cards = 2131820838;
        public static final int main_item_face_lite = 2131820839;
        public static final int main_item_face_live = 2131820840;
        public static final int main_item_face_recognition = 2131820841;
        public static final int main_item_face_recognition_id = 2131820842;
        public static final int main_item_face_recognition_n = 2131820843;
        public static final int main_item_face_register = 2131820844;
        public static final int play = 2131820910;
        public static final int record = 2131820915;
        public static final int setting_actionlive_blink_txt = 2131820918;
        public static final int setting_actionlive_look_up_txt = 2131820919;
        public static final int setting_actionlive_nod_txt = 2131820920;
        public static final int setting_actionlive_open_mouth_txt = 2131820921;
        public static final int setting_actionlive_shake_head_txt = 2131820922;
        public static final int setting_actionlive_turn_left_txt = 2131820923;
        public static final int setting_actionlive_turn_right_txt = 2131820924;
        public static final int setting_actionlive_txt = 2131820925;
        public static final int setting_announcements_txt = 2131820926;
        public static final int setting_live_detect_txt = 2131820927;
        public static final int setting_prompt_txt = 2131820928;
        public static final int setting_titlebar_txt = 2131820929;
        public static final int splash_text = 2131820930;
        public static final int stop = 2131820932;
        public static final int stop_playback = 2131820933;
        public static final int stop_recording = 2131820934;
        public static final int verify_check_net_txt = 2131820938;
        public static final int verify_ing_txt = 2131820958;
        public static final int verify_net_error_txt = 2131820959;
        public static final int verify_title_txt = 2131820960;
        public static final int zero = 2131820961;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomSheetDialog = 2131886357;
        public static final int ComposeActivityTheme = 2131886361;
        public static final int ComposeActivityTheme2 = 2131886362;
        public static final int DefaultDialog = 2131886363;
        public static final int Theme_DialogFullScreen = 2131886664;
        public static final int Theme_Fullscreen = 2131886843;
        public static final int Theme_NoTitle = 2131886844;
        public static final int Theme_Translucent = 2131886845;
        public static final int TipDialog = 2131886847;
        public static final int activity_title_text_style = 2131887196;
        public static final int bar_content_text_style = 2131887197;
        public static final int bar_title_text_style = 2131887198;
        public static final int bottomSheetStyleWrapper = 2131887199;
        public static final int dialog_title_text_style = 2131887200;

        private style() {
        }
    }

    public static final class color {
        public static final int agreement_content_color = 2131099675;
        public static final int agreement_sort_color = 2131099676;
        public static final int background = 2131099682;
        public static final int black = 2131099687;
        public static final int collect_bottom_color = 2131099705;
        public static final int colorPrimary = 2131099706;
        public static final int dialog_bg_color = 2131099745;
        public static final int divider_color = 2131099750;
        public static final int error_text_color = 2131099756;
        public static final int gary = 2131099836;
        public static final int home_agree_color = 2131099839;
        public static final int home_agreement_color = 2131099840;
        public static final int home_sort_color = 2131099841;
        public static final int home_sort_describe_color = 2131099842;
        public static final int home_text_color_black = 2131099843;
        public static final int home_text_color_skyblue = 2131099844;
        public static final int home_text_color_white = 2131099845;
        public static final int home_title1 = 2131099846;
        public static final int home_title2 = 2131099847;
        public static final int homr_text_color_grey = 2131099848;
        public static final int idcard_edit_text_content_color = 2131099849;
        public static final int idcard_edit_text_hint_color = 2131099850;
        public static final int idcard_edit_text_title_color = 2131099851;
        public static final int idcard_error_color = 2131099852;
        public static final int idcard_image_fill = 2131099853;
        public static final int idcard_image_stroke = 2131099854;
        public static final int idcard_image_text_color = 2131099855;
        public static final int idcard_input_txt = 2131099856;
        public static final int idcard_line_color = 2131099857;
        public static final int idcard_text_color_grey = 2131099858;
        public static final int idcard_text_tip_color = 2131099859;
        public static final int item_main_color = 2131099860;
        public static final int item_main_color_selected = 2131099861;
        public static final int item_main_text_color = 2131099862;
        public static final int item_main_text_color_selected = 2131099863;
        public static final int purple_200 = 2131100348;
        public static final int purple_500 = 2131100349;
        public static final int purple_700 = 2131100350;
        public static final int qua_param_sort_color = 2131100351;
        public static final int result_button_go_home = 2131100353;
        public static final int result_button_retry = 2131100354;
        public static final int teal_200 = 2131100367;
        public static final int teal_700 = 2131100368;
        public static final int text_color = 2131100372;
        public static final int title_bar = 2131100374;
        public static final int title_line_color = 2131100375;
        public static final int verify_black_txt = 2131100380;
        public static final int verify_result_txt = 2131100381;
        public static final int white = 2131100382;
        public static final int white00 = 2131100383;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int agreement_content_font = 2131165268;
        public static final int agreement_title_font = 2131165269;
        public static final int button_font = 2131165274;
        public static final int collect_bottom_font = 2131165279;
        public static final int home_button_font = 2131165384;
        public static final int home_sort_describe_font = 2131165385;
        public static final int home_sort_font = 2131165386;
        public static final int home_title_font1 = 2131165387;
        public static final int home_title_font2 = 2131165388;
        public static final int idcard_edit_text_font = 2131165389;
        public static final int idcard_tips_font = 2131165390;
        public static final int setting_btn_height = 2131165808;
        public static final int setting_margin = 2131165809;
        public static final int setting_margin_top = 2131165810;
        public static final int title_font = 2131165836;
        public static final int title_height = 2131165837;
        public static final int title_line_height = 2131165838;
        public static final int verify_error_font = 2131165847;
        public static final int verify_font = 2131165848;

        private dimen() {
        }
    }

    public static final class font {
        public static final int pingfang_sc_medium = 2130837504;

        private font() {
        }
    }

    public static final class id {
        public static final int btn_next = 2131361889;
        public static final int btn_recollect = 2131361890;
        public static final int btn_return_home = 2131361892;
        public static final int but_start_gather = 2131361894;
        public static final int buttonLinear = 2131361895;
        public static final int cancelbtn = 2131361899;
        public static final int dialog_button = 2131361957;
        public static final int dialog_layout = 2131361958;
        public static final int dialog_message = 2131361959;
        public static final int dialog_title = 2131361960;
        public static final int et_id = 2131361989;
        public static final int et_name = 2131361990;
        public static final int face_agreement = 2131362043;
        public static final int fl_root = 2131362059;
        public static final int handset_image = 2131362073;
        public static final int handset_layout = 2131362074;
        public static final int handset_txt = 2131362075;
        public static final int home_greet_sdk_txt = 2131362081;
        public static final int home_greet_txt = 2131362082;
        public static final int imageView = 2131362092;
        public static final int image_bottom_bg = 2131362095;
        public static final int image_failure_icon = 2131362097;
        public static final int image_success = 2131362099;
        public static final int img_back = 2131362100;
        public static final int is_check_box = 2131362105;
        public static final int is_tongyi = 2131362107;
        public static final int iv_back = 2131362110;
        public static final int iv_clear_id = 2131362111;
        public static final int iv_clear_name = 2131362112;
        public static final int iv_more = 2131362113;
        public static final int light_image = 2131362120;
        public static final int light_layout = 2131362121;
        public static final int light_txt = 2131362122;
        public static final int linear_refresh = 2131362126;
        public static final int linear_webview = 2131362127;
        public static final int mask_image = 2131362139;
        public static final int mask_layout = 2131362140;
        public static final int mask_txt = 2131362141;
        public static final int messageLinearlayout = 2131362166;
        public static final int messageTV = 2131362167;
        public static final int pb_progress = 2131362230;
        public static final int progressBar = 2131362237;
        public static final int rela_webview = 2131362243;
        public static final int relative_agreement = 2131362246;
        public static final int relative_center = 2131362247;
        public static final int relative_collect_failure = 2131362248;
        public static final int relative_collect_success = 2131362249;
        public static final int relative_home_title = 2131362251;
        public static final int rl_select_type = 2131362258;
        public static final int stateLayout = 2131362312;
        public static final int surebtn = 2131362321;
        public static final int textView = 2131362348;
        public static final int text_bottom = 2131362349;
        public static final int text_err_message = 2131362351;
        public static final int text_err_tips = 2131362352;
        public static final int text_home_logo = 2131362353;
        public static final int title = 2131362371;
        public static final int titleImageView = 2131362373;
        public static final int titleLayout = 2131362374;
        public static final int titleProgressBar = 2131362375;
        public static final int titleStateLayout = 2131362376;
        public static final int toast_layout = 2131362378;
        public static final int toast_txt = 2131362379;
        public static final int tv_cancel = 2131362392;
        public static final int tv_card_type_title = 2131362393;
        public static final int tv_tip_ocr = 2131362394;
        public static final int tv_tip_text = 2131362395;
        public static final int tv_type_0 = 2131362396;
        public static final int tv_type_1 = 2131362397;
        public static final int tv_type_2 = 2131362398;
        public static final int tv_type_3 = 2131362399;
        public static final int view = 2131362406;
        public static final int webview_detail = 2131362416;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int bg_02 = 2131623936;
        public static final int bg_03 = 2131623937;
        public static final int bg_04 = 2131623938;
        public static final int bg_banner = 2131623939;
        public static final int bg_bind_state = 2131623940;
        public static final int bg_bind_state_card = 2131623941;
        public static final int bg_bl = 2131623942;
        public static final int bg_ch = 2131623943;
        public static final int bg_create_dkbb = 2131623944;
        public static final int bg_create_xfbb = 2131623945;
        public static final int bg_create_zxbb = 2131623946;
        public static final int bg_delete = 2131623947;
        public static final int bg_djy = 2131623948;
        public static final int bg_dk = 2131623949;
        public static final int bg_dkbb = 2131623950;
        public static final int bg_dkjl = 2131623951;
        public static final int bg_fphk = 2131623952;
        public static final int bg_fxky = 2131623953;
        public static final int bg_indicator = 2131623954;
        public static final int bg_ls = 2131623955;
        public static final int bg_mh = 2131623956;
        public static final int bg_no_data = 2131623957;
        public static final int bg_no_login = 2131623958;
        public static final int bg_no_pic = 2131623959;
        public static final int bg_notification = 2131623960;
        public static final int bg_placeholder = 2131623961;
        public static final int bg_placeholder2 = 2131623962;
        public static final int bg_user_info = 2131623963;
        public static final int bg_wx = 2131623964;
        public static final int bg_xfbb = 2131623965;
        public static final int bg_xfbb_create = 2131623966;
        public static final int bg_yj = 2131623967;
        public static final int bg_yjss = 2131623968;
        public static final int bg_yx = 2131623969;
        public static final int bg_zwwx = 2131623970;
        public static final int bq_bbcg = 2131623971;
        public static final int bq_bhsq = 2131623972;
        public static final int bq_gjzz = 2131623973;
        public static final int bq_hz = 2131623974;
        public static final int bq_jndj = 2131623975;
        public static final int bq_jy = 2131623976;
        public static final int bq_jyqr = 2131623977;
        public static final int bq_ky = 2131623978;
        public static final int bq_qdht = 2131623979;
        public static final int bq_qk = 2131623980;
        public static final int bq_qqkdw = 2131623981;
        public static final int bq_shcs = 2131623982;
        public static final int bq_shz = 2131623983;
        public static final int bq_sjsgd = 2131623984;
        public static final int bq_syqr = 2131623985;
        public static final int bq_wxbb = 2131623986;
        public static final int bq_ydf = 2131623987;
        public static final int bq_yjy = 2131623988;
        public static final int bq_yqy = 2131623989;
        public static final int bq_yrg = 2131623990;
        public static final int bq_ytg = 2131623991;
        public static final int bq_ywgd = 2131623992;
        public static final int ch_smrz = 2131623993;
        public static final int ic_launcher = 2131623997;
        public static final int ic_list_fangxiaoxi_vertical = 2131624093;
        public static final int icon_bj = 2131624000;
        public static final int icon_bj_2 = 2131624001;
        public static final int icon_bjky = 2131624002;
        public static final int icon_checking = 2131624003;
        public static final int icon_cksyyxgw = 2131624004;
        public static final int icon_close = 2131624005;
        public static final int icon_dh = 2131624008;
        public static final int icon_dkbblb = 2131624009;
        public static final int icon_excel = 2131624010;
        public static final int icon_fgwdhk = 2131624011;
        public static final int icon_fgwdky = 2131624012;
        public static final int icon_file = 2131624013;
        public static final int icon_fpbbxx = 2131624014;
        public static final int icon_good_news = 2131624015;
        public static final int icon_gywm = 2131624016;
        public static final int icon_had_bind = 2131624017;
        public static final int icon_kybgsh = 2131624033;
        public static final int icon_kybgsq = 2131624034;
        public static final int icon_lplb = 2131624036;
        public static final int icon_mh = 2131624037;
        public static final int icon_more = 2131624038;
        public static final int icon_mrtx = 2131624039;
        public static final int icon_one = 2131624040;
        public static final int icon_pdf = 2131624042;
        public static final int icon_ppt = 2131624043;
        public static final int icon_qx = 2131624044;
        public static final int icon_qx_2 = 2131624045;
        public static final int icon_reject = 2131624046;
        public static final int icon_return = 2131624047;
        public static final int icon_rzsh = 2131624048;
        public static final int icon_sjtj = 2131624055;
        public static final int icon_three = 2131624056;
        public static final int icon_tjddk = 2131624068;
        public static final int icon_two = 2131624069;
        public static final int icon_verify_network = 2131624070;
        public static final int icon_wddkbb = 2131624071;
        public static final int icon_wdsmrz = 2131624072;
        public static final int icon_wdxfbb = 2131624073;
        public static final int icon_wdyj = 2131624074;
        public static final int icon_word = 2131624075;
        public static final int icon_wtjddk = 2131624076;
        public static final int icon_wtjdgj = 2131624077;
        public static final int icon_wtjdky = 2131624078;
        public static final int icon_xfbbsp = 2131624079;
        public static final int icon_xzbb = 2131624080;
        public static final int icon_xzky = 2131624081;
        public static final int icon_yjky = 2131624082;
        public static final int icon_zwwx = 2131624083;
        public static final int icon_zxkf = 2131624084;
        public static final int indicator = 2131624085;
        public static final int ixon_zwwx = 2131624086;
        public static final int lj = 2131624088;
        public static final int refresh = 2131624090;
        public static final int splash = 2131624092;

        private mipmap() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int file_paths = 2132017154;
        public static final int network_security_config = 2132017156;

        private xml() {
        }
    }
}
