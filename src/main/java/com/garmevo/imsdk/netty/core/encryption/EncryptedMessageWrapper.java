package com.garmevo.imsdk.netty.core.encryption;

/**
 * The body of one encrypted frame. Byte layout (fixed here, and the same on the server):
 * <pre>
 *   IV (16 bytes) | HMAC-SHA256 of the ciphertext (32 bytes) | AES-256-CBC ciphertext (n*16 bytes)
 * </pre>
 */
public class EncryptedMessageWrapper {

    public static final int IV_LENGTH = 16;

    public static final int HMAC_LENGTH = 32;

    private static final int BLOCK_SIZE = 16;

    private final byte[] encryptedData;

    private final byte[] iv;

    private final byte[] hmac;

    public EncryptedMessageWrapper(byte[] encryptedData, byte[] iv, byte[] hmac) {
        this.encryptedData = encryptedData;
        this.iv = iv;
        this.hmac = hmac;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[IV_LENGTH + HMAC_LENGTH + encryptedData.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(hmac, 0, out, IV_LENGTH, HMAC_LENGTH);
        System.arraycopy(encryptedData, 0, out, IV_LENGTH + HMAC_LENGTH, encryptedData.length);
        return out;
    }

    /**
     * Splits a frame body. A body too short to hold IV and HMAC gives a wrapper that is not valid.
     */
    public static EncryptedMessageWrapper fromByteArray(byte[] data) {
        if (data == null || data.length < IV_LENGTH + HMAC_LENGTH) {
            return new EncryptedMessageWrapper(new byte[0], new byte[0], new byte[0]);
        }
        byte[] iv = new byte[IV_LENGTH];
        byte[] hmac = new byte[HMAC_LENGTH];
        byte[] encrypted = new byte[data.length - IV_LENGTH - HMAC_LENGTH];
        System.arraycopy(data, 0, iv, 0, IV_LENGTH);
        System.arraycopy(data, IV_LENGTH, hmac, 0, HMAC_LENGTH);
        System.arraycopy(data, IV_LENGTH + HMAC_LENGTH, encrypted, 0, encrypted.length);
        return new EncryptedMessageWrapper(encrypted, iv, hmac);
    }

    public boolean isValid() {
        return iv != null && iv.length == IV_LENGTH
                && hmac != null && hmac.length == HMAC_LENGTH
                && encryptedData != null && encryptedData.length > 0
                && encryptedData.length % BLOCK_SIZE == 0;
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getHmac() {
        return hmac;
    }
}
