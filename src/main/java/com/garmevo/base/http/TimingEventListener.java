/*
 * Records how long each stage of an OkHttp call takes, and logs the whole breakdown when the call
 * as a whole runs longer than the threshold. OkHttp invokes the EventListener callbacks overridden
 * at the end of the class. Each start callback tells a stage recorder in the shared RequestLog to
 * append a new TimingEntry stamped with System.nanoTime(). The matching end callback completes the
 * most recent entry with its end time, its durations in ns and ms, and the stage details. CallInfo
 * holds the call-wide timing: callEnd or callFailed closes it, and then printLog compares its
 * millisecond duration with the threshold. RequestLog.toString() nests every recorder's output
 * into one JSON-style string.
 */
package com.garmevo.base.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmevo.imsdk.netty.core.util.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static java.util.concurrent.TimeUnit.NANOSECONDS;

/**
 * 用于计算网络请求的耗时
 * 为了统计请求的时候消耗再具体的某一个阶段，而不止是消耗总的时间
 * 定义粗粒度：
 * <p>
 * 代理选择
 * DNS查询
 * 建立连接（含安全连接）
 * 发送请求头
 * 发送请求体
 * 读取响应头
 * 读取响应体
 * <p>
 * 耗时单位为毫秒(ms)，同时记录纳秒(ns)耗时。
 */
public class TimingEventListener extends EventListener {

    /**
     * Single aggregate that every callback writes into. It is created once per listener and never
     * cleared, so entries keep accumulating for as long as this instance receives events.
     */
    private final RequestLog requestLog;
    /**
     * Threshold in milliseconds, compared against CallInfo.during with a strict greater-than. A
     * call of 2,350 ms is logged; a call of exactly 2,000 ms is not.
     */
    private final int MAX_TIME_OUT_DURATION = 2000;

    /**
     * Starts with an empty RequestLog; all timing data is filled in later by the callbacks below.
     */
    public TimingEventListener(Call call) {
        requestLog = new RequestLog();
    }

    /**
     * 总耗时超过阈值时输出耗时信息
     *
     * @param call  okHttp3框架中内部使用的对象，承载了请求相关的所有信息
     * @param error 请求过程中发生的错误信息
     */
    private void printLog(Call call, IOException error) {
        // Only the overall call duration decides whether anything is written, so a slow stage
        // inside a fast call is never logged. When the check passes, the full serialized
        // RequestLog, every stage included, goes to Logger.e. The method must run after
        // CallInfo.end, because during stays 0 until then.
        if (requestLog.callInfo.during > MAX_TIME_OUT_DURATION) {
            Logger.e(requestLog.toString());
        }
    }

    /**
     * 回调接口的基础信息
     */
    public static class CallInfo {

        /**
         * 开始时间
         */
        private long start;
        /**
         * 结束时间
         */
        private long end;

        /**
         * 耗时,ms
         */
        private long during;

        /**
         * 耗时,ns
         */
        private long duringNano;

        /**
         * 请求的URL
         */
        private String requestUrl;

        /**
         * 此次请求的状态。成功或者失败
         */
        private String status;

        /**
         * 异常信息，仅在调用请求后收到异常才有值，其它为空字符串
         */
        private String exception;

        /**
         * Private constructors on the nested classes still let the enclosing listener build them,
         * so instances only come into being as fields of RequestLog.
         */
        private CallInfo() {
        }

        /**
         * Must run before end. Otherwise start stays 0, and duringNano becomes the raw nanoTime
         * reading instead of an elapsed time.
         */
        public void start(Call call) {
            this.start = System.nanoTime();
            // The URL is captured at call start, from the request as the Call holds it.
            this.requestUrl = call.request().url().toString();
        }

        public void end(IOException e) {
            // end is shared by the success and failure paths; the exception argument alone tells
            // them apart.
            this.end = System.nanoTime();
            this.duringNano = this.end - this.start;
            // toMillis truncates rather than rounds. For example, 1,999,999 ns becomes 1 ms, and
            // 2,000,900,000 ns becomes 2000 ms, which does not pass the strict threshold check.
            this.during = NANOSECONDS.toMillis(this.duringNano);
            // A null exception means callEnd was reached; otherwise callFailed supplied the error
            // text. Its exception string falls back to "" on success.
            this.status = e == null ? "successful" : "failed";
            this.exception = e == null ? "" : e.toString();
        }

        @NonNull
        @Override
        public String toString() {
            // Every value is written inside quotes, numbers included. A field that was never set
            // prints as null through StringBuilder.append, for example requestUrl if start never
            // ran.
            StringBuilder result = new StringBuilder();
            result.append("{");
            // start and end are raw System.nanoTime() readings with an arbitrary origin. Only
            // their difference is meaningful, not their absolute values or any relation to
            // wall-clock time.
            result.append("\"start\":").append("\"").append(this.start).append("\",");
            result.append("\"end\":").append("\"").append(this.end).append("\",");
            result.append("\"during\":").append("\"").append(this.during).append("\",");
            result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
            result.append("\"requestUrl\":").append("\"").append(this.requestUrl).append("\",");
            result.append("\"status\":").append("\"").append(this.status).append("\",");
            result.append("\"exception\":").append("\"").append(this.exception).append("\"");
            result.append("}");
            return result.toString();
        }
    }

    /**
     * 代理信息
     */
    public static class ProxySelect {
        /**
         * One entry per proxySelectStart. If the stage fires several times, each run gets its own
         * entry, in the order the runs started.
         */
        private final List<TimingEntry> timings = new ArrayList<>();

        private ProxySelect() {
        }

        /**
         * Appends a fresh entry holding only the start time; its other fields keep their defaults
         * until end is called.
         */
        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        public void end(HttpUrl url, List<Proxy> proxies) {
            // Always completes the most recently added entry, so each end pairs with the latest
            // start. With no prior start, get(-1) throws IndexOutOfBoundsException inside the
            // callback.
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();

            timing.duringNano = (timing.end - timing.start);
            // Durations are computed here, not in toString, so an entry that never gets its end
            // prints end, during and duringNano as 0.
            timing.during = NANOSECONDS.toMillis(timing.duringNano);

            // Null inputs are stored as "" instead of null. A direct route's proxy list prints as
            // [DIRECT] through List and Proxy toString.
            timing.url = url == null ? "" : url.toString();
            timing.proxies = proxies != null ? proxies.toString() : "";
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            // The stage prints as an object with a single timings array; an empty list prints as
            // [].
            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        /**
         * Record of one proxy-selection run, filled half by start and half by end.
         */
        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private String url;
            private String proxies;

            private TimingEntry() {
            }

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"url\":").append("\"").append(this.url).append("\",");
                result.append("\"proxies\":").append("\"").append(this.proxies).append("\"");
                result.append("}");
                return result.toString();
            }
        }
    }

    public static class Dns {
        /**
         * Same append-then-complete pattern as ProxySelect, applied to DNS lookups.
         */
        private final List<TimingEntry> timings = new ArrayList<>();

        private Dns() {
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * The domain name comes from dnsEnd; the one passed to dnsStart is not forwarded to start.
         */
        public void end(String domainName, List<InetAddress> inetAddresses) {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();

            timing.duringNano = (timing.end - timing.start);
            timing.during = NANOSECONDS.toMillis(timing.duringNano);

            // domainName is stored unchecked, so a null would print as null; the address list, by
            // contrast, falls back to "".
            timing.domainName = domainName;
            timing.inetAddressList = inetAddresses == null ? "" : inetAddresses.toString();
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private String domainName;
            private String inetAddressList;

            private TimingEntry() {
            }

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"domainName\":").append("\"").append(this.domainName).append("\",");
                result.append("\"inetAddressList\":").append("\"").append(this.inetAddressList).append("\"");
                result.append("}");
                return result.toString();
            }
        }
    }

    public static class Connect {
        /**
         * One entry per connection attempt. A second connectStart after connectFailed adds a new
         * entry, so failed and successful attempts appear side by side.
         */
        private final List<TimingEntry> timings = new ArrayList<>();

        private Connect() {
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * Serves both connectEnd, where ioe is null, and connectFailed, where ioe is set; status
         * and exception are derived from that argument.
         */
        public void end(InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                        IOException ioe) {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();

            timing.duringNano = (timing.end - timing.start);
            timing.during = NANOSECONDS.toMillis(timing.duringNano);

            timing.inetSocketAddress = inetSocketAddress == null ? "" : inetSocketAddress.toString();
            timing.proxy = proxy == null ? "" : proxy.toString();
            // connectFailed may pass a null protocol, which is stored as "".
            timing.protocol = protocol == null ? "" : protocol.toString();
            timing.status = ioe == null ? "successful" : "failed";
            timing.exception = ioe == null ? "" : ioe.toString();
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private String inetSocketAddress;
            private String proxy;
            private String protocol;
            private String status;
            private String exception;

            private TimingEntry() {
            }

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"inetSocketAddress\":").append("\"").append(this.inetSocketAddress).append("\",");
                result.append("\"proxy\":").append("\"").append(this.proxy).append("\",");
                result.append("\"protocol\":").append("\"").append(this.protocol).append("\",");
                result.append("\"status\":").append("\"").append(this.status).append("\",");
                result.append("\"exception\":").append("\"").append(this.exception).append("\"");
                result.append("}");
                return result.toString();
            }
        }
    }

    public static class SecureConnect {
        /**
         * Times the secure (TLS) part of connecting. There is no failure hook for it, so an
         * attempt whose secureConnectEnd never arrives keeps end and durations at 0 and handshake
         * null.
         */
        private final List<TimingEntry> timings = new ArrayList<>();

        private SecureConnect() {
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * As in the other stages, completes only the latest entry and needs a preceding start.
         */
        public void end(Handshake handshake) {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();

            timing.duringNano = timing.end - timing.start;
            timing.during = NANOSECONDS.toMillis(timing.duringNano);

            // secureConnectEnd declares the handshake @Nullable; null is stored as "", and
            // otherwise the Handshake's own toString is used.
            timing.handshake = handshake == null ? "" : handshake.toString();
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private String handshake;

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"handshake\":").append("\"").append(this.handshake).append("\"");
                result.append("}");
                return result.toString();
            }

            private TimingEntry() {
            }
        }
    }

    public static class RequestHeaders {
        /**
         * Times writing the request headers, and also carries the trace id found in them.
         */
        private final List<TimingEntry> timings = new ArrayList<>();

        private RequestHeaders() {
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * traceId is whatever getRequestHeaderTraceId returned, "" when the header is absent.
         */
        public void end(String traceId) {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();

            timing.duringNano = timing.end - timing.start;
            timing.during = NANOSECONDS.toMillis(timing.duringNano);

            timing.traceId = traceId;
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private String traceId;

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"traceId\":").append("\"").append(this.traceId).append("\"");
                result.append("}");
                return result.toString();
            }

            private TimingEntry() {
            }
        }

    }

    public static class RequestBody {
        /**
         * Times writing the request body; an entry exists only when OkHttp reports a body being
         * sent.
         */
        private final List<TimingEntry> timings = new ArrayList<>();

        private RequestBody() {
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * byteCount is the figure OkHttp passes to requestBodyEnd, copied unchanged.
         */
        public void end(long byteCount) {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();

            timing.duringNano = (timing.end - timing.start);
            timing.during = NANOSECONDS.toMillis(timing.duringNano);

            timing.byteCount = byteCount;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private long byteCount;

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"byteCount\":").append("\"").append(this.byteCount).append("\"");
                result.append("}");
                return result.toString();
            }

            private TimingEntry() {
            }
        }

    }

    /**
     * Times reading the response headers; the end records no details from the response.
     */
    public static class ResponseHeaders {
        private final List<TimingEntry> timings = new ArrayList<>();

        private ResponseHeaders() {
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * Takes no arguments, so entries carry only their four timing fields.
         */
        public void end() {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();
            timing.duringNano = (timing.end - timing.start);
            timing.during = NANOSECONDS.toMillis(timing.duringNano);
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\"");
                result.append("}");
                return result.toString();
            }

            private TimingEntry() {
            }
        }
    }

    /**
     * Times reading the response body, recording the byte count OkHttp reports at its end.
     */
    public static class ResponseBody {
        private final List<TimingEntry> timings = new ArrayList<>();

        private ResponseBody() {
        }

        public void start() {
            TimingEntry timing = new TimingEntry();
            timing.start = System.nanoTime();
            timings.add(timing);
        }

        /**
         * byteCount is copied as given; the end time, not the count, decides the duration.
         */
        public void end(long byteCount) {
            TimingEntry timing = timings.get(timings.size() - 1);

            timing.end = System.nanoTime();
            timing.duringNano = (timing.end - timing.start);
            timing.during = NANOSECONDS.toMillis(timing.duringNano);
            timing.byteCount = byteCount;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append("{");

            result.append("\"timings\":");
            result.append("[");
            for (int index = 0; index < timings.size(); index++) {
                result.append(timings.get(index));
                result.append(",");
            }
            result.append("]");

            result.append("}");
            return result.toString();
        }

        public static class TimingEntry {
            private long start;
            private long end;
            private long during;
            private long duringNano;

            private long byteCount;

            @NonNull
            @Override
            public String toString() {
                StringBuilder result = new StringBuilder();
                result.append("{");
                result.append("\"start\":").append("\"").append(this.start).append("\",");
                result.append("\"end\":").append("\"").append(this.end).append("\",");
                result.append("\"during\":").append("\"").append(this.during).append("\",");
                result.append("\"duringNano\":").append("\"").append(this.duringNano).append("\",");
                result.append("\"byteCount\":").append("\"").append(this.byteCount).append("\"");
                result.append("}");
                return result.toString();
            }

            private TimingEntry() {
            }
        }
    }

    /**
     * 粗粒度耗时统计信息的托管类
     */
    public static class RequestLog {

        /**
         * One recorder per stage plus the call-wide info. All are final and created with the log,
         * so callbacks never see a null recorder.
         */
        private final CallInfo callInfo = new CallInfo();
        private final ProxySelect proxySelect = new ProxySelect();
        private final Dns dns = new Dns();
        private final Connect connect = new Connect();
        private final SecureConnect secureConnect = new SecureConnect();
        private final RequestHeaders requestHeaders = new RequestHeaders();
        private final RequestBody requestBody = new RequestBody();
        private final ResponseHeaders responseHeaders = new ResponseHeaders();
        private final ResponseBody responseBody = new ResponseBody();

        private RequestLog() {
        }

        @NonNull
        @Override
        public String toString() {
            // Fixed field order: call info first, then the stages in the order a request normally
            // passes through them. Each part comes from that object's own toString.
            StringBuilder result = new StringBuilder();
            result.append("{");
            result.append("\"callInfo\":").append(this.callInfo).append(",");
            result.append("\"proxySelect\":").append(this.proxySelect).append(",");
            result.append("\"dns\":").append(this.dns).append(",");
            result.append("\"connect\":").append(this.connect).append(",");
            result.append("\"secureConnect\":").append(this.secureConnect).append(",");
            result.append("\"requestHeaders\":").append(this.requestHeaders).append(",");
            result.append("\"requestBody\":").append(this.requestBody).append(",");
            result.append("\"responseHeaders\":").append(this.responseHeaders).append(",");
            result.append("\"responseBody\":").append(this.responseBody);
            result.append("}");
            return result.toString();
        }
    }

    @Override
    public void callStart(@NonNull Call call) {
        requestLog.callInfo.start(call);
    }

    @Override
    public void callEnd(@NonNull Call call) {
        // Ends the call info before printLog runs, because printLog reads the during value that
        // end computes.
        requestLog.callInfo.end(null);
        printLog(call, null);
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException error) {
        // Failure path: end stores the error and marks status failed, then the same threshold
        // check decides whether to log.
        requestLog.callInfo.end(error);
        printLog(call, error);
    }

    @Override
    public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        // Opens a new proxy-selection entry; url is recorded only at the end.
        requestLog.proxySelect.start();
    }

    @Override
    public void proxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        // Completes the latest proxy-selection entry with the URL and the chosen proxies.
        requestLog.proxySelect.end(url, proxies);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        // Opens a DNS entry; the host name is recorded at dnsEnd.
        requestLog.dns.start();
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        // Completes the latest DNS entry with the host and its resolved addresses.
        requestLog.dns.end(domainName, inetAddressList);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        // Called once per connection attempt; each call appends its own entry.
        requestLog.connect.start();
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, Protocol protocol) {
        // Success path: a null exception marks the entry successful.
        requestLog.connect.end(inetSocketAddress, proxy, protocol, null);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        // Failure path, with the same recorder method as success; the exception marks the entry
        // failed.
        requestLog.connect.end(inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        // Opens a TLS entry inside the current connect attempt.
        requestLog.secureConnect.start();
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        // The handshake may be null; the recorder turns that into "".
        requestLog.secureConnect.end(handshake);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        // Opens a request-headers entry; the headers themselves are read only at the end.
        requestLog.requestHeaders.start();
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        // The trace id is looked up from the request as it was sent, then stored on the entry that
        // was just completed.
        requestLog.requestHeaders.end(getRequestHeaderTraceId(request));
    }

    /**
     * 获取请求头中的ZTID，便于请求阶段信息和整体耗时信息相关联
     *
     * @param request 请求对象
     * @return ZTID的值，没有时为空字符串
     */
    private String getRequestHeaderTraceId(Request request) {
        // Returned unchanged when no header name matches, so the caller never receives null from a
        // missing header.
        String traceId = "";

        Headers headers = request.headers();
        // Names are compared ignoring case, so a header sent as ztid or Ztid is also found.
        for (String headerName : headers.names()) {
            if ("ZTID".equalsIgnoreCase(headerName)) {
                // headers.get is given the name as the request spells it. For a request carrying
                // ztid: abc, the result is abc.
                traceId = headers.get(headerName);
                // Stops at the first matching name; headers.get has already produced the value for
                // that name.
                break;
            }
        }
        return traceId;
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        // Opens a request-body entry; only calls that send a body reach this.
        requestLog.requestBody.start();
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        // Completes the request-body entry with the byte count OkHttp reports.
        requestLog.requestBody.end(byteCount);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        // Opens a response-headers entry just before the headers are read.
        requestLog.responseHeaders.start();
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        // The Response is not inspected; only the end time is taken.
        requestLog.responseHeaders.end();
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        // Opens a response-body entry when OkHttp starts reading the body.
        requestLog.responseBody.start();
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        // Completes the response-body entry with the number of body bytes read.
        requestLog.responseBody.end(byteCount);
    }
}
