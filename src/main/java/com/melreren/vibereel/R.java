package com.melreren.vibereel;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int white = 0x7f050308;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_vibe_splash = 0x7f07007a;
        public static final int ic_launcher_background = 0x7f070094;
        public static final int ic_launcher_foreground = 0x7f070095;
        public static final int splash_icon_transparent = 0x7f0700e8;
        public static final int splash_image = 0x7f0700e9;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_round = 0x7f0d0001;

        private mipmap() {}
    }

    public static final class string {
        public static final int about = 0x7f0f001b;
        public static final int action_packed = 0x7f0f001c;
        public static final int add_to_favorites = 0x7f0f001d;
        public static final int app_name = 0x7f0f001f;
        public static final int back_to_mood = 0x7f0f0021;
        public static final int clear = 0x7f0f0032;
        public static final int dark_mysterious = 0x7f0f0036;
        public static final int error_occurred = 0x7f0f003c;
        public static final int favorites = 0x7f0f0040;
        public static final int feeling_adventurous = 0x7f0f0041;
        public static final int find_my_vibe = 0x7f0f0042;
        public static final int heartwarming = 0x7f0f0043;
        public static final int loading = 0x7f0f0049;
        public static final int mind_bending = 0x7f0f00a9;
        public static final int mood_input_hint = 0x7f0f00aa;
        public static final int mood_suggestions = 0x7f0f00ab;
        public static final int need_a_laugh = 0x7f0f00eb;
        public static final int no_favorites = 0x7f0f00ec;
        public static final int no_recommendations = 0x7f0f00ed;
        public static final int privacy_policy = 0x7f0f00f4;
        public static final int rating = 0x7f0f00f7;
        public static final int recommendations_for = 0x7f0f00f8;
        public static final int refine_search = 0x7f0f00f9;
        public static final int remove_from_favorites = 0x7f0f00fa;
        public static final int romantic_vibes = 0x7f0f00fb;
        public static final int settings = 0x7f0f0101;
        public static final int share = 0x7f0f0102;
        public static final int streaming_on = 0x7f0f0109;
        public static final int support = 0x7f0f010a;
        public static final int tagline = 0x7f0f010d;
        public static final int thrilling = 0x7f0f010f;
        public static final int visit_website = 0x7f0f0112;
        public static final int watch_now = 0x7f0f0113;

        private string() {}
    }

    public static final class style {
        public static final int Theme_vibereel_Splash = 0x7f100283;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;

        private xml() {}
    }
}
