/*
 * Runs one ECDH key agreement on the P-256 curve as a Netty inbound handler, beginning as soon as
 * the channel becomes active. On activation it schedules a timeout, generates a client key pair,
 * and writes a length-prefixed request that carries the X.509-encoded public key followed by
 * random noise. Inbound ByteBufs are gathered until a whole length-prefixed response is present.
 * The server key is then cut out, decoded, and combined with the client private key into a shared
 * secret. The outcome goes to a latch, flag and error reference supplied by the creator: success
 * sets the flag and counts down once, while a timeout, parse failure, exception or close before
 * completion stores a Throwable and counts down.
 */
package com.dradario.network.netty;

import android.os.Build;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http2.Http2Exception;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.KeyAgreement;
import javax.net.ssl.SSLHandshakeException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import unnamed.AppLogger;

/**
 * 简化的密钥交换处理器
 **/
public class SimplifiedKeyExchangeHandler extends ChannelInboundHandlerAdapter {
    private static final String TAG = "NetWork->"+SimplifiedKeyExchangeHandler.class.getSimpleName();
    /**
     * "ECDH" is the KeyAgreement name on every SDK level, and below Android 8.0 it is also used
     * with "BC" for key generation and decoding; "EC" names the KeyPairGenerator and KeyFactory
     * taken from the system providers.
     */
    private static final String ALGORITHM = "ECDH";
    private static final String PROVIDER = "BC";
    private static final String ALGORITHM_EC = "EC";

    private static final String CURVE_NAME = "secp256r1";            //P-256曲线

    // ECDH 密钥交换相关字段
    private volatile boolean keyExchangeStarted = false;
    /**
     * Set once in startKeyExchange; if it is still null when a response arrives,
     * performSimplifiedKeyExchange returns false.
     */
    private volatile KeyPair clientKeyPair;
    /**
     * Holds the raw ECDH result of the most recent response parse; a later parse overwrites it,
     * and a failed computation stores null.
     */
    private volatile byte[] sharedSecret;
    /**
     * Gathers the fragments of a response that is split across reads; it is non-null only while a
     * partial frame waits, and it is released either after parsing or when the channel goes
     * inactive.
     */
    private ByteBuf pendingResponse;

    /**
     * These objects come from the creator and are shared with it: the latch is counted down on
     * every outcome, the flag marks success, and errorRef keeps only the last Throwable because
     * each set replaces the previous one.
     */
    private final CountDownLatch keyExchangeLatch;
    private final AtomicBoolean keyExchangeCompleted;
    private final AtomicReference<Throwable> errorRef;
    private final long timeoutMs;

    static {
        // 在Android 8.0以下版本中替换提供者
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // This runs once at class load and only below SDK 26. Removing "BC" first means
            // addProvider installs this library's BouncyCastleProvider and does not return -1
            // because a provider of that name is already registered. The lookups below name "BC"
            // explicitly, so the provider's lowest priority position does not matter.
            try {
                // 先移除可能存在的旧版本BC提供者
                Security.removeProvider(PROVIDER);
                AppLogger.info(TAG, "已移除现有的BC提供者");

                // 直接添加 BouncyCastle 提供者
                Security.addProvider(new BouncyCastleProvider());

                AppLogger.info(TAG, "BouncyCastle提供者强制注册成功");
            } catch (Exception e) {
                AppLogger.error(TAG, "添加BouncyCastle提供者失败: " + e.getMessage());
                // 没有安全管理器时再尝试添加一次
                if (System.getSecurityManager() == null) {
                    Security.addProvider(new BouncyCastleProvider());
                }
            }
        } else {
            AppLogger.info(TAG, "Android 8.0+，使用系统默认提供者");
        }
    }

    public SimplifiedKeyExchangeHandler(CountDownLatch keyExchangeLatch,
                                       AtomicBoolean keyExchangeCompleted,
                                       AtomicReference<Throwable> errorRef,
                                       long timeoutMs) {
        this.keyExchangeLatch = keyExchangeLatch;
        this.keyExchangeCompleted = keyExchangeCompleted;
        this.errorRef = errorRef;
        this.timeoutMs = timeoutMs;
    }

    /**
     * The timeout is scheduled before the exchange starts, so it also covers key generation and
     * the write. It runs on the channel's event loop, in sequence with channelRead, and it is
     * never cancelled; after a success the flag check turns it into a no-op.
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        AppLogger.info(TAG,"通道激活，开始简化密钥交换流程");

        // 设置超时
        ctx.executor().schedule(() -> {
            // If an earlier failure already counted down, this still counts down again and
            // replaces that error with the timeout error.
            if (!keyExchangeCompleted.get()) {
                AppLogger.info(TAG,"密钥交换超时，超时时间: " + timeoutMs + "ms");
                errorRef.set(new RuntimeException("Key exchange timeout after " + timeoutMs + "ms"));
                keyExchangeLatch.countDown();
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);

        // 开始密钥交换
        startKeyExchange(ctx);

        // Forwards the event so that later handlers also see the channel become active.
        super.channelActive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof ByteBuf) {
            ByteBuf byteBuf = (ByteBuf) msg;
            AppLogger.info(TAG,"收到密钥交换响应，数据长度: " + byteBuf.readableBytes());

            // Copying with explicit index and length leaves byteBuf's readerIndex unchanged, so
            // the message forwarded at the end of this method still holds every byte that was
            // buffered.
            ByteBuf frame = byteBuf;
            if (pendingResponse != null) {
                pendingResponse.writeBytes(byteBuf, byteBuf.readerIndex(), byteBuf.readableBytes());
                frame = pendingResponse;
            }
            // The first unsigned short counts the bytes after it, so a frame is complete when
            // readable minus 2 is at least that value. For example, a declared 109 needs 111
            // readable bytes, and fewer than 4 bytes cannot yet hold both length fields. After
            // completion this test is skipped and each message goes straight to the parser.
            if (!keyExchangeCompleted.get() && (frame.readableBytes() < 4
                    || frame.getUnsignedShort(frame.readerIndex()) > frame.readableBytes() - 2)) {
                // 响应尚未接收完整，缓存后等待后续数据
                if (pendingResponse == null) {
                    // Only the first fragment is copied here; later fragments are appended above,
                    // before the completeness test.
                    pendingResponse = ctx.alloc().buffer();
                    pendingResponse.writeBytes(byteBuf, byteBuf.readerIndex(), byteBuf.readableBytes());
                }
            } else {
                // 处理密钥交换响应
                boolean handled = handleKeyExchangeResponse(ctx, frame);
                // Releasing the accumulated buffer lets the next response start a fresh frame; the
                // original message is not released here because it is passed on.
                if (frame == pendingResponse) {
                    pendingResponse.release();
                    pendingResponse = null;
                }
                if (handled) {
                    // 简化密钥交换完成
                    notifyKeyExchangeCompleted();
                } else if (!keyExchangeCompleted.get()) {
                    // An error is recorded only before completion; once completion has been
                    // recorded, a failed parse of a later message is ignored.
                    errorRef.set(new RuntimeException("Key exchange response handling failed"));
                    keyExchangeLatch.countDown();
                }
            }
        }
        // Every message is forwarded, including fragments still being buffered. When the frame was
        // the message itself, parsing has advanced its readerIndex, so the next handler sees only
        // the unread remainder, such as the noise.
        super.channelRead(ctx, msg);
    }

    /**
     * The started flag turns a second call into a no-op, so each handler has one key pair and one
     * request. Any exception, including the RuntimeException from generateKeyPair, is recorded and
     * counts down the latch instead of reaching Netty.
     */
    private void startKeyExchange(ChannelHandlerContext ctx) {
        try {
            // 添加重复调用检查
            if (keyExchangeStarted) {
                AppLogger.info(TAG,"密钥交换已开始，跳过重复开始");
                return;
            }
            keyExchangeStarted = true;

            AppLogger.info(TAG,"开始简化密钥交换流程");

            // 生成客户端密钥对
            clientKeyPair = generateKeyPair();
            AppLogger.info(TAG,"客户端密钥对已生成，公钥长度: " + clientKeyPair.getPublic().getEncoded().length);

            // 发送密钥交换请求
            sendKeyExchangeRequest(ctx);

        } catch (Exception e) {
            AppLogger.error(TAG,"开始密钥交换失败: " + e.getMessage());
            e.printStackTrace();
            errorRef.set(e);
            keyExchangeLatch.countDown();
        }
    }

    private void sendKeyExchangeRequest(ChannelHandlerContext ctx) {
        try {
            if (clientKeyPair == null) {
                throw new IllegalStateException("客户端密钥对未生成");
            }

            byte[] clientPubKey = clientKeyPair.getPublic().getEncoded();
            AppLogger.info(TAG,"发送密钥交换请求，公钥长度: " + clientPubKey.length);

            // 创建密钥交换请求
            ByteBuf request = createKeyExchangeRequest(ctx, clientPubKey);
            // writeAndFlush hands the request buffer to Netty to write and release. Write failures
            // are reported through the returned future, which is not inspected here, so only
            // exceptions thrown synchronously reach the catch below.
            ctx.writeAndFlush(request);

        } catch (Exception e) {
            AppLogger.error(TAG,"发送密钥交换请求失败: " + e.getMessage());
            e.printStackTrace();
            errorRef.set(e);
            keyExchangeLatch.countDown();
        }
    }

    /**
     * The response mirrors the request: a two-byte total that counts the noise-length field plus
     * the payload, a two-byte noise length, the server key, and then the noise. The noise is never
     * read. Any bad length or exception yields false rather than a thrown exception.
     */
    private boolean handleKeyExchangeResponse(ChannelHandlerContext ctx, ByteBuf data) {
        try {
            AppLogger.info(TAG,"开始处理密钥交换响应");

            // 基本长度检查
            if (data.readableBytes() < 4) { // 至少需要总长度字段和噪声长度字段
                AppLogger.info(TAG,"响应数据长度不足");
                return false;
            }

            // 读取响应长度
            int totalLength = data.readUnsignedShort();
            // Once the first field has been read, readable plus 2 is the whole frame size
            // including the prefix, and totalLength may not exceed it.
            if (totalLength < 2 || totalLength > data.readableBytes() + 2) {
                AppLogger.info(TAG,"响应长度无效: " + totalLength);
                return false;
            }

            // 读取噪声长度
            int noiseLength = data.readUnsignedShort();
            // An unsigned short is never negative; the upper bound keeps the key length computed
            // below from going negative.
            if (noiseLength < 0 || noiseLength > totalLength - 2) {
                AppLogger.info(TAG,"噪声长度无效: " + noiseLength);
                return false;
            }

            // 读取服务器密钥数据
            int serverKeyLength = totalLength - 2 - noiseLength;
            if (serverKeyLength <= 0) {
                AppLogger.info(TAG,"服务器公钥长度无效: " + serverKeyLength);
                return false;
            }

            // readBytes throws IndexOutOfBoundsException if fewer bytes remain than the key
            // length; the catch turns that into false.
            byte[] serverKeyData = new byte[serverKeyLength];
            data.readBytes(serverKeyData);

            AppLogger.info(TAG,"收到服务器公钥，长度: " + serverKeyData.length);

            // 执行简化的密钥交换
            return performSimplifiedKeyExchange(serverKeyData);

        } catch (Exception e) {
            AppLogger.error(TAG,"处理密钥交换响应失败: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * reconstructPublicKey and computeSharedSecret catch their own exceptions and return null, so
     * the null checks here do most of the work, and the inner catch blocks only see what escapes
     * those methods.
     */
    private boolean performSimplifiedKeyExchange(byte[] serverKeyData) {
        try {
            AppLogger.info(TAG,"开始执行简化密钥交换验证");

            // 1. 验证服务器公钥数据
            if (serverKeyData == null || serverKeyData.length == 0) {
                AppLogger.error(TAG,"服务器公钥无效");
                return false;
            }

            // 2. 确保客户端密钥对已生成
            if (clientKeyPair == null) {
                AppLogger.error(TAG,"客户端密钥对无效");
                return false;
            }

            // 3. 重构服务器公钥
            PublicKey reconstructedPublic = null;
            try {
                AppLogger.info(TAG,"开始重构服务器公钥，长度: " + serverKeyData.length);
                reconstructedPublic = reconstructPublicKey(serverKeyData);
                if (reconstructedPublic == null) {
                    AppLogger.error(TAG,"服务器公钥重构失败");
                    return false;
                } else {
                    AppLogger.info(TAG,"服务器公钥重构成功");
                }
            } catch (Exception e) {
                AppLogger.error(TAG,"服务器公钥重构异常: " + e.getMessage());
                return false;
            }

            // 4. 计算共享密钥
            try {
                AppLogger.info(TAG,"开始计算共享密钥");
                sharedSecret = computeSharedSecret(clientKeyPair.getPrivate(), reconstructedPublic);
                if (sharedSecret == null || sharedSecret.length <= 0) {
                    AppLogger.error(TAG,"共享密钥计算失败");
                    return false;
                } else {
                    AppLogger.info(TAG,"共享密钥计算成功，长度: " + sharedSecret.length);
                }
            } catch (Exception e) {
                AppLogger.error(TAG,"共享密钥计算异常: " + e.getMessage());
                return false;
            }

            AppLogger.info(TAG,"简化密钥交换验证成功");
            return true;

        } catch (Exception e) {
            AppLogger.error(TAG,"执行简化密钥交换失败: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo DER bytes, the same encoding the client sends from
     * getEncoded. The provider choice mirrors generateKeyPair at each SDK level. On any failure it
     * returns null instead of throwing.
     */
    private PublicKey reconstructPublicKey(byte[] publicKeyData) {
        try {
            AppLogger.info(TAG,"开始重构公钥，长度: " + publicKeyData.length);
            KeyFactory keyFactory;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 使用系统默认提供者
                keyFactory = KeyFactory.getInstance(ALGORITHM_EC);
                AppLogger.info(TAG,"使用系统默认提供者重构公钥");
            } else {
                // 低版本仍使用 BouncyCastle
                keyFactory = KeyFactory.getInstance(ALGORITHM, PROVIDER); // ECDH 用
                AppLogger.info(TAG,"使用BouncyCastle提供者重构公钥");
            }

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyData);
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            AppLogger.info(TAG,"公钥重构成功");
            return publicKey;

        } catch (Exception e) {
            AppLogger.error(TAG,"公钥重构失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two-party ECDH: init with the own private key, then a single doPhase with lastPhase true,
     * then generateSecret returns the raw agreed value, 32 bytes for P-256, with no hashing
     * applied here.
     */
    private byte[] computeSharedSecret(PrivateKey privateKey, PublicKey publicKey) {
        try {
            AppLogger.info(TAG,"开始计算ECDH共享密钥...");

            KeyAgreement keyAgreement;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 使用系统默认提供者
                keyAgreement = KeyAgreement.getInstance(ALGORITHM);
                AppLogger.info(TAG,"使用系统默认提供者计算共享密钥");
            } else {
                // 低版本仍使用 BouncyCastle
                keyAgreement = KeyAgreement.getInstance(ALGORITHM, PROVIDER);
                AppLogger.info(TAG,"使用BouncyCastle提供者计算共享密钥");
            }

            keyAgreement.init(privateKey);
            keyAgreement.doPhase(publicKey, true);

            byte[] secret = keyAgreement.generateSecret();
            AppLogger.info(TAG,"共享密钥计算成功，长度: " + secret.length);
            return secret;

        } catch (Exception e) {
            AppLogger.error(TAG,"共享密钥计算失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * compareAndSet lets only the first success count down the latch; later successful parses log
     * but change nothing.
     */
    private void notifyKeyExchangeCompleted() {
        AppLogger.info(TAG,"简化密钥交换完成通知");

        if (keyExchangeCompleted.compareAndSet(false, true)) {
            keyExchangeLatch.countDown();
        }
    }

    /**
     * The cause is recorded even after completion, replacing any earlier value, and is then passed
     * to the next handler.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        AppLogger.error(TAG,"密钥交换验证过程中发生异常: " + cause.getMessage());
        cause.printStackTrace();
        errorRef.set(cause);
        keyExchangeLatch.countDown();
        super.exceptionCaught(ctx, cause);
    }

    /**
     * No more data can arrive, so a partial frame is dropped here. Closing after success leaves
     * the error reference untouched.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        AppLogger.info(TAG,"通道断开，密钥交换验证结束");
        if (pendingResponse != null) {
            pendingResponse.release();
            pendingResponse = null;
        }
        // 只有当密钥交换未完成时，才设置错误并结束
        if (!keyExchangeCompleted.get()) {
            errorRef.set(new RuntimeException("Channel closed before key exchange completed"));
            keyExchangeLatch.countDown();
        }
        super.channelInactive(ctx);
    }

    /**
     * Draws a fresh P-256 key pair using a new SecureRandom. Any failure is rethrown as a
     * RuntimeException that keeps the cause, which startKeyExchange records.
     */
    private KeyPair generateKeyPair() {
        try {
            AppLogger.info(TAG,"开始生成ECDH密钥对...");

            KeyPairGenerator keyPairGenerator;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 使用系统默认提供者
                keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM_EC);
                AppLogger.info(TAG,"使用系统默认提供者生成密钥对");
            } else {
                // 低版本仍使用 BouncyCastle
                keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM, PROVIDER); // ECDH 用
                AppLogger.info(TAG,"使用BouncyCastle提供者生成密钥对");
            }

            keyPairGenerator.initialize(new ECGenParameterSpec(CURVE_NAME), new SecureRandom());

            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            byte[] publicKeyBytes = keyPair.getPublic().getEncoded();

            AppLogger.info(TAG,"ECDH密钥对生成成功");
            AppLogger.info(TAG,"客户端公钥长度: " + publicKeyBytes.length);

            return keyPair;

        } catch (Exception e) {
            AppLogger.error(TAG,"ECDH密钥对生成失败: " + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException("Failed to generate ECDH key pair: " + e, e);
        }
    }

    /**
     * Worked example with a 91-byte key: totalLength is 2 + 16 + 91 = 109, and the 111-byte buffer
     * holds 109 and 16 as big-endian shorts, then the 91 key bytes, then the 16 noise bytes. The
     * noise is regenerated for each request.
     */
    private ByteBuf createKeyExchangeRequest(ChannelHandlerContext ctx, byte[] clientKey) {
        // 生成随机噪声
        byte[] noise = new byte[16];
        new java.security.SecureRandom().nextBytes(noise);

        int totalLength = 2 + noise.length + clientKey.length;
        ByteBuf request = ctx.alloc().buffer(totalLength + 2);

        request.writeShort(totalLength);        // 总长度
        request.writeShort(noise.length);       // 噪声长度
        request.writeBytes(clientKey);          // 客户端公钥
        request.writeBytes(noise);              // 噪声数据

        return request;
    }

    /**
     * Appends the handler at the tail under a fixed name; Netty rejects a second handler with that
     * name in the same pipeline.
     */
    public static void addToPipeline(ChannelPipeline pipeline,
                                   CountDownLatch keyExchangeLatch,
                                   AtomicBoolean keyExchangeCompleted,
                                   AtomicReference<Throwable> errorRef,
                                   long timeoutMs) {
        pipeline.addLast("simplified-key-exchange-handler",
            new SimplifiedKeyExchangeHandler(keyExchangeLatch, keyExchangeCompleted, errorRef, timeoutMs));
    }
}
