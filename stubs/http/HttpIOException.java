// Stand-in for the embedded web server's I/O exception.
package http;

import java.io.IOException;

public class HttpIOException extends IOException {
}
