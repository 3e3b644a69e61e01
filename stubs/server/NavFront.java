package server;

import com.dradario.network.proto.Nav;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The navigation node of the replacement server: on its own TCP port (by default the one after
 * the IM TCP port), one varint-delimited Nav.NavMessage (imServerListReq) in, one
 * (imServerListResp) out, then the connection closes. The request's signature is SHA-256 (lower
 * hex) of "appId=..&appType=..&clientVersion=..&region=..&deviceType=..&timestamp=..&nonce=..".
 * The enterprise codes it knows are those the server is started with (--enterprise CODE, or
 * CODE=down); a known code gets status 200000 and, as the body, an IMServerListResponseBody
 * encrypted with AES-256-GCM under SHA-256(code) (12-byte IV, then ciphertext and tag), listing
 * this server's HTTP endpoint, its IM TCP endpoint and one unreachable HTTP endpoint
 * (127.0.0.1:1); a CODE=down lists unreachable endpoints only. An unknown code gets 400002,
 * a request without app id, nonce or a right signature 400001.
 */
public final class NavFront {

    static final int UNREACHABLE_PORT = 1;

    /** code (lower case) -> whether its endpoints are this server's */
    private final Map<String, Boolean> enterprises = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private ServerSocket socket;
    private volatile int httpPort;
    private volatile int tcpPort;

    /** "CODE" (reachable) or "CODE=down" (every endpoint unreachable) */
    public void enterprise(String option) {
        String[] kv = option.split("=", 2);
        enterprises.put(kv[0].trim().toLowerCase(), kv.length < 2 || !"down".equals(kv[1].trim()));
    }

    public int start(int port, int httpPort, int tcpPort) throws IOException {
        this.httpPort = httpPort;
        this.tcpPort = tcpPort;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    new Thread(() -> answer(s), "nav-conn").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "nav-accept");
        accept.setDaemon(true);
        accept.start();
        return socket.getLocalPort();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void answer(Socket s) {
        try (Socket c = s; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            c.setSoTimeout(10000);
            Nav.NavMessage request = Nav.NavMessage.parseDelimitedFrom(in);
            if (request == null) {
                return;
            }
            Nav.NavMessage.newBuilder()
                    .setDataType(Nav.NavMessage.DataType.imServerListResp)
                    .setImServerListResponse(serverList(request.getImServerListRequest()))
                    .build().writeDelimitedTo(out);
            out.flush();
        } catch (Exception e) {
            Server.log("navigation request failed: " + e);
        }
    }

    Nav.IMServerListResponse serverList(Nav.IMServerListRequest r) throws Exception {
        Nav.IMServerListResponse.Builder answer = Nav.IMServerListResponse.newBuilder()
                .setServerTimestamp(System.currentTimeMillis());
        String plain = "appId=" + r.getAppId() + "&appType=" + r.getAppTypeValue() + "&clientVersion=" + r.getClientVersion()
                + "&region=" + r.getRegion() + "&deviceType=" + r.getDeviceType() + "&timestamp=" + r.getTimestamp()
                + "&nonce=" + r.getNonce();
        if (r.getAppId().isEmpty() || r.getNonce().isEmpty() || !hex(sha256(plain)).equals(r.getSignature())) {
            Server.log("navigation request for '" + r.getAppId() + "' refused: fields missing or signature wrong");
            return answer.setStatusCode(400001).setMessage("required fields missing").build();
        }
        Boolean reachable = enterprises.get(r.getAppId().toLowerCase());
        if (reachable == null) {
            Server.log("navigation request for unknown enterprise '" + r.getAppId() + "'");
            return answer.setStatusCode(400002).setMessage("invalid app id").build();
        }
        Nav.IMServerListResponseBody.Builder body = Nav.IMServerListResponseBody.newBuilder().setCacheTtl(300);
        if (reachable) {
            body.addImEndpoints(endpoint("http-1", httpPort, "http"));
            body.addImEndpoints(endpoint("tcp-1", tcpPort, "tcp"));
        }
        body.addImEndpoints(endpoint("http-unreachable", UNREACHABLE_PORT, "http"));
        Server.log("navigation answer for enterprise '" + r.getAppId() + "'" + (reachable ? "" : " (endpoints down)"));
        return answer.setStatusCode(200000).setMessage("success")
                .setResponseBody(ByteString.copyFrom(encrypt(body.build().toByteArray(), r.getAppId()))).build();
    }

    private static Nav.IMServerEndpoint endpoint(String id, int port, String protocol) {
        return Nav.IMServerEndpoint.newBuilder().setServerId(id).setIp("127.0.0.1").setPort(port)
                .setWeight(100).setStatus("ACTIVE").addProtocols(protocol).build();
    }

    private byte[] encrypt(byte[] plain, String appId) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256(appId), "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    private static byte[] sha256(String text) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }
}
