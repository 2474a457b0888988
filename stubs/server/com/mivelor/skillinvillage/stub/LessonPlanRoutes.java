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
 * The lesson-plan summary: a first row of totals over all the user's institutes (named "All"),
 * then one row per institute, level and topic with its entries counted by state.
 */
class LessonPlanRoutes {

    static void register(StubServer s) {
        s.route("Authentication/Get_LessonPlan_Summary",
                (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : summary(s));
    }

    private static Object summary(StubServer s) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<String, Object> all = row("All", "All", "All");
        for (JsonObject plan : s.list("lessonPlans")) {
            String institute = str(s.find("institutes", "Institute_ID", str(plan, "Institute_ID")), "Institute_Name");
            String level = str(s.find("levels", "Level_ID", str(plan, "Level_ID")), "Level_Name");
            String topic = str(plan, "Topic_Name");
            Map<String, Object> row = rows.computeIfAbsent(institute + "|" + level + "|" + topic,
                    k -> row(institute, level, topic));
            count(row, str(plan, "State"));
            count(all, str(plan, "State"));
        }
        List<Map<String, Object>> lst = new ArrayList<>();
        lst.add(all);
        lst.addAll(rows.values());
        return ok("lstAccountSummary", lst);
    }

    private static Map<String, Object> row(String institute, String level, String topic) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Institute_Name", institute);
        row.put("Level_Name", level);
        row.put("Topic_Name", topic);
        row.put("Total_Count", "0");
        row.put("Updated_Count", 0);
        row.put("NotUpdated_Count", 0);
        row.put("Pending_Count", 0);
        return row;
    }

    /** Adds one entry in the state ("Updated", "NotUpdated" or "Pending") to the row. */
    private static void count(Map<String, Object> row, String state) {
        row.put("Total_Count", String.valueOf(Integer.parseInt((String) row.get("Total_Count")) + 1));
        row.merge(state + "_Count", 1, (a, b) -> (Integer) a + (Integer) b);
    }
}
