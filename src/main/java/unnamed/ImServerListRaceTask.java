/*
 * Asks one navigation node for the IM server list over a single TCP exchange. execute connects
 * either directly or through a SOCKS5 proxy taken from ProxyManager, writes the length-delimited
 * NavMessage built by buildNavMessage, and reads one delimited reply. parseResponse then checks
 * the status code, decrypts the body with a key derived from the app ID and converts it into an
 * IMServerListEntity. Failures are thrown as the value returned by updateConnectError, with a
 * short code string. The socket field is shared by execute, closeSocket and cancel, and cancel
 * closes it to abort a blocking read.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.protobuf.ByteString;
import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.entity.NavigationNodeEntity;
import com.dradario.network.proto.Nav;
import com.dradario.network.proxy.ProxyConfig;
import com.dradario.network.proxy.ProxyManager;
import com.dradario.network.race.base.BaseRaceTask;
import com.dradario.network.race.base.RaceFailure;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 导航请求抢占任务
 * 向单个导航节点发送TCP请求获取IM服务器列表
 *
 */
public class ImServerListRaceTask extends BaseRaceTask<IMServerListEntity> {

    // 导航节点信息
    public final NavigationNodeEntity node;
    // AppID
    public final String appId;
    // 地区
    public final String region;
    // 是否使用内部代理
    public final boolean useInnerProxy;
    // TCP Socket
    public Socket socket;
    // 最后一次响应的statusCode
    public int lastStatusCode = 0;

    /**
     * 构造函数
     *
     * @param appId         AppID
     * @param node          导航节点
     * @param region        地区
     * @param useInnerProxy 是否使用内部代理配置
     * @param priority      任务优先级
     * @param connectError  连接错误实体
     */
    public ImServerListRaceTask(String appId,
                                NavigationNodeEntity node,
                                String region,
                                boolean useInnerProxy,
                                int priority,
                                ConnectErrorEntity connectError) {
        // BaseRaceTask keeps priority and connectError; getPriority and getFailureList read them
        // back from there.
        super(priority, connectError);
        this.appId = appId;
        this.node = node;
        this.region = region;
        this.useInnerProxy = useInnerProxy;
    }

    /**
     * 获取任务优先级
     */
    @Override
    public int getPriority() {
        return super.priority;
    }

    /**
     * 获取任务标识
     * 使用节点地址作为标识
     */
    @Override
    public String getTag() {
        // The node address is the tag, and it is also the node text in each error message this
        // task raises.
        return node.getAddress();
    }

    /**
     * 执行导航请求
     * 建立TCP连接，发送protobuf请求，接收响应
     */
    @Override
    public IMServerListEntity execute() {
        AppLogger.debug(TAG, "Navigation Request: " + node.getAddress());
        Nav.NavMessage navMessage = buildNavMessage();

        try {
            // 建立TCP连接
            String ip = node.getIp();
            int port = node.getPort();

            // useInnerProxy selects the inner proxy configuration over the current one. Only a
            // SOCKS5 type changes the route; any other type connects straight to the node, and a
            // null configuration throws inside this try and is reported as a connect failure.
            ProxyConfig proxyConfig;
            if (useInnerProxy) {
                proxyConfig = ProxyManager.getInstance().getInnerConfig();
            } else {
                proxyConfig = ProxyManager.getInstance().getCurrentConfig();
            }

            if (proxyConfig.type == ProxyManager.ProxyType.SOCKS5) {
                socket = new Socket();
                // Here the connection goes to the proxy. The read timeout set next bounds each
                // blocking read of the handshake that asks the proxy to reach ip:port.
                socket.connect(new InetSocketAddress(proxyConfig.host, proxyConfig.port), (int) TimeUnit.SECONDS.toMillis(10));
                socket.setSoTimeout(10000);
                socks5Handshake(ip, port, proxyConfig.username, proxyConfig.password);
            } else {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ip, port), (int) TimeUnit.SECONDS.toMillis(10));
            }

            // This is set again after the handshake, so the 10000 ms read limit applies to the request
            // and response exchange below.
            socket.setSoTimeout(10000);
            AppLogger.debug(TAG, "TCP connection established, node=" + node.getAddress());
        } catch (Exception e) {
            // Releases a half-open socket, for example one connected to the proxy whose handshake
            // then failed; any exception here, including a refused connect or a timeout, becomes
            // code 00.
            closeSocket();
            throw updateConnectError("00",
                    "Failed to connect to navigation node, node=" + node.getAddress() +
                            ", useInnerProxy=" + useInnerProxy + ", e=" + e);
        }

        Nav.NavMessage response;
        // Closing either stream in try-with-resources also closes the socket, so the socket cannot
        // be reused after this block; closeSocket in the finally then finds it closed or closes
        // it.
        try (OutputStream out = socket.getOutputStream();
             InputStream in = socket.getInputStream()) {

            // 发送 protobuf 请求
            navMessage.writeDelimitedTo(out);
            // writeDelimitedTo prefixes the message with its varint length so the reader knows
            // where it ends; the flush sends it before the blocking read.
            out.flush();
            AppLogger.debug(TAG, "Request sent to navigation node=" + node.getAddress());

            // 接收响应
            response = Nav.NavMessage.parseDelimitedFrom(in);
            AppLogger.debug(TAG, "Response received from navigation node=" + node.getAddress());

        } catch (SocketTimeoutException e) {
            // 读取超时
            throw updateConnectError("00",
                    "Socket timeout, node=" + node.getAddress());
        } catch (SocketException e) {
            // Socket 异常
            // 如果是被取消导致的（cancel调用了close），则按取消处理
            if ("socket closed".equalsIgnoreCase(e.getMessage()) || "connection reset".equalsIgnoreCase(e.getMessage())) {
                // Messages are compared ignoring case; only this path passes false as the third
                // argument.
                throw updateConnectError("00",
                        "Connection cancelled, node=" + node.getAddress(), false);
            }
            throw updateConnectError("00",
                    "Socket exception, node=" + node.getAddress() + ", e=" + e);
        } catch (Exception e) {
            throw updateConnectError("00",
                    "Request failed, node=" + node.getAddress() + ", e=" + e);
        } finally {
            // 确保socket被关闭
            closeSocket();
        }

        // parseDelimitedFrom returns null when the stream ends before the first byte, that is,
        // when the node closed without replying.
        if (response == null) {
            throw updateConnectError("00",
                    "No response received, node=" + node.getAddress());
        }

        // 验证响应类型
        if (response.getDataType() != Nav.NavMessage.DataType.imServerListResp) {
            throw updateConnectError("00",
                    "Unexpected response type, node=" + node.getAddress() +
                            ", dataType=" + response.getDataType());
        }

        // 解析响应
        return parseResponse(response.getImServerListResponse());
    }

    /**
     * 构建导航请求消息
     *
     * @return NavMessage
     */
    public final Nav.NavMessage buildNavMessage() {
        // 生成客户端版本号
        String clientVersion = AppUtils.getAppVersionName() + " " + AppUtils.getAppVersionCode();
        // The client version is the version name and code joined by a space, e.g. name 2.3.1 and
        // code 231 give "2.3.1 231". It, this timestamp and the nonce are computed once and fed
        // both to the request fields and to the signature, so the two match.
        long timestamp = System.currentTimeMillis();

        Nav.IMServerListRequest.DataType dataType =
                BuildFlags.commonMode ? Nav.IMServerListRequest.DataType.COMMON : Nav.IMServerListRequest.DataType.INDEPENDENT;
        // 生成nonce
        String nonce = SignatureUtils.generateNonce();

        // 构建 IMServerListRequest
        Nav.IMServerListRequest.Builder requestBuilder = Nav.IMServerListRequest.newBuilder()
                .setAppId(appId)
                .setAppType(dataType)
                .setClientVersion(clientVersion)
                .setRegion(region)
                .setTimestamp(timestamp)
                .setDeviceType("android")
                .setNonce(nonce);

        // 添加 SDK 版本（可选）
        String sdkVersion = "1.0.0";
        if (!TextUtils.isEmpty(sdkVersion)) {
            requestBuilder.setSdkVersion(sdkVersion);
        }

        // 生成签名
        String signature = generateSignature(appId, dataType.getNumber(), clientVersion,
                region, "android", timestamp, nonce);
        // generateSignature returns an empty string on failure; the request is then sent without a
        // signature field instead of failing here.
        if (!TextUtils.isEmpty(signature)) {
            requestBuilder.setSignature(signature);
        }

        Nav.IMServerListRequest request = requestBuilder.build();

        // 包装为 NavMessage
        return Nav.NavMessage.newBuilder()
                .setDataType(Nav.NavMessage.DataType.imServerListReq)
                .setImServerListRequest(request)
                .build();
    }

    /**
     * 生成请求签名
     */
    public final String generateSignature(String appId, int appType, String clientVersion,
                                          String region, String deviceType, long timestamp, String nonce) {
        // buildPlainText builds the text to sign from the seven fields and sign signs it; an empty
        // plain text or any exception is logged and returned as an empty string, never thrown.
        try {
            String plainText = SignatureUtils.buildPlainText(appId, appType, clientVersion, region, deviceType, timestamp, nonce);
            AppLogger.debug(TAG, "plainText= " + plainText);
            if (TextUtils.isEmpty(plainText)) {
                AppLogger.warn(TAG, "generateSignature failed: plainText is empty");
                return "";
            }
            String sign = SignatureUtils.sign(plainText);
            AppLogger.debug(TAG, "generateSignature success");
            return sign;
        } catch (Exception e) {
            AppLogger.error(TAG, "generateSignature failed, e=" + e);
            return "";
        }
    }

    /**
     * 解析响应
     *
     * @param response IMServerListResponse
     * @return IMServerListEntity
     */
    public final IMServerListEntity parseResponse(Nav.IMServerListResponse response) {
        if (response == null) {
            throw updateConnectError("00",
                    "Response is null, node=" + node.getAddress());
        }

        // 检查业务码
        int statusCode = response.getStatusCode();
        String message = response.getMessage();
        // Stored before the code is judged, so getLastStatusCode also reports a status that made
        // this method throw.
        lastStatusCode = statusCode;
        AppLogger.debug(TAG, "parseResponse, statusCode=" + statusCode + ", message=" + message + ", node=" + node.getAddress());

        // Only exactly 200000 continues to the body; 400000 to 499999 go to throwClientError,
        // 500000 to 599999 go to throwServerError, and anything else, e.g. 200001 or 0, is thrown
        // as unknown. Both helpers throw in every branch, so the code after this chain runs only
        // on success.
        if (statusCode == 200000) {
            // 处理成功响应
            AppLogger.debug(TAG, "Navigation Request SUCCESS: " + node.getAddress());
        } else if (statusCode >= 400000 &&
                statusCode < 500000) {
            // 客户端错误（4xxxxx）
            throwClientError(statusCode, message);
        } else if (statusCode >= 500000 &&
                statusCode < 600000) {
            // 服务端错误（5xxxxx）
            throwServerError(statusCode, message);
        } else {
            // 其他错误码
            throw updateConnectError("00",
                    "Unknown error code, statusCode=" + statusCode + ", message=" + message +
                            ", node=" + node.getAddress());
        }

        // An unset protobuf bytes field reads as an empty ByteString, which this check rejects
        // with code 02.
        if (response.getResponseBody() == null || response.getResponseBody().isEmpty()) {
            throw updateConnectError("02",
                    "parseResponse failed, body is null, node=" + node.getAddress());
        }
        // 解密响应体
        Nav.IMServerListResponseBody responseBody = decryptResponseBody(response.getResponseBody());
        // decryptResponseBody returns null both for empty decrypted output and for any decrypt or
        // parse exception; either case becomes code 03.
        if (responseBody == null) {
            throw updateConnectError("03",
                    "Failed to decrypt response body, node=" + node.getAddress());
        }
        // 构建 IMServerListEntity
        IMServerListEntity entity = new IMServerListEntity();
        entity.setAppId(appId);

        // 解析缓存 TTL
        entity.setCacheTtl(responseBody.getCacheTtl());

        // 服务器时间戳
        entity.setServerTimestamp(response.getServerTimestamp());

        // 解析 IM 服务器端点列表
        List<IMServerListEntity.IMServerEndpoint> imServers = new ArrayList<>();
        for (Nav.IMServerEndpoint protoEndpoint
                : responseBody.getImEndpointsList()) {
            imServers.add(new IMServerListEntity.IMServerEndpoint(protoEndpoint));
        }
        entity.setImServers(imServers);
        // meta
        if (responseBody.hasMeta()) {
            entity.setNavigationMeta(new IMServerListEntity.NavigationMeta(responseBody.getMeta()));
        }
        // 降级端点
        if (responseBody.hasFallbackEndpoints()) {
            entity.setFallbackEndpoints(new IMServerListEntity.FallbackEndpoints(responseBody.getFallbackEndpoints()));
        }

        AppLogger.info(TAG, "parseResponse success"
                + ", appId=" + appId
                + ", imServers count=" + imServers.size()
                + ", node=" + node.getAddress());

        return entity;
    }

    /**
     * 抛出客户端错误
     *
     * @param statusCode 状态码
     * @param message    错误消息
     */
    public final void throwClientError(int statusCode, String message) {
        // Every case throws, so this method never returns normally; 400002 alone uses code 01, and
        // every other status, including unlisted ones through default, uses 00.
        switch (statusCode) {
            case 400001:
                throw updateConnectError("00",
                        "Required fields missing, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            case 400002:
                throw updateConnectError("01",
                        "Invalid app ID, appId=" + appId + ", statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            case 400003:
                throw updateConnectError("00",
                        "Invalid region, region=" + region + ", statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            case 400004:
                throw updateConnectError("00",
                        "Invalid client version, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            default:
                throw updateConnectError("00",
                        "Client error, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
        }
    }

    /**
     * 抛出服务端错误
     *
     * @param statusCode 状态码
     * @param message    错误消息
     */
    public final void throwServerError(int statusCode, String message) {
        switch (statusCode) {
            case 500001:
                throw updateConnectError("00",
                        "Server internal error, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            case 500002:
                throw updateConnectError("00",
                        "Navigation data format error, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            case 500003:
                throw updateConnectError("00",
                        "JSON parse error, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            case 500004:
                throw updateConnectError("00",
                        "Server endpoint parse error, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
            default:
                throw updateConnectError("00",
                        "Server error, statusCode=" + statusCode +
                                ", message=" + message + ", node=" + node.getAddress());
        }
    }

    /**
     * 关闭socket连接
     */
    public final void closeSocket() {
        // Skips a socket that was never created or is already closed, and only logs close errors,
        // so it never throws; execute calls it after a failed connect and after the exchange.
        try {
            if (socket != null && !socket.isClosed()) {
                socket.close();
            }
        } catch (Exception e) {
            AppLogger.debug(TAG, "Close socket error, e=" + e.getMessage());
        }
    }

    /**
     * 取消请求（关闭socket连接）
     */
    @Override
    public void cancel() {
        // Closing the socket makes a read blocked in execute fail with a SocketException, which
        // execute reports as cancelled when the message matches; while socket is still null
        // nothing happens.
        if (socket != null && !socket.isClosed()) {
            try {
                socket.close();
                AppLogger.debug(TAG, "Socket cancelled, node=" + node.getAddress());
            } catch (Exception e) {
                AppLogger.debug(TAG, "Failed to cancel socket, e=" + e.getMessage());
            }
        }
    }

    /**
     * 0 until parseResponse runs; after that, the status of the most recent reply, successful or
     * not.
     */
    public int getLastStatusCode() {
        return lastStatusCode;
    }

    /**
     * 获取导航节点信息
     *
     * @return 导航节点信息
     */
    public NavigationNodeEntity getNode() {
        return node;
    }

    @Override
    public List<RaceFailure> getFailureList() {
        return connectError.getOssFailure();
    }

    /**
     * 完整读取
     *
     * @param in 输入流
     * @throws IOException IO异常
     */
    public final void readFully(InputStream in, byte[] buffer) throws IOException {
        readFully(in, buffer, 0, buffer.length);
    }

    public final void readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        int totalRead = 0;
        // InputStream.read may return fewer bytes than asked, so this loops: asking for 4 and
        // getting 1 and then 3 ends after two reads. End of stream before length bytes throws
        // instead of leaving the buffer part filled.
        while (totalRead < length) {
            int bytesRead = in.read(buffer, offset + totalRead, length - totalRead);
            if (bytesRead == -1) throw new IOException("Unexpected end of stream");
            totalRead += bytesRead;
        }
    }

    /**
     * Expects the socket to be already connected to the proxy. On return the socket is a tunnel to
     * targetHost:targetPort, so the protobuf exchange uses it as if connected directly. Any
     * protocol deviation throws IOException, which execute reports as a connect failure.
     */
    public final void socks5Handshake(String targetHost, int targetPort, String username, String password) throws IOException {
        OutputStream out = socket.getOutputStream();
        InputStream in = socket.getInputStream();

        // 1. 协商
        out.write(new byte[]{0x05, 0x02, 0x00, 0x02});
        // The greeting written above is SOCKS version 5 offering two methods, no authentication
        // (0x00) and username/password (0x02); the proxy answers with its version and the one
        // method it chose.
        out.flush();

        byte[] resp = new byte[2];
        readFully(in, resp);
        if (resp[0] != 0x05) throw new IOException("Invalid SOCKS version: " + resp[0]);

        byte selectedMethod = resp[1];
        // Username/password sub-negotiation: version 0x01, user length, user bytes, password
        // length, password bytes. For example, user "ab" and password "xyz" give 3 + 2 + 3 = 8
        // bytes; credentials are needed only when the proxy picks this method.
        if (selectedMethod == 0x02) {
            if (username == null || password == null) throw new IOException("SOCKS5 proxy requires authentication but no credentials provided");
            byte[] userBytes = username.getBytes("UTF-8");
            byte[] passBytes = password.getBytes("UTF-8");
            byte[] authReq = new byte[3 + userBytes.length + passBytes.length];
            authReq[0] = 0x01;
            authReq[1] = (byte) userBytes.length;
            System.arraycopy(userBytes, 0, authReq, 2, userBytes.length);
            authReq[2 + userBytes.length] = (byte) passBytes.length;
            System.arraycopy(passBytes, 0, authReq, 3 + userBytes.length, passBytes.length);
            out.write(authReq);
            out.flush();

            byte[] authResp = new byte[2];
            readFully(in, authResp);
            if (authResp[0] != 0x01) throw new IOException("Invalid SOCKS5 authentication version: " + authResp[0]);
            // The sub-negotiation reply carries version 0x01, with status 0x00 on success; any
            // other status means the proxy rejected the credentials.
            if (authResp[1] != 0x00) throw new IOException("SOCKS5 authentication failed: " + authResp[1]);
        } else if (selectedMethod != 0x00) {
            // Any method other than 0x00 or 0x02, including 0xFF for no acceptable method, ends
            // the handshake.
            throw new IOException("Unsupported SOCKS5 method: " + selectedMethod);
        }

        // 3. 连接请求
        byte[] destAddrInfo = buildSocks5Address(targetHost, targetPort);
        out.write(destAddrInfo);
        out.flush();

        // 应答最长为 4 + 1 + 255 + 2 字节
        byte[] reply = new byte[262];
        readFully(in, reply, 0, 4);
        // The reply begins with version, reply code, reserved byte and address type; a reply code
        // other than 0x00 aborts with that code in the message.
        if (reply[0] != 0x05 || reply[1] != 0x00) throw new IOException("SOCKS5 connection failed: " + reply[1]);

        byte addrType = reply[3];
        // The bound address that follows is read only to consume it, so the next bytes on the
        // stream belong to the node. IPv4 takes 4 + 2 port bytes = 6, IPv6 takes 16 + 2 = 18, and
        // a domain takes a length byte and then that many bytes + 2.
        int remainingToRead = 0;
        switch (addrType) {
            case 0x01: remainingToRead = 6; break;
            case 0x03:
                // 先读取域名长度
                readFully(in, reply, 4, 1);
                // Masking with 0xFF keeps lengths above 127 positive; e.g. a length byte of 11
                // gives 13 more bytes.
                remainingToRead = (reply[4] & 0xFF) + 2;
                break;
            case 0x04: remainingToRead = 18; break;
            default: throw new IOException("Unsupported SOCKS5 address type: " + addrType);
        }
        // In the domain case this read starts at offset 4 again, over the length byte already
        // read; the bytes are discarded, so only the count matters. The largest read ends at 4 +
        // 257 = 261, inside the 262-byte buffer.
        readFully(in, reply, 4, remainingToRead);
    }

    /**
     * Builds the CONNECT request: version 5, command 0x01 (connect), reserved 0, address type,
     * address, then the port in big-endian order; e.g. IPv4 gives 4 + 4 + 2 = 10 bytes.
     */
    public final byte[] buildSocks5Address(String host, int port) throws UnsupportedEncodingException {
        byte[] addrPart;
        byte addrType;
        try {
            // InetAddress.getByName also resolves host names through DNS, so a resolvable name
            // goes to the proxy as a numeric address; the name itself is sent only when this
            // throws.
            byte[] ipBytes = InetAddress.getByName(host).getAddress();
            if (ipBytes.length == 4) addrType = 0x01;
            else if (ipBytes.length == 16) addrType = 0x04;
            else throw new IOException("Unsupported IP address length");
            addrPart = ipBytes;
        } catch (Exception e) {
            // Domain form: one length byte followed by the UTF-8 name, e.g. an 11-byte name
            // becomes 12 bytes.
            addrType = 0x03;
            byte[] domainBytes = host.getBytes("UTF-8");
            addrPart = new byte[1 + domainBytes.length];
            addrPart[0] = (byte) domainBytes.length;
            System.arraycopy(domainBytes, 0, addrPart, 1, domainBytes.length);
        }

        byte[] result = new byte[4 + addrPart.length + 2];
        result[0] = 0x05;
        result[1] = 0x01;
        result[2] = 0x00;
        result[3] = addrType;
        System.arraycopy(addrPart, 0, result, 4, addrPart.length);
        // Port in network byte order: 8080 is 0x1F90, giving 0x1F and then 0x90.
        result[result.length - 2] = (byte) (port >> 8);
        result[result.length - 1] = (byte) (port & 0xFF);
        return result;
    }

    /**
     * 解密响应体
     *
     * @param encryptedBody 加密的响应体
     * @return 解密后的 Protobuf 响应, 如果失败则返回 null
     */
    public final Nav.IMServerListResponseBody decryptResponseBody(ByteString encryptedBody) {
        // CryptoUtils.deriveKey takes only the app ID here, so the key depends on nothing in the
        // reply.
        try {
            // Key 推导并解密
            byte[] decrypted = CryptoUtils.decrypt(encryptedBody.toByteArray(), CryptoUtils.deriveKey(appId));

            // Null or empty decrypted output counts as failure, and a parse error from parseFrom
            // goes to the catch; both return null rather than throw.
            if (decrypted == null || decrypted.length <= 0) {
                AppLogger.warn(TAG, "decryptResponseBody failed: decryption failed");
                return null;
            }
            Nav.IMServerListResponseBody result = Nav.IMServerListResponseBody.parseFrom(decrypted);

            AppLogger.debug(TAG, "decryptResponseBody success");
            return result;
        } catch (Exception e) {
            AppLogger.error(TAG, "decryptResponseBody failed, e=" + e);
            return null;
        }
    }
}
