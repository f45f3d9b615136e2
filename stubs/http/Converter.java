// Stand-in for the OkGo-style response converter: turns an OkHttp response into the result.
package http;

import java.io.IOException;

import okhttp3.Response;

public interface Converter {

    Object parseResponse(Response response) throws IOException;
}
