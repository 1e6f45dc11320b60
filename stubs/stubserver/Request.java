// Stand-in part: one HTTP exchange of the stub server (see StubServer), with the query, form and
// JSON body the callers send, and the ways to answer it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the whole request body when built, so json() and the form fields behind param() can each
 * parse it again later; every answer method here ends in reply, which sets the length and closes
 * the response body.
 */
final class Request {
    final HttpExchange exchange;
    final String host;
    final String method;
    final String path;
    final Map<String, String> query;
    private final byte[] body;
    private Map<String, String> form;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        query = decode(exchange.getRequestURI().getRawQuery());
        body = exchange.getRequestBody().readAllBytes();
    }

    /** A query parameter, else a form field of the body; null when neither has it. */
    String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form == null) form = decode(new String(body, StandardCharsets.UTF_8));
        return form.get(name);
    }

    long longParam(String name, long otherwise) {
        String v = param(name);
        return v == null || v.isEmpty() ? otherwise : Long.parseLong(v);
    }

    JsonElement json() {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    void reply(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    void json(int status, JsonElement value) throws IOException {
        text(status, "application/json; charset=utf-8", StubServer.GSON.toJson(value));
    }

    void json(JsonElement value) throws IOException {
        json(200, value);
    }

    void xml(String xml) throws IOException {
        text(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml);
    }

    void text(int status, String contentType, String text) throws IOException {
        reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** An empty answer with this status (401, 404, ...). */
    void status(int status) throws IOException {
        reply(status, "text/plain", new byte[0]);
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
