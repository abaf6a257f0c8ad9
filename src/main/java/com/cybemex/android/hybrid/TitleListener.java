/*
 * Receives the page titles CustomWebChromeClient accepts; HybridActivity shows them in its
 * toolbar.
 */
package com.cybemex.android.hybrid;

public interface TitleListener {
    void updateTitle(String title);
}
