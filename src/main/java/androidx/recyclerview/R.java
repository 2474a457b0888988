package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled=0x7f0301fa;

    public static int fastScrollHorizontalThumbDrawable=0x7f0301fb;

    public static int fastScrollHorizontalTrackDrawable=0x7f0301fc;

    public static int fastScrollVerticalThumbDrawable=0x7f0301fd;

    public static int fastScrollVerticalTrackDrawable=0x7f0301fe;

    public static int layoutManager=0x7f03029f;

    public static int reverseLayout=0x7f0303e2;

    public static int spanCount=0x7f030424;

    public static int stackFromEnd=0x7f030434;

    public static int recyclerViewStyle=0x7f0303db;

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness=0x7f060099;

    public static int fastscroll_margin=0x7f06009a;

    public static int fastscroll_minimum_range=0x7f06009b;

    public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0600a4;

    public static int item_touch_helper_swipe_escape_max_velocity=0x7f0600a5;

    public static int item_touch_helper_swipe_escape_velocity=0x7f0600a6;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation=0x7f090267;

    private id() {}
  }

  public static final class styleable {
    public static int[] RecyclerView=new int[] { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f03029f, 0x7f0303e2, 0x7f030424, 0x7f030434 };

    public static int RecyclerView_android_clipToPadding=1;

    public static int RecyclerView_android_descendantFocusability=2;

    public static int RecyclerView_android_orientation=0;

    public static int RecyclerView_fastScrollEnabled=3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable=6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable=7;

    public static int RecyclerView_layoutManager=8;

    public static int RecyclerView_reverseLayout=9;

    public static int RecyclerView_spanCount=10;

    public static int RecyclerView_stackFromEnd=11;

    private styleable() {}
  }
}
