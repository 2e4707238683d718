package com.d.lib.xrv;

public final class R {
    private R() {
    }

    ;

    public static final class id {
        public static final int gradview = 2131296542;
        public static final int img_head_arrow = 2131296562;
        public static final int ldv_loading = 2131296629;
        public static final int listview = 2131296646;
        public static final int tv_head_last_update_time = 2131297346;
        public static final int tv_head_tip = 2131297347;
        public static final int tv_load_more = 2131297350;

        private id() {
        }

        ;
    }

    public static final class dimen {
        public static final int lib_xrv_text_size = 2131165481;

        private dimen() {
        }

        ;
    }

    public static final class attr {
        public static final int lib_xrv_arv_canLoadMore = 2130969029;
        /**
         * 下拉刷新
         */
        public static final int lib_xrv_arv_canRefresh = 2130969030;
        /**
         * xrecyclerview的类型
         */
        public static final int lib_xrv_arv_type = 2130969031;

        private attr() {
        }

        ;
    }

    public static final class color {
        public static final int lib_xrv_pull_refresh_text = 2131099827;

        private color() {
        }

        ;
    }

    public static final class drawable {
        public static final int lib_xrv_ic_pulltorefresh_arrow = 2131231163;

        private drawable() {
        }

        ;
    }

    public static final class layout {
        public static final int lib_xrv_list_footer_more = 2131493124;
        public static final int lib_xrv_list_head = 2131493125;

        private layout() {
        }

        ;
    }

    public static final class string {
        public static final int lib_xrv_list_header_hint_normal = 2131689650;
        public static final int lib_xrv_list_header_hint_release = 2131689651;
        public static final int lib_xrv_list_header_last_time = 2131689652;
        public static final int lib_xrv_list_load_more_error = 2131689653;
        public static final int lib_xrv_list_loading = 2131689654;
        public static final int lib_xrv_list_loading_complete = 2131689655;
        public static final int lib_xrv_list_nomore = 2131689656;
        public static final int lib_xrv_list_refresh_done = 2131689657;
        public static final int lib_xrv_list_refreshing = 2131689658;

        private string() {
        }

        ;
    }

    public static final class styleable {
        public static final int lib_xrv_ARecyclerView_lib_xrv_arv_canLoadMore = 0x00000000;
        /**
         * 下拉刷新
         */
        public static final int lib_xrv_ARecyclerView_lib_xrv_arv_canRefresh = 0x00000001;
        /**
         * xrecyclerview的类型
         */
        public static final int lib_xrv_ARecyclerView_lib_xrv_arv_type = 0x00000002;
        public static final int[] lib_xrv_ARecyclerView = {
                R.attr.lib_xrv_arv_canLoadMore,
                R.attr.lib_xrv_arv_canRefresh,
                R.attr.lib_xrv_arv_type};

        private styleable() {
        }

        ;
    }
}
