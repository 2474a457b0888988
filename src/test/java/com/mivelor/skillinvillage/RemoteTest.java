/*
 * Calls the Retrofit service from Class_ApiUtils.getUserService() synchronously with execute()
 * against the TestSupport server, with no activity involved. It checks the login reply for a right
 * and a wrong password and the admin summary per academic year. It also checks that
 * ErrorUtils.parseError reads the Message field of an error body and yields a null message for an
 * empty body.
 */
package com.mivelor.skillinvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivelor.skillinvillage.model.Class_Get_Admin_SummaryResponse;
import com.mivelor.skillinvillage.model.Class_Get_Admin_SummaryResponseList;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.model.NormalLogin_Response;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.mivelor.skillinvillage.remote.Interface_userservice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    private Interface_userservice service;

    @Before
    public void setUp() {
        TestSupport.server();
        service = Class_ApiUtils.getUserService();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        // A correct login returns status true together with the user's ID, name, employee ID and
        // role.
        NormalLogin_Response ok = service.getNormalLoginPost("trainer@skillinvillage.test", "trainer123").execute().body();
        assertTrue(ok.getStatus());
        assertEquals("U3", ok.getUser_ID());
        assertEquals("Trainer One", ok.getUser_Name());
        assertEquals("E3", ok.getEmployee_ID());
        assertEquals("Cluster Trainer", ok.getEmployee_RoleName());

        // The trainer's email with the admin's password is refused: status false, a message, and
        // no user ID.
        NormalLogin_Response wrong = service.getNormalLoginPost("trainer@skillinvillage.test", "admin123").execute().body();
        assertFalse(wrong.getStatus());
        assertEquals("Invalid email or password", wrong.getMessage());
        assertNull(wrong.getUser_ID());
    }

    @Test
    public void summaryCountsTheSeedDataPerYearCurrentFirst() throws Exception {
        Class_Get_Admin_SummaryResponse summary = service.GetAdminSummary("U1").execute().body();
        assertTrue(summary.getStatus());
        // Two academic years are returned, and the current one, 2026-27, comes first.
        assertEquals(2, summary.getLstSummary().size());
        Class_Get_Admin_SummaryResponseList current = summary.getLstSummary().get(0);
        assertEquals("2026-27", current.getAcademicName());
        assertEquals("2", current.getSandboxCount());
        assertEquals("3", current.getClusterCount());
        assertEquals("4", current.getInstituteCount());
        assertEquals("11", current.getStudentCount());
        assertEquals("5", current.getBoysCount());
        assertEquals("6", current.getGirlCount());
        assertEquals("2", current.getDropoutCount());
        assertEquals("10200", current.getReceivedAmount());
        assertEquals("3", current.getApplicant());
        assertEquals("5", current.getAdmission());
        // The earlier year counts only 2 students, against 11 in the current one.
        assertEquals("2", summary.getLstSummary().get(1).getStudentCount());

        // An unknown user still gets a body, but with status false rather than an HTTP error.
        assertFalse(service.GetAdminSummary("nobody").execute().body().getStatus());
    }

    @Test
    public void parseErrorReadsTheMessageOfAnErrorBody() {
        // A 400 response whose JSON body has a Message field; parseError returns that text through
        // getMsg.
        Response<Object> failed = Response.error(400,
                ResponseBody.create(MediaType.get("application/json"), "{\"Message\":\"Bad request\"}"));
        assertEquals("Bad request", ErrorUtils.parseError(failed).getMsg());
        // An empty text body gives a null message and no exception.
        Response<Object> empty = Response.error(500, ResponseBody.create(MediaType.get("text/plain"), ""));
        assertNull(ErrorUtils.parseError(empty).getMsg());
    }
}
