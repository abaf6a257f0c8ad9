// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds: the base of
// the app's WebChromeClient. AgentWeb drives its progress indicator itself and passes each event on to
// this client.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
