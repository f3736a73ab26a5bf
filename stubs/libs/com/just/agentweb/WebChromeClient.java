// Stand-in for AgentWeb (com.just.agentweb), which is not served: a small working replacement with only the members this app calls.
package com.just.agentweb;

/** The library's WebChromeClient type; here simply the platform one. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
