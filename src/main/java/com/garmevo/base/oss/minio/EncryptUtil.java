/*
 * Provides AES encryption returning hex text, built on javax.crypto. encrypt turns a String into
 * bytes, encrypts them with the class's key and IV, hex-encodes the result in upper case and then
 * lowercases it. symmetricTemplate builds the key: DES goes through DESKeySpec and a
 * SecretKeyFactory, and any other algorithm uses SecretKeySpec. It then initialises a Cipher with
 * or without an IV and returns null on empty input or any error.
 */
package com.garmevo.base.oss.minio;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    private static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final String ENCRYPT_KEY = "";
    private static final String ENCRYPT_IV = "";

    public static String encrypt(String data) {
        // getBytes uses the platform default charset; null data throws. If encryption yields null,
        // bytes2HexString returns "", so the result is "" rather than an exception.
        return encryptAES2HexString(data.getBytes(), ENCRYPT_KEY.getBytes(), "", ENCRYPT_IV.getBytes()).toLowerCase();

    }

    public static byte[] encryptAES(final byte[] data, final byte[] key,
                                    final String transformation, final byte[] iv) {
        // Always runs in encrypt mode; the transformation string goes straight to
        // Cipher.getInstance.
        return symmetricTemplate(data, key, "AES", transformation, iv, true);
    }

    /**
     * Gives two characters per byte, high nibble first. For byte 0xA5 (-91), -91 >> 4 is -6, and
     * masking it with 0x0f gives 10, which is 'A'; -91 & 0x0f gives 5, so the output is "A5". The
     * mask removes the sign extension of negative bytes.
     */
    public static String bytes2HexString(final byte[] bytes, boolean isUpperCase) {
        if (bytes == null) return "";
        char[] hexDigits = isUpperCase ? HEX_DIGITS_UPPER : HEX_DIGITS_LOWER;
        int len = bytes.length;
        if (len <= 0) return "";
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            ret[j++] = hexDigits[bytes[i] >> 4 & 0x0f];
            ret[j++] = hexDigits[bytes[i] & 0x0f];
        }
        return new String(ret);
    }

    private static String encryptAES2HexString(final byte[] data, final byte[] key,
                                               final String transformation, final byte[] iv) {
        return bytes2HexString(encryptAES(data, key, transformation, iv), true);
    }

    private static byte[] symmetricTemplate(byte[] data, byte[] key,
                                            String algorithm, String transformation,
                                            byte[] iv, boolean isEncrypt) {
        // Null or empty data or key returns null without trying the cipher.
        if (data == null || data.length == 0 || key == null || key.length == 0) return null;
        try {
            SecretKey secretKey;
            // DESKeySpec uses the first 8 key bytes, while SecretKeySpec takes the key as-is, so
            // an AES key must be 16, 24 or 32 bytes for init to succeed.
            if ("DES".equals(algorithm)) {
                DESKeySpec desKeySpec = new DESKeySpec(key);
                SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
                secretKey = factory.generateSecret(desKeySpec);
            } else {
                secretKey = new SecretKeySpec(key, algorithm);
            }
            Cipher cipher = Cipher.getInstance(transformation);
            // A null or empty iv initialises the cipher without parameters, which is what
            // transformations without an IV require.
            if (iv == null || iv.length == 0) {
                cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey);
            } else {
                AlgorithmParameterSpec params = new IvParameterSpec(iv);
                cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey, params);
            }
            return cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

}
