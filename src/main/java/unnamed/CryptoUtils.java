package unnamed;

import android.util.Base64;

import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.proto.Nav;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's crypto: an app id's key (SHA-256 of the id), AES-GCM decryption of data laid out as a
 * 12-byte IV followed by the ciphertext and tag, the server list carried by a join-server QR code
 * (Base64 of such data, holding an IMServerListResponseBody), and the one-way encoding of a
 * password (SHA-256, lower-case hex).
 */
public class CryptoUtils {

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    public static byte[] deriveKey(String appId) {
        return sha256(appId.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The plain bytes, or null when the data is too short or does not decrypt with the key.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || data.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(TAG_BITS, Arrays.copyOfRange(data, 0, IV_LENGTH)));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (Exception e) {
            return null;
        }
    }

    public static IMServerListEntity decodeServerList(String tag, String appId, String content) {
        try {
            byte[] plain = decrypt(Base64.decode(content, Base64.DEFAULT), deriveKey(appId));
            if (plain == null) {
                AppLogger.warn(tag, "decodeServerList: the content does not decrypt");
                return null;
            }
            Nav.IMServerListResponseBody body = Nav.IMServerListResponseBody.parseFrom(plain);
            IMServerListEntity entity = new IMServerListEntity();
            entity.setAppId(appId);
            entity.setCacheTtl(body.getCacheTtl());
            List<IMServerListEntity.IMServerEndpoint> servers = new ArrayList<>();
            for (Nav.IMServerEndpoint endpoint : body.getImEndpointsList()) {
                servers.add(new IMServerListEntity.IMServerEndpoint(endpoint));
            }
            entity.setImServers(servers);
            if (body.hasMeta()) {
                entity.setNavigationMeta(new IMServerListEntity.NavigationMeta(body.getMeta()));
            }
            if (body.hasFallbackEndpoints()) {
                entity.setFallbackEndpoints(new IMServerListEntity.FallbackEndpoints(body.getFallbackEndpoints()));
            }
            return entity;
        } catch (Exception e) {
            AppLogger.warn(tag, "decodeServerList failed: " + e);
            return null;
        }
    }

    public static String encode(String text) {
        byte[] hash = sha256(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
