// Stand-in for AgentWeb (com.just.agentweb), which is not served: a small working replacement with only the members this app calls.
package com.just.agentweb;

/** Passes the host screen's lifecycle on to the WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
