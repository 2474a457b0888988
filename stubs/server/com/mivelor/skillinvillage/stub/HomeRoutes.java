package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.contains;
import static com.mivelor.skillinvillage.stub.StubServer.count;
import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.filter;
import static com.mivelor.skillinvillage.stub.StubServer.find;
import static com.mivelor.skillinvillage.stub.StubServer.ok;
import static com.mivelor.skillinvillage.stub.StubServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The login, the home screen's summary and detailed lists, the app version and the device details.
 */
public class HomeRoutes {
    static final String UNKNOWN_USER = "Unknown user";

    public static void register(StubServer s) {
        s.route("Authentication/Post_ValidateNormalLogin", (p, body) -> login(s, p));
        s.route("Authentication/Get_Admin_Summary", (p, body) -> s.user(p.get("User_ID")) == null ? fail(UNKNOWN_USER) : summary(s));
        s.route("Authentication/Get_Admin_Detailed", (p, body) -> s.user(p.get("User_ID")) == null ? fail(UNKNOWN_USER) : detailed(s));
        s.route("Authentication/Get_App_Version", (p, body) -> ok("listVersion", List.of(Map.of("App_Version", str(s.seed, "appVersion")))));
        s.route("Authentication/Post_ActionDeviceDetails", (p, body) -> deviceDetails(s, body));
    }

    private static Object login(StubServer s, Map<String, String> p) {
        JsonObject user = s.find("users", "Email", p.getOrDefault("User_Email", ""));
        if (user == null || !str(user, "Password").equals(p.get("User_Password"))) {
            return fail("Invalid email or password");
        }
        JsonObject reply = user.deepCopy();
        reply.remove("Email");
        reply.remove("Password");
        reply.addProperty("Status", true);
        reply.addProperty("Message", "Login successful");
        return reply;
    }

    /** One entry of counts per academic year, in the seed's order (the current year first). */
    private static Object summary(StubServer s) {
        List<Map<String, String>> lst = new ArrayList<>();
        for (JsonObject year : s.list("years")) {
            String yearId = str(year, "Academic_ID");
            List<JsonObject> sandboxes = filter(s.list("sandboxes"), o -> str(o, "Academic_ID").equals(yearId));
            List<JsonObject> clusters = filter(s.list("clusters"), o -> contains(sandboxes, "Sandbox_ID", str(o, "Sandbox_ID")));
            List<JsonObject> institutes = filter(s.list("institutes"), o -> contains(clusters, "Cluster_ID", str(o, "Cluster_ID")));
            List<JsonObject> students = filter(s.list("students"), o -> contains(institutes, "Institute_ID", str(o, "Institute_ID")));
            BigDecimal received = BigDecimal.ZERO;
            for (JsonObject fee : s.list("fees")) {
                if (contains(students, "Student_ID", str(fee, "Student_ID"))) {
                    for (JsonElement payment : fee.getAsJsonArray("Payments")) {
                        received = received.add(new BigDecimal(str(payment.getAsJsonObject(), "Amount")));
                    }
                }
            }
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("Academic_Name", str(year, "Academic_Name"));
            entry.put("Sandbox_Count", String.valueOf(sandboxes.size()));
            entry.put("Cluster_Count", String.valueOf(clusters.size()));
            entry.put("Institute_Count", String.valueOf(institutes.size()));
            entry.put("Student_Count", String.valueOf(students.size()));
            entry.put("Boys_Count", count(students, "Gender", "Boy"));
            entry.put("Girl_Count", count(students, "Gender", "Girl"));
            entry.put("Dropout_Count", count(students, "Status", "Dropout"));
            entry.put("Received_Amount", received.toPlainString());
            entry.put("Applicant", count(students, "Status", "Applicant"));
            entry.put("Admission", count(students, "Status", "Admission"));
            lst.add(entry);
        }
        return ok("lstSummary", lst);
    }

    /** The years, sandboxes, clusters, institutes and levels, each with the IDs of its parents. */
    private static Object detailed(StubServer s) {
        Map<String, Object> lst = new LinkedHashMap<>();
        lst.put("Academic", s.list("years"));
        lst.put("Sandbox", s.list("sandboxes"));
        List<JsonObject> clusters = new ArrayList<>();
        for (JsonObject c : s.list("clusters")) {
            JsonObject sandbox = s.find("sandboxes", "Sandbox_ID", str(c, "Sandbox_ID"));
            JsonObject row = c.deepCopy();
            row.addProperty("Academic_ID", str(sandbox, "Academic_ID"));
            clusters.add(row);
        }
        lst.put("Cluster", clusters);
        List<JsonObject> institutes = new ArrayList<>();
        for (JsonObject i : s.list("institutes")) {
            JsonObject cluster = find(clusters, "Cluster_ID", str(i, "Cluster_ID"));
            JsonObject row = i.deepCopy();
            row.addProperty("Sandbox_ID", str(cluster, "Sandbox_ID"));
            row.addProperty("Academic_ID", str(cluster, "Academic_ID"));
            institutes.add(row);
        }
        lst.put("Institute", institutes);
        List<JsonObject> levels = new ArrayList<>();
        for (JsonObject l : s.list("levels")) {
            JsonObject institute = find(institutes, "Institute_ID", str(l, "Institute_ID"));
            JsonObject row = l.deepCopy();
            row.addProperty("Cluster_ID", str(institute, "Cluster_ID"));
            row.addProperty("Sandbox_ID", str(institute, "Sandbox_ID"));
            row.addProperty("Academic_ID", str(institute, "Academic_ID"));
            levels.add(row);
        }
        lst.put("Level", levels);
        lst.put("Response", "Success");
        return ok("lst", List.of(lst));
    }

    private static Object deviceDetails(StubServer s, JsonObject body) {
        JsonObject reply = new JsonObject();
        if (body == null || s.user(str(body, "User_ID")) == null) {
            reply.addProperty("Status", "false");
            reply.addProperty("Message", UNKNOWN_USER);
            return reply;
        }
        if (!s.seed.has("deviceDetails")) {
            s.seed.add("deviceDetails", new com.google.gson.JsonArray());
        }
        s.seed.getAsJsonArray("deviceDetails").add(body);
        reply.addProperty("Status", "true");
        reply.addProperty("Message", "Device details saved");
        return reply;
    }
}
