package androidx.wear.compose.material3;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int wear_m3c_check_animation = 2131165457;
        public static int wear_m3c_failure_animation = 2131165458;
        public static int wear_m3c_open_on_phone_animation = 2131165459;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int wear_m3c_time_picker_hours_content_description = 2131623937;
        public static int wear_m3c_time_picker_minutes_content_description = 2131623938;
        public static int wear_m3c_time_picker_seconds_content_description = 2131623939;
    }

    public static final class string {
        private string() {
        }

        public static int wear_m3c_alert_dialog_content_description_confirm_button = 2131689718;
        public static int wear_m3c_alert_dialog_content_description_dismiss_button = 2131689719;
        public static int wear_m3c_date_picker_day = 2131689720;
        public static int wear_m3c_date_picker_heading = 2131689721;
        public static int wear_m3c_date_picker_month = 2131689722;
        public static int wear_m3c_date_picker_year = 2131689723;
        public static int wear_m3c_open_on_phone = 2131689724;
        public static int wear_m3c_open_on_phone_icon_content_description = 2131689725;
        public static int wear_m3c_picker_click_to_adjust_hint = 2131689726;
        public static int wear_m3c_picker_click_to_select_hint = 2131689727;
        public static int wear_m3c_picker_confirm_button_content_description = 2131689728;
        public static int wear_m3c_picker_next_button_content_description = 2131689729;
        public static int wear_m3c_slider_decrease_content_description = 2131689730;
        public static int wear_m3c_slider_increase_content_description = 2131689731;
        public static int wear_m3c_time_picker_heading = 2131689732;
        public static int wear_m3c_time_picker_hour = 2131689733;
        public static int wear_m3c_time_picker_minute = 2131689734;
        public static int wear_m3c_time_picker_period = 2131689735;
        public static int wear_m3c_time_picker_second = 2131689736;
    }
}
