/*
 * Declares the backend calls as a Retrofit interface that Class_ApiUtils turns into a service.
 * Gson turns JSON replies into the model classes and request objects into JSON bodies. Lookups are
 * GETs whose String arguments become query parameters, while saves and updates are POSTs that
 * carry a JSON @Body or form fields. The return type alone decides which class a reply is parsed
 * into. Every path starts with Authentication/, so changing the base URL moves all of them
 * together. A Call runs only once, so repeating a request needs clone() or a fresh call of the
 * method.
 */
package com.mivelor.skillinvillage.remote;

import com.mivelor.skillinvillage.model.AddStudentDetailsRequest;
import com.mivelor.skillinvillage.model.AddStudentDetailsResponse;
import com.mivelor.skillinvillage.model.AutoSyncVersion;
import com.mivelor.skillinvillage.model.Class_AssessmentData;
import com.mivelor.skillinvillage.model.Class_AttendHistoryResponse;
import com.mivelor.skillinvillage.model.Class_GetAssessmentDetailedresponse;
import com.mivelor.skillinvillage.model.Class_GetAssessmentSummaryresponse;
import com.mivelor.skillinvillage.model.Class_GetDocumentDownloadDetailedresponse;
import com.mivelor.skillinvillage.model.Class_GetDocumentDownloadSummaryresponse;
import com.mivelor.skillinvillage.model.Class_GetScheduleReason_response;
import com.mivelor.skillinvillage.model.Class_Get_Admin_DetailedResponse;
import com.mivelor.skillinvillage.model.Class_Get_Admin_SummaryResponse;
import com.mivelor.skillinvillage.model.Class_Get_ApplnAddmsResponse;
import com.mivelor.skillinvillage.model.Class_Get_Topic_Review_LoadResponse;
import com.mivelor.skillinvillage.model.Class_Get_User_DocumentResponse;
import com.mivelor.skillinvillage.model.Class_PostUpdateStudentAssessmentRequest;
import com.mivelor.skillinvillage.model.Class_PostUpdateStudentAssessmentResponse;
import com.mivelor.skillinvillage.model.Class_Post_UpdateStudentAssessmentSubmitRequest;
import com.mivelor.skillinvillage.model.Class_Post_UpdateStudentAssessmentSubmitResponse;
import com.mivelor.skillinvillage.model.Class_devicedetails;
import com.mivelor.skillinvillage.model.Class_getUserDashboardResponse;
import com.mivelor.skillinvillage.model.Class_getUserPaymentResponse;
import com.mivelor.skillinvillage.model.Class_getVillageLatLong;
import com.mivelor.skillinvillage.model.Class_getassessmentlistResponse;
import com.mivelor.skillinvillage.model.Class_getdemo_Response;
import com.mivelor.skillinvillage.model.Class_gethelp_Response;
import com.mivelor.skillinvillage.model.Class_getuserlist;
import com.mivelor.skillinvillage.model.GetAppVersion;
import com.mivelor.skillinvillage.model.GetAttendanceDetailedResponse;
import com.mivelor.skillinvillage.model.GetMobileMenuResponse;
import com.mivelor.skillinvillage.model.GetPaymentPendingSummaryResponse;
import com.mivelor.skillinvillage.model.GetPendingPaymentResponse;
import com.mivelor.skillinvillage.model.GetScheduleLessonPlanResponse;
import com.mivelor.skillinvillage.model.GetSchedule_Topic_LessonPlanResponse;
import com.mivelor.skillinvillage.model.GetStudentPaymentResponse;
import com.mivelor.skillinvillage.model.Get_Account_PendingResponse;
import com.mivelor.skillinvillage.model.Get_Account_SummaryResponse;
import com.mivelor.skillinvillage.model.Get_Admin_Admission_SummaryResponse;
import com.mivelor.skillinvillage.model.Get_Admin_DocumentResponse;
import com.mivelor.skillinvillage.model.Get_Attendance_SummaryGraphResponse;
import com.mivelor.skillinvillage.model.Get_Attendance_SummaryResponse;
import com.mivelor.skillinvillage.model.Get_LessonPlan_SummaryResponse;
import com.mivelor.skillinvillage.model.Location_Data;
import com.mivelor.skillinvillage.model.NormalLogin_Response;
import com.mivelor.skillinvillage.model.PaymentHistory_Resp;
import com.mivelor.skillinvillage.model.PostOnlinePaymentRequest;
import com.mivelor.skillinvillage.model.PostSavePaymentRequest;
import com.mivelor.skillinvillage.model.PostScheduleLessonUpdateRequest;
import com.mivelor.skillinvillage.model.PostScheduleLessonUpdateResponse;
import com.mivelor.skillinvillage.model.PostTopicDownloadUpdateRequest;
import com.mivelor.skillinvillage.model.PostTopicReviewUpdateRequest;
import com.mivelor.skillinvillage.model.PostTopicReviewUpdateResponse;
import com.mivelor.skillinvillage.model.Post_Save_PaymentResponse;
import com.mivelor.skillinvillage.model.Post_Topic_Download_UpdateResponse;
import com.mivelor.skillinvillage.model.Post_online_PaymentResponse;
import com.mivelor.skillinvillage.model.Student;
import com.mivelor.skillinvillage.model.ValidateSyncRequest;
import com.mivelor.skillinvillage.model.ValidateSyncResponse;
import com.mivelor.skillinvillage.util.Post_studData_Request;
import com.mivelor.skillinvillage.util.StudentData_Response;
import com.mivelor.skillinvillage.util.StudentInfoRest;
import com.mivelor.skillinvillage.util.Subjects;
import com.mivelor.skillinvillage.util.UserInfoRest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the backend API. Each method only builds a Call, and nothing goes over the
 * network until the caller runs execute() or enqueue(). Paths are relative and have no leading
 * slash, so they resolve beneath the base URL's path.
 */
public interface Interface_userservice {
    /**
     * Retrofit rejects a base URL that lacks a trailing slash. The relative paths below resolve
     * under the /api/ segment only while that slash stays.
     */
    String CohSub_URL = "https://service.example/api/";



    /**
     * Takes no arguments, so every caller sends the identical request and nothing here can narrow
     * the reply to one user.
     */
    @GET("Authentication/Get_UserList")
    Call<Class_getuserlist> get_userlist();

    /**
     * getdashboardDetails("U1") requests Authentication/Get_User_Dashboard?User_ID=U1 under the
     * base URL. A null user_id drops the key instead of sending it empty. Gson fills only the
     * fields of Class_getUserDashboardResponse whose keys appear in the reply and ignores the
     * rest.
     */
    @GET("Authentication/Get_User_Dashboard")
    Call<Class_getUserDashboardResponse> getdashboardDetails(@Query("User_ID") String user_id);

    /**
     * This is the same endpoint and query as getdashboardDetails but with a different response
     * class. The one JSON reply is mapped onto whichever model the caller picks, so each model
     * must match the fields it reads.
     */
    @GET("Authentication/Get_User_Dashboard")
    Call<Class_Get_ApplnAddmsResponse> GetApplnAddmsCount(@Query("User_ID") String user_id);

    /**
     * Also keyed by User_ID alone. Reply keys that Class_getUserPaymentResponse does not declare
     * are skipped by Gson rather than rejected, and declared keys that are absent leave their
     * fields null.
     */
    @GET("Authentication/Get_User_Payment_Status")
    Call<Class_getUserPaymentResponse> getuserpaymentstatus(@Query("User_ID") String user_id);

    @FormUrlEncoded
    @POST("Authentication/Post_ValidateNormalLogin")
    Call<NormalLogin_Response> getNormalLoginPost(@Field("User_Email") String User_Email, @Field("User_Password") String User_Password);

    /**
     * This takes the same response type as the normal login but sends User_Version where the other
     * sends User_Password.
     */
    @FormUrlEncoded
    @POST("Authentication/Post_ValidateLogin")
    Call<NormalLogin_Response> getValidateLoginPostNew(@Field("User_Email") String User_Email, @Field("User_Version") String User_Version);

    /**
     * A GET has no body, so this Content-Type header describes no payload. The reply is parsed by
     * the converter whatever the header says.
     */
    @GET("Authentication/Get_User_Data")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Student> getStudentData(@Query("User_ID") String userId);

    /**
     * The request object is serialized to JSON by the registered converter. Its field names must
     * match what Post_ActionStudent expects.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_ActionStudent")
    Call<AddStudentDetailsResponse> Post_ActionStudent(@Body AddStudentDetailsRequest mainobj);


    /**
     * This is the sync variant of Get_User_Data. It returns the same Student model, so both
     * replies must share one shape.
     */
    @GET("Authentication/Get_User_Data_Sync")
    @Headers( "Content-Type: application/json")
    Call<Student> getStudentDataReSync(@Query("User_ID") String User_ID);

    /**
     * Sends two keys, User_ID then Application_Type, each URL-encoded. For example, arguments U1
     * and A give Get_User_Location?User_ID=U1&Application_Type=A.
     */
    @GET("Authentication/Get_User_Location")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Location_Data> getLocationData(@Query("User_ID") String User_ID, @Query("Application_Type") String Application_Type);

    /**
     * This calls the _2022 path. get_User_Schedule calls the plain one, and both parse into
     * UserInfoRest.
     */
    @GET("Authentication/Get_User_Schedule_2022")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<UserInfoRest> get_User_Schedules(@Query("User_ID") String User_ID);

    /**
     * Sends User_ID to the plain Get_User_Schedule path. The _2022 method above and the _NEW
     * method below reach other paths with the same query key and the same reply class.
     */
    @GET("Authentication/Get_User_Schedule")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<UserInfoRest> get_User_Schedule_old(@Query("User_ID") String User_ID);

    /**
     * This uses the same path, query and response type as get_User_Schedule_old, so the two calls
     * return the same data.
     */
    @GET("Authentication/Get_User_Schedule")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<UserInfoRest> get_User_Schedule(@Query("User_ID") String User_ID);

    /**
     * The value is sent under the key Schedule_ID, not User_ID as in the calls above.
     * Callers must pass a schedule id.
     */
    @GET("Authentication/Get_User_Schedule_Students")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<StudentInfoRest> get_User_Schedule_Students(@Query("Schedule_ID") String Schedule_ID);

    /**
     * Despite the _old1 name, this calls Get_User_Schedule_NEW, not Get_User_Schedule.
     */
    @GET("Authentication/Get_User_Schedule_NEW")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<UserInfoRest> get_User_Schedule_old1(@Query("User_ID") String User_ID);


    /**
     * Keyed by Schedule_ID, so it takes a schedule's id and not a user's. Retrofit percent-encodes
     * the value, so a space in it goes out as %20.
     */
    @GET("Authentication/Get_Schedule_Subject")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Subjects> get_Schedule_Subject(@Query("Schedule_ID") String Schedule_ID);

    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_ActionScheduleAttendance")
    Call<StudentData_Response> post_ActionScheduleAttendance(@Body Post_studData_Request mainobj);

     /**
      * There are no parameters, so the reply cannot depend on the user.
      */
     @GET("Authentication/Get_App_Version")
    Call<GetAppVersion> getAppVersion();

    /**
     * The sync version is requested per user through User_ID.
     */
    @GET("Authentication/Get_Sync_Version")
    Call<AutoSyncVersion>getAutoSyncVersion(@Query("User_ID")String User_ID);

    /**
     * The same class is used for the posted body and the parsed reply, so it must hold both the
     * request fields and the response fields.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_ActionDeviceDetails")
    Call<Class_devicedetails> Post_ActionDeviceDetails(@Body Class_devicedetails mainobj);

    /**
     * GetDemo and GetHelp differ only in path and reply class, and both send just User_ID.
     */
    @GET("Authentication/GetDemo")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_getdemo_Response> GetDemo(@Query("User_ID") String User_ID);
    /**
     * Parsed into Class_gethelp_Response, so help content keeps a model of its own, apart from the
     * demo one.
     */
    @GET("Authentication/GetHelp")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_gethelp_Response> GetHelp(@Query("User_ID") String User_ID);

    @GET("Authentication/Get_Village_LatLong")
    Call<Class_getVillageLatLong> getVillageLatLong(@Query("User_ID")String User_ID);

    /**
     * The date is sent as the raw String given. No formatting is applied here.
     */
    @GET("Authentication/Get_Shedule_History")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_AttendHistoryResponse> Get_attendancehistory(@Query("User_ID")String User_ID, @Query("Schedule_Date")String Schedule_Date);


    /**
     * Keyed by Student_ID, not User_ID, so it needs a student's id. The header omits a charset,
     * and the Gson converter decodes the reply using the charset of the response, falling back to
     * UTF-8.
     */
    @GET("Authentication/Get_Student_Payment")
    @Headers( "Content-Type: application/json")
    Call<GetStudentPaymentResponse> getStudentPayment(@Query("Student_ID")String Student_ID);

    /**
     * Uses the same Student_ID key as getStudentPayment but another path and reply class, so
     * payment status and payment history come back as separate objects.
     */
    @GET("Authentication/Get_Student_Payment_History")
    @Headers( "Content-Type: application/json")
    Call<PaymentHistory_Resp> GetPaymentHistory(@Query("Student_ID")String Student_ID);


    /**
     * The method is named for online payment but calls SendPaymentLink.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/SendPaymentLink")
    Call<Post_online_PaymentResponse> Post_onlinePayment(@Body PostOnlinePaymentRequest mainobj);

    /**
     * This saves a payment record. Sending a payment link is the separate Post_onlinePayment call.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_Save_Payment")
    Call<Post_Save_PaymentResponse> PostSavePayment(@Body PostSavePaymentRequest mainobj);



    /**
     * Sends User_ID with no header. GetDocumentList, further down, uses another path and parses
     * into Get_Admin_DocumentResponse instead.
     */
    @GET("Authentication/Get_User_Document")
    Call<Class_Get_User_DocumentResponse> getdocumentview(@Query("User_ID")String User_ID);

    /**
     * Keyed by Assessment_ID, so it fetches one assessment's data rather than anything tied to a
     * user.
     */
    @GET("Authentication/Get_Assessment_Data")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_AssessmentData> GetAssesmentData(@Query("Assessment_ID")String Assessment_ID);

    @GET("Authentication/Get_Assessment_List")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_getassessmentlistResponse> GetAssesmentList(@Query("User_ID") String user_ID);

    /**
     * The query key is Schedule_ID, so the argument must be a schedule id.
     */
    @GET("Authentication/Get_Schedule_Lesson_Plan")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<GetScheduleLessonPlanResponse> GetScheduleLessonPlan(@Query("Schedule_ID")String Schedule_ID);

    /**
     * This also sends its argument as Schedule_ID.
     */
    @GET("Authentication/Get_Schedule_Topic_Lesson_Plan")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<GetSchedule_Topic_LessonPlanResponse> GetSchedule_Topic_Lesson_Plan(@Query("Schedule_ID")String Schedule_ID);

    /**
     * All three ids are sent as separate query keys. A null one is dropped from the URL instead of
     * being sent empty.
     */
    @GET("Authentication/Get_Topic_Review_Load")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_Get_Topic_Review_LoadResponse> GetTopicReviewLoad(@Query("Topic_ID")String Topic_ID, @Query("TopicLevel_ID")String TopicLevel_ID, @Query("Document_Type")String Document_Type);

    /**
     * There are no parameters, so the same reason list is requested for every schedule.
     */
    @GET("Authentication/Get_Schedule_Reason")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_GetScheduleReason_response> GetScheduleReason();


    /**
     * Posts a review update as JSON. GetTopicReviewLoad reaches the same topic area through a GET
     * and sends Topic_ID, TopicLevel_ID and Document_Type as query keys instead of a body.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_Topic_Review_Update")
    Call<PostTopicReviewUpdateResponse> PostTopicReviewUpdate(@Body PostTopicReviewUpdateRequest mainobj);

    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_Topic_Download_Update")
    Call<Post_Topic_Download_UpdateResponse> PostTopicDownloadUpdate(@Body PostTopicDownloadUpdateRequest mainobj);

    /**
     * Both lesson-update methods take and return the same classes and differ only in path. Picking
     * one picks the server handler.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_Schedule_Lesson_Update_2022")
    Call<PostScheduleLessonUpdateResponse> PostScheduleLessonUpdate_2022(@Body PostScheduleLessonUpdateRequest mainobj);

    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_Schedule_Lesson_Update")
    Call<PostScheduleLessonUpdateResponse> PostScheduleLessonUpdate(@Body PostScheduleLessonUpdateRequest mainobj);

    /**
     * The sync check is posted as a JSON body, unlike the GET lookups that pass ids in the query.
     */
    @Headers( "Content-Type: application/json;charset=UTF-8")
    @POST("Authentication/Post_ValidateSync")
    Call<ValidateSyncResponse> Post_ValidateSync(@Body ValidateSyncRequest mainobj);


    /**
     * Takes only User_ID, while GetAccountPending further down also takes Sandbox_ID, Academic_ID,
     * Cluster_ID and Institute_ID filters.
     */
    @GET("Authentication/Get_Pending_Payment")
    @Headers( "Content-Type: application/json")
    Call<GetPendingPaymentResponse>GetPendingPayment(@Query("User_ID") String User_ID);

    /**
     * Summary call under a separate path. Its reply is GetPaymentPendingSummaryResponse, not the
     * class of the call above, so the two replies are parsed independently of each other.
     */
    @GET("Authentication/Get_Payment_Pending_Summary")
    @Headers( "Content-Type: application/json")
    Call<GetPaymentPendingSummaryResponse>GetPaymentPendingSummary(@Query("User_ID") String User_ID);

    /**
     * The request carries only the user id, so any difference between users' menus can come only
     * from that id.
     */
    @GET("Authentication/Get_Mobile_Menu")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<GetMobileMenuResponse> GetMobileMenu(@Query("User_ID") String User_ID);

    /**
     * Despite the Get_Document_List path, the reply class is Get_Admin_DocumentResponse, while
     * getdocumentview above uses Class_Get_User_DocumentResponse.
     */
    @GET("Authentication/Get_Document_List")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_Admin_DocumentResponse> GetDocumentList(@Query("User_ID") String User_ID);

    /**
     * Lesson-plan summary for one user, with no filter keys besides User_ID.
     */
    @GET("Authentication/Get_LessonPlan_Summary")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_LessonPlan_SummaryResponse>GetLessonPlanSummary(@Query("User_ID") String User_ID);

    /**
     * Takes only User_ID and no date range, whereas GetAttendanceSummary and GetAttendanceDetailed
     * also send sandbox, academic, cluster, institute and date keys.
     */
    @GET("Authentication/Get_Attendance_Summary_Graph")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_Attendance_SummaryGraphResponse>GetAttendanceSummaryGraph(@Query("User_ID") String User_ID);

    /**
     * All seven arguments are Strings and are bound by position, so swapping two of them still
     * compiles but sends values under the wrong keys. Retrofit leaves a null argument out of the
     * query string and URL-encodes the others.
     */
    @GET("Authentication/Get_Attendance_detailed")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<GetAttendanceDetailedResponse>GetAttendanceDetailed(@Query("User_ID") String User_ID,
                                                             @Query("Sandbox_ID") String Sandbox_ID,
                                                             @Query("Academic_ID") String Academic_ID,
                                                             @Query("Cluster_ID") String Cluster_ID,
                                                             @Query("Institute_ID") String Institute_ID,
                                                             @Query("Date_Start") String Date_Start,
                                                             @Query("Date_End") String Date_End);


    /**
     * This key is "sandbox_ID" with a lowercase s, while GetAttendanceDetailed sends "Sandbox_ID".
     * Query keys go out exactly as written, so the two endpoints get differently cased names.
     */
    @GET("Authentication/Get_Attendance_Summary")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_Attendance_SummaryResponse>GetAttendanceSummary(@Query("User_ID") String User_ID,
                                                             @Query("sandbox_ID") String sandbox_ID,
                                                             @Query("Academic_ID") String Academic_ID,
                                                             @Query("Cluster_ID") String Cluster_ID,
                                                             @Query("Institute_ID") String Institute_ID,
                                                             @Query("Date_Start") String Date_Start,
                                                             @Query("Date_End") String Date_End);

    /**
     * GetAdminSummary and GetAdminDetailed both send only User_ID and differ in path and reply
     * class, so one user id yields both views.
     */
    @GET("Authentication/Get_Admin_Summary")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_Get_Admin_SummaryResponse>GetAdminSummary(@Query("User_ID") String User_ID);

    /**
     * Neither admin call takes a filter key, so the server gets the same request for a given user
     * every time.
     */
    @GET("Authentication/Get_Admin_Detailed")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Class_Get_Admin_DetailedResponse>GetAdminDetailed(@Query("User_ID") String User_ID);

    /**
     * Academic_ID comes before sandbox_ID here, the reverse of the attendance and account methods,
     * so callers must not copy an argument list between them.
     */
    @GET("Authentication/Get_Admin_Admission_Summary")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_Admin_Admission_SummaryResponse>GetAdminAdmissionSummary(@Query("User_ID") String User_ID,
                                                                      @Query("Academic_ID") String Academic_ID,
                                                                      @Query("sandbox_ID") String sandbox_ID,
                                                                      @Query("Cluster_ID") String Cluster_ID,
                                                                      @Query("Institute_ID") String Institute_ID,
                                                                      @Query("Level_ID") String Level_ID,
                                                                      @Query("Status") String Status,
                                                                      @Query("Gender") String Gender);

    /**
     * This uses the same five filter keys, in the same order, as GetAccountPending.
     */
    @GET("Authentication/Get_Account_Summary")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_Account_SummaryResponse>GetAccountSummary(@Query("User_ID") String User_ID,
                                                       @Query("Sandbox_ID") String Sandbox_ID,
                                                       @Query("Academic_ID") String Academic_ID,
                                                       @Query("Cluster_ID") String Cluster_ID,
                                                       @Query("Institute_ID") String Institute_ID);


    /**
     * The argument order matches GetAccountSummary, so one set of filter values can be passed to
     * both.
     */
    @GET("Authentication/Get_Account_Pending")
    @Headers( "Content-Type: application/json;charset=utf-8")
    Call<Get_Account_PendingResponse>GetAccountPending(@Query("User_ID") String User_ID,
                                               @Query("Sandbox_ID") String Sandbox_ID,
                                               @Query("Academic_ID") String Academic_ID,
                                               @Query("Cluster_ID") String Cluster_ID,
                                               @Query("Institute_ID") String Institute_ID);


    /**
     * This posts an assessment update. The submit step is a separate call to
     * Post_UpdateStudentAssessmentSubmit with its own request class.
     */
    @Headers( "Content-Type: application/json;charset=utf-8")
    @POST("Authentication/Post_UpdateStudentAssessment")
    Call<Class_PostUpdateStudentAssessmentResponse>PostUpdateStudentAssessment(@Body Class_PostUpdateStudentAssessmentRequest mainobj);

    /**
     * The assessment summary and the detailed call below share the User_ID key and differ only in
     * path and reply class.
     */
    @GET("Authentication/Get_Assessment_Summary")
    @Headers( "Content-Type: application/json;charset=UTF-8")
    Call<Class_GetAssessmentSummaryresponse>GetAssessmentSummary(@Query("User_ID") String User_ID);

    /**
     * Detailed counterpart of GetAssessmentSummary. GetAssesmentList, GetAssesmentData and this
     * call each parse into a class of their own.
     */
    @GET("Authentication/Get_Assessment_Detailed")
    @Headers( "Content-Type: application/json;charset=UTF-8")
    Call<Class_GetAssessmentDetailedresponse>GetAssessmentDetailed(@Query("User_ID") String User_ID);

    /**
     * The document-download summary and detailed calls follow the same pattern: User_ID only, with
     * a different path and reply class.
     */
    @GET("Authentication/Get_Document_Download_Summary")
    @Headers( "Content-Type: application/json;charset=UTF-8")
    Call<Class_GetDocumentDownloadSummaryresponse>GetDocumentDownloadSummary(@Query("User_ID") String User_ID);

    /**
     * Like the other detailed calls, this one takes no date or filter keys.
     */
    @GET("Authentication/Get_Document_Download_Detailed")
    @Headers( "Content-Type: application/json;charset=UTF-8")
    Call<Class_GetDocumentDownloadDetailedresponse>GetDocumentDownloadDetailed(@Query("User_ID") String User_ID);

    /**
     * This is the submit counterpart of PostUpdateStudentAssessment and takes a different request
     * model.
     */
    @Headers( "Content-Type: application/json;charset=utf-8")
    @POST("Authentication/Post_UpdateStudentAssessmentSubmit")
    Call<Class_Post_UpdateStudentAssessmentSubmitResponse>PostUpdateStudentAssessmentSubmit(@Body Class_Post_UpdateStudentAssessmentSubmitRequest mainobj);


}
