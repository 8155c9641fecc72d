/*
 * StubServer: a stand-in for the parking API server, which cannot be reached from here. It is used by
 * the app's tests (StubServer.start(0), then point the client at baseUrl()) and by the README's start
 * command (mvn -f stubs/pom.xml exec:java [-Dexec.args=PORT]).
 *
 * All state lives in memory and is loaded fresh from seed.json (next to this class on the class path)
 * on every start. seed.json holds the seeded users (login: e-mail + password), the parkings (address,
 * coordinate, gates, pictures, access descriptions) and the users' accesses (one per purchase).
 *
 * Every error answer has the form {"errors":[{"code":int,"title":"..","detail":"..","status":"403"}]},
 * with one deliberate exception: adding a phone the user already has answers 403 with an error item
 * WITHOUT "code". The app's add-number interceptor then fails on getInt("code") with "No value for
 * code", which is the message AccountEditionPresenter recognises as a duplicate. A phone that breaks
 * the digits-only rule gets the full error item, whose detail the interceptor hands to the dialog.
 */
package eu.dralarex.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    /** How close (haversine, metres) to the parking's coordinate a user must be to open a gate. */
    private static final double MAX_GATE_DISTANCE_METERS = 500;
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.of("Europe/Brussels");
    private static final Pattern USER_PATH = Pattern.compile("/api/v3/user/(\\d{1,9})/(access|logout|phone|plate)");
    private static final Pattern DETAILS_PATH = Pattern.compile("/api/v3/parking/(\\d{1,9})/details");
    private static final Pattern GATE_PATH = Pattern.compile("/api/v3/gate/(\\d{1,9})/open");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One login: an access token (valid until expiresAtMillis) and the refresh token issued with it. */
    private record Session(int userId, String accessToken, String refreshToken, long expiresAtMillis) {}

    /** An error answer: HTTP status and error-form body; invalidToken adds the WWW-Authenticate header. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;
        final boolean invalidToken;

        ApiError(int status, JsonObject body, boolean invalidToken) {
            super(body.toString());
            this.status = status;
            this.body = body;
            this.invalidToken = invalidToken;
        }
    }

    private final HttpServer server;
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<Integer, JsonObject> parkings = new HashMap<>();
    private final List<JsonObject> accesses = new ArrayList<>();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private volatile long tokenLifetimeSeconds = 3600;
    private int nextPhoneId = 1;

    private StubServer(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Listens on 127.0.0.1 only; port 0 picks any free port. The seed is loaded fresh. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Lifetime of the access tokens issued from now on. */
    public void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** Hands every access of one user to another, as the operator does between two of their visits. */
    public synchronized void moveAccesses(int fromUserId, int toUserId) {
        for (JsonObject access : accesses)
            if (access.get("userId").getAsInt() == fromUserId) access.addProperty("userId", toUserId);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.baseUrl());
    }

    private void loadSeed() throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                users.put(user.get("id").getAsInt(), user);
                for (JsonElement phone : user.getAsJsonArray("phones"))
                    nextPhoneId = Math.max(nextPhoneId, phone.getAsJsonObject().get("id").getAsInt() + 1);
            }
            for (JsonElement e : seed.getAsJsonArray("parkings"))
                parkings.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("accesses"))
                accesses.add(e.getAsJsonObject());
        }
    }

    // ---- HTTP plumbing ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            int status = 200;
            JsonObject answer;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                        query(exchange.getRequestURI().getRawQuery()),
                        exchange.getRequestHeaders().getFirst("Authorization"), body);
            } catch (ApiError e) {
                status = e.status;
                answer = e.body;
                if (e.invalidToken)
                    exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = error(500, "Internal server error", String.valueOf(e)).body;
                // The gate-errors interceptor reads code, status and message at the top level of a 500.
                answer.addProperty("code", 500);
                answer.addProperty("status", "500");
                answer.addProperty("message", String.valueOf(e));
            }
            byte[] out = GSON.toJson(answer).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
        } finally {
            exchange.close();
        }
    }

    private JsonObject route(String method, String path, Map<String, String> query, String authorization, String body) {
        if (path.equals("/oauth/token") && method.equals("POST"))
            return token(jsonBody(body));
        if (!path.startsWith("/api/v3/"))
            throw notFound();
        int me = authenticate(authorization);
        Matcher m;
        if (path.equals("/api/v3/user/by-token") && method.equals("GET"))
            return data(userJson(users.get(me)));
        if ((m = USER_PATH.matcher(path)).matches()) {
            String operation = method + " " + m.group(2);
            if (!Set.of("GET access", "GET logout", "POST phone", "DELETE phone", "POST plate", "DELETE plate").contains(operation))
                throw notFound();
            if (Integer.parseInt(m.group(1)) != me)
                throw error(403, "Forbidden", "You can only access your own account");
            JsonObject user = users.get(me);
            switch (operation) {
                case "GET access": return data(accessesOf(me));
                case "GET logout": logout(me); return data(new JsonObject());
                case "POST phone": addPhone(user, jsonBody(body)); break;
                case "DELETE phone": deletePhone(user, jsonBody(body)); break;
                case "POST plate": addPlate(user, jsonBody(body)); break;
                default: deletePlate(user, jsonBody(body)); break;
            }
            return data(userJson(user));
        }
        if ((m = DETAILS_PATH.matcher(path)).matches() && method.equals("GET"))
            return data(details(Integer.parseInt(m.group(1))));
        if ((m = GATE_PATH.matcher(path)).matches() && method.equals("POST"))
            return data(openGate(me, Integer.parseInt(m.group(1)), query));
        throw notFound();
    }

    // ---- tokens ----

    private JsonObject token(JsonObject body) {
        String grant = str(body, "grant_type");
        int userId;
        if ("password".equals(grant)) {
            String username = str(body, "username");
            String password = str(body, "password");
            userId = users.values().stream()
                    .filter(u -> str(u, "email").equalsIgnoreCase(username) && str(u, "password").equals(password))
                    .map(u -> u.get("id").getAsInt()).findFirst()
                    .orElseThrow(() -> error(400, "invalid_grant", "Wrong e-mail or password"));
        } else if ("refresh_token".equals(grant)) {
            Session old = byRefreshToken.remove(String.valueOf(str(body, "refresh_token")));
            if (old == null)
                throw error(400, "invalid_grant", "Unknown or already used refresh token");
            byAccessToken.remove(old.accessToken());
            userId = old.userId();
        } else {
            throw error(400, "unsupported_grant_type", "grant_type must be password or refresh_token");
        }
        long lifetime = tokenLifetimeSeconds;
        Session session = new Session(userId, randomToken(), randomToken(), System.currentTimeMillis() + lifetime * 1000);
        byAccessToken.put(session.accessToken(), session);
        byRefreshToken.put(session.refreshToken(), session);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", session.accessToken());
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", lifetime);
        answer.addProperty("refresh_token", session.refreshToken());
        return answer;
    }

    /** Returns the user id of a valid "Bearer <access_token>" header, else throws the 401 invalid_token answer. */
    private int authenticate(String authorization) {
        Session session = null;
        if (authorization != null) {
            String[] parts = authorization.trim().split("\\s+");
            if (parts.length == 2 && parts[0].equalsIgnoreCase("Bearer"))
                session = byAccessToken.get(parts[1]);
        }
        if (session == null || System.currentTimeMillis() >= session.expiresAtMillis())
            throw new ApiError(401, error(401, "invalid_token", "The access token is missing, unknown or expired").body, true);
        return session.userId();
    }

    private void logout(int userId) {
        byAccessToken.values().removeIf(s -> s.userId() == userId);
        byRefreshToken.values().removeIf(s -> s.userId() == userId);
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    // ---- users, phones, plates ----

    /** The user as the app reads it: no password, and each phone with msisdn = prefix + phone. */
    private static JsonObject userJson(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        for (JsonElement e : out.getAsJsonArray("phones")) {
            JsonObject phone = e.getAsJsonObject();
            phone.addProperty("msisdn", str(phone, "prefix") + str(phone, "phone"));
        }
        return out;
    }

    private void addPhone(JsonObject user, JsonObject body) {
        String prefix = str(body, "prefix");
        String number = str(body, "number");
        if (prefix == null || number == null || !prefix.matches("\\d+") || !number.matches("\\d+"))
            throw error(403, "Invalid phone number", "The prefix and the number may only contain digits");
        JsonArray phones = user.getAsJsonArray("phones");
        if (indexOfPhone(phones, prefix, number) >= 0) {
            // No "code" here on purpose: see the file header (duplicate path of the app).
            ApiError duplicate = error(403, "Duplicate phone number", "This phone number is already registered");
            duplicate.body.getAsJsonArray("errors").get(0).getAsJsonObject().remove("code");
            throw duplicate;
        }
        JsonObject phone = new JsonObject();
        phone.addProperty("id", nextPhoneId++);
        phone.addProperty("prefix", prefix);
        phone.addProperty("phone", number);
        phones.add(phone);
    }

    private void deletePhone(JsonObject user, JsonObject body) {
        JsonArray phones = user.getAsJsonArray("phones");
        int index = indexOfPhone(phones, str(body, "prefix"), str(body, "number"));
        if (index < 0)
            throw error(404, "Not found", "This phone number is not registered");
        phones.remove(index);
    }

    private static int indexOfPhone(JsonArray phones, String prefix, String number) {
        for (int i = 0; i < phones.size(); i++) {
            JsonObject phone = phones.get(i).getAsJsonObject();
            if (str(phone, "prefix").equals(prefix) && str(phone, "phone").equals(number))
                return i;
        }
        return -1;
    }

    private void addPlate(JsonObject user, JsonObject body) {
        String plate = str(body, "plate");
        if (plate == null || plate.isBlank())
            throw error(403, "Invalid plate", "The plate may not be empty");
        JsonArray plates = user.getAsJsonArray("plates");
        if (indexOfPlate(plates, plate) >= 0)
            throw error(403, "Duplicate plate", "This plate is already registered");
        JsonObject entry = new JsonObject();
        entry.addProperty("plate", plate);
        plates.add(entry);
    }

    private void deletePlate(JsonObject user, JsonObject body) {
        JsonArray plates = user.getAsJsonArray("plates");
        int index = indexOfPlate(plates, str(body, "plate"));
        if (index < 0)
            throw error(404, "Not found", "This plate is not registered");
        plates.remove(index);
    }

    private static int indexOfPlate(JsonArray plates, String plate) {
        for (int i = 0; i < plates.size(); i++)
            if (str(plates.get(i).getAsJsonObject(), "plate").equals(plate))
                return i;
        return -1;
    }

    // ---- accesses, parkings, gates ----

    /** The user's accesses as AccessInformation objects: the purchase joined with its parking. */
    private JsonArray accessesOf(int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject access : accesses) {
            if (access.get("userId").getAsInt() != userId)
                continue;
            JsonObject parking = parkings.get(access.get("parkingId").getAsInt());
            JsonObject item = new JsonObject();
            item.add("id", parking.get("id"));
            item.add("name", parking.get("name"));
            item.addProperty("activeSession", 0);
            item.add("spokenName", parking.get("parkingName"));
            item.add("parkingName", parking.get("parkingName"));
            item.add("gates", parking.get("gates"));
            item.add("address", parking.get("address"));
            item.add("coordinate", parking.get("coordinate"));
            item.add("status", access.get("status"));
            item.add("purchaseType", access.get("purchaseType"));
            item.add("productType", access.get("productType"));
            String date = str(access, "dateStart");
            JsonObject dateStart = new JsonObject();
            dateStart.addProperty("date", date);
            dateStart.addProperty("timezone_type", 3);
            dateStart.addProperty("timezone", ZONE.getId());
            item.add("dateStart", dateStart);
            item.addProperty("timestampDateStart",
                    LocalDateTime.parse(date, DATE_FORMAT).atZone(ZONE).toInstant().toEpochMilli());
            item.add("purchaseId", access.get("purchaseId"));
            item.add("accessHours", access.get("accessHours"));
            out.add(item.deepCopy());
        }
        return out;
    }

    private JsonObject details(int parkingId) {
        JsonObject parking = parkings.get(parkingId);
        if (parking == null)
            throw error(404, "Not found", "No parking with id " + parkingId);
        JsonObject out = parking.deepCopy();
        out.add("spokenName", out.get("parkingName").deepCopy());
        return out;
    }

    private JsonObject openGate(int me, int gateId, Map<String, String> query) {
        if (intParam(query, "user_id") != me)
            throw error(403, "Forbidden", "You can only open gates for yourself");
        int purchaseId = intParam(query, "purchase_id");
        String way = query.get("way");
        double lng = doubleParam(query, "coordinate[lng]");
        double lat = doubleParam(query, "coordinate[lat]");
        JsonObject access = accesses.stream()
                .filter(a -> a.get("userId").getAsInt() == me && a.get("purchaseId").getAsInt() == purchaseId)
                .findFirst()
                .orElseThrow(() -> error(403, "Forbidden", "You have no purchase " + purchaseId));
        JsonObject parking = parkings.get(access.get("parkingId").getAsInt());
        JsonObject gates = parking.getAsJsonObject("gates");
        boolean ofPurchase = false;
        if (way != null && gates.has(way))
            for (JsonElement gate : gates.getAsJsonArray(way))
                ofPurchase |= gate.getAsJsonObject().has("primary") && gate.getAsJsonObject().get("primary").getAsInt() == gateId;
        if (!ofPurchase)
            throw error(403, "Forbidden", "This gate does not belong to your purchase");
        if (!"in progress".equals(str(access, "status")))
            throw error(403, "Forbidden", "Your access has not started yet");
        JsonObject at = parking.getAsJsonObject("coordinate");
        if (distanceMeters(lat, lng, at.get("lat").getAsDouble(), at.get("lng").getAsDouble()) > MAX_GATE_DISTANCE_METERS)
            throw error(401, "Too far", "You are too far from the parking to open this gate");
        JsonObject answer = new JsonObject();
        answer.addProperty("gate", gateId);
        answer.addProperty("way", way);
        answer.addProperty("opened", true);
        return answer;
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    // ---- small helpers ----

    private static JsonObject data(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("data", value);
        return answer;
    }

    private static ApiError error(int status, String title, String detail) {
        JsonObject item = new JsonObject();
        item.addProperty("code", status);
        item.addProperty("title", title);
        item.addProperty("detail", detail);
        item.addProperty("status", String.valueOf(status));
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new ApiError(status, body, false);
    }

    private static ApiError notFound() {
        return error(404, "Not found", "No such endpoint");
    }

    private static JsonObject jsonBody(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw error(400, "Bad request", "The body must be a JSON object");
        }
    }

    /** The string value of key, or null when it is absent or null. */
    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty())
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        return query;
    }

    private static int intParam(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            throw error(400, "Bad request", "Missing or invalid parameter " + name);
        }
    }

    private static double doubleParam(Map<String, String> query, String name) {
        try {
            return Double.parseDouble(query.get(name));
        } catch (NumberFormatException | NullPointerException e) {
            throw error(400, "Bad request", "Missing or invalid parameter " + name);
        }
    }
}
