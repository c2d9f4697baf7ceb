/*
 * Answers HTTP on the loopback interface: route() sends POSTs under /api/v1/, /oauth/ and /v1/
 * (JSON or form bodies) and other /api/ POSTs (form bodies) to in-memory handlers. Other requests
 * go to the pixel, the push subscriptions or a few computed GET answers, or else to a JSON or
 * media file of the content folder. The handlers share maps of sessions, tokens, comments and
 * topics that live only as long as the server, and handle() logs every answer for requests().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the apps' backends (GUIDE item 7) on this machine: program A's news API (/api/...),
 * program B's REST API and OAuth token endpoint (/api/v1/..., /oauth/v2/token) and the engagement
 * SDK's backend, tracker and assets (/v1/..., /apps/pixel.gif, /assets/...). Reads are served from
 * the documents of a content folder (README, "Stand-in server and content"); the write requests
 * (configuration, comments, login and sessions, tokens, delete account, topic and push
 * subscriptions, tracking) do their work in memory, seeded from that folder.
 */
public final class StandInServer {

    /** Query parameters that pick the document of a GET (the signing parameters never do). */
    private static final String[] PICKING_KEYS = {"id", "url", "boxId"};
    private static final int COMMENTS_PAGE_SIZE = 5;
    private static final byte[] PIXEL_GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0,
            0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    private final File mContentDir;
    private final HttpServer mServer;
    private final ExecutorService mExecutor;

    // Program A
    private final Map<String, JSONObject> mConfigurations = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> mComments = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> mSessions = new ConcurrentHashMap<>();
    private int mNextCommentId = 1000;
    // Program B
    private final Map<String, String> mAccessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mRefreshTokens = new ConcurrentHashMap<>();
    private final Set<String> mDeletedAccounts = Collections.synchronizedSet(new LinkedHashSet<>());
    // Engagement SDK
    private final Map<String, JSONArray> mUserTopics = new ConcurrentHashMap<>();
    private final Set<String> mPushSubscriptions = Collections.synchronizedSet(new LinkedHashSet<>());
    private final List<String> mTrackedPixels = Collections.synchronizedList(new ArrayList<>());
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(File contentDir, int port) throws IOException {
        mContentDir = contentDir;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
    }

    /** Starts serving contentDir on localhost:port (0 picks a free port). */
    public static StandInServer start(File contentDir, int port) {
        try {
            StandInServer server = new StandInServer(contentDir, port);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in server on port " + port, e);
        }
    }

    public String url() {
        return "http://localhost:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The tracking pixels requested so far (their query strings), oldest first. */
    public List<String> trackedPixels() {
        return new ArrayList<>(mTrackedPixels);
    }

    /** The requests answered so far, oldest first: method, path and status. */
    public List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    /** Usage: StandInServer [contentDir] [port]; serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        File content = new File(args.length > 0 ? args[0] : "stubs/content");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        StandInServer server = start(content, port);
        System.out.println("Stand-in server on " + server.url() + " serving " + content.getAbsolutePath());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------

    /** One answer: status, content type and body. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply error(int status, String message) {
            return new Reply(status, "application/json; charset=utf-8",
                    ("{\"error\":" + JSONObject.quote(message) + "}").getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8",
                    json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            reply = route(method, path, query, body, exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        mRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        // A length of -1 tells HttpServer there is no body, where 0 would mean a chunked body.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> query, byte[] body,
                        String authorization) throws JSONException, IOException {
        // Trims slashes and splits, so /v1/topics/g/m/list/t has head "v1/topics" and
        // /api/v1/user/delete has head "api/v1".
        String[] segments = path.replaceAll("^/+|/+$", "").split("/");
        String head = segments.length >= 2 ? segments[0] + "/" + segments[1] : segments[0];

        if ("POST".equals(method)) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (path.startsWith("/api/v1/") || path.startsWith("/oauth/") || path.startsWith("/v1/")) {
                // A body starting with { is parsed as JSON; otherwise its form fields become
                // string values, so token() and deleteAccount() read both encodings alike.
                JSONObject json = text.trim().startsWith("{") ? new JSONObject(text) : jsonOf(parseForm(text));
                switch (head) {
                    case "oauth/v2":
                        return token(json);
                    case "api/v1":
                        if (path.matches("/api/v1/user/delete/?")) {
                            return deleteAccount(json, authorization);
                        }
                        break;
                    case "v1/topics":
                        return postUserTopics(segments, json);
                    default:
                        break;
                }
            } else if (segments[0].equals("api") && segments.length >= 2) {
                Map<String, String> form = parseForm(text);
                switch (segments[1]) {
                    case "configuration":
                        return configuration(segments, form);
                    case "comment":
                        return comments(segments, form);
                    case "user":
                        return user(segments, form);
                    default:
                        break;
                }
            }
            return Reply.error(404, "no such write request: " + path);
        }

        if (head.equals("apps/pixel.gif")) {
            mTrackedPixels.add(query.toString());
            return new Reply(200, "image/gif", PIXEL_GIF);
        }
        if (head.equals("v1/not")) {
            return pushSubscription(method, path, query);
        }
        if (!"GET".equals(method)) {
            return Reply.error(405, method + " " + path);
        }
        if (head.equals("v1/topics") && segments.length >= 6 && segments[4].equals("list")) {
            return topicsList(segments);
        }
        if (path.matches("/api/v1/article-list/?")) {
            return articleList(query.get("ids"));
        }
        if (head.equals("v1/trigger") && query.get("triggersClosed") != null) {
            return modalUnlessClosed(path, query);
        }
        return document(path, query);
    }

    // --- documents -------------------------------------------------------------------------------

    /** The file that answers a GET: see the naming rule in the README. */
    File documentFile(String path, Map<String, String> query) {
        String name = path.replaceAll("^/+|/+$", "");
        for (String key : PICKING_KEYS) {
            String value = query.get(key);
            // Example: GET /api/news?id=a/b reads api/news/a_b.json; only the first non-empty of
            // id, url and boxId counts.
            if (value != null && !value.isEmpty()) {
                name += "/" + fileSafe(value);
                break;
            }
        }
        return new File(mContentDir, name + ".json");
    }

    static String fileSafe(String value) {
        return value.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private Reply document(String path, Map<String, String> query) throws IOException {
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".xml") ? "application/xml" : null;
        File file = type != null ? new File(mContentDir, path) : documentFile(path, query);
        // The canonical-path test refuses a path that climbs out of the content folder with ..; a
        // missing file also gives 404.
        if (!file.isFile() || !file.getCanonicalPath().startsWith(mContentDir.getCanonicalPath())) {
            return Reply.error(404, "no document " + file.getPath());
        }
        return new Reply(200, type != null ? type : "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
    }

    /** A content document parsed, or null when the folder lacks it. */
    private Object readContent(String relativePath) {
        File file = new File(mContentDir, relativePath);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new JSONTokener(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Bad content document " + file, e);
        }
    }

    // --- program A: {"status": {...}, "data": ...} -----------------------------------------------

    private static Reply ok(Object data) throws JSONException {
        return Reply.json(200, new JSONObject().put("status", new JSONObject().put("code", "ok")).put("data", data));
    }

    private static Reply ko(String errorCode, String errorMessage) throws JSONException {
        return Reply.json(200, new JSONObject().put("status", new JSONObject().put("code", "ko")
                .put("errorCode", errorCode).put("errorMessage", errorMessage)));
    }

    /**
     * configuration/get/{deviceUid}/ answers the device's stored configuration, or the folder's
     * default; configuration/set/{deviceUid}/ replaces it. The app sends the configuration as a
     * JSON string literal that holds the JSON object.
     */
    private Reply configuration(String[] segments, Map<String, String> form) throws JSONException {
        if (segments.length < 3) {
            return ko("400", "configuration: get or set");
        }
        String device = segments.length >= 4 ? segments[3] : form.getOrDefault("deviceUid", "");
        if ("set".equals(segments[2])) {
            String sent = form.get("configuration");
            if (sent == null) {
                return ko("400", "configuration missing");
            }
            Object value = new JSONTokener(sent).nextValue();
            // The form value is JSON text; a quoted string holding an object is parsed a second
            // time to get the object.
            JSONObject configuration = value instanceof String ? new JSONObject((String) value) : (JSONObject) value;
            mConfigurations.put(device, configuration);
            return ok(new JSONObject().put("device", new JSONObject().put("id", device).put("configuration", configuration)));
        }
        JSONObject configuration = mConfigurations.get(device);
        if (configuration == null) {
            Object stored = readContent("api/configuration/default.json");
            configuration = stored instanceof JSONObject ? (JSONObject) stored : new JSONObject()
                    .put("notificationsEnabled", true).put("breakingNewsEnabled", true)
                    .put("subscribedTopics", new JSONArray());
        }
        return ok(new JSONObject().put("device", new JSONObject().put("id", device).put("configuration", configuration)));
    }

    /** The comments of one content, newest first, seeded from api/comment/{type}/{id}.json. */
    private List<JSONObject> commentsOf(String type, String id) {
        // Seeded once per type/id key from the content file, then kept in memory, so later adds
        // last until the server stops.
        return mComments.computeIfAbsent(fileSafe(type) + "/" + fileSafe(id), key -> {
            List<JSONObject> list = Collections.synchronizedList(new ArrayList<>());
            Object seed = readContent("api/comment/" + key + ".json");
            if (seed instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) seed).length(); i++) {
                    list.add(((JSONArray) seed).optJSONObject(i));
                }
            }
            return list;
        });
    }

    /**
     * comment/get/{type}/{id} answers page "page" (from 0) of five comments, newest first, with the
     * number of pages as "total"; comment/add/{type}/{id} puts a comment first, under the name of
     * the signed-in user (userId and sessionToken of a login) or as "anonymous" without a session.
     */
    private Reply comments(String[] segments, Map<String, String> form) throws JSONException {
        if (segments.length < 5) {
            return ko("400", "comment/{get|add}/{type}/{id}");
        }
        List<JSONObject> comments = commentsOf(segments[3], segments[4]);
        if ("add".equals(segments[2])) {
            String text = form.getOrDefault("text", "").trim();
            if (text.isEmpty()) {
                return ko("400", "El comentario está vacío");
            }
            String token = form.getOrDefault("sessionToken", "");
            String username = "anonymous";
            String avatar = "";
            if (!token.isEmpty()) {
                JSONObject user = mSessions.get(token);
                if (user == null || !user.optString("id").equals(form.get("userId"))) {
                    return ko("401", "La sesión no es válida");
                }
                username = user.optString("name");
                avatar = user.optString("avatar");
            }
            JSONObject comment = new JSONObject();
            // Handlers run on a thread pool, so the shared counter is bumped under this object's
            // lock.
            synchronized (this) {
                comment.put("id", String.valueOf(mNextCommentId++));
            }
            comment.put("username", username).put("urlImage", avatar).put("text", text)
                    .put("timestamp", System.currentTimeMillis());
            comments.add(0, comment);
            return ok(comment);
        }
        int page = Math.max(0, parseInt(form.get("page")));
        JSONArray items = new JSONArray();
        synchronized (comments) {
            // Example: with 12 comments, page 2 gives indexes 10 and 11, and pages = (12 + 4) / 5
            // = 3; a page past the end gives an empty items array.
            for (int i = page * COMMENTS_PAGE_SIZE; i < Math.min(comments.size(), (page + 1) * COMMENTS_PAGE_SIZE); i++) {
                items.put(comments.get(i));
            }
        }
        int pages = (comments.size() + COMMENTS_PAGE_SIZE - 1) / COMMENTS_PAGE_SIZE;
        return ok(new JSONObject().put("items", items).put("restrictions", new JSONObject())
                .put("page", String.valueOf(page)).put("total", pages));
    }

    /** The accounts of api/user/accounts.json, less those deleted. */
    private List<JSONObject> accounts() {
        List<JSONObject> accounts = new ArrayList<>();
        Object stored = readContent("api/user/accounts.json");
        if (stored instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) stored).length(); i++) {
                JSONObject account = ((JSONArray) stored).optJSONObject(i);
                if (account != null && !mDeletedAccounts.contains(account.optString("id"))) {
                    accounts.add(account);
                }
            }
        }
        return accounts;
    }

    private JSONObject accountByLogin(String login, String password) {
        for (JSONObject account : accounts()) {
            boolean named = login != null && (login.equalsIgnoreCase(account.optString("user"))
                    || login.equalsIgnoreCase(account.optString("email")));
            // A null password skips the password check, as regenerate-password needs; the login
            // matches user or email, ignoring case.
            if (named && (password == null || password.equals(account.optString("pass")))) {
                return account;
            }
        }
        return null;
    }

    private JSONObject newSession(JSONObject account) throws JSONException {
        JSONObject user = new JSONObject();
        for (String key : new String[]{"id", "name", "firstName", "lastName", "avatar"}) {
            user.put(key, account.optString(key));
        }
        String token = UUID.randomUUID().toString();
        mSessions.put(token, user);
        return new JSONObject().put("sessionToken", token).put("user", user);
    }

    /** user/login, social-login, check, logout and regenerate-password over the accounts file. */
    private Reply user(String[] segments, Map<String, String> form) throws JSONException {
        String action = segments.length >= 3 ? segments[2] : "";
        switch (action) {
            case "login": {
                JSONObject account = accountByLogin(form.get("user"), form.getOrDefault("pass", ""));
                return account == null ? ko("401", "Usuario o contraseña incorrectos") : ok(newSession(account));
            }
            case "social-login": {
                for (JSONObject account : accounts()) {
                    JSONObject social = account.optJSONObject("social");
                    if (social != null && !form.getOrDefault("id", "").isEmpty()
                            && form.get("id").equals(social.optString(form.getOrDefault("provider", "")))) {
                        return ok(newSession(account));
                    }
                }
                return ko("404", "Ninguna cuenta está vinculada a este perfil");
            }
            case "check": {
                JSONObject user = mSessions.get(form.getOrDefault("sessionToken", ""));
                if (user == null || !user.optString("id").equals(form.get("userId"))) {
                    return ko("401", "La sesión no es válida");
                }
                return ok(new JSONObject().put("sessionToken", form.get("sessionToken")).put("user", user));
            }
            case "logout": {
                JSONObject user = mSessions.get(form.getOrDefault("sessionToken", ""));
                if (user == null || !user.optString("id").equals(form.get("userId"))) {
                    return ko("401", "La sesión no es válida");
                }
                mSessions.remove(form.get("sessionToken"));
                return ok(new JSONObject());
            }
            case "regenerate-password":
                return accountByLogin(form.get("email"), null) == null
                        ? ko("404", "Ninguna cuenta tiene este e-mail")
                        : ok(new JSONObject().put("sent", true));
            default:
                return ko("404", "Unknown user request " + action);
        }
    }

    // --- program B -------------------------------------------------------------------------------

    /**
     * oauth/v2/token: grant_type "password" (username and password of an account), "refresh_token"
     * (a refresh token this server issued) or any other grant (client credentials) gives a new
     * bearer token pair.
     */
    private Reply token(JSONObject request) throws JSONException {
        String grant = request.optString("grant_type");
        String subject = "client:" + request.optString("client_id");
        if ("password".equals(grant)) {
            JSONObject account = accountByLogin(request.optString("username"), request.optString("password"));
            if (account == null) {
                return Reply.error(400, "invalid_grant");
            }
            subject = "user:" + account.optString("id");
        } else if ("refresh_token".equals(grant)) {
            // remove() makes each refresh token single-use: the new pair replaces it and carries
            // the same subject over.
            subject = mRefreshTokens.remove(request.optString("refresh_token"));
            if (subject == null) {
                return Reply.error(400, "invalid_grant");
            }
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        // Tokens are kept here with no expiry, though expires_in reports 3600 seconds.
        mAccessTokens.put(access, subject);
        mRefreshTokens.put(refresh, subject);
        return Reply.json(200, new JSONObject().put("access_token", access).put("refresh_token", refresh)
                .put("expires_in", 3600).put("token_type", "bearer"));
    }

    /**
     * api/v1/user/delete: deletes the account that the body's token names (its one string value),
     * once. A bearer token, when sent, must be one this server issued.
     */
    private Reply deleteAccount(JSONObject request, String authorization) throws JSONException {
        if (authorization != null && authorization.startsWith("Bearer ")
                && !mAccessTokens.containsKey(authorization.substring(7).trim())) {
            return Reply.error(401, "invalid_token");
        }
        String account = null;
        // Keeps the last non-empty string value in the keys' iteration order, so a body with
        // several such values picks one of them.
        for (java.util.Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            Object value = request.opt(keys.next());
            if (value instanceof String && !((String) value).isEmpty()) {
                account = (String) value;
            }
        }
        if (account == null) {
            return Reply.error(400, "no account token");
        }
        // A second delete of the same value gives 404; a deleted value that equals an account's id
        // also hides that account from accounts() and so from its logins.
        if (!mDeletedAccounts.add(account)) {
            return Reply.error(404, "account already deleted");
        }
        return Reply.json(200, new JSONObject());
    }

    /** api/v1/article-list?ids=1,2: the documents api/v1/article-list/{id}.json found, in order. */
    private Reply articleList(String ids) {
        JSONArray list = new JSONArray();
        if (ids != null) {
            for (String id : ids.split("[,;]")) {
                Object item = id.trim().isEmpty() ? null : readContent("api/v1/article-list/" + fileSafe(id.trim()) + ".json");
                if (item != null) {
                    list.put(item);
                }
            }
        }
        return Reply.json(200, list);
    }

    // --- engagement SDK --------------------------------------------------------------------------

    /**
     * v1/topics/{group}/{media}/list/{token}: the available topics of v1/topics/{group}/{media}.json
     * and the topics this token chose; POST v1/topics/{group}/{media}/{user}/{token} with
     * {"topics": [keys]} stores the choice.
     */
    private Reply topicsList(String[] segments) throws JSONException {
        Object available = readContent("v1/topics/" + fileSafe(segments[2]) + "/" + fileSafe(segments[3]) + ".json");
        JSONArray availableTopics = available instanceof JSONObject
                ? ((JSONObject) available).optJSONArray("availableTopics")
                : available instanceof JSONArray ? (JSONArray) available : new JSONArray();
        if (availableTopics == null) {
            availableTopics = new JSONArray();
        }
        // Choices are keyed group/media/token: segment 5 is the token both in .../list/{token}
        // here and in .../{user}/{token} of postUserTopics, so the user segment plays no part.
        JSONArray chosen = mUserTopics.getOrDefault(segments[2] + "/" + segments[3] + "/" + segments[5], new JSONArray());
        JSONArray userTopics = new JSONArray();
        for (int i = 0; i < availableTopics.length(); i++) {
            JSONObject topic = availableTopics.optJSONObject(i);
            for (int j = 0; topic != null && j < chosen.length(); j++) {
                // A chosen key matches a topic by its topic field or its id field.
                if (chosen.optString(j).equals(topic.optString("topic")) || chosen.optString(j).equals(topic.optString("id"))) {
                    userTopics.put(topic);
                }
            }
        }
        return Reply.json(200, new JSONObject().put("data", new JSONObject()
                .put("availableTopics", availableTopics).put("userTopics", userTopics)));
    }

    private Reply postUserTopics(String[] segments, JSONObject request) throws JSONException {
        if (segments.length < 6) {
            return Reply.error(404, "v1/topics/{group}/{media}/{user}/{token}");
        }
        JSONArray topics = request.optJSONArray("topics");
        mUserTopics.put(segments[2] + "/" + segments[3] + "/" + segments[5], topics != null ? topics : new JSONArray());
        return Reply.json(200, new JSONObject().put("topics", topics));
    }

    /**
     * v1/trigger/{group}/{media}?boxId=...&triggersClosed=id1,id2: the position's document, with
     * an empty modal when the user closed that modal and its frequency has not run out yet.
     */
    private Reply modalUnlessClosed(String path, Map<String, String> query) throws IOException, JSONException {
        Reply reply = document(path, query);
        if (reply.status != 200) {
            return reply;
        }
        JSONObject document = new JSONObject(new String(reply.body, StandardCharsets.UTF_8));
        JSONObject modal = document.optJSONObject("data") == null ? null : document.getJSONObject("data").optJSONObject("modal");
        String id = modal == null ? "" : modal.optString("id");
        for (String closed : query.get("triggersClosed").split(",")) {
            // An empty id never matches, so a document without a modal is returned as it is.
            if (!id.isEmpty() && closed.trim().equals(id)) {
                return Reply.json(200, new JSONObject().put("data", new JSONObject().put("modal", new JSONObject())));
            }
        }
        return reply;
    }

    /** v1/not/subs/{group}/{media}/{user}/{app}/{token}: GET subscribes the token, DELETE drops it. */
    private Reply pushSubscription(String method, String path, Map<String, String> query) throws JSONException {
        // The key is the whole path plus the platform, so a DELETE must repeat both exactly.
        String key = path + "?platform=" + query.getOrDefault("platform", "");
        if ("DELETE".equals(method)) {
            return mPushSubscriptions.remove(key)
                    ? Reply.json(200, new JSONObject().put("subscribed", false))
                    : Reply.error(404, "not subscribed");
        }
        mPushSubscriptions.add(key);
        return Reply.json(200, new JSONObject().put("subscribed", true));
    }

    // --- helpers ---------------------------------------------------------------------------------

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value == null ? "0" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject jsonOf(Map<String, String> form) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            // URLDecoder turns + into a space; a repeated key keeps its last value.
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
