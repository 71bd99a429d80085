/*
 * A WebView whose setText wraps a string of HTML in a minimal page and loads it. Its two
 * constructors only pass through, so it can be built in code or inflated from XML.
 */
package com.welbefen.iitsafalta.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a question, an option or a solution: HTML with TeX maths between \( \) or $$ $$, rendered
 * by MathJax when the page has it. No script is fetched here, so the maths shows as its TeX text.
 */
public class MathJaxWebView extends WebView {

    public MathJaxWebView(Context context) {
        super(context);
    }

    public MathJaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        // The text goes inside the body as it is, so its HTML tags are rendered rather than shown;
        // a null text shows as the word null, because string concatenation turns null into that
        // word.
        loadDataWithBaseURL(null, "<html><body>" + text + "</body></html>", "text/html", "utf-8", null);
    }
}
