/*
 * Application-wide constants gathered in one interface: font asset names, role keys, action
 * strings, the API endpoint, web page and image folder addresses, timing values and social profile
 * links. Interface fields are implicitly public static final. Every value here is a compile-time
 * constant, including the HOST concatenations, so it is copied into the classes that use it.
 * Changing a value therefore needs those classes rebuilt, not just this one.
 */
package com.talrera.app.service.config;

public interface WebUrls {

    String FONT_TYPE_REGULAR = "roboto_regular.ttf";
    String FONT_TYPE_MEDIUM = "roboto_medium.ttf";

    /**
     * Role keys kept as plain lowercase strings, so any code that compares against them must use
     * exactly this spelling.
     */
    String GUEST = "guest";
    String STAFF = "staff";
    String PARENT = "parent";
    String STUDENT = "student";

    /**
     * Custom action strings, grouped under one shared prefix so they stay distinct from one
     * another.
     */
    String ACTION_NOTIFICATION = "com.rexocampus.ACTION_NOTIFICATION";
    String ACTION_CHAT = "com.rexocampus.ACTION_CHAT";
    String ACTION_SENT_TEXT = "com.rexocampus.ACTION_SENT_TEXT";

    /**
     * HOST ends with a slash because every relative address below is appended to it with no
     * separator. Dropping that slash would break all of them at once.
     */
    String HOST = "http://203.0.113.10/rexoerp_ecampus/";
    String BASE_URL = HOST + "talrera_webservice_live.php";//API Url

    /**
     * A key name used in requests, not an address.
     */
    String API_ACTION = "action";

    String CONTACT_US_LINK = "http://school-site.example/contact-us/";
    String AMA_HYMN_LINK = HOST + "pages/ama_hymn.html";
    String MISSION_VISION_LINK = HOST + "pages/mission_vision.html";
    String CHART_LINK = HOST + "pages/chart.html";
    String EXECUTIVE_BOARD_LINK = HOST + "pages/executive_board.html";
    String BOARD_TRUSTEES_LINK = HOST + "pages/board_trustees.html";
    String EXECUTIVE_COMMITTEE_LINK = HOST + "pages/executive_committee.html";
    String ADMINISTRATIVE_STAFF_LINK = HOST + "pages/administrative_staff.html";
    String FACULTY_STAFF_LINK = HOST + "pages/faculty_staff.html";
    String ELEMENTARY_LINK = HOST + "pages/elementary.html";
    String PRE_SCHOOL_LINK = HOST + "pages/pre_school.html";
    String MIDDLE_SCHOOL_LINK = HOST + "pages/middle_school.html";
    String HIGH_SCHOOL_LINK = HOST + "pages/high_school.html";
    String ADMISSION_LINK = HOST + "pages/admission.html";
    String STUDY_PORTION_LINK = HOST + "pages/study_portion.html";
    String HANDOUTS_LINK = HOST + "pages/handouts.html";
    String MONTHLY_FORECAST_LINK = HOST + "pages/monthly_forecast.html";
    String ACTIVITY_HOMEWORKS_LINK = HOST + "pages/activity_homeworks.html";
    String EXAM_SCHEDULES_LINK = HOST + "pages/exam_schedules.html";
    /**
     * Absolute address with its own query string, not built from HOST, so changing HOST leaves it
     * as it is.
     */
    String payment_link = "https://www.mypnb.in/Payfee/?RequestID=YOUR_REQUEST_ID&AspxAutoDetectCookieSupport=1";

    /**
     * Each image folder address ends with a slash so that a file name can be appended directly.
     */
    String IMAGE_URL = HOST + "uploads/";
    String IMG_STAFF_URL = HOST + "SSPDrive/staff/";
    String IMG_STUDENT_URL = HOST + "SSPDrive/student_image/";
    String IMG_LEAVE_URL = HOST + "SSPDrive/student_leave/";
    String IMG_NEWS_URL = HOST + "SSPDrive/news/";
    String IMG_PRINCIPAL_URL = HOST + "SSPDrive/principal_msg_image/";
    String IMG_ANNOUNCEMENT_URL = HOST + "SSPDrive/announcement_image/";
    String IMG_GALLERY_URL = HOST + "SSPDrive/gallery_image/";
    String IMG_STUDENT_FAMILY_URL = HOST + "SSPDrive/student_family_image/";

    int SPLASH_TIME = 2000;
    long LOCATION_REQUEST_INTERVAL = 10000;
    long LOCATION_REQUEST_FASTED_INTERVAL = 5000;

    /**
     * Fixed absolute profile addresses that do not depend on HOST.
     */
    String FACEBOOK_URL = "https://www.facebook.com/samplecompany/";
    String INSTAGRAM_URL = "https://www.instagram.com/samplecompany/";
    String LINKEDIN_URL = "https://www.linkedin.com/company/samplecompany";
    String TWITTER_URL = "https://twitter.com/samplecompany";

}
