// Stand-in for the embedded web server's request body stream (a type only).
package httpio;

import java.io.InputStream;

public abstract class RequestInputStream extends InputStream {
}
