package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.contains;
import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.filter;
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
 * The accounts screens: per institute what its students' fees come to, what was paid and the
 * balance; and per institute and trainer the payments collected and not yet passed on. Both are
 * computed from the seed's "fees", for the institutes of the year, sandbox and cluster asked for
 * (Institute_ID "0" means all of them). For one institute, the pending payments come as one row of
 * its totals over all its trainers, "0" when nothing is pending.
 */
class AccountRoutes {

    static void register(StubServer s) {
        s.route("Authentication/Get_Account_Summary", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : summary(s, p));
        s.route("Authentication/Get_Account_Pending", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : pending(s, p));
    }

    private static Object summary(StubServer s, Map<String, String> p) {
        List<Map<String, String>> lst = new ArrayList<>();
        for (JsonObject institute : institutes(s, p)) {
            BigDecimal receivable = BigDecimal.ZERO;
            BigDecimal received = BigDecimal.ZERO;
            for (JsonObject fee : fees(s, institute)) {
                receivable = receivable.add(new BigDecimal(str(fee, "Amount_Due")));
                for (JsonElement payment : fee.getAsJsonArray("Payments")) {
                    received = received.add(new BigDecimal(str(payment.getAsJsonObject(), "Amount")));
                }
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("Institute_Name", str(institute, "Institute_Name"));
            row.put("Receivable", receivable.toPlainString());
            row.put("Received", received.toPlainString());
            row.put("Balance", receivable.subtract(received).toPlainString());
            lst.add(row);
        }
        return ok("lstAccountSummary", lst);
    }

    private static Object pending(StubServer s, Map<String, String> p) {
        List<Map<String, String>> lst = new ArrayList<>();
        for (JsonObject institute : institutes(s, p)) {
            Map<String, BigDecimal> amounts = new LinkedHashMap<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject fee : fees(s, institute)) {
                for (JsonElement e : fee.getAsJsonArray("Payments")) {
                    JsonObject payment = e.getAsJsonObject();
                    if (!payment.get("Passed_On").getAsBoolean()) {
                        String trainer = str(payment, "Trainer_ID");
                        amounts.merge(trainer, new BigDecimal(str(payment, "Amount")), BigDecimal::add);
                        counts.merge(trainer, 1, Integer::sum);
                    }
                }
            }
            if (!p.getOrDefault("Institute_ID", "0").equals("0")) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Institute_Name", str(institute, "Institute_Name"));
                row.put("Payment_Count", String.valueOf(counts.values().stream().mapToInt(Integer::intValue).sum()));
                row.put("Payment_Amount", amounts.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add).toPlainString());
                lst.add(row);
                continue;
            }
            for (String trainer : amounts.keySet()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Institute_Name", str(institute, "Institute_Name"));
                row.put("Employee_Name", str(s.user(trainer), "User_Name"));
                row.put("Payment_Count", String.valueOf(counts.get(trainer)));
                row.put("Payment_Amount", amounts.get(trainer).toPlainString());
                lst.add(row);
            }
        }
        return ok("lstAccountSummary", lst);
    }

    /** The institutes of the cluster, if it lies in the sandbox and the sandbox in the year. */
    private static List<JsonObject> institutes(StubServer s, Map<String, String> p) {
        JsonObject sandbox = s.find("sandboxes", "Sandbox_ID", p.getOrDefault("Sandbox_ID", ""));
        JsonObject cluster = s.find("clusters", "Cluster_ID", p.getOrDefault("Cluster_ID", ""));
        if (sandbox == null || cluster == null || !str(sandbox, "Academic_ID").equals(p.get("Academic_ID"))
                || !str(cluster, "Sandbox_ID").equals(str(sandbox, "Sandbox_ID"))) {
            return new ArrayList<>();
        }
        String instituteId = p.getOrDefault("Institute_ID", "0");
        return filter(s.list("institutes"), o -> str(o, "Cluster_ID").equals(str(cluster, "Cluster_ID"))
                && (instituteId.equals("0") || str(o, "Institute_ID").equals(instituteId)));
    }

    /** The fee records of the institute's students. */
    private static List<JsonObject> fees(StubServer s, JsonObject institute) {
        List<JsonObject> students = filter(s.list("students"), o -> str(o, "Institute_ID").equals(str(institute, "Institute_ID")));
        return filter(s.list("fees"), o -> contains(students, "Student_ID", str(o, "Student_ID")));
    }
}
