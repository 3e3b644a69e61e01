package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Collects error reports with the context they happened in (user, enterprise, server), keeps the
 * most recent ones for the diagnostics screen and writes each to the log.
 */
public class ErrorReporter {

    private static final int MAX_LOGS = 50;
    private static final String TAG = "ErrorReporter";

    private static volatile ErrorReporter instance;

    private final LinkedList<String> logs = new LinkedList<>();
    private final Info info = new Info();
    private final EnterpriseTracker enterpriseTracker = new EnterpriseTracker();

    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    public Info getInfo() {
        return info;
    }

    public Info getCollector() {
        return info;
    }

    public EnterpriseTracker getEnterpriseTracker() {
        return enterpriseTracker;
    }

    public void report(String tag, String msg) {
        add(tag + ": " + msg);
    }

    public void reportHttpError(String api, String tag, String body, String traceId, String response, Throwable throwable) {
        add("http error, api= " + api + ", tag= " + tag + ", body= " + body + ", traceId= " + traceId
                + ", response= " + response + (throwable != null ? ", exception= " + throwable : ""));
    }

    public void reportRequestFail(String url, String method, String params, String traceId, String response, Throwable throwable) {
        add("request fail, url= " + url + ", method= " + method + ", params= " + params + ", traceId= " + traceId
                + ", response= " + response + (throwable != null ? ", exception= " + throwable : ""));
    }

    public void reportSendError(String to, Object message, String msg, Throwable throwable, Object server) {
        add(msg + ", to= " + to + ", server= " + server + ", message= " + message
                + (throwable != null ? ", exception= " + throwable : ""));
    }

    public List<String> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    private void add(String text) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + info + " " + text;
        AppLogger.error(TAG, line);
        synchronized (logs) {
            logs.addLast(line);
            while (logs.size() > MAX_LOGS) {
                logs.removeFirst();
            }
        }
    }

    /**
     * Who and where: the user, the enterprise (or domain) and the server in use.
     */
    public static class Info {
        private String userUid;
        private String userName;
        private String enterprise;
        private boolean vpn;
        private String serverKey;
        private boolean directConnect;

        public Info setUserUid(String userUid) {
            this.userUid = userUid;
            return this;
        }

        public Info setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Info setEnterprise(String enterprise, boolean vpn) {
            this.enterprise = enterprise;
            this.vpn = vpn;
            return this;
        }

        public Info setServerInfo(String serverKey, boolean directConnect) {
            this.serverKey = serverKey;
            this.directConnect = directConnect;
            return this;
        }

        @Override
        public String toString() {
            return "[user= " + userUid + "/" + userName + ", enterprise= " + enterprise + ", vpn= " + vpn
                    + ", server= " + serverKey + ", direct= " + directConnect + "]";
        }
    }

    /**
     * The enterprise codes and domains the user connected with, most recent last.
     */
    public class EnterpriseTracker {
        private final List<String> records = new ArrayList<>();

        public void record(String enterprise, boolean isDomain) {
            synchronized (records) {
                records.add(enterprise + (isDomain ? " (domain)" : " (enterprise)"));
            }
            add("connect with " + enterprise + (isDomain ? " by domain" : " by enterprise code"));
        }
    }
}
