package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.ok;
import static com.mivelor.skillinvillage.stub.StubServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The assessment summary (per exam and level, then a totals row "All") and the detailed list (per
 * exam and institute), from the seed's assessments.
 */
class AssessmentRoutes {

    static void register(StubServer s) {
        s.route("Authentication/Get_Assessment_Summary", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : summary(s));
        s.route("Authentication/Get_Assessment_Detailed", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : detailed(s));
    }

    /** Counts by status: Total is every scheduled assessment; Pending those not started. */
    private static Object summary(StubServer s) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<String, Object> all = row("All", "All");
        for (JsonObject a : s.list("assessments")) {
            String level = levelName(s, a);
            Map<String, Object> r = rows.computeIfAbsent(str(a, "Exam_Name") + "\n" + level, k -> row(examName(a), level));
            String status = str(a, "Assessment_Status");
            String key = status.equals("Started") || status.equals("Completed") ? status : "Pending";
            for (Map<String, Object> m : List.of(r, all)) {
                m.put(key, (Integer) m.get(key) + 1);
                m.put("Total", (Integer) m.get("Total") + 1);
            }
        }
        List<Map<String, Object>> lst = new ArrayList<>(rows.values());
        lst.add(all);
        return ok("lstAccountSummary", lst);
    }

    private static Object detailed(StubServer s) {
        List<Map<String, String>> lst = new ArrayList<>();
        for (JsonObject a : s.list("assessments")) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("Exam_Name", examName(a));
            r.put("Level_Name", levelName(s, a));
            r.put("Institute_Name", str(s.find("institutes", "Institute_ID", str(a, "Institute_ID")), "Institute_Name"));
            r.put("Assessment_Status", str(a, "Assessment_Status"));
            lst.add(r);
        }
        return ok("lstAccountSummary", lst);
    }

    /** The assessment's exam name; one the seed does not give is left out of the reply. */
    private static String examName(JsonObject a) {
        return a.has("Exam_Name") ? str(a, "Exam_Name") : null;
    }

    private static String levelName(StubServer s, JsonObject a) {
        return str(s.find("levels", "Level_ID", str(a, "Level_ID")), "Level_Name");
    }

    private static Map<String, Object> row(String exam, String level) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Exam_Name", exam);
        r.put("Level_Name", level);
        r.put("Pending", 0);
        r.put("Started", 0);
        r.put("Completed", 0);
        r.put("Total", 0);
        return r;
    }
}
