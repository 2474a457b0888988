package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.filter;
import static com.mivelor.skillinvillage.stub.StubServer.ok;
import static com.mivelor.skillinvillage.stub.StubServer.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The documents' downloads: per document, sandbox and level the downloaded and pending counts
 * (with an "All"/"All" total row per document), and per institute its status. Both come from the
 * seed's "documentDownloads" (a document for one level, with the IDs of the institutes that have
 * downloaded it): every institute that has a level of that name is due to download it.
 */
class DocumentRoutes {
    static final String LIST = "lstAccountSummary";
    static final String DOWNLOADED = "Downloaded";
    static final String PENDING = "Pending";
    static final String ALL = "All";

    static void register(StubServer s) {
        s.route("Authentication/Get_Document_Download_Summary", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : ok(LIST, summary(s)));
        s.route("Authentication/Get_Document_Download_Detailed", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : ok(LIST, detailed(s)));
    }

    /** One row per document and institute that has the document's level, with its status. */
    private static List<Map<String, String>> detailed(StubServer s) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (JsonObject doc : s.list("documentDownloads")) {
            String level = str(doc, "Level_Name");
            for (JsonObject institute : s.list("institutes")) {
                String id = str(institute, "Institute_ID");
                if (filter(s.list("levels"), l -> str(l, "Institute_ID").equals(id) && str(l, "Level_Name").equals(level)).isEmpty()) {
                    continue;
                }
                JsonObject cluster = s.find("clusters", "Cluster_ID", str(institute, "Cluster_ID"));
                JsonObject sandbox = s.find("sandboxes", "Sandbox_ID", str(cluster, "Sandbox_ID"));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("Sandbox_Name", str(sandbox, "Sandbox_Name"));
                row.put("Document_Name", str(doc, "Document_Name"));
                row.put("Level_Name", level);
                row.put("Institute_Name", str(institute, "Institute_Name"));
                row.put("Document_Status", doc.getAsJsonArray("Downloaded_Institute_IDs").contains(new JsonPrimitive(id)) ? DOWNLOADED : PENDING);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The detailed rows counted per document, sandbox and level; each document's "All"/"All" row first. */
    private static List<Map<String, Object>> summary(StubServer s) {
        Map<String, Map<List<String>, int[]>> byDocument = new LinkedHashMap<>();
        for (Map<String, String> row : detailed(s)) {
            Map<List<String>, int[]> groups = byDocument.computeIfAbsent(row.get("Document_Name"), k -> new LinkedHashMap<>());
            int column = row.get("Document_Status").equals(DOWNLOADED) ? 0 : 1;
            groups.computeIfAbsent(List.of(ALL, ALL), k -> new int[2])[column]++;
            groups.computeIfAbsent(List.of(row.get("Sandbox_Name"), row.get("Level_Name")), k -> new int[2])[column]++;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        byDocument.forEach((document, groups) -> groups.forEach((key, counts) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Sandbox_Name", key.get(0));
            row.put("Level_Name", key.get(1));
            row.put("Document_Name", document);
            row.put("Total_Count", String.valueOf(counts[0] + counts[1]));
            row.put("Download_Count", counts[0]);
            row.put("Pending_Count", counts[1]);
            rows.add(row);
        }));
        return rows;
    }
}
