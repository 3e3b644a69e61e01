package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side of the replacement server (JDK HttpServer, loopback only). A request's body is a
 * JSON object, a form, or (GET) a query string; each becomes one JSON object for the API. The
 * caller's token comes in the "token" header. Besides the API: file upload (multipart, the first
 * part) under POST /file/upload, stored in the server's temp folder and served again under
 * GET /file/get/&lt;name&gt; and under its storage path (GET /&lt;storage path&gt;).
 */
public final class HttpFront {

    private final Api api;
    private final Path files;
    private HttpServer server;
    private ExecutorService workers;

    public HttpFront(Api api, Path files) {
        this.api = api;
        this.files = files;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        workers = Executors.newFixedThreadPool(8);
        server.setExecutor(workers);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdownNow();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.equals("/file/upload")) {
                upload(ex, raw);
                return;
            }
            if (path.startsWith("/file/get/")) {
                download(ex, path.substring("/file/get/".length()));
                return;
            }
            String page = api.mine.page(path, ex.getRequestURI().getRawQuery());
            if (page != null) {
                Server.log("HTTP " + ex.getRequestMethod() + " " + ex.getRequestURI() + " (page)");
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            // a file's address as the uploader builds it (domain + its storage path, the name it was stored under)
            if ("GET".equals(ex.getRequestMethod()) && Files.isRegularFile(files.resolve(path.substring(1).replaceAll("[^A-Za-z0-9._-]", "_")))) {
                download(ex, path.substring(1));
                return;
            }
            Api.Call c = new Api.Call();
            c.path = path;
            c.token = ex.getRequestHeaders().getFirst("token");
            c.deviceId = ex.getRequestHeaders().getFirst("deviceId");
            c.baseUrl = baseUrl();
            c.body = body(ex.getRequestHeaders().getFirst("Content-Type"), new String(raw, StandardCharsets.UTF_8),
                    ex.getRequestURI().getRawQuery());
            String answer = api.dispatch(c);
            if (answer == null) {
                Server.log("HTTP " + ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "{\"code\":404,\"message\":\"no such path\",\"data\":null,\"traceId\":\"\"}");
                return;
            }
            Server.log("HTTP " + ex.getRequestMethod() + " " + path);
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            Server.log("HTTP error: " + e);
            send(ex, 500, "{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\",\"data\":null,\"traceId\":\"\"}");
        }
    }

    /** the request as one JSON object: JSON body, form body and query string together */
    static JsonObject body(String contentType, String text, String query) {
        JsonObject o = new JsonObject();
        addForm(o, query);
        String t = text == null ? "" : text.trim();
        if (t.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                for (String k : e.getAsJsonObject().keySet()) {
                    o.add(k, e.getAsJsonObject().get(k));
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: read it as a form below
                addForm(o, t);
            }
        } else if (!t.isEmpty()) {
            addForm(o, t);
        }
        return o;
    }

    private static void addForm(JsonObject o, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                // the tunnel sends values without URL-encoding: keep them as they are
                o.addProperty(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    private void upload(HttpExchange ex, byte[] raw) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] content = raw;
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            content = firstPart(raw, ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1));
        }
        String wanted = ex.getRequestHeaders().getFirst("osFileName");
        String name = (wanted == null || wanted.isEmpty() ? api.store().hex(8) : wanted).replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(files.resolve(name), content);
        Server.log("stored file " + name + " (" + content.length + " bytes)");
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + "/file/get/" + name);
        data.addProperty("fileName", name);
        data.addProperty("size", content.length);
        JsonObject env = new JsonObject();
        env.addProperty("code", Api.OK);
        env.addProperty("message", "success");
        env.add("data", data);
        env.addProperty("traceId", api.store().uuid());
        send(ex, 200, env.toString());
    }

    /** the content of the first part of a multipart body */
    static byte[] firstPart(byte[] raw, byte[] boundary) {
        int start = indexOf(raw, boundary, 0);
        if (start < 0) {
            return raw;
        }
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int body = indexOf(raw, headEnd, start);
        if (body < 0) {
            return raw;
        }
        body += 4;
        byte[] next = ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int end = indexOf(raw, next, body);
        if (end < 0) {
            end = raw.length;
        }
        byte[] out = new byte[end - body];
        System.arraycopy(raw, body, out, 0, out.length);
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void download(HttpExchange ex, String name) throws IOException {
        Path p = files.resolve(name.replaceAll("[^A-Za-z0-9._-]", "_"));
        if (!Files.isRegularFile(p)) {
            send(ex, 404, "");
            return;
        }
        byte[] bytes = Files.readAllBytes(p);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
