package com.garmevo.login.bean;

/**
 * The server setting's network self-check, serialised as JSON for display: connected, airplane
 * mode, wifi available, behind a proxy, VPN, DNS reachable, network type and public IP.
 */
public class NetTestBean {
    public boolean c;
    public boolean airplane;
    public boolean wa;
    public boolean bp;
    public boolean vpn;
    public boolean dns;
    public String nt;
    public String ip;
}
