package unnamed;

import java.security.SecureRandom;

/**
 * Signing of navigation requests: a random nonce, the plain text of the signed fields in a fixed
 * order joined by '&', and its signature (SHA-256, lower-case hex, as CryptoUtils.encode).
 */
public class SignatureUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateNonce() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String buildPlainText(String appId, int appType, String clientVersion, String region,
                                        String deviceType, long timestamp, String nonce) {
        return "appId=" + appId + "&appType=" + appType + "&clientVersion=" + clientVersion
                + "&region=" + region + "&deviceType=" + deviceType + "&timestamp=" + timestamp
                + "&nonce=" + nonce;
    }

    public static String sign(String plainText) {
        return CryptoUtils.encode(plainText);
    }
}
