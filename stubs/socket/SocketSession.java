// Stand-in for the web-socket session of the embedded server (a service, not served): handle(..)
// would process one incoming message.
package socket;

import collect.Snapshot;

import java.util.logging.Logger;

public class SocketSession {

    public static final Logger LOGGER = Logger.getLogger(SocketSession.class.getName());

    public void handle(Snapshot message) {
    }
}
