package com.garmevo.imsdk.netty.core.encryption;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

import unnamed.ImLogger;

/**
 * The client's side of the key exchange: an ECDH key pair on P-256 (secp256r1), the public key
 * sent as its X.509 encoding, and the session's AES key = SHA-256(ECDH shared secret).
 */
public class EncryptionManager {

    private static final String TAG = "EncryptionManager";

    private static final String CURVE_NAME = "secp256r1";

    private static volatile EncryptionManager instance;

    private volatile KeyPair keyPair;

    private volatile byte[] aesKey;

    public static EncryptionManager getInstance() {
        if (instance == null) {
            synchronized (EncryptionManager.class) {
                if (instance == null) {
                    instance = new EncryptionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Makes a new key pair and forgets the last session key.
     */
    public synchronized void initialize() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(CURVE_NAME), new SecureRandom());
            keyPair = generator.generateKeyPair();
            aesKey = null;
        } catch (Exception e) {
            ImLogger.e(TAG, "ECDH密钥对生成失败: " + e.getMessage());
            throw new IllegalStateException("Failed to generate ECDH key pair", e);
        }
    }

    /**
     * A new key pair for a new connection; returns its public key as X.509 bytes.
     */
    public byte[] newPublicKey() {
        initialize();
        return keyPair.getPublic().getEncoded();
    }

    /**
     * Derives and keeps the session key from the server's X.509-encoded public key.
     */
    public synchronized byte[] deriveSessionKey(byte[] serverPublicKey) throws Exception {
        if (keyPair == null) {
            throw new IllegalStateException("no key pair");
        }
        PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(serverPublicKey));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keyPair.getPrivate());
        agreement.doPhase(publicKey, true);
        aesKey = AesEncryptionManager.deriveAESKey(agreement.generateSecret());
        return aesKey;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    public void clear() {
        aesKey = null;
    }
}
