// Stand-in for AgentWeb (com.just.agentweb), which is not served: a small working replacement with only the members this app calls.
package com.just.agentweb;

/** An AgentWeb whose WebView exists but has loaded nothing yet. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url (nothing when it is empty) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }

    /** Returns the AgentWeb without loading anything. */
    public AgentWeb get() {
        return agentWeb;
    }
}
