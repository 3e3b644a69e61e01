package unnamed;

import java.util.regex.Pattern;

/**
 * Checks a server address typed by the user: a domain name or an IPv4 address, optionally followed
 * by ":port".
 */
public class HostValidator {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern DOMAIN = Pattern.compile(
            "([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}|localhost");

    public static boolean isValidHost(String text) {
        if (text == null) {
            return false;
        }
        String host = text.trim();
        int colon = host.lastIndexOf(':');
        if (colon >= 0) {
            String port = host.substring(colon + 1);
            if (!port.matches("\\d{1,5}") || Integer.parseInt(port) > 65535) {
                return false;
            }
            host = host.substring(0, colon);
        }
        return IPV4.matcher(host).matches() || DOMAIN.matcher(host).matches();
    }
}
