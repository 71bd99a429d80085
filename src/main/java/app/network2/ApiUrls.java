/*
 * Holds the request addresses the app calls, one public static String per server endpoint. Most
 * are built by joining one shared base path with an endpoint name. Two point elsewhere:
 * ntseBaseUrl uses plain http on a testing host, and pushNotificationUrl sits on a separate host.
 * When the class is first initialized, the static block at the end reads the app.server system
 * property and, if it is set, replaces the scheme and host of every public field with that server
 * while keeping each path. Callers read the fields directly, so they see the values left after
 * that block runs, unless other code reassigns a field, which the non-final fields allow.
 */
package app.network2;

/**
 * Every member is static, so callers reach each address as ApiUrls.someField. The fields are
 * public and not final, so any code can replace an address at run time, and the static block below
 * depends on exactly that to rewrite them.
 */
public final class ApiUrls {

    /**
     * The shared prefix ends in a slash, so appending the bare endpoint name gives a single
     * separator; a name starting with a slash would produce a double slash. Only the quoted text
     * decides the path: renaming the field leaves requests unchanged, but editing the quoted name
     * changes which endpoint is called.
     */
    public static String parentStudentsUrl = "https://api.example/apis_android/api_30/app/" + "getParentStudents";
    public static String loginUrl = "https://api.example/apis_android/api_30/app/" + "login";
    public static String verifyLoginUrl = "https://api.example/apis_android/api_30/app/" + "verifyLogin";
    public static String changeIsLoginUrl = "https://api.example/apis_android/api_30/app/" + "changeIsLogin";
    public static String resendOtpUrl = "https://api.example/apis_android/api_30/app/" + "resendOTP";
    public static String classListUrl = "https://api.example/apis_android/api_30/app/" + "getClassList";
    public static String allStateUrl = "https://api.example/apis_android/api_30/app/" + "getAllState";
    public static String registerUrl = "https://api.example/apis_android/api_30/app/" + "register";
    public static String cityUrl = "https://api.example/apis_android/api_30/app/" + "getCity";
    public static String subjectListUrl = "https://api.example/apis_android/api_30/app/" + "getSubjectList";
    public static String subSubjectListUrl = "https://api.example/apis_android/api_30/app/" + "getSubSubjectList";
    public static String chaptersUrl = "https://api.example/apis_android/api_30/app/" + "getChapters";
    public static String videoLectureTypesUrl = "https://api.example/apis_android/api_30/app/" + "getVideoLectureTypes";
    public static String videoListUrl = "https://api.example/apis_android/api_30/app/" + "getVideoList";
    public static String smLectureTypesUrl = "https://api.example/apis_android/api_30/app/" + "getSMLectureTypes";
    public static String checkMobileNumberUrl = "https://api.example/apis_android/api_30/app/" + "checkMobileNumber";
    public static String updateProfileUrl = "https://api.example/apis_android/api_30/app/" + "updateProfile";
    public static String uploadProfilePicS3Url = "https://api.example/apis_android/api_30/app/" + "uploadProfilePicS3";
    public static String uploadPhotoIdS3Url = "https://api.example/apis_android/api_30/app/" + "uploadPhotoIdS3";
    public static String smTopicsUrl = "https://api.example/apis_android/api_30/app/" + "getSMTopics";
    public static String smDetailsUrl = "https://api.example/apis_android/api_30/app/" + "getSMDetails";
    public static String videoDetailsUrl = "https://api.example/apis_android/api_30/app/" + "getVideoDetails";
    public static String logoutUrl = "https://api.example/apis_android/api_30/app/" + "logout";
    public static String testTypesUrl = "https://api.example/apis_android/api_30/app/" + "getTestTypes";
    public static String testListUrl = "https://api.example/apis_android/api_30/app/" + "getTestList";
    public static String testQuestionsUrl = "https://api.example/apis_android/api_30/app/" + "getTestQuestions";
    /**
     * The trailing 2 is part of the quoted endpoint name itself, so this path differs from one
     * ending in plain storeTest.
     */
    public static String storeTest2Url = "https://api.example/apis_android/api_30/app/" + "storeTest2";
    public static String testAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getTestAnalysis";
    public static String psTypesUrl = "https://api.example/apis_android/api_30/app/" + "getPSTypes";
    public static String psListUrl = "https://api.example/apis_android/api_30/app/" + "getPSList";
    public static String testSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getTestSolution";
    public static String psQuestionsUrl = "https://api.example/apis_android/api_30/app/" + "getPSQuestions";
    public static String storePsUrl = "https://api.example/apis_android/api_30/app/" + "storePS";

    /**
     * Unlike its neighbours, this is a directory ending in a slash rather than a full endpoint,
     * and it uses plain http on a different host. The static block's pattern accepts http as well
     * as https, so app.server redirects this address too, keeping its mobile-ntse path.
     */
    public static String ntseBaseUrl = "http://testing.api.example/mobile-ntse/";

    public static String updateQrStatusUrl = "https://api.example/apis_android/api_30/app/" + "updateQRStatus";
    public static String profileUrl = "https://api.example/apis_android/api_30/app/" + "getProfile";
    public static String productDetailsUrl = "https://api.example/apis_android/api_30/app/" + "getProductDetails";
    public static String orderNumberUrl = "https://api.example/apis_android/api_30/app/" + "getOrderNumber";
    public static String studentPlanUrl = "https://api.example/apis_android/api_30/app/" + "getStudentPlan";
    public static String paymentVerifyUrl = "https://api.example/apis_android/api_30/app/" + "paymentVerify";
    public static String appVersionUrl = "https://api.example/apis_android/api_30/app/" + "getAppVersion";
    public static String storeRatingUrl = "https://api.example/apis_android/api_30/app/" + "storeRating";
    public static String storeContactUrl = "https://api.example/apis_android/api_30/app/" + "storeContact";
    public static String storeDoubtUrl = "https://api.example/apis_android/api_30/app/" + "storeDoubt";
    public static String doubtListUrl = "https://api.example/apis_android/api_30/app/" + "getDoubtList";
    public static String doubtReplyUrl = "https://api.example/apis_android/api_30/app/" + "getDoubtReply";
    public static String storeDoubtReplyUrl = "https://api.example/apis_android/api_30/app/" + "storeDoubtReply";
    public static String storeUserActivityUrl = "https://api.example/apis_android/api_30/app/" + "storeUserActivity";
    public static String storeUserLoginActivityUrl = "https://api.example/apis_android/api_30/app/" + "storeUserLoginActivity";
    public static String changeViewStatusUrl = "https://api.example/apis_android/api_30/app/" + "changeViewStatus";
    public static String passwordResetUrl = "https://api.example/apis_android/api_30/app/" + "passwordReset";
    public static String latestWatchedVideoUrl = "https://api.example/apis_android/api_30/app/" + "getLatestWatchedVideo";
    public static String psAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getPSAnalysis";
    public static String checkDeviceIdUrl = "https://api.example/apis_android/api_30/app/" + "checkDeviceId";
    public static String changeLoginDetailsUrl = "https://api.example/apis_android/api_30/app/" + "changeLoginDetails";
    /**
     * The spelling noticBoard is carried in the quoted endpoint name, and the field echoes it;
     * changing the quoted text, even only its spelling, points the request at a different path.
     */
    public static String noticBoardUrl = "https://api.example/apis_android/api_30/app/" + "getNoticBoard";
    public static String checkSubscriptionValidityUrl = "https://api.example/apis_android/api_30/app/" + "checkSubscriptionValidity";
    public static String mobNoDigitUrl = "https://api.example/apis_android/api_30/app/" + "getMobNoDigit";
    public static String generateNewPasswordUrl = "https://api.example/apis_android/api_30/app/" + "generateNewPassword";

    public static String dashboardUrl = "https://api.example/apis_android/api_30/app/" + "getDashboard";

    public static String updateAnalyzerTestQuestionReportUrl = "https://api.example/apis_android/api_30/app/" + "updateAnalyzerTestQuestionReport";
    public static String storeAnalyzer2Url = "https://api.example/apis_android/api_30/app/" + "storeAnalyzer2";
    public static String analyzerQuestionsUrl = "https://api.example/apis_android/api_30/app/" + "getAnalyzerQuestions";
    public static String analyzerSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getAnalyzerSyllabus";
    public static String analyzerTestListUrl = "https://api.example/apis_android/api_30/app/" + "getAnalyzerTestList";
    public static String analyzerAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getAnalyzerAnalysis";
    public static String analyzerSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getAnalyzerSolution";

    public static String storeMedishikhar2Url = "https://api.example/apis_android/api_30/app/" + "storeMedishikhar2";
    public static String medishikharQuestionsUrl = "https://api.example/apis_android/api_30/app/" + "getMedishikharQuestions";
    public static String medishikharSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getMedishikharSyllabus";
    public static String medishikharTestListUrl = "https://api.example/apis_android/api_30/app/" + "getMedishikharTestList";
    public static String medishikharAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getMedishikharAnalysis";
    public static String medishikharSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getMedishikharSolution";

    public static String parentMedishikharSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getParentMedishikharSyllabus";
    public static String parentMedishikharTestListUrl = "https://api.example/apis_android/api_30/app/" + "getParentMedishikharTestList";
    public static String parentMedishikharAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getParentMedishikharAnalysis";
    public static String parentMedishikharSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getParentMedishikharSolution";

    public static String parentNoticBoardUrl = "https://api.example/apis_android/api_30/app/" + "getParentNoticBoard";

    public static String parentActivityUrl = "https://api.example/apis_android/api_30/app/" + "parentActivity";

    public static String parentAnalyzerSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getParentAnalyzerSyllabus";
    public static String parentAnalyzerTestListUrl = "https://api.example/apis_android/api_30/app/" + "getParentAnalyzerTestList";
    /**
     * The quoted endpoint name ends in an underscore and 2, which the field name renders as a
     * plain 2; only the quoted text reaches the server, so the two must not be confused when
     * editing.
     */
    public static String parentAnalyzerAnalysis2Url = "https://api.example/apis_android/api_30/app/" + "getParentAnalyzerAnalysis_2";
    public static String parentAnalyzerSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getParentAnalyzerSolution";

    public static String studentsLastLoginsUrl = "https://api.example/apis_android/api_30/app/" + "getStudentsLastLogins";
    public static String parentStudentsWatchedVideoUrl = "https://api.example/apis_android/api_30/app/" + "getParentStudentsWatchedVideo";
    public static String parentStudentsActivitiesUrl = "https://api.example/apis_android/api_30/app/" + "getParentStudentsActivities";

    public static String updateParentNameUrl = "https://api.example/apis_android/api_30/app/" + "updateParentName";
    public static String parentLogoutUrl = "https://api.example/apis_android/api_30/app/" + "parentLogout";

    public static String storeVideoActivityUrl = "https://api.example/apis_android/api_30/app/" + "storeVideoActivity";

    public static String parentVideoProgressUrl = "https://api.example/apis_android/api_30/app/" + "getParentVideoProgress";

    public static String videoByMediaUrl = "https://api.example/apis_android/api_30/app/" + "getVideoByMedia";

    public static String checkDeviceIdBothUrl = "https://api.example/apis_android/api_30/app/" + "checkDeviceIdBoth";

    public static String contactInfoUrl = "https://api.example/apis_android/api_30/app/" + "getContactInfo";

    public static String jeeshikharSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getJeeshikharSyllabus";
    public static String storeJeeshikhar2Url = "https://api.example/apis_android/api_30/app/" + "storeJeeshikhar2";
    public static String jeeshikharQuestionsUrl = "https://api.example/apis_android/api_30/app/" + "getJeeshikharQuestions";
    public static String jeeshikharTestListUrl = "https://api.example/apis_android/api_30/app/" + "getJeeshikharTestList";
    public static String jeeshikharAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getJeeshikharAnalysis";
    public static String jeeshikharSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getJeeshikharSolution";

    public static String parentJeeshikharTestListUrl = "https://api.example/apis_android/api_30/app/" + "getParentJeeshikharTestList";
    public static String parentJeeshikharAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getParentJeeshikharAnalysis";
    public static String parentJeeshikharSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getParentJeeshikharSolution";
    public static String parentJeeshikharSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getParentJeeshikharSyllabus";

    public static String allProductsUrl = "https://api.example/apis_android/api_30/app/" + "getAllProducts";
    /**
     * This endpoint name is in snake case, unlike the names around it; the field is camel case,
     * but only the quoted name forms the path.
     */
    public static String checkCouponForStudentUrl = "https://api.example/apis_android/api_30/app/" + "check_coupon_for_student";
    public static String activePaymentGatewayUrl = "https://api.example/apis_android/api_30/app/" + "getActivePaymentGateway";
    public static String easyPayTokenUrl = "https://api.example/apis_android/api_30/app/" + "getEasyPayToken";
    public static String easypayResponseUrl = "https://api.example/apis_android/api_30/app/" + "getEasypayResponse";
    public static String appMenuUrl = "https://api.example/apis_android/api_30/app/" + "getAppMenu";
    public static String testSeriesTypesUrl = "https://api.example/apis_android/api_30/app/" + "getTestSeriesTypes";

    public static String testseriesSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getTestseriesSyllabus";
    public static String storeTestseriesUrl = "https://api.example/apis_android/api_30/app/" + "storeTestseries";
    public static String testseriesQuestionsUrl = "https://api.example/apis_android/api_30/app/" + "getTestseriesQuestions";
    public static String testseriesListUrl = "https://api.example/apis_android/api_30/app/" + "getTestseriesList";
    public static String testseriesAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getTestseriesAnalysis";
    public static String testseriesSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getTestseriesSolution";

    public static String testSeriesYearsUrl = "https://api.example/apis_android/api_30/app/" + "getTestSeriesYears";

    public static String youtubeLiveUrl = "https://api.example/apis_android/api_30/app/" + "getYoutubeLive";
    public static String parentTestseriesAnalysisUrl = "https://api.example/apis_android/api_30/app/" + "getParentTestseriesAnalysis";
    public static String parentTestseriesSolutionUrl = "https://api.example/apis_android/api_30/app/" + "getParentTestseriesSolution";
    public static String parentTestseriesSyllabusUrl = "https://api.example/apis_android/api_30/app/" + "getParentTestseriesSyllabus";
    public static String parentTestseriesListUrl = "https://api.example/apis_android/api_30/app/" + "getParentTestseriesList";

    public static String zoomListUrl = "https://api.example/apis_android/api_30/app/" + "getZoomList";

    public static String storeStudentNotificationActivityUrl = "https://api.example/apis_android/api_30/app/" + "storeStudentNotificationActivity";
    public static String updateNotificationStatusUrl = "https://api.example/apis_android/api_30/app/" + "updateNotificationStatus";
    public static String notificationsUrl = "https://api.example/apis_android/api_30/app/" + "getNotifications";

    public static String offersUrl = "https://api.example/apis_android/api_30/app/" + "getOffers";

    public static String moduleListUrl = "https://api.example/apis_android/api_30/app/" + "getModuleList";
    public static String newModuleSubjectListUrl = "https://api.example/apis_android/api_30/app/" + "getNewModuleSubjectList";
    public static String chapterListUrl = "https://api.example/apis_android/api_30/app/" + "getChapterList";
    public static String exerciseListUrl = "https://api.example/apis_android/api_30/app/" + "getExerciseList";
    public static String questionModuleUrl = "https://api.example/apis_android/api_30/app/" + "getQuestionModule";
    public static String attemptedQuestionUrl = "https://api.example/apis_android/api_30/app/" + "getAttemptedQuestion";
    public static String completionDashboardReportUrl = "https://api.example/apis_android/api_30/app/" + "getCompletionDashboardReport";


    /**
     * Sits on its own host, outside the shared prefix, yet it is a public field like the rest.
     * Setting app.server therefore sends push requests to that same server, with the
     * push_notification path kept.
     */
    public static String pushNotificationUrl = "http://mobile.push.example/app/push_notification";

    /**
     * The system property "app.server" (for example http://127.0.0.1:8080) points every address
     * above at that server, each keeping its path; without it the addresses stay as written.
     */
    static {
        // Read once, when the class is initialized; setting or changing the property afterwards
        // does not touch these fields, so it must already be in place, for example as a -D launch
        // option, before any code first uses ApiUrls. The block sits textually after every field
        // initializer, and Java runs static initializers in textual order, so each field already
        // holds its written value here; placed above the fields, the block's rewrites would be
        // overwritten by their initializers.
        String server = System.getProperty("app.server");
        // Without the property, every field keeps the value written above; there is no other
        // fallback.
        if (server != null) {
            // getFields returns only public fields, inherited ones included. Here that means
            // exactly the String addresses, since the class declares no other public fields and
            // Object declares none. A public field of another type would throw ClassCastException
            // at the cast below, and a non-public one would be skipped. The order of the returned
            // fields does not matter, because each field is rewritten on its own.
            for (java.lang.reflect.Field field : ApiUrls.class.getFields()) {
                try {
                    // get(null) and set(null, ...) work without an instance because each field is
                    // static. The anchored pattern matches the scheme plus everything up to the
                    // first slash, which is the host and any port, and replaceFirst swaps that
                    // span for the property value. For loginUrl, with the server shown above, the
                    // host part is replaced and the apis_android path ending in login follows
                    // unchanged. A value ending in a slash would double the slash before the path,
                    // and replaceFirst reads a dollar sign or backslash in it as a group reference
                    // or escape.
                    field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+", server));
                } catch (IllegalAccessException e) {
                    // set throws IllegalAccessException for a final or inaccessible field. A
                    // static initializer cannot throw checked exceptions, so it is wrapped in an
                    // unchecked one. Escaping here makes class initialization fail with
                    // ExceptionInInitializerError, and every later use of ApiUrls then fails with
                    // NoClassDefFoundError.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
