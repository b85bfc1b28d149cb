package cyvetro.code.taskvine;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034114;

    public static int purple_200 = 2131034174;

    public static int purple_500 = 2131034175;

    public static int purple_700 = 2131034176;

    public static int teal_200 = 2131034177;

    public static int teal_700 = 2131034178;

    public static int white = 2131034181;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_account_circle_64 = 2131165186;

    public static int baseline_add_home_24 = 2131165187;

    public static int baseline_edit_square_24 = 2131165188;

    public static int baseline_forum_24 = 2131165189;

    public static int baseline_group_24 = 2131165190;

    public static int baseline_person_96 = 2131165191;

    public static int baseline_refresh_24 = 2131165192;

    public static int baseline_share_24 = 2131165193;

    public static int google = 2131165242;

    public static int ic_dismiss = 2131165251;

    public static int icons8_google = 2131165255;

    public static int notification_widget = 2131165268;

    public static int notificon = 2131165269;

    public static int notificon_widget_main = 2131165270;

    public static int rounded_edit_square_24 = 2131165272;

    public static int swipe_reminder = 2131165273;

    public static int swipe_search = 2131165274;

    public static int swipe_task = 2131165275;

    public static int taskapp_background = 2131165276;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int taskapp = 2131492864;

    public static int taskapp_foreground = 2131492865;

    public static int taskapp_round = 2131492866;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131623939;

    public static int gcm_defaultSenderId = 2131624012;

    public static int google_api_key = 2131624016;

    public static int google_app_id = 2131624017;

    public static int google_crash_reporting_api_key = 2131624018;

    public static int google_storage_bucket = 2131624019;

    public static int project_id = 2131624025;
  }

  public static final class style {
    private style() {}

    public static int Theme_TaskVine = 2131689513;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131820544;

    public static int data_extraction_rules = 2131820545;

    public static int my_app_widget_info = 2131820547;
  }
}
