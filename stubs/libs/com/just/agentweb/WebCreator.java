// Stand-in for AgentWeb (com.just.agentweb), which is not served: a small working replacement with only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the WebView an AgentWeb made. */
public interface WebCreator {
    WebView getWebView();
}
