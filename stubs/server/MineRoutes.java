package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The replacement server's routes for the Me tab's base features: the update check
 * (/biz/system/v2/getLatestVersion), feedback (/biz/feedback/addFeedBack), the web pages that the
 * boot config's web address serves (GET /?showType=1 privacy policy, 2 user agreement; GET
 * /keepalive, the keep-alive guide of android_kepplive_url), and web login by QR code.
 *
 * Decisions the client code leaves open: the newer version is the one the server is started with
 * (bin/server --update VERSION=FILE.apk); its apk is copied into the server's files and served
 * under /file/get/ of a plain HTTP/1.1 front of its own on a free port (apkFront): the JDK's HTTP
 * server writes header names in its own case ("Content-length"), and the app's downloader looks
 * "Content-Length" and "Content-Range" up in the host's case-sensitive header map, so it found no
 * length there; this front writes them as usual and answers a "Range: bytes=from-[to]" with 206,
 * which lets the downloader fetch the file in blocks. A check from any other version gets it, a
 * check from that version (or with no option) gets no data: "up to date". A web-login code is made by GET/POST /web/login/code (or at
 * the start with --web-login); its QR content ("imweb:" + ewmKey) and a PNG of it are written to
 * the log; it lives 5 minutes and serves one login. readScanContent answers it with code 3 and
 * {deviceUuid, ewmKey}; scanEwmLogin step 1 logs that web device in as the scanning user (a
 * token of its own), step 2 refuses it; /web/login/state tells the web side which.
 */
final class MineRoutes {

    static final long WEB_CODE_LIFE_MS = 5 * 60 * 1000L;

    static final class WebCode {
        String deviceUuid;
        String ewmKey;
        long expires;
        /** waiting, confirmed or refused */
        String state = "waiting";
        String userUid;
        String token;
    }

    private final Api api;
    private final Store store;
    private String updateVersion;
    private String updateFile;
    private ServerSocket apkFront;
    /** the feedback sent, oldest first: {userUid, type, to, comment, email} */
    final List<String[]> feedback = new ArrayList<>();
    private final Map<String, WebCode> webCodes = new HashMap<>();

    MineRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    /** offers the apk as the newer version: copied into the served files as update-VERSION.apk */
    void offerUpdate(String version, Path apk, Path files) throws IOException {
        String name = ("update-" + version + ".apk").replaceAll("[^A-Za-z0-9._-]", "_");
        Files.copy(apk, files.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        synchronized (store) {
            updateVersion = version;
            updateFile = name;
            if (apkFront == null) {
                apkFront = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread accept = new Thread(() -> {
                    while (true) {
                        try {
                            Socket s = apkFront.accept();
                            new Thread(() -> serveFile(s, files)).start();
                        } catch (IOException closed) {
                            return;
                        }
                    }
                }, "apk-front");
                accept.setDaemon(true);
                accept.start();
            }
        }
        Server.log("offering version " + version + " (" + apk + ") as " + updateUrl());
    }

    private String updateUrl() {
        return "http://127.0.0.1:" + apkFront.getLocalPort() + "/file/get/" + updateFile;
    }

    void stop() {
        try {
            if (apkFront != null) {
                apkFront.close();
            }
        } catch (IOException e) {
            Server.log("file front: " + e);
        }
    }

    /** one GET or HEAD of a served file on one connection: the whole file (200) or a byte range (206) */
    private static void serveFile(Socket socket, Path files) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                if (h.regionMatches(true, 0, "Range:", 0, 6)) {
                    range = h.substring(6).trim();
                }
            }
            OutputStream out = s.getOutputStream();
            String path = request.length > 1 ? request[1] : "";
            Path p = files.resolve(path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_"));
            if (!path.startsWith("/file/get/") || !Files.isRegularFile(p)) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            byte[] bytes = Files.readAllBytes(p);
            long from = 0;
            long to = bytes.length - 1;
            String head = "200 OK";
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            if (m != null && m.matches()) {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? to : Math.min(Long.parseLong(m.group(2)), to);
                if (from > to) {
                    out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + bytes.length
                            + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                head = "206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + bytes.length;
            }
            out.write(("HTTP/1.1 " + head + "\r\nContent-Type: application/vnd.android.package-archive\r\nAccept-Ranges: bytes\r\n"
                    + "Content-Length: " + (to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(request[0])) {
                out.write(bytes, (int) from, (int) (to - from + 1));
            }
            out.flush();
            Server.log("HTTP " + request[0] + " " + path + (range == null ? "" : " (" + range + ")") + " -> " + head.substring(0, 3));
        } catch (IOException | RuntimeException e) {
            Server.log("file front: " + e);
        }
    }

    void register() {
        api.routes.put("/biz/system/v2/getLatestVersion", c -> {
            String version = Api.str(c.body, "version");
            if (updateVersion == null || updateVersion.equals(version)) {
                return JsonNull.INSTANCE;
            }
            JsonObject o = new JsonObject();
            o.addProperty("versionNumber", updateVersion);
            o.addProperty("updateDescription", "Version " + updateVersion);
            o.addProperty("forceUpdate", false);
            o.addProperty("reminderType", 0);
            o.addProperty("storeUrl", updateUrl());
            return o;
        });
        api.routes.put("/biz/feedback/addFeedBack", c -> {
            String comment = Api.str(c.body, "ufbComment");
            if (Api.empty(comment)) {
                throw new Api.ApiException(Api.BAD_REQUEST, "feedback is empty");
            }
            String uid = store.uidOf(c.token);
            String[] f = {uid, Api.str(c.body, "ufbToType"), Api.str(c.body, "ufbTo"), comment, Api.str(c.body, "ufbUserEmail")};
            feedback.add(f);
            Server.log("feedback from " + uid + " (type " + f[1] + ", about " + f[2] + ", mail " + f[4] + "): " + comment);
            return true;
        });
        api.routes.put("/web/login/code", c -> webLoginCode(Api.str(c.body, "deviceUuid")));
        api.routes.put("/web/login/state", c -> {
            WebCode w = webCodes.get(Api.str(c.body, "ewmKey"));
            if (w == null) {
                throw new Api.ApiException(Api.BAD_REQUEST, "the QR code is unknown");
            }
            JsonObject o = new JsonObject();
            o.addProperty("state", w.state);
            o.addProperty("userUid", w.userUid);
            o.addProperty("token", w.token);
            return o;
        });
        Api.Handler readScan = api.routes.get("/biz/scan/readScanContent");
        api.routes.put("/biz/scan/readScanContent", c -> {
            String content = String.valueOf(Api.str(c.body, "content"));
            if (!content.startsWith("imweb:")) {
                return readScan.handle(c);
            }
            api.me(c);
            WebCode w = waiting(content.substring("imweb:".length()));
            JsonObject data = new JsonObject();
            data.addProperty("deviceUuid", w.deviceUuid);
            data.addProperty("ewmKey", w.ewmKey);
            JsonObject result = new JsonObject();
            result.addProperty("code", 3);
            result.addProperty("data", data.toString());
            return result;
        });
        api.routes.put("/auth/web/login/scanEwmLogin", c -> {
            String uid = api.me(c);
            WebCode w = waiting(Api.str(c.body, "ewmKey"));
            if (!w.deviceUuid.equals(Api.str(c.body, "deviceUuid"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "the QR code is unknown");
            }
            if (Api.num(c.body, "step", 0) == 1) {
                w.state = "confirmed";
                w.userUid = uid;
                w.token = store.issueToken(uid);
                Server.log("web login of device " + w.deviceUuid + " confirmed: logged in as " + uid
                        + " (" + api.user(uid).nickname + ")");
            } else {
                w.state = "refused";
                Server.log("web login of device " + w.deviceUuid + " refused by " + uid);
            }
            return true;
        });
    }

    /** a code still waiting for its scan; an expired one answers as the app's expired QR codes do */
    private WebCode waiting(String ewmKey) throws Api.ApiException {
        WebCode w = ewmKey == null ? null : webCodes.get(ewmKey);
        if (w == null || !"waiting".equals(w.state)) {
            throw new Api.ApiException(Api.BAD_REQUEST, "the QR code is unknown or used");
        }
        if (w.expires < System.currentTimeMillis()) {
            throw new Api.ApiException(GroupSettingRoutes.QR_EXPIRED, "the QR code has expired");
        }
        return w;
    }

    /** makes a web-login code: its QR content and image go to the log */
    JsonObject webLoginCode(String deviceUuid) {
        WebCode w = new WebCode();
        w.deviceUuid = Api.empty(deviceUuid) ? "web-" + store.hex(4) : deviceUuid;
        w.ewmKey = store.hex(12);
        w.expires = System.currentTimeMillis() + WEB_CODE_LIFE_MS;
        webCodes.put(w.ewmKey, w);
        String content = "imweb:" + w.ewmKey;
        String image = qrImage(content);
        Server.log("web login code for device " + w.deviceUuid + ": " + content + " (QR image " + image + ")");
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("deviceUuid", w.deviceUuid);
        o.addProperty("ewmKey", w.ewmKey);
        o.addProperty("qrImage", image);
        return o;
    }

    private static String qrImage(String content) {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            Path p = Files.createTempFile("web-login-", ".png");
            ImageIO.write(img, "png", p.toFile());
            return p.toString();
        } catch (WriterException | IOException e) {
            return "none: " + e.getMessage();
        }
    }

    /** the boot config's fields of this part: version checks on, the keep-alive guide's address */
    static void bootConfig(JsonObject o, String baseUrl) {
        o.addProperty("verifyAppVersion", true);
        o.addProperty("android_kepplive_url", baseUrl + "/keepalive");
    }

    /** the HTML of a page the server's web address serves, or null when the path is none */
    String page(String path, String query) {
        query = query == null ? null : query.replace("&", "&amp;").replace("<", "&lt;");
        if ("/keepalive".equals(path)) {
            return html("Keep the app running", "Allow the app to start by itself and to run in the background"
                    + " in the phone's battery settings, so that messages arrive while it is closed. (" + query + ")");
        }
        if (!"/".equals(path) || query == null || !query.contains("showType=")) {
            return null;
        }
        boolean privacy = query.contains("showType=1");
        return privacy
                ? html("Privacy policy", "The app keeps your account, contacts and messages on this server only to deliver them. (" + query + ")")
                : html("User agreement", "Use the app lawfully and respect the other users. (" + query + ")");
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }
}
