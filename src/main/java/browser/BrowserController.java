package browser;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * The screen that shows a SafeWebView and hears of its page's progress, title, errors and file
 * requests.
 */
public interface BrowserController {
    void onProgressChanged(int progress);

    void onTitleChanged(String title);

    void onLoadError(String error);

    void onShowFileChooser(ValueCallback<Uri[]> valueCallback);
}
