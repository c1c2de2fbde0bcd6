package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static int fastScrollEnabled = 2130969179;
        public static int fastScrollHorizontalThumbDrawable = 2130969180;
        public static int fastScrollHorizontalTrackDrawable = 2130969181;
        public static int fastScrollVerticalThumbDrawable = 2130969182;
        public static int fastScrollVerticalTrackDrawable = 2130969183;
        public static int layoutManager = 2130969384;
        public static int recyclerViewStyle = 2130969799;
        public static int reverseLayout = 2130969807;
        public static int spanCount = 2130969905;
        public static int stackFromEnd = 2130969933;
        private attr() {}
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165366;
        public static int fastscroll_margin = 2131165367;
        public static int fastscroll_minimum_range = 2131165368;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165410;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165411;
        public static int item_touch_helper_swipe_escape_velocity = 2131165412;
        private dimen() {}
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131428101;
        private id() {}
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969384, 2130969807, 2130969905, 2130969933};
        private styleable() {}
    }
}
