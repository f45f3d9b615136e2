// Stand-in for the player library's data source.
package datasource;

import java.io.IOException;

public interface DataSource {

    void close() throws IOException;
}
