package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.contains;
import static com.mivelor.skillinvillage.stub.StubServer.count;
import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.filter;
import static com.mivelor.skillinvillage.stub.StubServer.find;
import static com.mivelor.skillinvillage.stub.StubServer.ok;
import static com.mivelor.skillinvillage.stub.StubServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The admission summary that the admission overview and the student lists read. With cluster and
 * institute "0": a totals row, then one row per cluster of the sandbox. With a cluster and
 * institute "0": a totals row, then one row per institute of the cluster. Otherwise one row per
 * student. A filter of "0", "" or "All" narrows nothing.
 */
class AdmissionRoutes {

    static void register(StubServer s) {
        s.route("Authentication/Get_Admin_Admission_Summary", (p, body) ->
                s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : summary(s, p));
    }

    private static Object summary(StubServer s, Map<String, String> p) {
        List<JsonObject> sandboxes = filter(s.list("sandboxes"),
                o -> matches(p, "Academic_ID", o) && matches(p, "sandbox_ID", o, "Sandbox_ID"));
        List<JsonObject> clusters = filter(s.list("clusters"),
                o -> contains(sandboxes, "Sandbox_ID", str(o, "Sandbox_ID")) && matches(p, "Cluster_ID", o));
        List<JsonObject> institutes = filter(s.list("institutes"),
                o -> contains(clusters, "Cluster_ID", str(o, "Cluster_ID")) && matches(p, "Institute_ID", o));
        List<JsonObject> students = filter(s.list("students"),
                o -> contains(institutes, "Institute_ID", str(o, "Institute_ID")) && matches(p, "Level_ID", o)
                        && matches(p, "Status", o) && matches(p, "Gender", o));

        List<Map<String, String>> rows = new ArrayList<>();
        String clusterId = p.getOrDefault("Cluster_ID", "");
        String instituteId = p.getOrDefault("Institute_ID", "");
        if (clusterId.equals("0") && instituteId.equals("0")) {
            rows.add(row(s, p, null, null, students, "Total"));
            for (JsonObject c : clusters) {
                rows.add(row(s, p, c, null, filter(students, st -> str(find(institutes, "Institute_ID",
                        str(st, "Institute_ID")), "Cluster_ID").equals(str(c, "Cluster_ID"))), ""));
            }
        } else if (instituteId.equals("0")) {
            JsonObject cluster = clusters.size() == 1 ? clusters.get(0) : null;
            rows.add(row(s, p, cluster, null, students, "Total"));
            for (JsonObject i : institutes) {
                rows.add(row(s, p, find(clusters, "Cluster_ID", str(i, "Cluster_ID")), i,
                        filter(students, st -> str(st, "Institute_ID").equals(str(i, "Institute_ID"))), ""));
            }
        } else {
            for (JsonObject st : students) {
                JsonObject i = find(institutes, "Institute_ID", str(st, "Institute_ID"));
                Map<String, String> row = row(s, p, find(clusters, "Cluster_ID", str(i, "Cluster_ID")), i, List.of(st), "");
                row.put("Student_Name", st.has("Student_Name") ? str(st, "Student_Name") : null);
                row.put("Application_No", str(st, "Application_No"));
                row.put("Education", str(st, "Education"));
                row.put("Mobile_No", str(st, "Mobile"));
                row.put("Status", str(st, "Status"));
                rows.add(row);
            }
        }
        return ok("AdmissionSummaryList", rows);
    }

    /** A row for the cluster and institute (either may be null) with the counts of the students. */
    private static Map<String, String> row(StubServer s, Map<String, String> p, JsonObject cluster,
                                           JsonObject institute, List<JsonObject> students, String label) {
        Map<String, String> row = new LinkedHashMap<>();
        JsonObject sandbox = cluster == null ? null : s.find("sandboxes", "Sandbox_ID", str(cluster, "Sandbox_ID"));
        row.put("Academic_ID", sandbox == null ? p.getOrDefault("Academic_ID", "") : str(sandbox, "Academic_ID"));
        row.put("Sandbox_ID", sandbox == null ? p.getOrDefault("sandbox_ID", "") : str(sandbox, "Sandbox_ID"));
        row.put("Cluster_ID", cluster == null ? "0" : str(cluster, "Cluster_ID"));
        row.put("Institute_ID", institute == null ? "0" : str(institute, "Institute_ID"));
        row.put("Cluster_Name", cluster == null ? label : str(cluster, "Cluster_Name"));
        row.put("Institute_Name", institute == null ? label : str(institute, "Institute_Name"));
        row.put("Cluster_Head", cluster == null ? "" : name(s, str(cluster, "Cluster_Head")));
        row.put("Trainer_Name", institute == null ? "" : name(s, str(institute, "Trainer_ID")));
        row.put("Total_Student", String.valueOf(students.size()));
        row.put("Dropout", count(students, "Status", "Dropout"));
        row.put("Boys", count(students, "Gender", "Boy"));
        row.put("Girls", count(students, "Gender", "Girl"));
        row.put("Applicant", count(students, "Status", "Applicant"));
        row.put("Admission", count(students, "Status", "Admission"));
        row.put("Student_Name", "");
        row.put("Application_No", "");
        row.put("Education", "");
        row.put("Mobile_No", "");
        row.put("Status", "");
        return row;
    }

    /** Whether the request leaves the field open ("0", "" or "All") or names the object's value. */
    private static boolean matches(Map<String, String> p, String param, JsonObject o, String field) {
        String want = p.getOrDefault(param, "");
        return want.isEmpty() || want.equals("0") || want.equals("All") || want.equals(str(o, field));
    }

    private static boolean matches(Map<String, String> p, String field, JsonObject o) {
        return matches(p, field, o, field);
    }

    private static String name(StubServer s, String userId) {
        JsonObject user = s.user(userId);
        return user == null ? "" : str(user, "User_Name");
    }
}
