package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the app's backend: one small program, listening on loopback only (127.0.0.1),
 * holding its state in memory, doing the real work behind the app's requests. It is not the
 * product's server; it answers the paths, fields and envelopes that the app's own request and
 * response classes use.
 *
 * <ul>
 * <li>HTTP JSON API ({@link HttpFront}, {@link Api}): envelope {code, message, data, traceId},
 * 10000 on success; the token comes in the "token" header. Boot, for the server-setting screen's
 * domain-and-port path: /biz/system/v2/getSystemConfig answers the config (RaceHttpResultEntity's
 * fields, url = this server's HTTP url), and the health path /biz/sso/connect answers {tcpPort,
 * cm, webSocketPort}; the app joins this host and tcpPort into its TCP address. Accounts (passwords hashed with salted PBKDF2, sent by the
 * app as LatM.ep(encryptKey + password) with a one-time key from generateEncryptKey), tokens,
 * verification codes and image captchas (the codes are written to this server's log: no mail or
 * SMS can be sent from here), friends and friend requests, subsets, groups, conversations and
 * message history. Files: POST /file/upload (multipart) stored under a temp folder, GET
 * /file/get/&lt;name&gt;.</li>
 * <li>TCP IM protocol ({@link TcpFront}): the key exchange, AES framing and IMMessage envelope of
 * the app's IM SDK, reusing its classes. Where the client code leaves the layout open, the
 * decision taken here: EC secp256r1 keys sent as X.509 DER (PublicKey.getEncoded()) in the
 * DirectTcpKeyExchangeProtocol frame, client first; the AES key is SHA-256 of the ECDH secret
 * (AesEncryptionManager.deriveAESKey(shared)); each frame (CompleteMessageProtocolHeader, magic =
 * the key's first 8 bytes) carries varint32 length | one IMMessage (as the SDK's NettyTcpClient:
 * its ProtobufVarint32 prepender sits before the encryption; a bare IMMessage is accepted too).
 * Auth with the login token (10000, 40035 expired, 10005 reconnect), ping/pong, chat with ACK
 * and delivery (as IMMessage{chatMessage} with the server's sMsgId), the receiver's ToACK (what is not confirmed comes again on the next
 * connect: offline messages), server pushes (IMServerMessage; for a user who is offline they wait
 * for the app's pull, /biz/message/findServerOffLineMessage, each row's messageBody the base64 of
 * the IMServerMessage), and the HTTP tunnel (RequestMessage and ResponseMessage) answered by the
 * same {@link Api} as HTTP. Message history rows carry, as body, the base64 of the stored
 * IMChatMessage.</li>
 * </ul>
 *
 * Start: {@code bin/server [httpPort [tcpPort]]} (or env SERVER_PORT, SERVER_TCP_PORT; 0 = any
 * free port); it prints "HTTP http://127.0.0.1:&lt;port&gt;" and "TCP 127.0.0.1:&lt;port&gt;".
 */
public final class Server {

    public static final int DEFAULT_HTTP_PORT = 18080;

    private final Store store = new Store();
    private final Api api = new Api(store);
    private HttpFront http;
    private TcpFront tcp;
    private final NavFront nav = new NavFront();
    private Path dir;

    public static synchronized void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line);
        System.out.flush();
    }

    /** starts both sides; a port of 0 takes any free port */
    public void start(int httpPort, int tcpPort) throws Exception {
        dir = Files.createTempDirectory("im-server-files");
        tcp = new TcpFront(api);
        api.tcpPort = tcp.start(tcpPort);
        http = new HttpFront(api, dir);
        int boundHttp = http.start(httpPort);
        tcp.baseUrl = http.baseUrl();
        nav.start(httpPort == 0 ? 0 : api.tcpPort + 1, boundHttp, api.tcpPort);
    }

    public void stop() {
        if (http != null) {
            http.stop();
        }
        if (tcp != null) {
            tcp.stop();
        }
        nav.stop();
        api.mine.stop();
    }

    /** the navigation node (NavFront): the enterprise codes it knows, its port */
    public NavFront nav() {
        return nav;
    }

    public String httpUrl() {
        return http.baseUrl();
    }

    public int tcpPort() {
        return api.tcpPort;
    }

    public Store store() {
        return store;
    }

    public Api api() {
        return api;
    }

    /** offers an apk as the app's newer version (bin/server --update VERSION=FILE.apk) */
    public void offerUpdate(String version, Path apk) throws IOException {
        api.mine.offerUpdate(version, apk, dir);
    }

    /** makes a web-login code (bin/server --web-login): {content, deviceUuid, ewmKey, qrImage} */
    public com.google.gson.JsonObject webLoginCode() {
        synchronized (store) {
            return api.mine.webLoginCode(null);
        }
    }

    public static void main(String[] args) throws Exception {
        int httpPort = intArg(args, 0, "SERVER_PORT", DEFAULT_HTTP_PORT);
        int tcpPort = intArg(args, 1, "SERVER_TCP_PORT", httpPort == 0 ? 0 : httpPort + 1);
        Server s = new Server();
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--discover".equals(args[i]) && args[i + 1].contains("=")) {
                String[] kv = args[i + 1].split("=", 2);
                s.store.discover.add(new String[]{s.store.uuid(), kv[0], kv[1]});
            }
            if ("--sensitive".equals(args[i])) {
                s.store.sensitiveWords.add(args[i + 1]);
            }
            if ("--enterprise".equals(args[i])) {
                s.nav.enterprise(args[i + 1]);
            }
            if ("--notice".equals(args[i]) && args[i + 1].contains("=")) {
                s.store.notices.add(args[i + 1].split("=", 2));
            }
            if ("--robot".equals(args[i]) && args[i + 1].contains("=")) {
                String[] kv = args[i + 1].split("=", 2);
                s.store.robots.add(new String[]{s.store.uuid(), kv[0], kv[1]});
            }
        }
        String update = null;
        for (int i = 0; i + 1 < args.length; i++) {
            update = "--update".equals(args[i]) && args[i + 1].contains("=") ? args[i + 1] : update;
        }
        try {
            s.start(httpPort, tcpPort);
        } catch (IOException e) {
            System.err.println("server: cannot listen: " + e.getMessage());
            System.exit(1);
        }
        System.out.println("HTTP " + s.httpUrl());
        System.out.println("TCP 127.0.0.1:" + s.tcpPort());
        System.out.println("NAV 127.0.0.1:" + s.nav.port());
        System.out.println("files " + s.dir);
        System.out.flush();
        if (update != null) {
            s.offerUpdate(update.split("=", 2)[0], java.nio.file.Paths.get(update.split("=", 2)[1]));
        }
        if (java.util.Arrays.asList(args).contains("--web-login")) {
            s.webLoginCode();
        }
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    private static int intArg(String[] args, int index, String env, int def) {
        boolean positional = args.length > index;
        for (int i = 0; i <= index && i < args.length; i++) {
            positional &= !args[i].startsWith("--");
        }
        String v = positional ? args[index] : System.getenv(env);
        if (v == null || v.isEmpty()) {
            return def;
        }
        return Integer.parseInt(v.trim());
    }
}
