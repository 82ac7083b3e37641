/*
 * Runs after a tab is closed. With no tabs left it asks DiscoverActivity to show the full-screen
 * ad and then the home state; otherwise it reopens BrowserActivity when the now-current web view
 * is not showing home.
 */
package com.meltalia.toolapp.ui;

import com.meltalia.toolapp.widget.SafeWebView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.store.AlbumStore;

import ads.ViewUtilsKt;

public final class HomeStateCallback extends Lambda implements Function1 {
    public final DiscoverActivity activity;

    public HomeStateCallback(DiscoverActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object isEmpty) {
        boolean empty = (Boolean) isEmpty;
        if (empty) {
            this.activity.notifyShowHome();
        } else {
            SafeWebView current = AlbumStore.INSTANCE.getWebView();
            if (current != null && !current.getShowHome()) {
                ViewUtilsKt.launchActivity$default(activity, BrowserActivity.class, true, null, 4);
            }
        }
        return Unit.INSTANCE;
    }
}
