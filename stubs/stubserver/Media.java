// Stands in for the media servers: an HLS playlist for each stream URL the data names (a schedule's
// mobileStreamingUrl, or the playlist.m3u8 beside its rtmp URL, a VOD's mobileStreamUrl, a legacy
// VOD's url), live while the schedule streams, whole for a recording; its segments are the small
// silent segment data/media/segment.ts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Media {
    private static final int SEGMENT_SECONDS = 2;

    /** A live stream has its schedule; a recording has its length. */
    private record Stream(JsonObject schedule, long seconds) {
    }

    /** By host + path of the playlist, and by host + folder for its segments. */
    private static final Map<String, Stream> playlists = new ConcurrentHashMap<>();
    private static final Map<String, Stream> folders = new ConcurrentHashMap<>();

    private Media() {
    }

    static void load() {
        for (JsonElement e : StubServer.list("schedules.json")) {
            JsonObject s = e.getAsJsonObject();
            name(s.get("mobileStreamingUrl").getAsString(), new Stream(s, 0));
            name(s.get("streamingUrl").getAsString(), new Stream(s, 0));
        }
        for (JsonElement e : StubServer.list("vods.json")) {
            JsonObject v = e.getAsJsonObject();
            long seconds = Duration.between(LocalDateTime.parse(v.get("recordStartDate").getAsString()),
                    LocalDateTime.parse(v.get("recordEndDate").getAsString())).getSeconds();
            name(v.get("mobileStreamUrl").getAsString(), new Stream(null, seconds));
        }
        for (JsonElement e : StubServer.list("legacy_vods.json")) {
            JsonObject v = e.getAsJsonObject();
            name(v.get("url").getAsString(), new Stream(null, v.get("playtime").getAsLong()));
            name(v.get("rtmpurl").getAsString(), new Stream(null, v.get("playtime").getAsLong()));
        }
    }

    /** An rtmp URL is played over HLS at its playlist.m3u8, as the player falls back to. */
    private static void name(String url, Stream stream) {
        if (url.startsWith("rtmp://")) url = "https://" + url.substring("rtmp://".length()) + "/playlist.m3u8";
        URI uri = URI.create(url);
        String playlist = uri.getHost() + uri.getPath();
        playlists.put(playlist, stream);
        folders.put(playlist.substring(0, playlist.lastIndexOf('/') + 1), stream);
    }

    static boolean handle(Request r) throws IOException {
        String at = r.host + r.path;
        Stream stream = playlists.get(at);
        if (stream != null) {
            playlist(r, stream);
        } else if (at.matches(".*/segment\\d+\\.ts") && folders.containsKey(at.substring(0, at.lastIndexOf('/') + 1))) {
            r.reply(200, "video/mp2t", Files.readAllBytes(StubServer.data.resolve("media/segment.ts")));
        } else {
            return false;
        }
        return true;
    }

    /** A live window of the last three segments while the schedule streams, else a whole recording. */
    private static void playlist(Request r, Stream stream) throws IOException {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        long first;
        long count;
        if (stream.schedule() != null) {
            if (!"START".equals(Broadcasts.current(stream.schedule(), "streamingStatus").getAsString())) {
                r.status(404);
                return;
            }
            count = 3;
            first = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - count;
        } else {
            m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            count = Math.max(1, (stream.seconds() + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
            first = 0;
        }
        m3u8.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long n = first; n < first + count; n++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nsegment").append(n).append(".ts\n");
        }
        if (stream.schedule() == null) m3u8.append("#EXT-X-ENDLIST\n");
        r.text(200, "application/vnd.apple.mpegurl", m3u8.toString());
    }
}
