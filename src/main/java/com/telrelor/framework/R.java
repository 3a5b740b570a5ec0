package com.telrelor.framework;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040002;
        public static final int fadeout=0x7f040003;
        public static final int rbm_in_from_left=0x7f040011;
        public static final int rbm_out_to_left=0x7f040012;
    }
    public static final class color {
        public static final int ratings_background=0x7f060001;
        public static final int ratings_text=0x7f060002;
        public static final int rbm_item_text_color=0x7f060004;
        public static final int rbm_menu_background=0x7f060003;
        public static final int textColor=0x7f060000;
    }
    public static final class dimen {
        public static final int padding_large=0x7f070002;
        public static final int padding_medium=0x7f070001;
        public static final int padding_small=0x7f070000;
        public static final int rbm_item_image_height=0x7f070006;
        public static final int rbm_item_image_width=0x7f070007;
        public static final int rbm_item_padding_leftright=0x7f070005;
        public static final int rbm_item_padding_topbottom=0x7f070004;
        public static final int rbm_item_text_padding_left=0x7f070009;
        public static final int rbm_item_text_size=0x7f070008;
        public static final int rbm_menu_width=0x7f070003;
    }
    public static final class drawable {
        public static final int ed_rate_bg=0x7f02001e;
        public static final int ed_rate_maybe_later=0x7f02001f;
        public static final int ed_rate_maybe_later_button=0x7f020020;
        public static final int ed_rate_maybe_later_pressed=0x7f020021;
        public static final int ed_rate_not_now=0x7f020022;
        public static final int ed_rate_not_now_button=0x7f020023;
        public static final int ed_rate_not_now_pressed=0x7f020024;
        public static final int ed_rate_now_button=0x7f020025;
        public static final int ed_rate_rate_now=0x7f020026;
        public static final int ed_rate_rate_now_pressed=0x7f020027;
        public static final int glow_text=0x7f020038;
        public static final int gray_bg=0x7f020039;
        public static final int ic_action_search=0x7f020096;
        public static final int ic_launcher=0x7f020097;
        public static final int logo=0x7f0200b7;
        public static final int menu_replay=0x7f0200d8;
        public static final int menu_replay_animation=0x7f0200d9;
        public static final int menu_replay_pressed=0x7f0200da;
        public static final int menu_resume=0x7f0200db;
        public static final int menu_resume_animation=0x7f0200dc;
        public static final int menu_resume_pressed=0x7f0200dd;
        public static final int rate_bg=0x7f0200f9;
        public static final int rate_maybe_later=0x7f0200fa;
        public static final int rate_maybe_later_button=0x7f0200fb;
        public static final int rate_maybe_later_pressed=0x7f0200fc;
        public static final int rate_not_now=0x7f0200fd;
        public static final int rate_not_now_button=0x7f0200fe;
        public static final int rate_not_now_pressed=0x7f0200ff;
        public static final int rate_now_button=0x7f020100;
        public static final int rate_rate_now=0x7f020101;
        public static final int rate_rate_now_pressed=0x7f020102;
        public static final int score_country=0x7f020109;
        public static final int score_global=0x7f02010a;
        public static final int score_local=0x7f02010b;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f0c000b;
        public static final int SplashImageView=0x7f0c0029;
        public static final int TheSplashLayout=0x7f0c0028;
        public static final int country_label=0x7f0c0049;
        public static final int img_country_scores=0x7f0c0023;
        public static final int img_global_scores=0x7f0c0024;
        public static final int img_local_scores=0x7f0c0022;
        public static final int label=0x7f0c0017;
        public static final int labelCountry=0x7f0c0026;
        public static final int labelScore=0x7f0c0027;
        public static final int labelUser=0x7f0c0025;
        public static final int linearLayout1=0x7f0c0012;
        public static final int menu_settings=0x7f0c0050;
        public static final int no=0x7f0c0016;
        public static final int rate_later=0x7f0c001b;
        public static final int rate_maybe_later_button=0x7f0c001c;
        public static final int rate_now=0x7f0c0019;
        public static final int rate_now_button=0x7f0c001a;
        public static final int rbm_item_icon=0x7f0c0044;
        public static final int rbm_item_text=0x7f0c0045;
        public static final int rbm_listview=0x7f0c0046;
        public static final int rbm_outside_view=0x7f0c0047;
        public static final int replayButton=0x7f0c0014;
        public static final int resumeButton=0x7f0c0013;
        public static final int score_label=0x7f0c004a;
        public static final int scores_menu=0x7f0c0021;
        public static final int scores_root=0x7f0c0020;
        public static final int user_label=0x7f0c0048;
        public static final int yes=0x7f0c0015;
    }
    public static final class layout {
        public static final int activity_game_pause=0x7f030003;
        public static final int activity_game_quit=0x7f030004;
        public static final int activity_main=0x7f030005;
        public static final int activity_scorelist=0x7f030007;
        public static final int activity_splash=0x7f030008;
        public static final int ed_rate=0x7f03000a;
        public static final int rate=0x7f030014;
        public static final int rbm_item=0x7f030015;
        public static final int rbm_menu=0x7f030016;
        public static final int row_score=0x7f030017;
    }
    public static final class menu {
        public static final int activity_main=0x7f0b0000;
    }
    public static final class raw {
        public static final int app_intro=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int button_close=0x7f080005;
        public static final int country=0x7f080007;
        public static final int error_connection=0x7f08000d;
        public static final int hello_world=0x7f080001;
        public static final int menu_settings=0x7f080002;
        public static final int no=0x7f08000a;
        public static final int quitGame=0x7f08000b;
        public static final int rate_dont_show=0x7f080014;
        public static final int rate_later=0x7f080013;
        public static final int rate_now=0x7f080012;
        public static final int rate_text=0x7f080011;
        public static final int score=0x7f080008;
        public static final int score_uptodate=0x7f08000c;
        public static final int send_score_progress=0x7f08000f;
        public static final int send_score_success=0x7f080010;
        public static final int title_activity_main=0x7f080003;
        public static final int title_connection_error=0x7f08000e;
        public static final int title_error=0x7f080004;
        public static final int user=0x7f080006;
        public static final int yes=0x7f080009;
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
        public static final int Row=0x7f090003;
        public static final int dialogPauseButtonStyleForPhone=0x7f090005;
        public static final int dialogTextsStyleTablet=0x7f090006;
        public static final int scoreListLabelTextsForPhone=0x7f090002;
        public static final int scoreListLabelTextsForTablet=0x7f090001;
        public static final int scoreListRowTextsForPhone=0x7f090004;
    }
}
