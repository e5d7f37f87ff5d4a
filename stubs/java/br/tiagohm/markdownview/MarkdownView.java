// Stand-in for br.tiagohm.markdownview.MarkdownView (a JitPack-only library, not served by the
// registry). A TextView that shows the markdown source as plain text; style sheets have no effect.
package br.tiagohm.markdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebViewClient;
import android.widget.TextView;

import br.tiagohm.markdownview.css.styles.Github;

public class MarkdownView extends TextView {
    private WebViewClient webViewClient;

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Only onPageFinished is ever called on it, after each loadMarkdown.
    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void addStyleSheet(Github styleSheet) {
    }

    public void loadMarkdown(String text) {
        setText(text);
        // The real view renders in a WebView and reports the finished page later, attached or not;
        // posting to the main looper keeps that order (the caller returns first).
        new Handler(Looper.getMainLooper()).post(() -> {
            if (webViewClient != null) {
                webViewClient.onPageFinished(null, null);
            }
        });
    }
}
