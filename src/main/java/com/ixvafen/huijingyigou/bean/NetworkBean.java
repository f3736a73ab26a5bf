/*
 * Wraps one connected flag; the no-arg constructor leaves it false, and isNetworkConn and
 * setNetworkConn read and write the public field.
 */
package com.ixvafen.huijingyigou.bean;

public class NetworkBean {

    public boolean IsNetworkConn;

    public NetworkBean() {

    }

    public NetworkBean(boolean IsNetworkConn) {
        this.IsNetworkConn = IsNetworkConn;
    }

    public boolean isNetworkConn() {
        return IsNetworkConn;
    }

    public void setNetworkConn(boolean IsNetworkConn) {
        this.IsNetworkConn = IsNetworkConn;
    }
}
