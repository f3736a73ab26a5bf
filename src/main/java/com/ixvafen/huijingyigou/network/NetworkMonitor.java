/*
 * Abstraction for asking whether the device currently has network connectivity.
 */
package com.ixvafen.huijingyigou.network;

public interface NetworkMonitor {
    boolean isConnected();
}
