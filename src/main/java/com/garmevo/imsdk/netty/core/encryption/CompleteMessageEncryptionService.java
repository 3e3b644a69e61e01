/*
 * Converts a plaintext frame to its encrypted wire form and back. encryptByteBuf reads every
 * readable byte, encrypts under a fresh IV, computes an HMAC over the ciphertext, packs
 * ciphertext, IV and HMAC with EncryptedMessageWrapper, then wraps that in a
 * CompleteMessageProtocolHeader built from the first 8 key bytes and writes it into a buffer from
 * the channel allocator. decryptToByteBuf parses EncryptedMessageWrapper directly from its input,
 * so it expects the wrapper bytes with no protocol header; it verifies the HMAC before decrypting
 * and returns the plaintext in an unpooled buffer. Both methods read their input to the end.
 */
package com.garmevo.imsdk.netty.core.encryption;

import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;

import unnamed.ImLogger;

/**
 * 完整消息加密服务
 * 提供简化的加密/解密接口，自动添加自定义协议头
 */
public class CompleteMessageEncryptionService {
    
    private static final String TAG = "CompleteEncryptionService";
    
    /**
     * 加密原始的消息并封装成完整的IMMessage消息，输出为ByteBuf
     * 
     * @param ctx 网络通道
     * @param originalAndLenMsgBuf 原始的消息并封装成完整的IMMessage消息
     * @param aesKey AES密钥
     * @return 封装好的加密消息的ByteBuf
     * @throws Exception 加密失败
     */
    public static ByteBuf encryptByteBuf(ChannelHandlerContext ctx,ByteBuf originalAndLenMsgBuf,byte[] aesKey) throws Exception {
        // A missing key releases the input before throwing, so the caller must not release it
        // again; a null buffer is only rejected.
        if (aesKey == null) {
            releaseBuf(originalAndLenMsgBuf);
            throw new IllegalStateException("AES密钥未准备好");
        }
        
        if (originalAndLenMsgBuf == null) {
            throw new IllegalArgumentException("ByteBuf不能为空");
        }
        
        try {
            // 从ByteBuf中提取全部可读数据进行加密
            int originalLength = originalAndLenMsgBuf.readableBytes();
            byte[] originalBytes = new byte[originalLength];
            originalAndLenMsgBuf.readBytes(originalBytes);
            
            // 加密并计算HMAC
            byte[] iv = AesEncryptionManager.generateRandomIV();
            byte[] encryptedData = AesEncryptionManager.encrypt(originalBytes, aesKey, iv);
            // The HMAC is computed over the ciphertext, so the receiver checks it against the
            // ciphertext before decrypting.
            byte[] hmac = AesEncryptionManager.calculateHmac(encryptedData, aesKey);

            // 创建加密消息包装器
            EncryptedMessageWrapper wrapper = new EncryptedMessageWrapper(encryptedData, iv, hmac);
            
            // 将加密包装器转换为字节数组
            byte[] fullEncryptedMessage = wrapper.toByteArray();
            
            ImLogger.i(TAG, "ByteBuf加密完成，原始长度: " + originalLength + 
                ", 加密后长度: " + fullEncryptedMessage.length);

            // 获取AES密钥的前8字节，用于创建协议头
            byte[] aesKeyPrefix = new byte[8];
            // A key shorter than 8 bytes cannot reach this copy, because encrypt above already
            // demands exactly 32 bytes.
            System.arraycopy(aesKey, 0, aesKeyPrefix, 0, 8);
            ImLogger.debug(TAG, "AES共享密钥前8位 " + bytesToHex(aesKeyPrefix));

            // 使用密钥前缀和完整加密数据创建协议头
            CompleteMessageProtocolHeader protocolHeader =
                CompleteMessageProtocolHeader.create(aesKeyPrefix, fullEncryptedMessage);

            ImLogger.debug(TAG, "创建AES加密消息协议头: " + protocolHeader.toString());

            // 创建最终的消息包（自定义协议头 + 加密数据体）
            ByteBuf finalBuffer = ctx.alloc().buffer(protocolHeader.getBodyLength() + 12 + protocolHeader.getScrambleData().length);
            // 写入协议头
            protocolHeader.writeTo(finalBuffer);

            return finalBuffer;
        } catch (Exception e) {
            // Any failure releases the input, so callers must not release it after this method
            // throws.
            releaseBuf(originalAndLenMsgBuf);
            ImLogger.e(TAG, "ByteBuf加密失败: " + e.getMessage());
            throw new Exception("Failed to encrypt ByteBuf", e);
        }
    }
    
    /**
     * 解密消息，如果校验通过，则返回解密后的消息ByteBuf
     * 
     * @param encryptedMessage 完整的加密消息包
     * @param aesKey AES密钥
     * @return 解密后的消息ByteBuf
     * @throws Exception 解密失败
     */
    public static ByteBuf decryptToByteBuf(ByteBuf encryptedMessage, byte[] aesKey) throws Exception {
        if (aesKey == null) {
            releaseBuf(encryptedMessage);
            throw new IllegalStateException("AES密钥未准备好");
        }
        
        // The buffer is not released on this path, unlike the missing-key path above.
        if (encryptedMessage == null || encryptedMessage.readableBytes() < 12) {
            throw new IllegalArgumentException("加密数据无效或长度不足");
        }

        try {
            // 将ByteBuf转换为字节数组
            int encryptedLength = encryptedMessage.readableBytes();
            byte[] messageBytes = new byte[encryptedLength];
            encryptedMessage.readBytes(messageBytes);

            // 解析加密消息包装
            EncryptedMessageWrapper wrapper = EncryptedMessageWrapper.fromByteArray(messageBytes);

            if (!wrapper.isValid()) {
                throw new SecurityException("加密消息包装格式无效");
            }
            
            // 提取IV和HMAC用于验证和解密
            byte[] iv = wrapper.getIv();
            byte[] hmac = wrapper.getHmac();

            // 验证完整性
            if (!AesEncryptionManager.verifyHmac(wrapper.getEncryptedData(), aesKey, hmac)) {
                throw new SecurityException("HMAC验证失败");
            }

            // 解密纯加密数据
            byte[] originalData = AesEncryptionManager.decrypt(wrapper.getEncryptedData(), aesKey, iv);

            ImLogger.i(TAG, "消息解密完成，加密长度: " + encryptedLength +
                ", 解密后长度: " + originalData.length);

            // wrappedBuffer uses the array without copying and returns a heap buffer with a
            // reference count of 1, which the caller owns.
            return Unpooled.wrappedBuffer(originalData);
        } catch (Exception e) {
            ImLogger.e(TAG, "消息解密失败: " + e.getMessage());
            throw new Exception("Failed to decrypt ByteBuf", e);
        }
    }
    
    /**
     * 释放ByteBuf引用
     */
    private static void releaseBuf(ByteBuf buf) {
        // The refCnt check keeps an already-released buffer from being released again, which would
        // throw IllegalReferenceCountException.
        if (buf != null && buf.refCnt() > 0) {
            buf.release();
        }
    }

    /**
     * 字节数组转为16进制字符串格式，便于日志打印排查对比
     * 格式示例: 48 65 6c 6c 6f
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "[]";
        }

        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF gives a value from 0 to 255, so byte -1 prints as ff.
            hex.append(String.format("%02x", bytes[i] & 0xFF));
            if (i < bytes.length - 1) {
                hex.append(" ");
            }
        }
        return hex.toString();
    }
}
