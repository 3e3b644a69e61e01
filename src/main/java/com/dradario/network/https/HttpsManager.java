/*
 * Builds TLS settings (socket factory, trust manager, host name verifier) and hands them to OkHttp
 * builders, single HttpsURLConnection objects or the process-wide HttpsURLConnection defaults, all
 * from one lazily created shared instance. Three bundles are kept: a local one from bundled raw
 * resources, a remote one from an optional downloaded CA certificate plus a hex-encoded PKCS12
 * client key, and one that accepts any certificate and host. Each init method first clears the
 * local and remote bundles and makes sure the accept-all bundle exists. It then builds the new
 * bundle, closes its input streams, calls the registered reset callback and finally throws
 * IllegalStateException if the bundle is incomplete.
 */
package com.dradario.network.https;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dradario.network.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import unnamed.AppLogger;

public class HttpsManager {

    /**
     * Built by initLocalCertificate from the raw resources; null before that and after release().
     */
    private SSLParams localSSLParams = null;
    /**
     * Built by initRemoteCertificate; null before that, after release(), or when building failed.
     */
    private SSLParams remoteSSLParams = null;
    /**
     * Built in the constructor or on first use by the ignore methods; release() does not clear it,
     * so it survives re-initialisation.
     */
    private SSLParams ignoreSSLParams = null;
    /**
     * Only one listener is held; registerResetCallback replaces any earlier one.
     */
    private ResetThirdPartHttpsCallback callback;
    /**
     * Created once by getInstance(); the constructor is private.
     */
    private static HttpsManager mInstance;

    private static final String TAG = "HttpsManager";

    /**
     * Holder for the three values OkHttp needs; addOkHttpSSLParam and
     * getCurrentHttpsVerifySSLParam treat a bundle with any null field as not initialised.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
        public HostnameVerifier verifier;
    }



    /**
     * Returns null for a null context, a negative id, or any failure such as a missing resource,
     * which is logged. The caller owns the returned stream and must close it.
     */
    private InputStream readCertificateFile(Context context, int rawId) {
        try {
            if (context == null || rawId < 0) return null;
            return context.getResources().openRawResource(rawId);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("readCertificateFile failed, rawId= " + rawId + ", exception= " + e);
            return null;
        }
    }

    /**
     * Runs the request synchronously on a fresh OkHttpClient, so it blocks the calling thread. An
     * empty or null URL, a non-2xx response and any exception all give null. The returned stream
     * is the live response body, which stays open until the caller closes it.
     */
    private InputStream downloadCertificateFile(String certUrl) {
        try {
            if (TextUtils.isEmpty(certUrl)) return null;
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(certUrl)
                    .get()
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            if(response.isSuccessful() && response.body() != null) {
                return response.body().byteStream();
            } else {
                AppLogger.error("downloadCertificateFile failed, url= " + certUrl + ", response= " + response);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("downloadCertificateFile failed, url= " + certUrl + ", exception= " + e);
            return null;
        }
    }

    /**
     * 将 X.509 证书流载入一个新的 KeyStore
     */
    private KeyStore prepareTrustManagerEx(InputStream... certificates) {
        // The do/while(false) lets the empty-input check break out to the single null return at
        // the end.
        do {
            if (certificates == null || certificates.length <= 0) break;
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                // Each stream becomes one certificate entry with alias "0", "1", and so on in
                // input order; a null or unparsable stream throws, and the whole store is dropped
                // in favour of null.
                for (InputStream certificate : certificates) {
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                    try {
                        if (certificate != null)
                            certificate.close();
                    } catch (Exception e) {
                    }
                }
                return keyStore;
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error("prepareTrustManager failed, exception= " + e);
            }
        } while (false);
        return null;
    }

    /**
     * Same loading as prepareTrustManagerEx, then the store is handed to a TrustManagerFactory of
     * the platform's default algorithm, so the resulting managers trust only the given
     * certificates. Null or empty input, or any parse failure, gives null.
     */
    private TrustManager[] prepareTrustManager(InputStream... certificates) {
        do {
            if (certificates == null || certificates.length <= 0) break;
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                    // Each stream is closed as soon as it has been read; a close failure is
                    // ignored because the certificate is already in the store.
                    try {
                        if (certificate != null)
                            certificate.close();
                    } catch (Exception e) {
                    }
                }
                String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
                trustManagerFactory.init(keyStore);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                return trustManagers;
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error("prepareTrustManager failed, exception= " + e);
            }
        } while (false);
        return null;
    }

    /**
     * Loads the stream as a PKCS12 key store and uses the same password to open the store and to
     * recover its keys. A null argument, a wrong password or bad data gives null. The stream is
     * not closed here.
     */
    private KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        do {
            if (bksFile == null || password == null) break;
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("PKCS12");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                return kmf.getKeyManagers();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error("prepareKeyManager failed, exception= " + e);
            }
        } while (false);
        return null;
    }

    /**
     * Returns the first X509TrustManager in the array, or null when there is none; callers pass
     * the result straight on to MyTrustManager or SSLContext.
     */
    private X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }


    /**
     * Server-only checking: no key managers are passed to SSLContext, and server chains go first
     * to the given certificates and then to the system store through MyTrustManager. Returns null
     * when the certificates cannot be loaded or on any exception.
     */
    private SSLParams getSSLParamUnidirectionalAuthentication(InputStream[] certificates) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            //1、初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager keyManager = null;
            // A null here means the certificates failed to load, so no bundle is built at all
            // rather than one with system trust only.
            if (trustManagers != null) {
                keyManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {
                return null;
            }
            //2、初始化SSLSocketFactory
            //TrustManager：验证服务器证书，是一个X509TrustManager ；
            //KeyManager： 验证客服端证书，是一个X509KeyManager。
            sslContext.init(null, new TrustManager[]{keyManager}, new SecureRandom());
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = keyManager;
            sslParams.verifier = OkHostnameVerifier.INSTANCE;
            return sslParams;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("getSSLParamUnidirectionalAuthentication failed, exception= " + e);
        }
        return null;
    }

    /**
     * The PKCS12 keys are offered to the server while server chains are checked by the platform
     * default trust manager alone. Returns null if the key store cannot be loaded.
     */
    private SSLParams getSSLParamUnidirectionalAuthentication(InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            if (keyManagers == null) return null;
            //1、初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager keyManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            //2、初始化SSLSocketFactory
            sslContext.init(keyManagers, new TrustManager[]{keyManager}, new SecureRandom());
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = keyManager;
            sslParams.verifier = OkHostnameVerifier.INSTANCE;
            return sslParams;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("getSSLParamBidirectional failed, exception= " + e);
        }
        return null;
    }

    /**
     * Clears both bundles without building a new one. Afterwards addOkHttpSSLParam does nothing
     * and getCurrentHttpsVerifySSLParam(boolean) throws; listeners are called with false.
     */
    public void initRemoteCertificate() {
        release();
        initIgnoreCertificate();
        resetThirdHttps(false);
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first: "1f" gives 1 * 16 + 15 = 31. An
     * empty string gives null, an odd trailing digit is dropped because the length is halved, and
     * a non-hex character throws NumberFormatException.
     */
    private byte[] parseHexStr2Byte(String hex) {
        if (hex.length() < 1) return null;
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * Wraps the decoded PKCS12 bytes in an in-memory stream for prepareKeyManager.
     */
    private InputStream decodeP12(String p12) {
        byte[] clientP12 = parseHexStr2Byte(p12);
        return new ByteArrayInputStream(clientP12);
    }

    /**
     * With a null URL nothing is downloaded and the server is checked against the system store
     * only. Otherwise the downloaded certificate is tried first and the system store second. Both
     * paths limit sockets to TLSv1.2 and use the hex-decoded key for the client side. A non-empty
     * URL means a blocking network request.
     */
    public void initRemoteCertificate(String clientCerUrl, String clientP12, String password) {
        release();
        initIgnoreCertificate();
        InputStream clientCerStream = downloadCertificateFile(clientCerUrl);
        InputStream clientP12Stream = decodeP12(clientP12);
        // An empty, non-null URL gives a null stream but passes this check; the two-way branch
        // then fails to load it, and the final check throws.
        if (clientCerUrl != null && clientCerStream == null)
            throw new IllegalStateException("initRemoteCertificate failed, get clientCer file failed");
        if (clientP12Stream == null)
            throw new IllegalStateException("initRemoteCertificate failed, get clientP12 file failed");
        remoteSSLParams = clientCerUrl == null ? getSSLParamUnidirectionalAuthenticationTLS12(clientP12Stream, password) : getSSLParamBidirectionalAuthenticationTLS12(new InputStream[]{clientCerStream}, clientP12Stream, password);
        // Streams are closed only after the bundle is built, since building reads them; close
        // failures are ignored.
        try {
            if (clientCerStream != null)
                clientCerStream.close();
        } catch (Exception e) {
        }
        try {
            if (clientP12Stream != null)
                clientP12Stream.close();
        } catch (Exception e) {
        }
        // Listeners are called before the bundle is checked, so they run even when the exception
        // below follows.
        resetThirdHttps(false);
        // A bundle counts as ready only when all three fields are set; otherwise remoteSSLParams
        // keeps whatever was built, possibly null, and the caller gets IllegalStateException.
        if (remoteSSLParams == null || remoteSSLParams.sSLSocketFactory == null || remoteSSLParams.trustManager == null || remoteSSLParams.verifier == null)
            throw new IllegalStateException("initRemoteCertificate failed, get getSSLParamBidirectional failed");
    }

    /**
     * ca is trusted first with the system store as fallback, client is the PKCS12 key offered to
     * the server, and sockets are limited to TLSv1.2. Listeners are called with true before the
     * final completeness check.
     */
    public void initLocalCertificate(Context context) {
        release();
        initIgnoreCertificate();
        InputStream caStream = readCertificateFile(context, R.raw.ca);
        InputStream clientStream = readCertificateFile(context, R.raw.client);
        if (caStream == null)
            throw new IllegalStateException("initRemoteCertificate failed, get clientCer file failed");
        if (clientStream == null)
            throw new IllegalStateException("initLocalCertificate failed, get certificate file failed");
        localSSLParams = getSSLParamBidirectionalAuthenticationTLS12(new InputStream[]{caStream}, clientStream, "YOUR_P12_PASSWORD");
        try {
            if (caStream != null)
                caStream.close();
        } catch (Exception e) {
        }
        try {
            if (clientStream != null)
                clientStream.close();
        } catch (Exception e) {
        }
        resetThirdHttps(true);
        if (localSSLParams == null || localSSLParams.sSLSocketFactory == null || localSSLParams.trustManager == null || localSSLParams.verifier == null)
            throw new IllegalStateException("initLocalCertificate failed, get getSSLParamBidirectional failed");
    }

    /**
     * Two-way checking without the TLSv1.2 limit: the given certificates and then the system store
     * check the server, and the PKCS12 keys identify the client. Returns null when either the key
     * store or the certificates fail to load.
     */
    private SSLParams getSSLParamBidirectionalAuthentication(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // Both are prepared up front; a missing key store returns null here, a missing
            // certificate set below.
            if (keyManagers == null) return null;
            //1、初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager keyManager = null;
            if (trustManagers != null) {
                keyManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {
                return null;
            }
            //2、初始化SSLSocketFactory
            //TrustManager：验证服务器证书，是一个X509TrustManager ；
            //KeyManager： 验证客服端证书，是一个X509KeyManager。
            sslContext.init(keyManagers, new TrustManager[]{keyManager}, new SecureRandom());
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = keyManager;
            sslParams.verifier = OkHostnameVerifier.INSTANCE;
            return sslParams;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("getSSLParamBidirectional failed, exception= " + e);
        }
        return null;
    }

    /**
     * Same as the two-argument unidirectional builder, except that the socket factory is wrapped
     * so every SSL socket it creates offers only TLSv1.2. initRemoteCertificate uses it when no
     * certificate URL is given.
     */
    private SSLParams getSSLParamUnidirectionalAuthenticationTLS12(InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            if (keyManagers == null) return null;
            //1、初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager keyManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            //2、初始化SSLSocketFactory
            //TrustManager：验证服务器证书，是一个X509TrustManager ；
            //KeyManager： 验证客服端证书，是一个X509KeyManager。
            sslContext.init(keyManagers, new TrustManager[]{keyManager}, new SecureRandom());
            sslParams.sSLSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
            sslParams.trustManager = keyManager;
            sslParams.verifier = OkHostnameVerifier.INSTANCE;
            return sslParams;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("getSSLParamBidirectionalTLS12 failed, exception= " + e);
        }
        return null;
    }

    /**
     * TLSv1.2-only form of getSSLParamBidirectionalAuthentication, used by initLocalCertificate
     * and by initRemoteCertificate when a certificate URL is given.
     */
    private SSLParams getSSLParamBidirectionalAuthenticationTLS12(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            if (keyManagers == null) return null;
            //1、初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager keyManager = null;
            if (trustManagers != null) {
                keyManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {
                return null;
            }
            //2、初始化SSLSocketFactory
            //TrustManager：验证服务器证书，是一个X509TrustManager ；
            //KeyManager： 验证客服端证书，是一个X509KeyManager。
            sslContext.init(keyManagers, new TrustManager[]{keyManager}, new SecureRandom());
            sslParams.sSLSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
            sslParams.trustManager = keyManager;
            sslParams.verifier = OkHostnameVerifier.INSTANCE;
            return sslParams;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("getSSLParamBidirectionalTLS12 failed, exception= " + e);
        }
        return null;
    }

    /**
     * UnSafeTrustManager accepts every chain and UnSafeHostnameVerifier every host name, and no
     * key managers are passed. Any exception gives null without logging.
     */
    private SSLParams getSSLParamIgnore() {
        SSLParams sslParams = new SSLParams();

        try {
            //1、初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager keyManager = new UnSafeTrustManager();

            //2、初始化SSLSocketFactory
            //TrustManager：验证服务器证书，是一个X509TrustManager ；
            //KeyManager： 验证客服端证书，是一个X509KeyManager。
            sslContext.init(null, new TrustManager[]{keyManager}, new SecureRandom());
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = keyManager;
            sslParams.verifier = new UnSafeHostnameVerifier();
            return sslParams;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 添加Okhttp的Https校验
     *
     * @param localHttps true:使用本地证书, false:使用远程证书
     */
    public void addOkHttpSSLParam(OkHttpClient.Builder builder, boolean localHttps) {
        //设置SSL证书
        SSLParams sslParams = localHttps ? localSSLParams : remoteSSLParams;
        // A null builder or incomplete bundle leaves the builder untouched with no error, unlike
        // getCurrentHttpsVerifySSLParam, which throws.
        if (builder == null || sslParams == null || sslParams.sSLSocketFactory == null || sslParams.trustManager == null || sslParams.verifier == null)
            return;
        // OkHttp takes the trust manager together with the factory, which is why all three fields
        // are required above.
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        builder.hostnameVerifier(sslParams.verifier);


    }

    /**
     * Builds the accept-all bundle first if needed. If that build returned null, the
     * NullPointerException that follows is caught and printed, and the builder keeps its earlier
     * settings.
     */
    public void ignoreOkHttpHttpsVerify(OkHttpClient.Builder builder) {
        try {
            if (ignoreSSLParams == null) {
                ignoreSSLParams = getSSLParamIgnore();
            }
            builder.sslSocketFactory(ignoreSSLParams.sSLSocketFactory, ignoreSSLParams.trustManager);
            builder.hostnameVerifier(ignoreSSLParams.verifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only HttpsURLConnection objects are changed; plain HTTP connections are left alone. Failures
     * are caught and printed as in ignoreOkHttpHttpsVerify.
     */
    public void ignoreHttpsURLConnectionHttpsVerify(HttpURLConnection urlConnection) {
        try {
            if (urlConnection instanceof HttpsURLConnection) {
                if (ignoreSSLParams == null) {
                    ignoreSSLParams = getSSLParamIgnore();
                }
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(ignoreSSLParams.sSLSocketFactory);
                ((HttpsURLConnection) urlConnection).setHostnameVerifier(ignoreSSLParams.verifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For callers that set up their own clients; unlike the add methods it throws
     * IllegalStateException when the bundle is missing or incomplete.
     */
    public SSLParams getCurrentHttpsVerifySSLParam(boolean localHttps) {
        SSLParams sslParams = localHttps ? localSSLParams : remoteSSLParams;
        if (sslParams == null || sslParams.sSLSocketFactory == null || sslParams.trustManager == null || sslParams.verifier == null)
            throw new IllegalStateException("getCurrentHttpsVerifySSLParam failed, certificate not initialized");
        return sslParams;
    }

    /**
     * Builds the accept-all bundle if absent; the result is null if building fails.
     */
    public SSLParams getCurrentHttpsVerifySSLParam() {
        if (ignoreSSLParams == null) {
            ignoreSSLParams = getSSLParamIgnore();
        }
        return ignoreSSLParams;
    }


    /**
     * The trust manager is not required because HttpsURLConnection takes only the socket factory
     * and verifier; a missing bundle is silently skipped.
     */
    public void addHttpsURLConnectionSSLParam(HttpURLConnection urlConnection, boolean localHttps) {
        if (urlConnection instanceof HttpsURLConnection) {
            //设置SSL证书
            SSLParams sslParams = localHttps ? localSSLParams : remoteSSLParams;
            if (sslParams == null || sslParams.sSLSocketFactory == null || sslParams.verifier == null)
                return;
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslParams.sSLSocketFactory);
            ((HttpsURLConnection) urlConnection).setHostnameVerifier(sslParams.verifier);

        }
    }

    /**
     * Sets process-wide defaults that HttpsURLConnection objects created afterwards pick up;
     * connections that already exist keep their settings.
     */
    public void addDefaultHttpsURLConnectionSSLParam(boolean localHttps) {
        //设置SSL证书
        SSLParams sslParams = localHttps ? localSSLParams : remoteSSLParams;
        if (sslParams == null || sslParams.sSLSocketFactory == null || sslParams.verifier == null)
            return;
        HttpsURLConnection.setDefaultSSLSocketFactory(sslParams.sSLSocketFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(sslParams.verifier);
    }

    /**
     * Process-wide form of ignoreHttpsURLConnectionHttpsVerify; it affects every
     * HttpsURLConnection created after the call.
     */
    public void ignoreDefaultHttpsURLConnectionVerify() {
        try {
            //设置SSL证书
            if (ignoreSSLParams == null) {
                ignoreSSLParams = getSSLParamIgnore();
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(ignoreSSLParams.sSLSocketFactory);
            HttpsURLConnection.setDefaultHostnameVerifier(ignoreSSLParams.verifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The accept-all bundle is built here so the ignore methods normally find it ready.
     */
    private HttpsManager() {
        initIgnoreCertificate();
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static HttpsManager getInstance() {
        if (mInstance == null) {
            synchronized (HttpsManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Rebuilds only when the bundle is missing or has a null field, so repeated calls from the
     * init methods keep the existing one.
     */
    public synchronized void initIgnoreCertificate() {
        if (ignoreSSLParams == null || ignoreSSLParams.verifier == null || ignoreSSLParams.trustManager == null || ignoreSSLParams.sSLSocketFactory == null) {
            ignoreSSLParams = getSSLParamIgnore();
        }
    }

    /**
     * With no callback registered this does nothing.
     */
    public void resetThirdHttps(boolean localHttps) {
        if (callback != null)
            callback.onReset(localHttps);
    }

    /**
     * Only the local and remote bundles are dropped; the accept-all bundle is kept.
     */
    public void release() {
        localSSLParams = null;
        remoteSSLParams = null;
    }

    public void registerResetCallback(ResetThirdPartHttpsCallback callback) {
        this.callback = callback;
    }

    /**
     * The init methods call it with true after a local setup and false after a remote one.
     */
    public interface ResetThirdPartHttpsCallback {
        void onReset(boolean localHttps);
    }

    /**
     * 创建一个 X509TrustManager
     */
    @SuppressLint({"CustomX509TrustManager", "TrustAllX509TrustManager"})
    public static class MyTrustManager implements X509TrustManager {
        // Fallback checker over the system's default trusted certificates.
        private final X509TrustManager defaultTrustManager;
        // Checker over the caller's certificates; it is null when chooseTrustManager found no
        // X509TrustManager.
        private final X509TrustManager localTrustManager;

        // Factory exceptions thrown here propagate to the builder methods, which catch them and
        // return null.
        public MyTrustManager(X509TrustManager localTrustManager) throws KeyStoreException, NoSuchAlgorithmException {
            this.localTrustManager = localTrustManager;
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            defaultTrustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
        }


        private X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            return null;
        }

        @Override//检查客户端证书
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // A chain rejected by the local manager, or a null local manager raising
            // NullPointerException, is retried against the system manager; only that manager's
            // CertificateException reaches the caller.
            try {
                localTrustManager.checkClientTrusted(chain, authType);
            } catch (CertificateException | NullPointerException e) {
                defaultTrustManager.checkClientTrusted(chain, authType);
            }

        }

        @Override//检查服务器端证书
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            try {
                // Same fallback for server chains, so a chain accepted by either the given CA or
                // the system store passes.
                localTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException | NullPointerException e) {
                defaultTrustManager.checkServerTrusted(chain, authType);
            }

        }

        @Override    //返回受信任的X509证书数组
        public X509Certificate[] getAcceptedIssuers() {
            // Merges both issuer lists with local ones first: 2 local and 150 system issuers give
            // an array of 152. A null list from either side counts as empty.
            X509Certificate[] retLocal = localTrustManager.getAcceptedIssuers();
            if (retLocal == null || retLocal.length <= 0) {
                retLocal = new X509Certificate[0];
            }
            X509Certificate[] retSys = defaultTrustManager.getAcceptedIssuers();
            if (retSys == null || retSys.length <= 0) {
                return retLocal;
            }
            // copyOf pads with nulls up to the combined length, and arraycopy then fills that tail
            // with the system issuers.
            X509Certificate[] ret = Arrays.copyOf(retLocal, retLocal.length + retSys.length);
            System.arraycopy(retSys, 0, ret, retLocal.length, retSys.length);
            return ret;
        }
    }

    /**
     * 仅启用 TLSv1.2 的 SSLSocketFactory
     */
    public static class Tls12SocketFactory extends SSLSocketFactory {
        /**
         * The only protocol set on every SSL socket this factory returns.
         */
        private static final String[] TLS_SUPPORT_VERSION = {"TLSv1.2"};
        final SSLSocketFactory delegate;

        /**
         * Every call is forwarded to the wrapped factory; only the created sockets are changed.
         */
        public Tls12SocketFactory(SSLSocketFactory base) {
            this.delegate = base;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return patch(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return patch(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return patch(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return patch(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return patch(delegate.createSocket(address, port, localAddress, localPort));
        }

        /**
         * An SSLSocket gets TLSv1.2 as its only enabled protocol; any other socket is returned as
         * it is.
         */
        private Socket patch(Socket s) {
            if (s instanceof SSLSocket) {
                ((SSLSocket) s).setEnabledProtocols(TLS_SUPPORT_VERSION);
            }
            return s;
        }
    }
    /**
     * 用于绕过验证
     */
    @SuppressLint("BadHostnameVerifier")
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        /**
         * Instances are made only inside HttpsManager, in getSSLParamIgnore.
         */
        private UnSafeHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Every host name passes.
            return true;
        }
    }
    /**
     * 用于绕过验证
     */
    @SuppressLint({"CustomX509TrustManager", "TrustAllX509TrustManager"})
    public static class UnSafeTrustManager implements X509TrustManager {
        // Instances are made only inside HttpsManager, in getSSLParamIgnore.
        private UnSafeTrustManager() {
        }

        // Both checks return without looking at the chain, so no chain is rejected.
        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array rather than null, so callers can loop over it.
            return new X509Certificate[0];
        }
    }

}
