/*
 * Keeps one shared reporter that builds a record entity for each kind of failure (general, HTTP,
 * IM send, upload), turns it into a text line for add and sends the details as a server report.
 * add stamps each line with the time and the current Info, writes it to the error log and appends
 * it to a list capped at MAX_LOGS, which getLogs copies out. Info holds the user, enterprise and
 * server that each line and report carries, and callers fill it through its chained setters.
 * EnterpriseTracker writes connections into the same log. reportSendError reports through the IM
 * SDK engine on TaskExecutor; the other report methods go through upload.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.drasano.entity.RecordEnterpriseEntity;
import com.drasano.entity.RecordErrorEntity;
import com.drasano.entity.RecordHttpEntity;
import com.drasano.entity.RecordTcpEntity;
import com.drasano.entity.RecordUploadEntity;
import com.garmevo.base.http.api.Api;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.ResponseClass;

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

    /**
     * Adding a 51st line drops the oldest one, so the list holds the most recent 50.
     */
    private static final int MAX_LOGS = 50;
    private static final String TAG = "ErrorReporter";

    private static volatile ErrorReporter instance;

    /**
     * Every access holds this list's own lock, so add and getLogs may run on different threads.
     */
    private final LinkedList<String> logs = new LinkedList<>();
    private final Info info = new Info();
    private final EnterpriseTracker enterpriseTracker = new EnterpriseTracker();

    /**
     * Double-checked locking on a volatile field: the lock is taken only while the instance is
     * still null, and the second check stops two threads from each creating one.
     */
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

    /**
     * Returns the same Info object as getInfo, so a field set through either one shows in every
     * later log line and report.
     */
    public Info getCollector() {
        return info;
    }

    public EnterpriseTracker getEnterpriseTracker() {
        return enterpriseTracker;
    }

    /**
     * The record only assembles the content text. The line logged is "tag: msg", and the same tag
     * and msg are sent as the API name and parameters of the server report.
     */
    public void report(String tag, String msg) {
        RecordErrorEntity record = new RecordErrorEntity();
        record.setCurServer(info.serverKey);
        record.setContent(tag + ": " + msg);
        add(record.getContent().toString());
        upload(tag, msg);
    }

    /**
     * The tag fills the record's method slot. The server report carries only the api and the body,
     * not the traceId, the response or the exception.
     */
    public void reportHttpError(String api, String tag, String body, String traceId, String response, Throwable throwable) {
        RecordHttpEntity record = httpRecord(api, tag, body, response, throwable);
        add("http error, api= " + record.getRequestUrl() + ", tag= " + record.getRequestMethod() + ", body= " + record.getRequestParams()
                + ", traceId= " + traceId + ", response= " + record.getResponse() + (throwable != null ? ", exception= " + throwable : ""));
        upload(api, body);
    }

    /**
     * The url is what upload's errorAdd check tests. A failure of the error report request itself
     * is therefore logged here but not reported again.
     */
    public void reportRequestFail(String url, String method, String params, String traceId, String response, Throwable throwable) {
        RecordHttpEntity record = httpRecord(url, method, params, response, throwable);
        add("request fail, url= " + record.getRequestUrl() + ", method= " + record.getRequestMethod() + ", params= " + record.getRequestParams()
                + ", traceId= " + traceId + ", response= " + record.getResponse() + (throwable != null ? ", exception= " + throwable : ""));
        upload(url, params);
    }

    /** a message the IM connection could not send: recorded, and reported through the IM SDK's own channel */
    public void reportSendError(String to, Object message, String msg, Throwable throwable, Object server) {
        RecordTcpEntity record = new RecordTcpEntity();
        // String.valueOf turns a null server into the text "null", not an exception.
        record.setCurServer(String.valueOf(server));
        record.setContent(msg + ", to= " + to);
        record.setMsg(message);
        record.setException(throwable);
        add(record.getContent() + ", server= " + record.getCurServer() + ", message= " + record.getMsg()
                + (throwable != null ? ", exception= " + throwable : ""));
        // This path builds the IM SDK's ErrorAddApi and posts it on TaskExecutor without going
        // through upload, so the errorAdd check does not apply. The API name is "tcp " followed by
        // the server.
        com.garmevo.imsdk.http.api.ErrorAddApi api = new com.garmevo.imsdk.http.api.ErrorAddApi()
                .setUserUid(info.userUid).setZtid(info.enterprise).setVersion(AppUtils.getAppVersionName())
                .setDeviceId(MessageRepository.getInstance().getDeviceId())
                .setOprApi("tcp " + record.getCurServer()).setOprParams(String.valueOf(record.getContent()));
        TaskExecutor.getInstance().execute(() -> {
            try {
                // The empty anonymous subclass captures HttpData<Object> as its generic type. The
                // result is ignored, and an exception is only logged.
                SDKHttpEngine.post(api, new ResponseClass<HttpData<Object>>() {
                });
            } catch (Exception e) {
                AppLogger.warn(TAG, "error report not sent: " + e.getMessage());
            }
        });
    }

    /** an upload that failed: recorded with the storage in use, and reported */
    public void reportUploadError(String tag, String storage, Throwable throwable) {
        RecordUploadEntity record = new RecordUploadEntity();
        record.setTag(tag);
        record.setCurServer(info.serverKey);
        record.setContent(storage);
        record.setException(throwable);
        add("upload fail, tag= " + record.getTag() + ", storage= " + record.getContent() + ", exception= " + record.getException());
        // The API name is "upload " plus the storage. The parameters are the tag and the
        // exception's text, which reads "null" when no throwable is given.
        upload("upload " + storage, tag + ": " + throwable);
    }

    /**
     * Shared by both HTTP report methods: it fills the request fields and takes the enterprise and
     * server from the current Info.
     */
    private RecordHttpEntity httpRecord(String url, String method, String params, String response, Throwable throwable) {
        RecordHttpEntity record = new RecordHttpEntity();
        record.setZtid(info.enterprise);
        record.setCurServer(info.serverKey);
        record.setRequestUrl(url);
        record.setRequestMethod(method);
        record.setRequestParams(params);
        record.setResponse(response);
        record.setException(throwable);
        return record;
    }

    /**
     * Sends a report to the server (/biz/error/add) with who and where; a report about that path
     * itself is not sent again.
     */
    private void upload(String oprApi, String oprParams) {
        if (oprApi != null && oprApi.contains(Api.errorAdd)) {
            return;
        }
        com.garmevo.base.http.api.ErrorAddApi api = new com.garmevo.base.http.api.ErrorAddApi().setOprApi(oprApi).setOprParams(oprParams)
                .setUserUid(info.userUid).setZtid(info.enterprise).setVersion(AppUtils.getAppVersionName())
                .setDeviceId(MessageRepository.getInstance().getDeviceId());
        // A failed send only reaches onFail, and a RuntimeException thrown while starting the
        // request is caught. Either way a failed report is logged and does not reach the caller.
        try {
            HttpRequester.request(api, new OnHttpListener<Object>() {
                @Override
                public void onSucceed(Object result) {
                }

                @Override
                public void onFail(Exception e) {
                    AppLogger.warn(TAG, "error report not sent: " + e.getMessage());
                }
            });
        } catch (RuntimeException e) {
            AppLogger.warn(TAG, "error report not sent: " + e.getMessage());
        }
    }

    /**
     * Returns a copy made under the lock, so the caller can walk it while new lines are added.
     */
    public List<String> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    private void add(String text) {
        // Each line is the local time to the second, then the Info text in brackets, then the
        // given text. It goes to the error log before it is stored.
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

        /**
         * The enterprise and its vpn flag are set together, as are the server key and
         * directConnect, so each pair changes in one call.
         */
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
            // This text is part of every log line and of each EnterpriseTracker boot info; a field
            // that was never set prints as null.
            return "[user= " + userUid + "/" + userName + ", enterprise= " + enterprise + ", vpn= " + vpn
                    + ", server= " + serverKey + ", direct= " + directConnect + "]";
        }
    }

    /**
     * The enterprise codes and domains the user connected with, most recent last.
     */
    public class EnterpriseTracker {
        /**
         * EnterpriseTracker is a non-static inner class, so it reads the outer reporter's Info and
         * writes into its log. Entries such as "E1 (domain)" are kept in call order with no cap,
         * and the list uses its own lock.
         */
        private final List<String> records = new ArrayList<>();

        public void record(String enterprise, boolean isDomain) {
            RecordEnterpriseEntity record = new RecordEnterpriseEntity();
            record.setId(enterprise);
            record.setResults(isDomain ? "domain" : "enterprise");
            record.setBootInfo(info.toString());
            synchronized (records) {
                records.add(record.getId() + " (" + record.getResults() + ")");
            }
            // The connection also goes into the shared log line list, so it shows up on the
            // diagnostics screen next to the errors.
            add("connect with " + record.getId() + (isDomain ? " by domain" : " by enterprise code"));
        }
    }
}
