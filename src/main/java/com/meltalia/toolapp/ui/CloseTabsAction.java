/*
 * Decides what follows a back press on the discover screen. If the press was handled inside the
 * current web view, it reopens BrowserActivity unless that view shows home. Otherwise it closes
 * the first stored tab and lets HomeStateCallback react to whether any tabs remain.
 */
package com.meltalia.toolapp.ui;

import com.meltalia.toolapp.widget.SafeWebView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.store.AlbumStore;

import ads.ViewUtilsKt;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class CloseTabsAction extends Lambda implements Function1 {
    public final boolean closeAll;
    public final DiscoverActivity activity;

    public CloseTabsAction(boolean closeAll, DiscoverActivity activity) {
        super(1);
        this.closeAll = closeAll;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object handled) {
        boolean wentBack = (Boolean) handled;
        if (wentBack) {
            SafeWebView current = AlbumStore.INSTANCE.getWebView();
            if (current != null && !current.getShowHome()) {
                ViewUtilsKt.launchActivity$default(activity, BrowserActivity.class, true, null, 4);
            }
        } else {
            ArrayList<SafeWebView> webViews = AlbumStore.webViews;
            // Closing is skipped when exactly one tab remains and closeAll is false, so the last
            // tab survives an ordinary back press. For example, with 3 tabs the first entry is
            // removed and released, leaving 2, and the callback receives false.
            boolean mainTab = webViews.size() == 1;
            if (!mainTab || closeAll) {
                HomeStateCallback callback = new HomeStateCallback(activity);
                if (webViews.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                webViews.remove(0).release();
                callback.invoke(webViews.isEmpty());
            }
        }
        return Unit.INSTANCE;

    }
}
