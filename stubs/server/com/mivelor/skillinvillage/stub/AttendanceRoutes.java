package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.error;
import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.filter;
import static com.mivelor.skillinvillage.stub.StubServer.ok;
import static com.mivelor.skillinvillage.stub.StubServer.str;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The attendance summary, its per-institute-and-employee list, the report's counts and one
 * employee's history of a day, all counted from the seed's attendanceSchedules. A schedule whose
 * status is "Lesson Pending" had its attendance taken (only its lesson is pending), so it counts
 * as Taken.
 */
class AttendanceRoutes {
    /** Parses "2026-6-1" as well as "2026-06-01". */
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(StubServer s) {
        s.route("Authentication/Get_Attendance_Summary", (p, body) -> s.user(p.get("User_ID")) == null
                ? fail(HomeRoutes.UNKNOWN_USER)
                : ok("lstAttendanceSummary", List.of(counts(inRange(s, p, p.get("sandbox_ID"))))));
        s.route("Authentication/Get_Attendance_detailed", (p, body) -> s.user(p.get("User_ID")) == null
                ? fail(HomeRoutes.UNKNOWN_USER) : detailed(s, inRange(s, p, p.get("Sandbox_ID"))));
        s.route("Authentication/Get_Attendance_Summary_Graph", (p, body) -> s.user(p.get("User_ID")) == null
                ? fail(HomeRoutes.UNKNOWN_USER) : graph(s));
        s.route("Authentication/Get_Shedule_History", (p, body) -> history(s, p));
    }

    /** The schedule's institute, cluster, sandbox and academic year IDs. */
    private static Map<String, String> place(StubServer s, JsonObject schedule) {
        JsonObject institute = s.find("institutes", "Institute_ID", str(schedule, "Institute_ID"));
        JsonObject cluster = s.find("clusters", "Cluster_ID", str(institute, "Cluster_ID"));
        JsonObject sandbox = s.find("sandboxes", "Sandbox_ID", str(cluster, "Sandbox_ID"));
        return Map.of("Institute_ID", str(institute, "Institute_ID"), "Cluster_ID", str(cluster, "Cluster_ID"),
                "Sandbox_ID", str(sandbox, "Sandbox_ID"), "Academic_ID", str(sandbox, "Academic_ID"));
    }

    /** The schedules of the year, sandbox, cluster and institute asked for, from start to end date. */
    private static List<JsonObject> inRange(StubServer s, Map<String, String> p, String sandboxId) {
        LocalDate start = LocalDate.parse(p.get("Date_Start"), YMD);
        LocalDate end = LocalDate.parse(p.get("Date_End"), YMD);
        return filter(s.list("attendanceSchedules"), o -> {
            Map<String, String> at = place(s, o);
            LocalDate date = LocalDate.parse(str(o, "Schedule_Date"));
            return at.get("Academic_ID").equals(p.get("Academic_ID")) && at.get("Sandbox_ID").equals(sandboxId)
                    && at.get("Cluster_ID").equals(p.get("Cluster_ID")) && at.get("Institute_ID").equals(p.get("Institute_ID"))
                    && !date.isBefore(start) && !date.isAfter(end);
        });
    }

    private static Map<String, String> counts(List<JsonObject> schedules) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("Total_Schedules", String.valueOf(schedules.size()));
        row.put("Taken", String.valueOf(filter(schedules, o -> str(o, "Schedule_Status").equals("Taken")
                || str(o, "Schedule_Status").equals("Lesson Pending")).size()));
        row.put("Not_Taken", String.valueOf(filter(schedules, o -> str(o, "Schedule_Status").equals("Not Taken")).size()));
        row.put("Pending", String.valueOf(filter(schedules, o -> str(o, "Schedule_Status").equals("Pending")).size()));
        return row;
    }

    /** One row per institute and employee, in the order they first appear. */
    private static Object detailed(StubServer s, List<JsonObject> schedules) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject o : schedules) {
            groups.computeIfAbsent(str(o, "Institute_ID") + "/" + str(o, "Employee_ID"), k -> new ArrayList<>()).add(o);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (List<JsonObject> group : groups.values()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("Institute_Name", str(s.find("institutes", "Institute_ID", str(group.get(0), "Institute_ID")), "Institute_Name"));
            row.put("Employee_Name", str(s.find("users", "Employee_ID", str(group.get(0), "Employee_ID")), "User_Name"));
            row.putAll(counts(group));
            rows.add(row);
        }
        return ok("lstAttendanceSummary", rows);
    }

    /** The counts of the current academic year (the seed's first), as numbers. */
    private static Object graph(StubServer s) {
        String yearId = str(s.list("years").get(0), "Academic_ID");
        Map<String, String> counts = counts(filter(s.list("attendanceSchedules"),
                o -> place(s, o).get("Academic_ID").equals(yearId)));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Total_Schedules", counts.get("Total_Schedules"));
        row.put("Taken", Integer.valueOf(counts.get("Taken")));
        row.put("Not_Taken", Integer.valueOf(counts.get("Not_Taken")));
        row.put("Pending", Integer.valueOf(counts.get("Pending")));
        return ok("lstAttendanceSummary", List.of(row));
    }

    /** The employee's schedules of the day; a day without any is answered as not found. */
    private static Object history(StubServer s, Map<String, String> p) {
        String employeeId = p.getOrDefault("User_ID", "");
        if (s.find("users", "Employee_ID", employeeId) == null) {
            return fail(HomeRoutes.UNKNOWN_USER);
        }
        String date = LocalDate.parse(p.get("Schedule_Date"), DMY).toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.list("attendanceSchedules")) {
            if (str(o, "Employee_ID").equals(employeeId) && str(o, "Schedule_Date").equals(date)) {
                JsonObject row = o.deepCopy();
                row.addProperty("Level_Name", str(s.find("levels", "Level_ID", str(o, "Level_ID")), "Level_Name"));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? error(404, "No attendance history on " + p.get("Schedule_Date")) : ok("lstAttendanceHistory", rows);
    }
}
