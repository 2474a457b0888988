package com.mivelor.skillinvillage.stub;

import static com.mivelor.skillinvillage.stub.StubServer.fail;
import static com.mivelor.skillinvillage.stub.StubServer.ok;
import static com.mivelor.skillinvillage.stub.StubServer.str;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The employee's own documents (seed key "userDocuments") and their files. A document's path, and
 * its link when it has one, are URLs of this server; the file path answers with the bytes of the
 * document's file under stubs/server/documents.
 */
public class DocumentViewRoutes {
    static final String FILE = "Documents/File";

    public static void register(StubServer s) {
        s.route("Authentication/Get_User_Document", (p, body) -> s.user(p.get("User_ID")) == null ? fail(HomeRoutes.UNKNOWN_USER) : documents(s, p.get("User_ID")));
        s.route(FILE, (p, body) -> file(s, p.get("Document_ID")));
    }

    private static Object documents(StubServer s, String userId) {
        List<JsonObject> lst = new ArrayList<>();
        for (JsonObject doc : StubServer.filter(s.list("userDocuments"), o -> str(o, "User_ID").equals(userId))) {
            JsonObject row = doc.deepCopy();
            row.remove("User_ID");
            row.remove("File");
            row.addProperty("Document_Path", s.baseUrl() + FILE + "?Document_ID=" + str(doc, "Document_ID"));
            if (!str(doc, "Document_Link").isEmpty()) {
                row.addProperty("Document_Link", s.baseUrl() + str(doc, "Document_Link"));
            }
            lst.add(row);
        }
        return ok("lst", lst);
    }

    private static Object file(StubServer s, String documentId) {
        JsonObject doc = s.find("userDocuments", "Document_ID", String.valueOf(documentId));
        if (doc == null) {
            return fail("Unknown document");
        }
        try (InputStream in = DocumentViewRoutes.class.getResourceAsStream("/documents/" + str(doc, "File"))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
