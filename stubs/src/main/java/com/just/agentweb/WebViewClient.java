// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds: the base of
// the app's WebViewClient. AgentWeb's own duties (error view, links to other apps) are done by
// DefaultWebClient, which passes each event on to this client.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
