package unnamed;

/**
 * A node's host and port as the node racer reads them from its url (the port as text, "-1" when
 * the url names none).
 */
public class HostPort {
    private final String host;
    private final String port;

    public HostPort(String host, String port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}
