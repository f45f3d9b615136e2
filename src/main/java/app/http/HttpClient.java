/*
 * Builds one shared OkHttp client with request logging, 60-second timeouts, and TLS that checks
 * certificates against the platform's default trust store. The constructor assembles everything
 * through an OkHttpClient.Builder and stores the result in okHttpClient. HttpClientHolder creates
 * the single instance the first time the holder class is touched. mainHandler posts work to the
 * Android main thread.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import checks.NullChecks;
import logging.LoggingInterceptor;

public final class HttpClient {
    public OkHttpClient okHttpClient;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int retryCount = 3;
    public long delayMillis = -1;
    public int maxRetries = 2;
    public HttpClient() {
        okhttp3.OkHttpClient.Builder builder = new OkHttpClient.Builder();

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Checks the interceptor's default printLevel before it is overwritten; a null default
        // fails here with the message shown.
        NullChecks.requireNonNull(loggingInterceptor.printLevel, "printLevel == null. Use Level.NONE instead.");
        loggingInterceptor.printLevel = 4;
        loggingInterceptor.logLevel = Level.INFO;

        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS);

        SSLSocketFactory socketFactory;
        try {
            // Passing a null KeyStore makes the factory load the system's default trusted
            // certificates.
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = null;
            if (trustManagers != null) {
                for (TrustManager tm : trustManagers) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            }
            // Without an X509 manager OkHttp cannot verify server certificates, so construction
            // stops here.
            if (trustManager == null) {
                throw new AssertionError("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = sslContext.getSocketFactory();
            X509TrustManager finalTrustManager = trustManager;
            // OkHttp receives the trust manager along with the factory so it verifies certificates
            // against the same trust source.
            builder.sslSocketFactory(socketFactory, finalTrustManager);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        this.okHttpClient = builder.build();
    }

    public static final class HttpClientHolder {
        /**
         * Class-initialisation rules run this creation once, on first access, with no extra
         * locking; if it throws, the holder stays unusable and later accesses throw
         * NoClassDefFoundError.
         */
        public static HttpClient instance = new HttpClient();
    }
}
