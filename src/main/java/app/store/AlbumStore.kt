package app.store

import com.meltalia.toolapp.widget.SafeWebView

/** The browser's tabs; the current tab is the last one. */
object AlbumStore {
    @JvmField
    val webViews = ArrayList<SafeWebView>()

    fun getWebView(): SafeWebView? = webViews.lastOrNull()

    /** Opens a new tab, at home, and makes it current. */
    fun create(): SafeWebView = SafeWebView().also { webViews.add(it) }

    /**
     * Steps the current tab forward, the mirror of DiscoverActivity.handleBackPress: a tab at
     * home returns to its page, else the page goes forward in its history. Reports whether it
     * moved.
     */
    fun checkState(callback: (Boolean) -> Unit) {
        val view = getWebView()
        val moved = when {
            view == null -> false
            view.showHome && view.showWeb -> {
                view.showHome = false
                true
            }
            view.canGoForward() -> {
                view.goForward()
                true
            }
            else -> false
        }
        callback(moved)
    }
}
