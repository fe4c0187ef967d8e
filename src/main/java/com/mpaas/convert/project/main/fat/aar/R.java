package com.mpaas.convert.project.main.fat.aar;

public final class R {
    private R() {  }

    public static final class drawable {
        private drawable() {  }

        public static final int big_progress_bar=0x7f080093;

        public static final int h5_title_bar_progress_bg=0x7f08015e;

        public static final int h5_title_bar_progress_bg_gold=0x7f08015f;

        public static final int ic_back_normal=0x7f080175;

        public static final int ic_back_pressed=0x7f080176;

        public static final int ic_flash_off=0x7f080185;

        public static final int ic_flash_on=0x7f080186;

        public static final int ic_refresh=0x7f08019b;

        public static final int ic_seek_dot=0x7f08019c;

        public static final int ic_stream_video_shadow=0x7f0801a0;

        public static final int ic_video_pause=0x7f0801a1;

        public static final int ic_video_play=0x7f0801a2;

        public static final int ic_video_top_shadow=0x7f0801a3;

        public static final int scan_ray=0x7f080246;
    }
}
