package com.mivelor.skillinvillage.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on this machine's
 * loopback that answers the paths of remote/Interface_userservice that the app calls. Every answer
 * is computed from the seed data in seed.json (stubs/server) by the request's parameters. start()
 * points the app at it through the system property that Class_ApiUtils reads.
 */
public class StubServer {
    public static final String ROOT = "/api/";

    /** Answers one path: the query (or form) parameters and the JSON body, if any. */
    public interface Route {
        Object answer(Map<String, String> params, JsonObject body);
    }

    public final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(JsonObject seed) throws IOException {
        this.seed = seed;
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        AttendanceRoutes.register(this);
        LessonPlanRoutes.register(this);
        DocumentRoutes.register(this);
        AssessmentRoutes.register(this);
        AdmissionRoutes.register(this);
        DocumentViewRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(ROOT, this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(loadSeed());
        System.setProperty(Class_ApiUtils.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the answer to a path under /api/, such as "Authentication/Get_Admin_Summary". */
    public void route(String path, Route route) {
        routes.put(ROOT + path, route);
    }

    /** The seed list under the key, as objects. */
    public List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = seed.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first seed object of the list whose field equals the value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The user with this ID, or null. */
    public JsonObject user(String userId) {
        return userId == null ? null : find("users", "User_ID", userId);
    }

    /** A reply with Status false and the message. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", false);
        o.addProperty("Message", message);
        return o;
    }

    /** An error reply: this HTTP status code and a body with the message (none when it is null). */
    public static Object error(int code, String message) {
        return new ErrorReply(code, message);
    }

    private record ErrorReply(int code, String message) {
    }

    /** A reply with Status true, a message and the list under its key. */
    public static JsonObject ok(String listKey, Object list) {
        JsonObject o = new Gson().toJsonTree(Map.of(listKey, list)).getAsJsonObject();
        o.addProperty("Status", true);
        o.addProperty("Message", "Success");
        return o;
    }

    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    public static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** How many objects of the list have the value in the field, as text. */
    public static String count(List<JsonObject> list, String field, String value) {
        return String.valueOf(filter(list, o -> str(o, field).equals(value)).size());
    }

    public static boolean contains(List<JsonObject> list, String field, String value) {
        return find(list, field, value) != null;
    }

    public static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Route route = routes.get(exchange.getRequestURI().getPath());
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = null;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        } else if (!body.isBlank()) {
            json = JsonParser.parseString(body).getAsJsonObject();
        }
        int code = 200;
        Object reply;
        if (route == null) {
            code = 404;
            reply = Map.of("Message", "No such path: " + exchange.getRequestURI().getPath());
        } else {
            try {
                reply = route.answer(params, json);
                if (reply instanceof ErrorReply) {
                    code = ((ErrorReply) reply).code();
                    reply = Collections.singletonMap("Message", ((ErrorReply) reply).message());
                }
            } catch (RuntimeException e) {
                code = 500;
                reply = Map.of("Message", String.valueOf(e));
            }
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply
                : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
