package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's routes for what the IM SDK and the network part report: error reports
 * (/biz/error/add: the operation or path that failed, its parameters, who and on which device)
 * and DNS lookups (/biz/dns/report: the domain, its records, how long it took, why it failed),
 * kept in memory in the order they came and written to the log. A report may come before a login:
 * the token, when one is sent, names the user; the user the report names is kept as sent.
 */
final class ImSdkRoutes {

    private final Api api;
    /** the error reports, oldest first */
    final List<JsonObject> errorReports = new ArrayList<>();
    /** the DNS lookups the app reports (its network check), oldest first */
    final List<JsonObject> dnsReports = new ArrayList<>();

    ImSdkRoutes(Api api) {
        this.api = api;
    }

    void register() {
        api.routes.put("/biz/error/add", c -> {
            JsonObject report = c.body.deepCopy();
            String uid = api.store().uidOf(c.token);
            if (uid != null) {
                report.addProperty("userUid", uid);
            }
            report.addProperty("reportTime", System.currentTimeMillis());
            synchronized (errorReports) {
                errorReports.add(report);
            }
            Server.log("error report from " + Api.str(report, "userUid") + " (" + Api.str(report, "deviceBrand") + " "
                    + Api.str(report, "deviceVersion") + ", " + Api.str(report, "version") + "): "
                    + Api.str(report, "oprApi") + " " + Api.str(report, "oprParams"));
            return true;
        });
        api.routes.put("/biz/dns/report", c -> {
            JsonObject report = c.body.deepCopy();
            synchronized (dnsReports) {
                dnsReports.add(report);
            }
            Server.log("DNS report: " + Api.str(report, "requestedDomain") + " -> " + Api.str(report, "returnRecord")
                    + " in " + Api.num(report, "resolutionDuration", 0) + " ms"
                    + (Api.num(report, "isResolvedSuccess", 0) == 1 ? "" : ", failed: " + Api.str(report, "resolutionFailureReason")));
            return true;
        });
    }
}
