/*
 * A singleton TCP client for the IM SDK that keeps one encrypted connection to one of a list of
 * servers and moves IMMessage objects over it. init must run first: it stores the callbacks,
 * creates the resend timer manager and the received-message queue, and loads the server list.
 * connect and every lost channel queue reconnectLoop on the single boss thread, which calls
 * connectServer per server until one finishes the key exchange and authenticates. Inbound frames
 * are decrypted and decoded in the pipeline, queued by TcpReadHandler and routed by
 * handleReceived, while sendMsg writes through the same pipeline in reverse. The volatile fields
 * channel and isClosed are shared between callers, the boss thread and the event loop.
 */
package com.garmevo.imsdk.netty.core.client;

import com.garmevo.imsdk.netty.core.ConnectionStateManager;
import com.garmevo.imsdk.netty.core.DynamicHeartbeatManager;
import com.garmevo.imsdk.netty.core.MsgDispatcher;
import com.garmevo.imsdk.netty.core.NettyConfig;
import com.garmevo.imsdk.netty.core.ReconnectManager;
import com.garmevo.imsdk.netty.core.encryption.EncryptedFrameDecoder;
import com.garmevo.imsdk.netty.core.encryption.EncryptedFrameEncoder;
import com.garmevo.imsdk.netty.core.encryption.EncryptionManager;
import com.garmevo.imsdk.netty.core.handler.HeartbeatHandler;
import com.garmevo.imsdk.netty.core.handler.HeartbeatRespHandler;
import com.garmevo.imsdk.netty.core.handler.HighPerformanceMessageHandler;
import com.garmevo.imsdk.netty.core.handler.LoginAuthRespHandler;
import com.garmevo.imsdk.netty.core.listener.ImConnectStatusCallback;
import com.garmevo.imsdk.netty.core.listener.MessageSendStatusCallback;
import com.garmevo.imsdk.netty.core.listener.OnEventListener;
import com.garmevo.imsdk.netty.core.manager.MsgAuthManager;
import com.garmevo.imsdk.netty.core.manager.MsgTimeoutTimerManager;
import com.garmevo.imsdk.netty.core.manager.MsgUnreadManager;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.netty.request.TcpHttpClient;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMChatMessageACK;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;
import com.garmevo.imsdk.proto.message.ResponseMessage;
import com.garmevo.imsdk.racing.model.NodeInfo;

import java.net.ConnectException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.dradario.network.proxy.ProxyManager;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import com.garmevo.imsdk.netty.core.IMMessageDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

import unnamed.ImLogger;
import unnamed.MessageRepository;

/**
 * The IM SDK's TCP client.
 *
 * <p>Wire format (decided here; the replacement server speaks the same, see its header):
 * <ol>
 * <li>Key exchange, client first: DirectTcpKeyExchangeProtocol frames both ways
 * (u16 totalLen, u16 noiseLen, key, noise). The key is an EC public key on P-256 (secp256r1) in
 * its X.509 encoding. AES key = SHA-256(ECDH shared secret); frame magic = its first 8 bytes.</li>
 * <li>Data frames both ways: CompleteMessageProtocolHeader (8-byte magic, u32 body length, body,
 * 0..256 scramble bytes); body = EncryptedMessageWrapper = IV(16) | HMAC-SHA256(32) of the
 * ciphertext | AES-256-CBC/PKCS5 ciphertext.</li>
 * <li>Plaintext of a frame = varint32 length | one serialized IMMessage.</li>
 * </ol>
 * After the key exchange the client is connected (onConnected(false)) and sends the auth message;
 * LoginAuthRespHandler reports onConnected(true) once the server accepts it.
 */
public class NettyTcpClient implements ImClient {

    private static final String TAG = "NettyTcpClient";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile NettyTcpClient instance;

    private final ExecutorServiceFactory loopGroup = new ExecutorServiceFactory();

    private final MsgDispatcher msgDispatcher = new MsgDispatcher();

    private final MsgAuthManager msgAuthManager = new MsgAuthManager();

    private final MsgUnreadManager msgUnreadManager = new MsgUnreadManager();

    /**
     * Replaced on each init, after the old one is cleared, so timers from an earlier session don't
     * fire against the new one.
     */
    private MsgTimeoutTimerManager msgTimeoutTimerManager;

    /** what the server sends, queued off the event loop and handed to the dispatcher in batches */
    private HighPerformanceMessageHandler receivedMessages;

    private OnEventListener mOnEventListener;

    private MessageSendStatusCallback mSendStatusCallback;

    private ImConnectStatusCallback mImConnectStatusCallback;

    /**
     * Built lazily by getEventLoopGroup and shut down and nulled by close, so a later connect gets
     * a fresh group.
     */
    private EventLoopGroup eventLoopGroup;

    /**
     * Set only after the key exchange succeeds, so sendMsg never writes on a channel whose
     * encryption is not ready; onChannelClosed compares against it to ignore stale channels.
     */
    private volatile Channel channel;

    /**
     * Starts true and is cleared by init and connect; reconnectLoop, connectServer and
     * onChannelClosed all stop or skip their work once close sets it.
     */
    private volatile boolean isClosed = true;

    private volatile boolean needReconnect = true;

    private volatile int appStatus;

    /**
     * Holds the interval last chosen by addHeartbeatHandler; until then it is the foreground
     * default.
     */
    private volatile int heartbeatInterval = NettyConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND;

    /**
     * Guarded by its own monitor; reconnectLoop works on a copy so updateUrlList can swap entries
     * mid-round.
     */
    private final List<String> serverList = new ArrayList<>();

    private volatile String currentHost;

    private volatile int currentPort;

    public static NettyTcpClient getInstance() {
        if (instance == null) {
            synchronized (NettyTcpClient.class) {
                if (instance == null) {
                    instance = new NettyTcpClient();
                }
            }
        }
        return instance;
    }

    private NettyTcpClient() {
    }

    /**
     * Does not connect: it only prepares state, so connect must follow. A second init shuts down
     * the previous queue and timers before replacing them.
     */
    @Override
    public void init(OnEventListener onEventListener, MessageSendStatusCallback sendStatusCallback,
                     ImConnectStatusCallback connectStatusCallback) {
        mOnEventListener = onEventListener;
        mSendStatusCallback = sendStatusCallback;
        mImConnectStatusCallback = connectStatusCallback;
        msgDispatcher.setOnEventListener(onEventListener, sendStatusCallback);
        if (msgTimeoutTimerManager != null) {
            msgTimeoutTimerManager.clear();
        }
        msgTimeoutTimerManager = new MsgTimeoutTimerManager(this);
        if (receivedMessages != null) {
            receivedMessages.shutdown();
        }
        // the queue is looked at every millisecond: a tunnel's answer waits only for what came before it
        receivedMessages = new HighPerformanceMessageHandler(new HighPerformanceMessageHandler.MessageProcessor() {
            @Override
            public void processBatch(List<IMMessage> messages) {
                for (IMMessage message : messages) {
                    // one message that fails does not take the rest of its batch along, nor comes again
                    try {
                        handleReceived(message);
                    } catch (RuntimeException e) {
                        ImLogger.e(TAG, "消息处理异常: " + message.getDataType() + ", " + e);
                    }
                }
            }

            @Override
            public void processMessage(IMMessage message) {
                // Unlike processBatch, an exception here is not caught and reaches the handler's
                // caller.
                handleReceived(message);
            }
        }, NettyConfig.DEFAULT_BATCH_PROCESS_SIZE, 1);
        isClosed = false;
        updateUrlList();
    }

    /**
     * Because the boss pool has one thread, repeated calls queue loops that run one after another;
     * a later loop returns at once whenever ReconnectManager refuses it.
     */
    @Override
    public void connect() {
        isClosed = false;
        needReconnect = true;
        loopGroup.execBossTask(this::reconnectLoop);
    }

    /**
     * Tries the servers in turn until one connects and finishes the key exchange; after a round
     * where none did, waits NettyConfig's base delay times the round (at most the reconnect count)
     * and tries again, until the client is closed.
     */
    private void reconnectLoop() {
        // Only one loop may run at a time; when ReconnectManager reports one already running, this
        // call does nothing and reports no outcome.
        if (!ReconnectManager.getInstance().tryStartReconnect()) {
            return;
        }
        boolean connected = false;
        try {
            // Counts failed rounds and grows the wait between them.
            int round = 0;
            while (!isClosed && !connected) {
                if (mImConnectStatusCallback != null) {
                    mImConnectStatusCallback.onConnecting();
                }
                List<String> servers;
                // Copied under the lock so the round uses one stable list even if updateUrlList
                // runs meanwhile.
                synchronized (serverList) {
                    servers = new ArrayList<>(serverList);
                }
                for (String server : servers) {
                    if (isClosed || connected) {
                        break;
                    }
                    connected = connectServer(server);
                }
                // An empty server list makes the for loop do nothing, so the round counts as
                // failed and the wait below follows.
                if (isClosed || connected) {
                    break;
                }
                if (mImConnectStatusCallback != null) {
                    mImConnectStatusCallback.onConnectFailed();
                }
                // With a reconnect count of 3 the sleeps are 1, 2, 3, 3, 3… times the base delay,
                // because the round stops growing at the count.
                round = Math.min(round + 1, getReconnectCount());
                Thread.sleep((long) NettyConfig.DEFAULT_RECONNECT_BASE_DELAY_TIME * round);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag the exception cleared, so the pool thread still sees it.
            Thread.currentThread().interrupt();
        } finally {
            // Runs once per loop that passed the guard, telling ReconnectManager the outcome so it
            // can allow the next loop.
            if (connected) {
                ReconnectManager.getInstance().onReconnectSuccess();
            } else {
                ReconnectManager.getInstance().onReconnectFailed();
            }
        }
    }

    /**
     * A listener value of 0 or less means "not set" and falls back to the default; the other
     * getters below follow the same rule.
     */
    private int getReconnectCount() {
        int count = mOnEventListener != null ? mOnEventListener.getReconnectCount() : 0;
        return count > 0 ? count : NettyConfig.DEFAULT_RECONNECT_COUNT;
    }

    /**
     * One attempt on one server ("host:port", or a URL with a port). True once the channel is
     * open and the key exchange is done.
     */
    private boolean connectServer(String server) throws InterruptedException {
        String host;
        int port;
        try {
            URI uri = new URI(server.contains("://") ? server : "tcp://" + server);
            host = uri.getHost();
            port = uri.getPort();
        } catch (Exception e) {
            ImLogger.e(TAG, "服务器地址无效: " + server);
            return false;
        }
        // URI returns -1 as the port when none is written, so a server without a port is rejected
        // here.
        if (host == null || port <= 0) {
            ImLogger.e(TAG, "服务器地址无效: " + server);
            return false;
        }
        // Setting channel to null before the old channel closes makes onChannelClosed see a stale
        // channel, so it doesn't queue another reconnect loop.
        closeChannel();
        ConnectionStateManager.getInstance().resetAllStates();
        ConnectionStateManager.getInstance().startConnecting();
        // Created per attempt: the decoder receives this latch, and the await below blocks on it
        // until the key exchange finishes or the timeout passes.
        CountDownLatch keyExchanged = new CountDownLatch(1);
        // One instance serves as both the frame decoder and the encryptor's key source, so both
        // directions use the keys from this connection's exchange.
        EncryptedFrameDecoder frameCodec = new EncryptedFrameDecoder(keyExchanged);
        Bootstrap bootstrap = new Bootstrap()
                .group(getEventLoopGroup())
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, getConnectTimeout())
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Inbound data runs head to tail: decrypt the frame, split it on its
                        // varint length, parse the IMMessage, then the auth, heartbeat and read
                        // handlers. Outbound runs tail to head: serialize, prepend the varint
                        // length, encrypt.
                        ChannelPipeline pipeline = ch.pipeline();
                        pipeline.addLast("frame", frameCodec);
                        pipeline.addLast("frameDecoder", new ProtobufVarint32FrameDecoder());
                        pipeline.addLast("decoder", new IMMessageDecoder());
                        pipeline.addLast("encrypt", new EncryptedFrameEncoder(frameCodec));
                        pipeline.addLast("frameEncoder", new ProtobufVarint32LengthFieldPrepender());
                        pipeline.addLast("encoder", new ProtobufEncoder());
                        // Handlers are named by class so addHeartbeatHandler can place the idle
                        // handlers relative to this one.
                        pipeline.addLast(LoginAuthRespHandler.class.getSimpleName(), new LoginAuthRespHandler(NettyTcpClient.this));
                        pipeline.addLast(HeartbeatRespHandler.class.getSimpleName(), new HeartbeatRespHandler(NettyTcpClient.this));
                        pipeline.addLast(TcpReadHandler.class.getSimpleName(), new TcpReadHandler());
                        // the proxy chosen in the proxy setting, as the HTTP client uses it
                        ProxyManager.getInstance().configureNettyProxy(pipeline);
                    }
                });
        Channel ch;
        try {
            // sync blocks the boss thread until the connect finishes or CONNECT_TIMEOUT_MILLIS
            // passes; any failure is thrown and handled below.
            ChannelFuture future = bootstrap.connect(host, port).sync();
            ch = future.channel();
        } catch (Exception e) {
            ImLogger.w(TAG, "连接失败: " + server + ", " + e.getMessage());
            ConnectionStateManager.getInstance().onConnectFailed();
            MessageRepository.getInstance().recordConnection(server, false, false);
            return false;
        }
        // Fails when the latch times out, when the codec counted down without becoming ready, or
        // when the server closed the socket during the exchange.
        if (!keyExchanged.await(getConnectTimeout(), TimeUnit.MILLISECONDS) || !frameCodec.isReady() || !ch.isActive()) {
            ImLogger.w(TAG, "密钥交换失败: " + server);
            ConnectionStateManager.getInstance().onKeyExchangeFailed();
            ConnectionStateManager.getInstance().onConnectFailed();
            MessageRepository.getInstance().recordConnection(server, false, true);
            ch.close();
            return false;
        }
        // close may have run while this thread waited on the key exchange; the new channel is then
        // dropped instead of being published.
        if (isClosed) {
            ch.close();
            return false;
        }
        // The channel is published before the close listener is added, so if it already closed,
        // the listener fires immediately, finds it current and starts a reconnect.
        channel = ch;
        currentHost = host;
        currentPort = port;
        ConnectionStateManager.getInstance().onConnectSuccess();
        MessageRepository.getInstance().recordConnection(host + ":" + port, true, false);
        ch.closeFuture().addListener(f -> onChannelClosed(ch));
        Logger.i("连接成功: " + server);
        if (mImConnectStatusCallback != null) {
            mImConnectStatusCallback.onConnected(false);
        }
        // Connected here means encrypted only; LoginAuthRespHandler reports onConnected(true)
        // after the server accepts this auth.
        authenticate();
        return true;
    }

    /**
     * Runs on the event loop when any connected channel closes. A replaced channel is ignored, and
     * after close the state is updated without reconnecting.
     */
    private void onChannelClosed(Channel ch) {
        if (ch != channel) {
            return;
        }
        channel = null;
        ConnectionStateManager.getInstance().onConnectionLost();
        if (isClosed) {
            return;
        }
        Logger.i("连接断开，准备重连");
        if (mImConnectStatusCallback != null) {
            mImConnectStatusCallback.onConnectFailed();
        }
        loopGroup.execBossTask(this::reconnectLoop);
    }

    /**
     * Synchronized on the instance, like the shutdown block in close, so a group is never handed
     * out while close is nulling it. Two threads serve all channels.
     */
    private synchronized EventLoopGroup getEventLoopGroup() {
        if (eventLoopGroup == null || eventLoopGroup.isShuttingDown()) {
            eventLoopGroup = new NioEventLoopGroup(2);
        }
        return eventLoopGroup;
    }

    /**
     * The field is cleared before close() is called so the close listener treats this channel as
     * stale.
     */
    private void closeChannel() {
        Channel ch = channel;
        channel = null;
        if (ch != null) {
            ch.close();
        }
    }

    /**
     * Chat messages sent this way are tracked for resend by default.
     */
    @Override
    public void sendMsg(IMMessage msg) {
        sendMsg(msg, true);
    }

    /**
     * With msgResend a chat message is tracked until its ACK arrives and sent again on timeout
     * (also when the connection is down now). A message that can't be written is reported as
     * failed, except a tracked chat message, which its timer resends.
     */
    @Override
    public void sendMsg(IMMessage msg, boolean msgResend) {
        // A null message is ignored without any callback.
        if (msg == null) {
            return;
        }
        // Only chat messages with msgResend are tracked; auth and other types are written once.
        boolean tracked = msgResend && msg.getDataType() == IMMessage.DataType.IMChatMessage;
        if (tracked) {
            // Registered before the connection check, so a chat message sent while offline is
            // still resent by its timer.
            msgTimeoutTimerManager.add(msg);
        }
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            if (!tracked) {
                msgDispatcher.sendFailed(msg, false, new ConnectException("TCP连接未建立"));
            }
            return;
        }
        // The listener runs on the event loop; a tracked message's write failure is left to its
        // timer.
        ch.writeAndFlush(msg).addListener(future -> {
            if (!future.isSuccess() && !tracked) {
                msgDispatcher.sendFailed(msg, false, future.cause());
            }
        });
    }

    @Override
    public String getCurrentServer() {
        // Null until the first successful connection; afterwards "host:port" of the last server
        // that connected.
        return currentHost == null ? null : currentHost + ":" + currentPort;
    }

    public String getCurrentHost() {
        return currentHost;
    }

    public int getCurrentPort() {
        return currentPort;
    }

    @Override
    public IMPingMessage getHeartbeatMessage() {
        // Null without a listener; HeartbeatHandler uses this message for pings.
        return mOnEventListener == null ? null : mOnEventListener.getHeartbeatMessage();
    }

    @Override
    public IMAuthMessage getAuthMessage() {
        // A null result makes authenticate skip the login.
        return mOnEventListener == null ? null : mOnEventListener.getAuthMessage();
    }

    @Override
    public MsgDispatcher getMsgDispatcher() {
        return msgDispatcher;
    }

    @Override
    public MsgTimeoutTimerManager getMsgTimeoutTimerManager() {
        return msgTimeoutTimerManager;
    }

    @Override
    public MsgUnreadManager getMsgUnreadManager() {
        return msgUnreadManager;
    }

    @Override
    public MsgAuthManager getMsgAuthManager() {
        return msgAuthManager;
    }

    /**
     * Bounds both the TCP connect and the wait for the key exchange in connectServer.
     */
    @Override
    public int getConnectTimeout() {
        int timeout = mOnEventListener != null ? mOnEventListener.getConnectTimeout() : 0;
        return timeout > 0 ? timeout : NettyConfig.DEFAULT_CONNECT_TIMEOUT;
    }

    @Override
    public int getReconnectInterval() {
        int interval = mOnEventListener != null ? mOnEventListener.getReconnectInterval() : 0;
        return interval > 0 ? interval : NettyConfig.DEFAULT_RECONNECT_INTERVAL;
    }

    @Override
    public int getResendInterval() {
        int interval = mOnEventListener != null ? mOnEventListener.getResendInterval() : 0;
        return interval > 0 ? interval : NettyConfig.DEFAULT_RESEND_INTERVAL;
    }

    @Override
    public int getResendCount() {
        int count = mOnEventListener != null ? mOnEventListener.getResendCount() : 0;
        return count > 0 ? count : NettyConfig.DEFAULT_RESEND_COUNT;
    }

    /**
     * Number of missed heartbeat intervals after which reader idleness is reported.
     */
    public int getIdleCount() {
        int count = mOnEventListener != null ? mOnEventListener.connectionUnavailableLostHeartbeatCount() : 0;
        return count > 0 ? count : NettyConfig.DEFAULT_CONNECTION_UNAVAILABLE_LOST_HEARTBEAT_COUNT;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    /**
     * (Re)installs the idle-state handler: writer idle after one heartbeat interval sends a ping,
     * reader idle after getIdleCount() intervals resets the connection.
     */
    public void addHeartbeatHandler() {
        // Only an active, published channel gets the handlers; before connectServer finishes this
        // does nothing.
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            return;
        }
        int interval;
        // Dynamic heartbeats draw a new interval on each call; otherwise the listener's value is
        // used, with the foreground default for 0 or less.
        if (DynamicHeartbeatManager.getInstance().isDynamicHeartbeatEnabled()) {
            interval = DynamicHeartbeatManager.getInstance().generateNextHeartbeatInterval();
        } else {
            interval = mOnEventListener != null ? mOnEventListener.getHeartbeatInterval() : 0;
        }
        if (interval <= 0) {
            interval = NettyConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND;
        }
        heartbeatInterval = interval;
        ChannelPipeline pipeline = ch.pipeline();
        // Netty rejects a duplicate handler name, so an earlier pair is removed before a new
        // interval is installed.
        if (pipeline.get(IdleStateHandler.class.getSimpleName()) != null) {
            pipeline.remove(IdleStateHandler.class.getSimpleName());
        }
        if (pipeline.get(HeartbeatHandler.class.getSimpleName()) != null) {
            pipeline.remove(HeartbeatHandler.class.getSimpleName());
        }
        // With a 30000 ms interval and an idle count of 3, reader idle fires after 90000 ms and
        // writer idle after 30000 ms; the long cast keeps the product from overflowing int.
        pipeline.addBefore(LoginAuthRespHandler.class.getSimpleName(), IdleStateHandler.class.getSimpleName(),
                new IdleStateHandler((long) interval * getIdleCount(), interval, 0, TimeUnit.MILLISECONDS));
        // Placed right after the idle handler so HeartbeatHandler receives its idle events before
        // the auth and heartbeat response handlers.
        pipeline.addAfter(IdleStateHandler.class.getSimpleName(), HeartbeatHandler.class.getSimpleName(),
                new HeartbeatHandler(this));
    }

    @Override
    public void handleHttpResponse(ResponseMessage response) {
        // Hands the tunnel's HTTP response to TcpHttpClient, which matches it to its pending
        // request.
        TcpHttpClient.handleHttpResponse(response);
    }

    @Override
    public void resetConnect() {
        resetConnect(true);
    }

    /**
     * Does nothing after close. resetPing clears the failed-ping tracking, which decertification
     * keeps by passing false.
     */
    @Override
    public void resetConnect(boolean resetPing) {
        if (isClosed) {
            return;
        }
        if (resetPing && msgTimeoutTimerManager != null) {
            msgTimeoutTimerManager.getMsgSendFailPingManager().clear();
        }
        needReconnect = true;
        Channel ch = channel;
        if (ch != null) {
            // the close listener starts the reconnect
            ch.close();
        } else {
            // No channel means there is no close listener to rely on, so the loop is queued
            // directly.
            loopGroup.execBossTask(this::reconnectLoop);
        }
    }

    @Override
    public boolean isClosed() {
        return isClosed;
    }

    @Override
    public void authenticate() {
        IMAuthMessage authMessage = getAuthMessage();
        if (authMessage == null) {
            Logger.i("没有token，跳过认证");
            return;
        }
        // Recorded before sending so the auth manager knows it is pending; it goes untracked
        // because auth messages are never resent by the timer.
        msgAuthManager.add(authMessage);
        sendMsg(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMAuthMessage).setAuthMessage(authMessage).build(), false);
    }

    @Override
    public void decertification() {
        // Forgets the pending auth and reconnects; the new connection authenticates with whatever
        // getAuthMessage then returns.
        msgAuthManager.clear();
        resetConnect(false);
    }

    @Override
    public void updateUrlList() {
        List<String> servers = new ArrayList<>();
        // Each node's getIp() is used as the whole server string, so connectServer accepts it only
        // if it includes a port.
        for (NodeInfo node : MessageRepository.getInstance().getTcpNodes()) {
            servers.add(node.getIp());
        }
        // The list is built outside the lock and swapped in one step, so reconnectLoop's copy is
        // never a half-filled list.
        synchronized (serverList) {
            serverList.clear();
            serverList.addAll(servers);
        }
    }

    @Override
    public void close() {
        // Set first so the close listener fired by closeChannel does not reconnect, and any
        // running reconnectLoop stops at its next check.
        isClosed = true;
        needReconnect = false;
        closeChannel();
        if (msgTimeoutTimerManager != null) {
            msgTimeoutTimerManager.clear();
        }
        msgAuthManager.clear();
        if (receivedMessages != null) {
            // The queue is not rebuilt here; init creates a new one.
            receivedMessages.shutdown();
        }
        ConnectionStateManager.getInstance().resetAllStates();
        ReconnectManager.getInstance().resetReconnectState();
        EncryptionManager.getInstance().clear();
        synchronized (this) {
            if (eventLoopGroup != null) {
                // Zero quiet period with a one-second timeout, so pending channel work ends
                // quickly.
                eventLoopGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS);
                eventLoopGroup = null;
            }
        }
    }

    @Override
    public void setAppStatus(int status) {
        appStatus = status;
    }

    public ImConnectStatusCallback getImConnectStatusCallback() {
        return mImConnectStatusCallback;
    }

    public void setNeedReconnect(boolean needReconnect) {
        this.needReconnect = needReconnect;
    }

    public ExecutorServiceFactory getLoopGroup() {
        return loopGroup;
    }

    /**
     * The client's two pools: the boss pool runs the connect/reconnect loop one at a time, the
     * work pool the heartbeat and other short tasks.
     */
    public static class ExecutorServiceFactory {
        /**
         * One thread, so reconnect loops never run in parallel; daemon threads don't keep the JVM
         * alive.
         */
        private final ExecutorService bossPool = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "im-boss");
            thread.setDaemon(true);
            return thread;
        });

        /**
         * Grows a thread per concurrent task and reuses idle ones.
         */
        private final ExecutorService workPool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "im-work");
            thread.setDaemon(true);
            return thread;
        });

        public void execBossTask(Runnable r) {
            bossPool.execute(r);
        }

        public void execWorkTask(Runnable r) {
            workPool.execute(r);
        }
    }

    /**
     * What the server sent, in the order it came: chat ACKs end their message's resends and report
     * success, HTTP responses go to the TCP tunnel, everything else to the SDK's dispatcher.
     */
    private void handleReceived(IMMessage message) {
        // Runs on the received-message queue's thread, not the event loop.
        if (message.getDataType() == IMMessage.DataType.IMChatMessageACK) {
            IMChatMessageACK ack = message.getChatMessageAck();
            // Null when the message was already removed, for example by a repeated ACK, so success
            // is reported only once.
            IMMessage sent = msgTimeoutTimerManager.remove(ack.getMsgId());
            if (sent != null && mSendStatusCallback != null) {
                mSendStatusCallback.sendSuccess(sent, ack);
            }
        } else if (message.getDataType() == IMMessage.DataType.ResponseMessage) {
            handleHttpResponse(message.getResponseMessage());
        } else {
            msgDispatcher.receivedMsg(message);
        }
    }

    /**
     * The last inbound handler: what the server sent goes into the queue of received messages,
     * off the event loop.
     */
    private class TcpReadHandler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            // Safe to cast because IMMessageDecoder produces only IMMessage; messages that earlier
            // handlers consume never get here.
            receivedMessages.addMessage((IMMessage) msg);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ImLogger.e(TAG, "连接异常: " + cause.getMessage());
            // Closing the channel leads onChannelClosed to start a reconnect unless the client is
            // closed.
            ctx.close();
        }
    }
}
