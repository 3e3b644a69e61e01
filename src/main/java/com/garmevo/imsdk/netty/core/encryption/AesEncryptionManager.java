/*
 * Static AES-256-CBC with PKCS5 padding and HMAC-SHA256 helpers that keep no per-call state; only
 * the SecureRandom used for IVs and test keys is shared. deriveAESKey hashes a shared secret with
 * SHA-256 into a 32-byte key, generateRandomIV draws a fresh 16-byte IV, encrypt and decrypt run
 * the cipher, and calculateHmac and verifyHmac produce and check a tag with the same key. encrypt
 * and decrypt validate their inputs before the try block, so bad lengths throw
 * IllegalArgumentException directly, while cipher, digest and MAC failures are logged and rethrown
 * wrapped in a plain Exception.
 */
package com.garmevo.imsdk.netty.core.encryption;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ImLogger;

/**
 * AES加密解密管理器
 * 提供完整的AES-256-CBC加密解密功能，适用于IM消息加密
 */
public class AesEncryptionManager {
    private static final String TAG = "AesEncryptionManager";
    
    // AES加密配置
    private static final String AES_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final String KEY_ALGORITHM = "AES";
    /**
     * validateParameters rejects any key that is not exactly this long, so only AES-256 keys are
     * accepted; deriveAESKey's SHA-256 output is always 32 bytes and fits.
     */
    private static final int KEY_LENGTH = 32; // 256位密钥
    private static final int IV_LENGTH = 16;  // 128位IV
    
    // 安全随机数生成器
    private static final SecureRandom secureRandom = new SecureRandom();

    /**
     * 生成AES完整性校验码(HMAC-SHA256)
     * @param data 待校验数据
     * @param key 校验密钥
     * @return 校验码字节数组
     * @throws Exception 计算异常
     */
    public static byte[] calculateHmac(byte[] data, byte[] key) throws Exception {
        try {
            ImLogger.debug(TAG, "开始计算HMAC-SHA256，数据长度: " + data.length);
            
            // A new Mac on each call keeps the method usable from several threads at once, since
            // Mac instances are not thread-safe.
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            SecretKeySpec keySpec = new SecretKeySpec(key, HMAC_ALGORITHM);
            mac.init(keySpec);
            
            byte[] hmac = mac.doFinal(data);
            
            ImLogger.debug(TAG, "HMAC-SHA256计算完成，长度: " + hmac.length);
            
            return hmac;
            
        } catch (Exception e) {
            ImLogger.e(TAG, "HMAC-SHA256计算失败: " + e.getMessage());
            // A null data array already fails at the first log line and is wrapped the same way,
            // as is a null or empty key that SecretKeySpec rejects.
            throw new Exception("Failed to calculate HMAC", e);
        }
    }

    /**
     * 从共享密钥派生AES密钥
     * @param sharedKey 共享密钥
     * @param salt 盐值（可选）
     * @param info 额外信息（可选）
     * @return 派生的AES密钥
     * @throws Exception 派生失败
     */
    public static byte[] deriveAESKey(byte[] sharedKey, byte[] salt, byte[] info) throws Exception {
        try {
            ImLogger.debug(TAG, "开始派生AES密钥...");
            
            // Input order is salt, then secret, then info, so the key is SHA-256 of their
            // concatenation; a null salt or info is left out of the hash.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            
            // 组合输入数据
            if (salt != null) {
                digest.update(salt);
            }

            digest.update(sharedKey);
            if (info != null) {
                digest.update(info);
            }
            
            byte[] derivedKey = digest.digest();
            
            ImLogger.debug(TAG, "AES密钥派生完成，长度: " + derivedKey.length);
            
            return derivedKey;
            
        } catch (Exception e) {
            ImLogger.e(TAG, "AES密钥派生失败: " + e.getMessage());
            throw new Exception("Failed to derive AES key", e);
        }
    }
    
    /**
     * 从共享密钥派生AES密钥（简化版本）
     * @param sharedKey 共享密钥
     * @return 派生的AES密钥
     * @throws Exception 派生失败
     */
    public static byte[] deriveAESKey(byte[] sharedKey) throws Exception {
        // Equal to the SHA-256 digest of sharedKey alone.
        return deriveAESKey(sharedKey, null, null);
    }

    /**
     * 解密数据
     * @param encryptedData 加密数据
     * @param key AES密钥（256位）
     * @param iv 初始化向量（16字节）
     * @return 解密后的数据
     * @throws Exception 解密异常
     */
    public static byte[] decrypt(byte[] encryptedData, byte[] key, byte[] iv) throws Exception {
        // Runs outside the try, so invalid arguments reach the caller as IllegalArgumentException
        // rather than the wrapped Exception.
        validateParameters(encryptedData, key, iv);
        
        try {
            ImLogger.debug(TAG, "开始AES解密，加密长度: " + encryptedData.length);
            
            SecretKeySpec keySpec = new SecretKeySpec(key, KEY_ALGORITHM);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // doFinal also removes the PKCS5 padding and throws when the length is not a multiple
            // of 16 or the padding is malformed, as with a wrong key; that exception is wrapped
            // below.
            byte[] decryptedData = cipher.doFinal(encryptedData);
            
            ImLogger.debug(TAG, "AES解密完成，解密后长度: " + decryptedData.length);
            
            return decryptedData;
            
        } catch (Exception e) {
            ImLogger.e(TAG, "AES解密失败: " + e.getMessage());
            throw new Exception("Failed to decrypt data", e);
        }
    }

    /**
     * 加密数据
     * @param plainData 原始数据
     * @param key AES密钥（256位）
     * @param iv 初始化向量（16字节）
     * @return 加密后的数据
     * @throws Exception 加密异常
     */
    public static byte[] encrypt(byte[] plainData, byte[] key, byte[] iv) throws Exception {
        validateParameters(plainData, key, iv);
        
        try {
            ImLogger.debug(TAG, "开始AES加密，原始长度: " + plainData.length);
            
            SecretKeySpec keySpec = new SecretKeySpec(key, KEY_ALGORITHM);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // Output is padded up to the next multiple of 16 and always grows by at least one
            // byte: 27 input bytes give 32, and 32 give 48.
            byte[] encryptedData = cipher.doFinal(plainData);
            
            ImLogger.debug(TAG, "AES加密完成，加密后长度: " + encryptedData.length);
            
            return encryptedData;
            
        } catch (Exception e) {
            ImLogger.e(TAG, "AES加密失败: " + e.getMessage());
            throw new Exception("Failed to encrypt data", e);
        }
    }

    /**
     * 生成随机IV
     * @return 随机生成的16字节IV
     */
    public static byte[] generateRandomIV() {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV on each call keeps equal plaintexts under the same key from producing equal
        // ciphertexts in CBC mode.
        secureRandom.nextBytes(iv);

        ImLogger.debug(TAG, "生成随机IV，长度: " + iv.length);

        return iv;
    }

    /**
     * 验证AES功能是否正常
     * @return 验证结果
     */
    public static boolean testAESFunctionality() {
        try {
            ImLogger.debug(TAG, "开始AES功能测试...");

            // 生成测试密钥
            byte[] testKey = new byte[KEY_LENGTH];
            secureRandom.nextBytes(testKey);

            // 生成随机IV
            byte[] iv = generateRandomIV();

            // 测试数据
            String originalText = "Hello, ZIM IMSDK Encryption!";
            // getBytes() and new String() below both use the platform default charset, so the
            // round trip compares consistently on one machine.
            byte[] originalData = originalText.getBytes();

            // 执行加解密
            byte[] encrypted = encrypt(originalData, testKey, iv);
            byte[] decrypted = decrypt(encrypted, testKey, iv);
            
            // 验证结果
            String decryptedText = new String(decrypted);
            boolean success = originalText.equals(decryptedText);

            // 清理敏感数据
            clearSecretData(testKey);
            clearSecretData(iv);

            ImLogger.i(TAG, "AES功能测试" + (success ? "通过" : "失败"));

            return success;

        } catch (Exception e) {
            ImLogger.e(TAG, "AES功能测试失败: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 清理敏感数据
     * @param data 需要清理的字节数组
     */
    public static void clearSecretData(byte[] data) {
        if (data != null) {
            // Overwrites the array in place, so every holder of the same reference sees zeros
            // afterwards; a key still in use must not be passed here.
            Arrays.fill(data, (byte) 0);
            ImLogger.debug(TAG, "敏感数据已清零");
        }
    }
    
    /**
     * 验证密钥是否有效
     * @param key 要验证的密钥
     * @return 是否有效
     */
    public static boolean isValidKey(byte[] key) {
        // Checks only null and length, not the content.
        return key != null && key.length == KEY_LENGTH;
    }
    
    /**
     * 验证IV是否有效
     * @param iv 要验证的IV
     * @return 是否有效
     */
    public static boolean isValidIV(byte[] iv) {
        return iv != null && iv.length == IV_LENGTH;
    }

    /**
     * 验证AES完整性校验码
     * @param data 原始数据
     * @param key 校验密钥
     * @param expectedHmac 期望的校验码
     * @return 校验结果
     * @throws Exception 验证异常
     */
    public static boolean verifyHmac(byte[] data, byte[] key, byte[] expectedHmac) throws Exception {
        try {
            ImLogger.debug(TAG, "开始验证HMAC-SHA256");
            
            byte[] calculatedHmac = calculateHmac(data, key);
            // MessageDigest.isEqual takes time that does not depend on where the bytes differ, and
            // returns false for a null or different-length expected value instead of throwing.
            boolean isValid = MessageDigest.isEqual(calculatedHmac, expectedHmac);
            
            ImLogger.debug(TAG, "HMAC-SHA256计算完成，结果: " + isValid);
            
            return isValid;
            
        } catch (Exception e) {
            ImLogger.e(TAG, "HMAC-SHA256验证失败: " + e.getMessage());
            throw new Exception("Failed to verify HMAC", e);
        }
    }
    
    /**
     * 验证输入参数
     * @param data 数据
     * @param key 密钥
     * @param iv IV
     * @throws IllegalArgumentException 参数无效
     */
    private static void validateParameters(byte[] data, byte[] key, byte[] iv) {
        // Empty data is rejected as well as null, so encrypt and decrypt never run on a
        // zero-length array.
        if (data == null || data.length == 0) {
            throw new IllegalArgumentException("数据不能为空");
        }
        if (!isValidKey(key)) {
            throw new IllegalArgumentException("AES密钥无效，必须是" + KEY_LENGTH + "字节长度");
        }
        if (!isValidIV(iv)) {
            throw new IllegalArgumentException("IV无效，必须是" + IV_LENGTH + "字节长度");
        }
    }
}
