/*
 * Answers HTTP requests on the loopback address with JSON built from a data folder. handle splits
 * the path into segments and the query into decoded pairs. route picks an answer by those segments
 * and returns {status, content type, body}, and handle turns any exception into a 500 with an
 * error object. read loads a data file and fills its placeholders before parsing, so every request
 * gets fresh times; {{base}} comes from baseUrl, which start sets. Poll votes are kept only in
 * memory and are added onto config.json whenever config is read.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's API server: answers the endpoints of interfaces.ApiService and the queued
 * (Volley) URLs of ApiClient on 127.0.0.1 from the JSON files of a data folder (sample: stubs/data).
 * Placeholders in the files: {{base}} (this server's address), {{now+N}} / {{nowMs+N}} (epoch seconds /
 * milliseconds plus N), {{month+N}} ("MMMM yyyy" N months from now), {{enc:TEXT}} (TEXT encrypted).
 */
public class ApiServer {

    /** The AES key of the native stand-in (stubs/native/appmedia.c APPMEDIA_KEY): AES/CBC/PKCS5Padding, the key as IV. */
    public static final String KEY = "appmedia-standin";
    /** The text the app sends encrypted to auth/token (appmedia.c APPMEDIA_SEED). */
    public static final String SEED = "cricketscores-standin-seed";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NOW = Pattern.compile("\\{\\{(now|nowMs|month)([+-]\\d+)?\\}\\}");
    private static final Pattern ENC = Pattern.compile("\\{\\{enc:(.*?)\\}\\}");

    private final File dataDir;
    private final Map<String, Integer> votes = new ConcurrentHashMap<>();
    private HttpServer http;
    private String baseUrl;

    public ApiServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on the loopback port (0 = a free one) and returns the base URL, e.g. http://127.0.0.1:8080/. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: [data folder (default stubs/data)] [port (default 0)]. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(new File(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Slashes are trimmed at both ends, so /series/7/ gives [series, 7]; the bare root gives
        // [""] and falls through to the 404.
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        Object[] reply;
        try {
            reply = route(exchange.getRequestMethod(), path.split("/"), query);
        } catch (Exception e) {
            reply = json(500, error(String.valueOf(e)));
        }
        byte[] body = (byte[]) reply[2];
        exchange.getResponseHeaders().set("Content-Type", (String) reply[1]);
        // -1 tells HttpServer there is no body; a length of 0 would mean a chunked reply instead.
        exchange.sendResponseHeaders((int) reply[0], body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Returns {status, content type, body}. */
    private Object[] route(String method, String[] p, Map<String, String> query) throws Exception {
        String head = p[0];
        int n = p.length;
        if (head.equals("auth") && n == 2 && p[1].equals("token")) {
            if (!SEED.equals(decrypt(query.getOrDefault("seed", "")))) {
                return json(401, error("seed does not decrypt under the key"));
            }
            // Fields read by AppController.access(token, i): 0 the seed, 1 the ad interval (seconds), 2 the time.
            String token = SEED + "|" + read("auth.json").getAsJsonObject().get("adInterval").getAsString()
                    + "|" + System.currentTimeMillis() / 1000;
            JsonObject answer = new JsonObject();
            answer.addProperty("token", encrypt(token));
            return json(200, answer);
        }
        if (head.equals("config") && n == 1) {
            return json(200, config());
        }
        if ((head.equals("matches") && n == 2) || (head.equals("remote") && n == 2 && p[1].equals("home"))) {
            return json(200, read("matches.json"));
        }
        if (head.equals("series")) {
            if (n == 1) {
                return json(200, read("series.json"));
            }
            String seriesId = p[1];
            if (n == 3 && p[2].equals("matches")) {
                return json(200, matches(seriesId, null));
            }
            if (n == 3 && p[2].equals("points")) {
                JsonElement points = member(read("points.json"), seriesId);
                return json(200, points == null ? new JsonArray() : points);
            }
            if (n == 4 && p[2].equals("stats")) {
                JsonElement stats = member(member(read("stats.json"), seriesId), p[3]);
                return stats == null ? json(404, error("no stats")) : json(200, stats);
            }
            if (n == 5 && p[2].equals("teams") && p[4].equals("matches")) {
                return json(200, matches(seriesId, p[3]));
            }
            if (n == 5 && p[2].equals("teams") && p[4].equals("squad")) {
                JsonElement squad = member(member(read("squads.json"), p[3]), "players");
                return json(200, squad == null ? new JsonArray() : squad);
            }
        }
        if (head.equals("news") && n == 2 && p[1].equals("article")) {
            JsonObject news = read("news.json").getAsJsonObject();
            for (String language : news.keySet()) {
                if (news.get(language).isJsonArray()) {
                    for (JsonElement item : news.getAsJsonArray(language)) {
                        if (item.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
                            return json(200, item);
                        }
                    }
                }
            }
            return json(404, error("no such news"));
        }
        if (head.equals("news") && n == 2) {
            return news(p[1], Integer.parseInt(query.getOrDefault("page", "1")));
        }
        if (head.equals("polls") && n == 4 && p[2].equals("vote") && method.equals("POST")) {
            for (JsonElement poll : config().getAsJsonArray("polls")) {
                for (JsonElement question : poll.getAsJsonObject().getAsJsonArray("question")) {
                    if (p[1].equals(poll.getAsJsonObject().get("id").getAsString())
                            && p[3].equals(question.getAsJsonObject().get("id").getAsString())) {
                        votes.merge(p[1] + "/" + p[3], 1, Integer::sum);
                        JsonObject answer = new JsonObject();
                        answer.addProperty("success", true);
                        return json(200, answer);
                    }
                }
            }
            return json(404, error("no such poll or option"));
        }
        if (head.equals("match") && n >= 2) {
            JsonObject match = match(p[1]);
            File live = new File(dataDir, "live/" + p[1] + ".json");
            if (n == 2) {
                return match == null ? json(404, error("no such match")) : json(200, match);
            }
            if (n == 3 && p[2].equals("commentary")) {
                return match == null || !live.exists() ? json(404, error("no commentary")) : json(200, match);
            }
            if (n == 3 && p[2].equals("mini-commentary")) {
                return file("overs/" + p[1] + ".json");
            }
        }
        if (head.equals("feed") && n == 3 && p[1].endsWith("commentary")) {
            if (p[1].equals("hcommentary") && new File(dataDir, "feed/" + p[2] + "-hindi.json").exists()) {
                return file("feed/" + p[2] + "-hindi.json");
            }
            return file("feed/" + p[2] + ".json");
        }
        if (head.equals("feed") && n == 4 && p[1].equals("overs")) {
            if (!new File(dataDir, "feed/" + p[2] + "-overs.json").exists()) {
                return json(404, error("no overs"));
            }
            // Only the over breaks of the asked innings.
            JsonObject overs = read("feed/" + p[2] + "-overs.json").getAsJsonObject();
            for (JsonElement part : overs.getAsJsonArray("commentary")) {
                JsonArray kept = new JsonArray();
                for (JsonElement entry : part.getAsJsonObject().getAsJsonArray("commentaryList")) {
                    if (entry.getAsJsonObject().get("inningsId").getAsString().equals(p[3])) {
                        kept.add(entry);
                    }
                }
                part.getAsJsonObject().add("commentaryList", kept);
            }
            return json(200, overs);
        }
        if (head.equals("player") && n == 2) {
            JsonElement profile = player(p[1]);
            return profile == null ? json(404, error("no such player")) : json(200, profile);
        }
        if (head.equals("images") && n == 3) {
            return new Object[]{200, "image/png", png(("images/" + p[1] + "/" + p[2]).hashCode())};
        }
        if (head.equals("pages") && n == 2) {
            String html = "<html><body><h1>" + p[1] + "</h1><p>Stand-in page.</p></body></html>";
            return new Object[]{200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        return json(404, error("unknown path"));
    }

    /** The config with the votes counted so far added to its polls. */
    private JsonObject config() throws IOException {
        JsonObject config = read("config.json").getAsJsonObject();
        for (JsonElement poll : config.getAsJsonArray("polls")) {
            JsonObject pollObject = poll.getAsJsonObject();
            for (JsonElement question : pollObject.getAsJsonArray("question")) {
                JsonObject questionObject = question.getAsJsonObject();
                int added = votes.getOrDefault(pollObject.get("id").getAsString() + "/" + questionObject.get("id").getAsString(), 0);
                questionObject.addProperty("vote", questionObject.get("vote").getAsInt() + added);
                // Each vote raises both the option's count and the poll's total: a total of 10
                // with 2 stored votes for one option is served as 12.
                pollObject.addProperty("total", pollObject.get("total").getAsInt() + added);
            }
        }
        return config;
    }

    /** The matches of a series, and of one team in it when teamId is given. */
    private JsonObject matches(String seriesId, String teamId) throws IOException {
        JsonArray kept = new JsonArray();
        for (JsonElement match : read("matches.json").getAsJsonObject().getAsJsonArray("matches")) {
            JsonObject m = match.getAsJsonObject();
            if (m.get("series_id").getAsString().equals(seriesId) && (teamId == null
                    || teamId.equals(m.getAsJsonObject("team1").get("id").getAsString())
                    || teamId.equals(m.getAsJsonObject("team2").get("id").getAsString()))) {
                kept.add(m);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("matches", kept);
        return answer;
    }

    /** The match of matches.json with the keys of live/ID.json (scorecard, commentary...) over it. */
    private JsonObject match(String matchId) throws IOException {
        for (JsonElement match : read("matches.json").getAsJsonObject().getAsJsonArray("matches")) {
            JsonObject m = match.getAsJsonObject();
            if (m.get("match_id").getAsString().equals(matchId)) {
                if (new File(dataDir, "live/" + matchId + ".json").exists()) {
                    JsonObject live = read("live/" + matchId + ".json").getAsJsonObject();
                    for (String key : live.keySet()) {
                        m.add(key, live.get(key));
                    }
                }
                return m;
            }
        }
        return null;
    }

    /** One page of the news of a language: news.json {"perPage": n, "<language>": [..]}. */
    private Object[] news(String language, int page) throws IOException {
        JsonObject all = read("news.json").getAsJsonObject();
        if (!all.has(language)) {
            return json(404, error("no news in " + language));
        }
        JsonArray items = all.getAsJsonArray(language);
        int perPage = all.get("perPage").getAsInt();
        // Pages round up: 7 items at 3 per page give 3 pages, page 3 holds only item 6, and page 4
        // or page 0 yields an empty list.
        int pages = Math.max(1, (items.size() + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(items.size(), page * perPage); i++) {
            data.add(items.get(i));
        }
        JsonObject pageObject = new JsonObject();
        pageObject.addProperty("current", page);
        pageObject.addProperty("next", page < pages ? page + 1 : page);
        pageObject.addProperty("items", perPage);
        pageObject.addProperty("total", pages);
        JsonObject answer = new JsonObject();
        answer.add("page", pageObject);
        answer.add("data", data);
        return json(200, answer);
    }

    /** profiles.json's profile of the player, else one made from the squads (name, team, role, style). */
    private JsonElement player(String playerId) throws IOException {
        JsonElement profile = member(read("profiles.json"), playerId);
        if (profile != null) {
            return profile;
        }
        JsonObject squads = read("squads.json").getAsJsonObject();
        for (String teamId : squads.keySet()) {
            for (JsonElement player : squads.getAsJsonObject(teamId).getAsJsonArray("players")) {
                JsonObject p = player.getAsJsonObject();
                if (p.get("id").getAsString().equals(playerId)) {
                    // A made-up profile: name, role and batting style come from the squad entry
                    // and nationality from the team's name, followed by fixed dates and all-zero
                    // IPL figures.
                    String made = "{\"info\":{\"name\":" + p.get("name") + ",\"nationality\":" + squads.getAsJsonObject(teamId).get("name")
                            + ",\"role\":" + p.get("type") + ",\"DoB\":\"1996-04-12\",\"style\":{\"bat\":" + p.get("style") + ",\"bowl\":\"-\"}},"
                            + "\"debut\":{\"ipl\":{\"date\":\"2021-04-09\"}},"
                            + "\"batting\":{\"stats\":{\"ipl\":{\"matches\":\"0\",\"innings\":\"0\",\"runs\":\"0\",\"highest\":\"0\",\"avg\":\"0\",\"sr\":\"0\",\"4s\":\"0\",\"6s\":\"0\",\"50s\":\"0\",\"100s\":\"0\"}}},"
                            + "\"bowling\":{\"stats\":{\"ipl\":{\"matches\":\"0\",\"innings\":\"0\",\"runs\":\"0\",\"wickets\":\"0\",\"avg\":\"0\",\"sr\":\"0\",\"maidens\":\"0\",\"eco\":\"0\",\"bbi\":\"-\",\"bbm\":\"-\",\"4w\":\"0\",\"5w\":\"0\"}}}}";
                    return JsonParser.parseString(made);
                }
            }
        }
        return null;
    }

    private Object[] file(String name) throws IOException {
        return new File(dataDir, name).exists() ? json(200, read(name)) : json(404, error("no " + name));
    }

    /** A data file with its placeholders filled in. */
    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        text = text.replace("{{base}}", baseUrl);
        Matcher now = NOW.matcher(text);
        StringBuffer filled = new StringBuffer();
        while (now.find()) {
            long offset = now.group(2) == null ? 0 : Long.parseLong(now.group(2));
            String value;
            if (now.group(1).equals("month")) {
                Calendar month = Calendar.getInstance();
                month.add(Calendar.MONTH, (int) offset);
                value = new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime());
            } else {
                value = String.valueOf((now.group(1).equals("now") ? System.currentTimeMillis() / 1000 : System.currentTimeMillis()) + offset);
            }
            now.appendReplacement(filled, value);
        }
        now.appendTail(filled);
        Matcher enc = ENC.matcher(filled.toString());
        filled = new StringBuffer();
        while (enc.find()) {
            enc.appendReplacement(filled, encrypt(enc.group(1)));
        }
        enc.appendTail(filled);
        return JsonParser.parseString(filled.toString());
    }

    private static JsonElement member(JsonElement object, String key) {
        // A missing key already gives null from get; an explicit JSON null is mapped to null as
        // well.
        return object == null || !object.isJsonObject() || object.getAsJsonObject().get(key) instanceof JsonNull
                ? null : object.getAsJsonObject().get(key);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Object[] json(int status, JsonElement body) {
        return new Object[]{status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8)};
    }

    /** The app's AES (utils.EncryptionUtils) under KEY, as upper-case hex. */
    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts hex text under KEY; "" when it does not decrypt. */
    public static String decrypt(String hex) {
        try {
            // An odd-length string drops its last digit; bad hex or bad padding lands in the catch
            // and gives an empty string.
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    /** A 48x48 PNG of one colour taken from the seed. */
    private static byte[] png(int seed) throws IOException {
        int size = 48;
        // Each channel is 64 plus seven bits of the seed, so it stays within 64 to 191.
        int r = 64 + (seed & 0x7f), g = 64 + ((seed >> 8) & 0x7f), b = 64 + ((seed >> 16) & 0x7f);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                // Each row starts with filter type 0, so the rows are stored unfiltered.
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    deflate.write(new byte[]{(byte) r, (byte) g, (byte) b});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerOut = new DataOutputStream(header);
        headerOut.writeInt(size);
        headerOut.writeInt(size);
        // Bit depth 8 and colour type 2 (RGB), then default compression, default filtering and no
        // interlace.
        headerOut.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        // The CRC covers the type and the data but not the length, as PNG chunks require.
        out.writeInt((int) crc.getValue());
    }
}
