/*
 * Health-check request to the path in Api.health, carrying a timestamp and the client version set
 * through chained setters. It implements only IRequestApi, so its body type is left to the HTTP
 * library's configuration. Bean receives the reply, with both ports and cm held as strings.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class HealthApi implements IRequestApi {

    private long _t;
    private String client_version;
    public HealthApi setClient_version(String client_version) {
        this.client_version = client_version;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.health;
    }

    public HealthApi set_t(long _t) {
        this._t = _t;
        return this;
    }


    public final static class Bean {

        private String tcpPort;
        private String cm;
        private String webSocketPort;

        @Override
        public String toString() {
            // Prints every field wrapped in single quotes for logging; a null field appears as
            // 'null' rather than throwing.
            return "Bean{" +
                    "tcpPort='" + tcpPort + '\'' +
                    ", cm='" + cm + '\'' +
                    ", webSocketPort='" + webSocketPort + '\'' +
                    '}';
        }

        public void setTcpPort(String tcpPort) {
            this.tcpPort = tcpPort;
        }

        public String getWebSocketPort() {
            return webSocketPort;
        }

        public String getCm() {
            return cm;
        }

        public void setCm(String cm) {
            this.cm = cm;
        }

        public void setWebSocketPort(String webSocketPort) {
            this.webSocketPort = webSocketPort;
        }

        public String getTcpPort() {
            return tcpPort;
        }
    }

}
