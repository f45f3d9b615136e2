/*
 * An OkHttp interceptor that writes each call's request and response to the java.util.logging
 * "OkHttp" logger at logLevel, with the detail chosen by printLevel.
 */
package logging;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs the HTTP traffic. printLevel: 1 nothing, 2 request and status lines, 3 also the headers,
 * 4 also text bodies (up to 64 KB).
 */
public final class LoggingInterceptor implements Interceptor {
    private static final long MAX_BODY = 64 * 1024;
    private static final Logger LOGGER = Logger.getLogger("OkHttp");
    public int printLevel = 1;
    public Level logLevel = Level.INFO;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At level 1 or below the call passes straight through and nothing is logged.
        if (printLevel <= 1) {
            return chain.proceed(request);
        }
        LOGGER.log(logLevel, "--> " + request.method() + " " + request.url());
        if (printLevel >= 3) {
            LOGGER.log(logLevel, request.headers().toString());
        }
        if (printLevel >= 4 && request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate Buffer and read as UTF-8 before the request goes
            // on.
            request.body().writeTo(buffer);
            LOGGER.log(logLevel, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        LOGGER.log(logLevel, "<-- " + response.code() + " " + response.request().url());
        if (printLevel >= 3) {
            LOGGER.log(logLevel, response.headers().toString());
        }
        if (printLevel >= 4 && response.body() != null && isText(response.body().contentType())) {
            // peekBody copies at most MAX_BODY bytes without consuming the body, so the caller can
            // still read the whole response.
            LOGGER.log(logLevel, response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && (type.type().equals("text") || type.subtype().contains("json")
                || type.subtype().contains("x-www-form-urlencoded"));
    }
}
