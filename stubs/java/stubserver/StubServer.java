package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend (not part of the app): the AppApi endpoints, the two web pages and the
 * pictures they link to, served on 127.0.0.1. It answers from its own data file, /stubserver/data.json, and
 * from each request. Tokens, changed passwords and the commands sent are kept in memory only; no command
 * reaches any device.
 */
public class StubServer {

    private final JsonObject data = load();
    /** Token to the user name it was issued to. */
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> sent = new ArrayList<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh copy of the data; its threads are daemon threads. */
    public static StubServer start(int port) throws IOException, InterruptedException {
        StubServer server = new StubServer(port);
        // The dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(server.http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The MenuID of every command sent, oldest first. */
    public synchronized List<String> sentCommands() {
        return new ArrayList<>(sent);
    }

    /** The current password of a user. */
    public synchronized String password(String userName) {
        return str(user(userName), "Password");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8032;
        start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Map<String, String> p = params(ex);
        JsonObject reply = path.startsWith("/API/AppApi/") ? api(path.substring(12), p, base) : null;
        String page = path.startsWith("/Home/") ? page(path.substring(6), p) : null;
        if (reply != null) {
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        } else if (page != null) {
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", png(path));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String name, Map<String, String> p, String base) {
        if (name.equals("PostLogin")) {
            return login(p);
        }
        // ActivityAlarmHistory sends the token as "token".
        String user = tokens.get(p.containsKey("Token") ? p.get("Token") : p.get("token"));
        if (user == null || p.containsKey("UserName") && !user.equals(p.get("UserName"))) {
            return reply(5, "登录已过期，请重新登录", null);
        }
        JsonObject scene = scene(p.get("SceneID"));
        JsonArray out = new JsonArray();
        switch (name) {
            case "PostLstApplicationType_ByUser":
                return reply(1, "成功", data.getAsJsonArray("applicationTypes"));
            case "PostLstMapScene_ByUser":
                if (inProject(p)) {
                    for (JsonObject s : list(data, "scenes")) {
                        out.add(sceneJson(s, base));
                    }
                }
                return reply(1, "成功", out);
            case "PostSceneDetail":
                if (scene != null) {
                    out.add(sceneJson(scene, base));
                }
                return reply(1, "成功", out);
            case "PostSceneSensor":
                for (JsonObject sensor : list(scene, "Sensors")) {
                    JsonObject latest = list(sensor, "Readings").get(0);
                    JsonObject o = copy(sensor, "ID", "Name", "Unit", "IsAlarm");
                    o.add("DValue", latest.get("Value"));
                    o.add("UpdateTime", latest.get("Date"));
                    o.addProperty("ImgUrl", base + str(sensor, "ImgUrl"));
                    out.add(o);
                }
                return reply(1, "成功", out);
            case "PostAlarmScenes_ByUser":
                for (JsonObject s : list(data, "scenes")) {
                    if (inProject(p) && isAlarm(s)) {
                        out.add(alarmScene(s, p, base));
                    }
                }
                return reply(1, "成功", out);
            case "PostAlarmNode_ByApplication":
                String today = LocalDate.now().toString();
                boolean onlyToday = "today".equals(p.get("Condition"));
                for (JsonObject a : alarms(a -> str(sceneOf(a), "ApplicationTypeID").equals(p.get("ApplicationTypeID")))) {
                    if (inProject(p) && (!onlyToday || str(a, "Date").startsWith(today))) {
                        JsonObject o = copy(a, "Reason", "NodeID");
                        o.add("AlarmTime", a.get("Date"));
                        out.add(o);
                    }
                }
                return reply(1, "成功", out);
            case "PostLstSceneCmdMenu":
                for (JsonObject c : list(scene, "Commands")) {
                    JsonObject o = copy(c, "ID", "Name", "CMDCode");
                    o.addProperty("CMDImgUrl", base + str(c, "CMDImgUrl"));
                    out.add(o);
                }
                return out.size() == 0 ? reply(0, "该设备暂无指令", null) : reply(1, "成功", out);
            case "PostSendCmd":
                for (JsonObject s : list(data, "scenes")) {
                    for (JsonObject c : list(s, "Commands")) {
                        if (str(c, "ID").equals(p.get("MenuID"))) {
                            sent.add(p.get("MenuID"));
                            return reply(1, "发送指令成功", out);
                        }
                    }
                }
                return reply(0, "指令不存在", null);
            case "PostPassword_ByUser":
                JsonObject u = user(user);
                if (!str(u, "Password").equals(p.get("OldPassword"))) {
                    return reply(0, "原密码错误", null);
                }
                u.addProperty("Password", p.get("NewPassword"));
                return reply(1, "修改成功", null);
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject u = user(p.get("UserName"));
        if (u == null || !str(u, "Password").equals(p.get("Password"))) {
            return reply(0, "用户名或密码错误", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(u, "UserName"));
        int alarmCount = 0;
        for (JsonObject s : list(data, "scenes")) {
            alarmCount += isAlarm(s) ? 1 : 0;
        }
        JsonObject project = data.getAsJsonObject("project");
        JsonObject d = copy(project, "CenterX", "CenterY");
        d.addProperty("Token", token);
        d.addProperty("alarmCount", alarmCount);
        d.add("ProjectID", project.get("ID"));
        d.add("ProjectName", project.get("Name"));
        JsonArray out = new JsonArray();
        out.add(d);
        return reply(1, "登录成功", out);
    }

    private JsonObject sceneJson(JsonObject s, String base) {
        JsonObject o = copy(s, "ID", "Name", "X", "Y", "ApplicationTypeID");
        o.addProperty("IsAlarm", isAlarm(s) ? 1 : 0);
        o.addProperty("ImgUrl", base + str(s, "ImgUrl"));
        o.addProperty("MapImgUrl", base + str(s, "MapImgUrl"));
        JsonArray nodes = new JsonArray();
        for (JsonObject n : list(s, "SceneNodes")) {
            JsonObject node = copy(n, "NodeOID", "APOID");
            String time = null;
            for (JsonObject sensor : list(s, "Sensors")) {
                String t = str(list(sensor, "Readings").get(0), "Date");
                if (str(sensor, "NodeOID").equals(str(n, "NodeOID")) && (time == null || t.compareTo(time) > 0)) {
                    time = t;
                }
            }
            node.addProperty("UpdateTime", time);
            nodes.add(node);
        }
        o.add("SceneNodes", nodes);
        return o;
    }

    /** A scene in alarm, with its latest alarm record and its distance in km from the lat/long sent. */
    private JsonObject alarmScene(JsonObject s, Map<String, String> p, String base) {
        JsonObject o = copy(s, "ID", "Name", "ApplicationTypeID");
        o.addProperty("ImgUrl", base + str(s, "ImgUrl"));
        o.addProperty("Distance", String.format(Locale.ROOT, "%.1fkm", km(Double.parseDouble(p.get("lat")),
                Double.parseDouble(p.get("long")), Double.parseDouble(str(s, "Y")), Double.parseDouble(str(s, "X")))));
        List<JsonObject> own = alarms(a -> sceneOf(a) == s);
        if (!own.isEmpty()) {
            o.add("AlarmLogID", own.get(0).get("ID"));
            o.add("NodeOID", own.get(0).get("NodeID"));
            o.add("AlarmTime", own.get(0).get("Date"));
            o.add("AlarmReason", own.get(0).get("Reason"));
            o.add("SceneState", own.get(0).get("Reason"));
        }
        return o;
    }

    /** The web pages: a sensor's readings and an application type's alarm counts. */
    private String page(String name, Map<String, String> p) {
        if (!tokens.containsKey(p.get("Token"))) {
            return html("登录已失效", "<p>登录已失效，请重新登录。</p>");
        }
        StringBuilder rows = new StringBuilder();
        if (name.equals("DataLog")) {
            for (JsonObject s : list(data, "scenes")) {
                for (JsonObject sensor : list(s, "Sensors")) {
                    if (str(sensor, "ID").equals(p.get("SensorID"))) {
                        for (JsonObject r : list(sensor, "Readings")) {
                            rows.append("<tr><td>").append(str(r, "Date")).append("</td><td>").append(str(r, "Value"))
                                    .append(' ').append(str(sensor, "Unit")).append("</td></tr>");
                        }
                        return html(str(s, "Name") + " " + str(sensor, "Name"),
                                "<table><tr><th>时间</th><th>数值</th></tr>" + rows + "</table>");
                    }
                }
            }
            return html("传感器数据", "<p>没有此传感器的数据。</p>");
        }
        if (name.equals("Statistics")) {
            String today = LocalDate.now().toString();
            String title = "报警统计";
            for (JsonObject t : list(data, "applicationTypes")) {
                title = str(t, "ID").equals(p.get("ApplicationTypeID")) ? str(t, "Name") + " 报警统计" : title;
            }
            for (JsonObject s : list(data, "scenes")) {
                if (inProject(p) && str(s, "ApplicationTypeID").equals(p.get("ApplicationTypeID"))) {
                    List<JsonObject> own = alarms(a -> sceneOf(a) == s);
                    int todays = 0;
                    for (JsonObject a : own) {
                        todays += str(a, "Date").startsWith(today) ? 1 : 0;
                    }
                    rows.append("<tr><td>").append(str(s, "Name")).append("</td><td>").append(todays)
                            .append("</td><td>").append(own.size()).append("</td></tr>");
                }
            }
            return html(title, "<table><tr><th>设备</th><th>今日报警</th><th>报警总数</th></tr>" + rows + "</table>");
        }
        return null;
    }

    private boolean inProject(Map<String, String> p) {
        return str(data.getAsJsonObject("project"), "ID").equals(p.get("ProjectID"));
    }

    private JsonObject user(String name) {
        for (JsonObject u : list(data, "users")) {
            if (str(u, "UserName").equals(name)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject scene(String id) {
        for (JsonObject s : list(data, "scenes")) {
            if (str(s, "ID").equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The scene that holds an alarm record's node. */
    private JsonObject sceneOf(JsonObject alarm) {
        for (JsonObject s : list(data, "scenes")) {
            for (JsonObject n : list(s, "SceneNodes")) {
                if (str(n, "NodeOID").equals(str(alarm, "NodeID"))) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The alarm records that match, newest first. */
    private List<JsonObject> alarms(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list(data, "alarms")) {
            if (which.test(a)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> str(b, "Date").compareTo(str(a, "Date")));
        return out;
    }

    private static boolean isAlarm(JsonObject scene) {
        for (JsonObject sensor : list(scene, "Sensors")) {
            if (sensor.get("IsAlarm").getAsInt() != 0) {
                return true;
            }
        }
        return false;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static JsonObject reply(int code, String message, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("Data", data != null ? data : new JsonArray());
        return o;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k));
            }
        }
        return o;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o == null ? "" : o.get(key).getAsString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** The query, then the body: JSON (Retrofit) or a form (xUtils). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        String body = bytes.toString("UTF-8");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            p.putAll(form(body));
        }
        return p;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A 32x32 PNG of one colour picked from the name. */
    private static byte[] png(String name) throws IOException {
        int rgb = 0x404040 | name.hashCode() & 0xbfbfbf;
        byte[] raw = new byte[32 * 97];
        for (int i = 0; i < raw.length; i++) {
            int x = i % 97;  // each row is a filter byte (0) and 32 RGB pixels
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.writeInt(body.length);
        out.writeBytes(type);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    private static JsonObject load() {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/data.json"),
                StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(in).getAsJsonObject();
            dates(data);
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives every {"Day": n, "Time": "HH:mm"} a "Date" n days from today, so the data stays current. */
    private static void dates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                dates(c);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Day")) {
                o.addProperty("Date", LocalDate.now().plusDays(o.get("Day").getAsInt()) + " " + str(o, "Time") + ":00");
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                dates(c.getValue());
            }
        }
    }
}
