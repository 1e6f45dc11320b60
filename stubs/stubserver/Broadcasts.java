// Stands in for the broadcast side of the servers: the player API's schedule lists
// (player-api.example), the United API's partners, ban lists, schedules, summaries and VODs
// (api-public.example), the legacy live list (web2.broadcast.example), VOD meta info
// (vod-host.example) and legacy VOD XML/JSON (legacy-vod.example, vod.legacy.example). Answers are
// drawn from data/partners.json, schedules.json, vods.json, ban_users.json, ban_words.json and
// legacy_vods.json; a schedule's status is read live from the chat database's schedules/<id> node.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URI;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

final class Broadcasts {
    /** The chat database of the United vendor, whose schedules/<id> node holds the live state. */
    static final String CHAT_DB = "chat-db.example";

    private Broadcasts() {
    }

    /** Puts each schedule's live state into the chat database, and names the streams to the media host. */
    static void load() {
        RealtimeDatabase db = RealtimeDatabase.of(CHAT_DB);
        for (JsonElement e : StubServer.list("schedules.json")) {
            JsonObject s = e.getAsJsonObject();
            String node = "schedules/" + s.get("id").getAsString() + "/";
            db.set(node + "scheduleStatus", s.get("scheduleStatus"));
            db.set(node + "streamingStatus", s.get("streamingStatus"));
            db.set(node + "mobileStreamingUrl", s.get("mobileStreamingUrl"));
            db.set(node + "timestamp", new JsonPrimitive(epochMillis(s.get("startDate").getAsString())));
        }
        Media.load();
    }

    static boolean handle(Request r) throws IOException {
        String at = r.host + r.path;
        String united = "api-public.example/api/v1/";
        if (at.equals("player-api.example/api/v1/schedules/current/onair")) {
            JsonArray onAir = new JsonArray();
            select("schedules.json", s -> samePartner(r, s) && "START".equals(current(s, "scheduleStatus").getAsString()))
                    .forEach(s -> onAir.add(shown(s.getAsJsonObject())));
            r.json(onAir);
        } else if (at.equals("player-api.example/api/v1/schedules")) {
            schedules(r);
        } else if (at.startsWith(united + "partners/join_us/")) {
            JsonObject partner = partner(at.substring((united + "partners/join_us/").length()));
            if (partner == null) r.status(404);
            else r.json(publicPartner(partner));
        } else if (at.equals(united + "ban_users")) {
            r.json(page(select("ban_users.json", b -> samePartner(r, b)
                    && b.get("banType").getAsString().equals(r.param("banType"))), r));
        } else if (at.equals(united + "ban_words")) {
            r.json(page(select("ban_words.json", w -> samePartner(r, w)), r));
        } else if (r.host.equals("api-public.example") && r.path.matches("/api/v1/schedules/\\d+(/summary)?")) {
            String[] parts = r.path.substring("/api/v1/schedules/".length()).split("/");
            JsonObject s = schedule(Long.parseLong(parts[0]));
            if (s == null) r.status(404);
            else r.json(parts.length == 1 ? shown(s) : summary(s));
        } else if (at.equals(united + "vods")) {
            vods(r);
        } else if (at.equalsIgnoreCase("web2.broadcast.example/liveservice/mobile/live_list.asp")) {
            legacyLiveList(r);
        } else if (at.equalsIgnoreCase("vod-host.example/liveservice/mobile/vodmetainfo.asp")) {
            vodMetaInfo(r);
        } else if (r.host.equals("legacy-vod.example") || r.host.equals("vod.legacy.example")) {
            if (r.path.equalsIgnoreCase("/Service/flash/vod_info.asp")) vodInfo(r);
            else if (r.path.equalsIgnoreCase("/Service/flash/vod_list_json.asp")) vodListJson(r);
            else return false;
        } else {
            return Media.handle(r);
        }
        return true;
    }

    static JsonObject schedule(long id) {
        List<JsonElement> found = select("schedules.json", s -> s.get("id").getAsLong() == id);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    static JsonObject partner(String uniqueId) {
        List<JsonElement> found = select("partners.json", p -> p.get("uniqueId").getAsString().equals(uniqueId));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private static JsonObject partnerById(int id) {
        return select("partners.json", p -> p.get("id").getAsInt() == id).get(0).getAsJsonObject();
    }

    /** The member is on that partner's ban list of that type (LIVE or CHAT). */
    static boolean banned(int partnerId, String banType, String username) {
        return !select("ban_users.json", b -> b.get("partnerId").getAsInt() == partnerId
                && b.get("banType").getAsString().equals(banType)
                && b.get("username").getAsString().equals(username)).isEmpty();
    }

    /** A schedule field as it stands now: the chat database's schedules/<id>/<field>, else the data's. */
    static JsonElement current(JsonObject schedule, String field) {
        JsonElement now = RealtimeDatabase.of(CHAT_DB).get("schedules/" + schedule.get("id").getAsString() + "/" + field);
        return now.isJsonNull() ? schedule.get(field) : now;
    }

    private static List<JsonElement> select(String file, Predicate<JsonObject> test) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : StubServer.list(file)) {
            if (test.test(e.getAsJsonObject())) found.add(e);
        }
        return found;
    }

    /** The record's partnerId is the asked one; no partnerId (or 0) asks for every partner. */
    private static boolean samePartner(Request r, JsonObject record) {
        long asked = r.longParam("partnerId", 0);
        return asked == 0 || record.get("partnerId").getAsLong() == asked;
    }

    /** A schedule as the APIs show it, with its status of now and its streamer. */
    static JsonObject shown(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("popup");
        o.remove("streamer");
        o.remove("productCode");
        o.addProperty("key", s.get("id").getAsString());
        o.add("memberType", s.get("paymentInformation"));
        for (String field : new String[] {"scheduleStatus", "streamingStatus", "mobileStreamingUrl"}) {
            o.add(field, current(s, field));
        }
        JsonObject streamer = Accounts.publicUser(Accounts.user(s.get("streamer").getAsString()));
        o.add("user", streamer);
        o.add("currentStreamer", streamer);
        return o;
    }

    private static JsonObject publicPartner(JsonObject partner) {
        JsonObject o = partner.deepCopy();
        o.remove("chattingMacro");
        return o;
    }

    /** GET schedules?isRecorded&page&size&partnerId&paymentInformation: filtered, then paged. */
    private static void schedules(Request r) throws IOException {
        String recorded = r.param("isRecorded");
        String payment = r.param("paymentInformation");
        List<JsonElement> found = select("schedules.json", s -> samePartner(r, s)
                && (recorded == null || s.get("isRecorded").getAsString().equals(recorded))
                && (payment == null || payment.isEmpty() || s.get("paymentInformation").getAsString().equals(payment)));
        found.replaceAll(s -> shown(s.getAsJsonObject()));
        r.json(page(found, r));
    }

    /** The summary: the partner's chat macros, the schedule's popups and the schedule. */
    private static JsonObject summary(JsonObject s) {
        JsonObject partner = partnerById(s.get("partnerId").getAsInt());
        JsonArray macros = new JsonArray();
        for (JsonElement m : partner.getAsJsonArray("chattingMacro")) {
            JsonObject macro = m.getAsJsonObject().deepCopy();
            macro.add("partner", publicPartner(partner));
            macros.add(macro);
        }
        JsonObject data = new JsonObject();
        data.add("chattingMacro", macros);
        data.add("popup", s.has("popup") ? s.get("popup") : new JsonArray());
        data.add("schedule", shown(s));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** GET vods?partnerId&scheduleId&isEnable&size&page, for a valid access token only. */
    private static void vods(Request r) throws IOException {
        if (Accounts.bearer(r) == null) {
            r.status(401);
            return;
        }
        JsonObject s = schedule(r.longParam("scheduleId", 0));
        boolean enabledOnly = "true".equals(r.param("isEnable"));
        List<JsonElement> found = s == null || !samePartner(r, s) ? new ArrayList<>()
                : select("vods.json", v -> v.get("scheduleId").equals(s.get("id"))
                        && (!enabledOnly || v.get("isEnabled").getAsBoolean()));
        r.json(page(found, r));
    }

    /** A Spring-style page; page numbers start at 1 (0 also gives the first page). */
    private static JsonObject page(List<JsonElement> all, Request r) {
        int size = (int) Math.max(1, r.longParam("size", 20));
        int number = (int) Math.max(1, r.longParam("page", 1)) - 1;
        int from = (int) Math.min(all.size(), (long) number * size);
        int to = Math.min(all.size(), from + size);
        int totalPages = (all.size() + size - 1) / size;
        JsonArray content = new JsonArray();
        all.subList(from, to).forEach(content::add);
        JsonObject sort = new JsonObject();
        sort.addProperty("sorted", false);
        sort.addProperty("unsorted", true);
        sort.addProperty("empty", true);
        JsonObject pageable = new JsonObject();
        pageable.add("sort", sort);
        pageable.addProperty("pageNumber", number);
        pageable.addProperty("pageSize", size);
        pageable.addProperty("offset", from);
        pageable.addProperty("paged", true);
        pageable.addProperty("unpaged", false);
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.add("pageable", pageable);
        page.addProperty("last", number + 1 >= totalPages);
        page.addProperty("totalPages", totalPages);
        page.addProperty("totalElements", all.size());
        page.add("sort", sort);
        page.addProperty("numberOfElements", content.size());
        page.addProperty("first", number == 0);
        page.addProperty("size", size);
        page.addProperty("number", number);
        page.addProperty("empty", content.size() == 0);
        return page;
    }

    /**
     * live_list.asp?member_type=&site_id=&livemcd=: the site's broadcasts on air (live) and recorded
     * (vod); a paid one only for a paid member ("P") holding its product code.
     */
    private static void legacyLiveList(Request r) throws IOException {
        List<String> codes = Arrays.asList(String.valueOf(r.param("livemcd")).split("\\|"));
        boolean paidMember = "P".equals(r.param("member_type"));
        List<JsonElement> site = select("partners.json", p -> p.get("siteId").getAsString().equalsIgnoreCase(r.param("site_id")));
        StringBuilder xml = new StringBuilder("<list>");
        if (!site.isEmpty()) {
            JsonObject partner = site.get(0).getAsJsonObject();
            xml.append(tag("unionFlag", partner.get("unionFlag").getAsString()));
            for (JsonElement e : select("schedules.json", s -> s.get("partnerId").equals(partner.get("id")))) {
                JsonObject s = e.getAsJsonObject();
                boolean live = "START".equals(current(s, "scheduleStatus").getAsString());
                boolean paid = "PAID".equals(s.get("paymentInformation").getAsString());
                if (!live && !s.get("isRecorded").getAsBoolean()) continue;
                if (paid && !(paidMember && codes.contains(s.get("productCode").getAsString()))) continue;
                JsonObject streamer = Accounts.user(s.get("streamer").getAsString());
                URI rtmp = URI.create(s.get("streamingUrl").getAsString());
                String kind = live ? "live" : "vod";
                DateTimeFormatter dates = DateTimeFormatter.ofPattern(live ? "yyyy-MM-dd HH:mm:ss" : "yyyyMMddHHmmss");
                xml.append('<').append(kind).append('>')
                        .append(tag("LIVE", live ? "1" : "0"))
                        .append(tag("bRoom", s.get("id").getAsString()))
                        .append(tag("analNick", streamer.get("nickname").getAsString()))
                        .append(tag("bTitle", s.get("title").getAsString()))
                        .append(tag("bContents", s.get("description").getAsString()))
                        .append(tag("brStartDT", LocalDateTime.parse(s.get("startDate").getAsString()).format(dates)))
                        .append(tag("brEndDT", LocalDateTime.parse(s.get("endDate").getAsString()).format(dates)))
                        .append(tag("bState", live ? "1" : "0"))
                        .append(tag("bMemType", paid ? "P" : "F"))
                        .append(tag("rtmp", rtmp.toString()))
                        .append(tag("server_ip", rtmp.getHost()))
                        .append(tag("server_port", String.valueOf(rtmp.getPort() < 0 ? 1935 : rtmp.getPort())))
                        .append(tag("photo", streamer.get("photo").getAsString()))
                        .append(tag("recent_snapshot", s.get("thumbnail").getAsString()))
                        .append("</").append(kind).append('>');
            }
        }
        r.xml(xml.append("</list>").toString());
    }

    /** vodmetainfo.asp?site_id=: the site's legacy VODs. */
    private static void vodMetaInfo(Request r) throws IOException {
        StringBuilder xml = new StringBuilder("<vodmetainfo>");
        for (JsonElement e : select("legacy_vods.json", v -> v.get("service_code").getAsString().equalsIgnoreCase(r.param("site_id")))) {
            xml.append("<vod>").append(legacyVodTags(e.getAsJsonObject())).append("</vod>");
        }
        r.xml(xml.append("</vodmetainfo>").toString());
    }

    /** vod_info.asp?vod_id=&idx=: one legacy VOD of that company. */
    private static void vodInfo(Request r) throws IOException {
        List<JsonElement> found = select("legacy_vods.json", v -> v.get("vod_id").getAsString().equals(r.param("vod_id"))
                && v.get("idx").getAsString().equals(r.param("idx")));
        if (found.isEmpty()) r.status(404);
        else r.xml("<vodinfo>" + legacyVodTags(found.get(0).getAsJsonObject()) + "</vodinfo>");
    }

    private static String legacyVodTags(JsonObject v) {
        return tag("vod_id", v.get("vod_id").getAsString()) + tag("vodTitle", v.get("title").getAsString())
                + tag("Url", v.get("url").getAsString()) + tag("AnalNick", v.get("analnick").getAsString())
                + tag("rec_date", v.get("rec_date").getAsString());
    }

    /** vod_list_json.asp?bRoom=&idx=: the room's legacy VODs of that company; status "1" when there are some. */
    private static void vodListJson(Request r) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : select("legacy_vods.json", v -> v.get("room").getAsString().equals(r.param("bRoom"))
                && v.get("idx").getAsString().equals(r.param("idx")))) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.remove("idx");
            list.add(v);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", list.size() == 0 ? "0" : "1");
        answer.add("data", list);
        r.json(answer);
    }

    private static String tag(String name, String text) {
        return "<" + name + ">" + StubServer.xml(text) + "</" + name + ">";
    }

    /** The data's dates are the broadcaster's (Korean) local times. */
    static long epochMillis(String localDateTime) {
        return LocalDateTime.parse(localDateTime).atZone(ZoneId.of("Asia/Seoul")).toInstant().toEpochMilli();
    }
}
