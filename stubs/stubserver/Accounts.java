// Stands in for the account side of the servers: the ticket server (ticket.example), the United API's
// account/check, sign_in, me and token/refresh (api-public.example), the Wownet API's account/check
// and token/refresh (api.partner.example), Kiwoom's token/refresh (player.brokerage.example) and the
// legacy login page (web2.broadcast.example). Members come from data/users.json; tickets and tokens
// are issued and checked here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
    private static final long HOUR = 3_600_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private record Ticket(String username, long scheduleId) {
    }

    /** Who a token is for, and since when: an access token serves 1 h, a refresh token 24 h from login. */
    private record Grant(String username, long since) {
    }

    private static final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    private static final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();

    private Accounts() {
    }

    static boolean handle(Request r) throws IOException {
        String at = r.host + r.path;
        if (r.host.equals("ticket.example") && r.path.startsWith("/braterex/accounts/")) {
            ticket(r, r.path.substring("/braterex/accounts/".length()));
        } else if (at.equals("api-public.example/api/v1/account/check")) {
            check(r);
        } else if (at.equals("api-public.example/api/v1/account/sign_in")) {
            signIn(r);
        } else if (at.equals("api-public.example/api/v1/account/me")) {
            JsonObject user = bearer(r);
            if (user == null) r.status(401);
            else r.json(publicUser(user));
        } else if (at.equals("api-public.example/api/v1/account/token/refresh")
                || at.equals("api.partner.example/api/account/token/refresh")
                || at.equals("player.brokerage.example/api/account/token/refresh")) {
            refresh(r);
        } else if (at.equals("api.partner.example/api/account/check")) {
            wownetCheck(r);
        } else if (at.equalsIgnoreCase("web2.broadcast.example/liveservice/mobile/login.asp")) {
            legacyLogin(r);
        } else {
            return false;
        }
        return true;
    }

    static JsonObject user(String username) {
        for (JsonElement e : StubServer.list("users.json")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The member as the APIs show it (no password nor membership). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("liveexpiredt");
        shown.remove("livemcd");
        return shown;
    }

    /** A paid member: the membership runs to today or later (the app reads liveexpiredt the same way). */
    private static boolean isPaid(JsonObject user) {
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        return user.get("liveexpiredt").getAsString().compareTo(today) >= 0;
    }

    /** A paid schedule needs a paid member; any member may watch the others. */
    private static boolean mayWatch(JsonObject user, JsonObject schedule) {
        return !"PAID".equals(schedule.get("paymentInformation").getAsString()) || isPaid(user);
    }

    /** POST ticket.example/braterex/accounts/{username}?scheduleId=N: a ticket, blank when not allowed. */
    private static void ticket(Request r, String username) throws IOException {
        JsonObject user = user(username);
        long scheduleId = r.longParam("scheduleId", 0);
        JsonObject schedule = Broadcasts.schedule(scheduleId);
        String ticket = "";
        if (user != null && schedule != null && mayWatch(user, schedule)) {
            ticket = newToken();
            tickets.put(ticket, new Ticket(username, scheduleId));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ticket", ticket);
        r.json(answer);
    }

    /** The member whose ticket lets them into this schedule, else null. */
    private static JsonObject admitted(Request r, JsonObject schedule) {
        String username = r.param("username");
        Ticket t = tickets.get(String.valueOf(r.param("ticket")));
        JsonObject user = user(username);
        boolean ok = t != null && user != null && t.username().equals(username)
                && t.scheduleId() == schedule.get("id").getAsLong() && mayWatch(user, schedule);
        return ok ? user : null;
    }

    /** United account/check: 404 without such a schedule of that partner, 401 when the ticket does not admit. */
    private static void check(Request r) throws IOException {
        JsonObject partner = Broadcasts.partner(r.param("partnerUniqueId"));
        JsonObject schedule = Broadcasts.schedule(r.longParam("scheduleId", 0));
        if (partner == null || schedule == null || !schedule.get("partnerId").equals(partner.get("id"))) {
            r.status(404);
            return;
        }
        JsonObject user = admitted(r, schedule);
        if (user == null) r.status(401);
        else r.json(signedIn(partner, user));
    }

    /** United account/sign_in: 404 without such a partner, 400 for an unknown member or a wrong password (401 is kept for no right to a schedule). */
    private static void signIn(Request r) throws IOException {
        JsonObject partner = Broadcasts.partner(r.param("partnerUniqueId"));
        JsonObject user = user(r.param("username"));
        if (partner == null) r.status(404);
        else if (user == null || !user.get("password").getAsString().equals(r.param("password"))) r.status(400);
        else r.json(signedIn(partner, user));
    }

    private static JsonObject signedIn(JsonObject partner, JsonObject user) {
        String refresh = newToken();
        refreshTokens.put(refresh, new Grant(user.get("username").getAsString(), System.currentTimeMillis()));
        JsonObject answer = new JsonObject();
        answer.add("partnerId", partner.get("id"));
        answer.add("username", user.get("username"));
        answer.add("nickname", user.get("nickname"));
        answer.add("tokens", tokens(user, refresh));
        return answer;
    }

    /** New access, chat and media tokens for a member, with the refresh token they go with. */
    private static JsonObject tokens(JsonObject user, String refresh) {
        String access = newToken();
        String username = user.get("username").getAsString();
        accessTokens.put(access, new Grant(username, System.currentTimeMillis()));
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", access);
        t.addProperty("chattingToken", chattingToken(username));
        t.addProperty("createdAt", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        t.addProperty("refreshToken", refresh);
        t.addProperty("wmsAuthToken", newToken());
        t.addProperty("vodWmsAuthToken", newToken());
        return t;
    }

    /** token/refresh?refreshToken=[&scheduleId=]: 401 once the login is 24 h old or has no right to the schedule. */
    private static void refresh(Request r) throws IOException {
        String refresh = String.valueOf(r.param("refreshToken"));
        Grant g = refreshTokens.get(refresh);
        if (g == null || System.currentTimeMillis() - g.since() >= 24 * HOUR) {
            r.status(401);
            return;
        }
        JsonObject user = user(g.username());
        long scheduleId = r.longParam("scheduleId", 0);
        if (scheduleId != 0) {
            JsonObject schedule = Broadcasts.schedule(scheduleId);
            if (schedule == null) {
                r.status(404);
                return;
            }
            if (!mayWatch(user, schedule)) {
                r.status(401);
                return;
            }
        }
        r.json(tokens(user, refresh));
    }

    /** The member an Authorization header (the raw access token) stands for while it is under 1 h old. */
    static JsonObject bearer(Request r) {
        String token = r.header("Authorization");
        Grant g = token == null ? null : accessTokens.get(token);
        if (g == null || System.currentTimeMillis() - g.since() >= HOUR) return null;
        return user(g.username());
    }

    /** Wownet account/check?scheduleId=&ticket=&username=, with the member's bans on that partner. */
    private static void wownetCheck(Request r) throws IOException {
        JsonObject schedule = Broadcasts.schedule(r.longParam("scheduleId", 0));
        if (schedule == null) {
            r.status(404);
            return;
        }
        JsonObject user = admitted(r, schedule);
        if (user == null) {
            r.status(401);
            return;
        }
        int partnerId = schedule.get("partnerId").getAsInt();
        String username = user.get("username").getAsString();
        String refresh = newToken();
        refreshTokens.put(refresh, new Grant(username, System.currentTimeMillis()));
        JsonObject answer = new JsonObject();
        answer.addProperty("username", username);
        answer.add("nickname", user.get("nickname"));
        answer.add("tokens", tokens(user, refresh));
        answer.add("role", user.get("role"));
        answer.addProperty("isBan", Broadcasts.banned(partnerId, "LIVE", username));
        answer.addProperty("isBlockingChat", Broadcasts.banned(partnerId, "CHAT", username));
        r.json(answer);
    }

    /**
     * The legacy login.asp (form id, pw, accesskey, partnerid): status -1 unless accesskey is the key
     * of the server's day, 0 for an unknown id or a wrong password, else 1 with the nickname, the
     * membership's last day and the product codes.
     */
    private static void legacyLogin(Request r) throws IOException {
        LocalDate today = LocalDate.now();
        int m = today.getMonthValue();
        int d = today.getDayOfMonth();
        String key = String.valueOf((m + 100 - d) + (m * d * 2));
        JsonObject user = user(r.param("id"));
        String status = !key.equals(r.param("accesskey")) ? "-1"
                : user == null || !user.get("password").getAsString().equals(r.param("pw")) ? "0" : "1";
        StringBuilder xml = new StringBuilder("<result><status>").append(status).append("</status>");
        if (status.equals("1")) {
            StringBuilder codes = new StringBuilder();
            user.getAsJsonArray("livemcd").forEach(c -> codes.append(c.getAsString()));
            xml.append("<uid>").append(StubServer.xml(user.get("nickname").getAsString())).append("</uid>")
                    .append("<liveexpiredt>").append(user.get("liveexpiredt").getAsString()).append("</liveexpiredt>")
                    .append("<livemcd>").append(codes).append("</livemcd>");
        }
        r.xml(xml.append("</result>").toString());
    }

    /** The chat's custom token: an unsigned JWT naming the member as uid. */
    private static String chattingToken(String username) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", username);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(StubServer.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
