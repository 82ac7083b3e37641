/*
 * Kotlin callback that fills an Intent before launch by putting the captured string under the
 * "content" extra; DiscoverActivity passes the URL to open in BrowserActivity this way.
 */
package com.meltalia.toolapp.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentExtraSetter extends Lambda implements Function1 {
    public final String content;

    public ContentExtraSetter(String content) {
        super(1);
        this.content = content;
    }

    @Override
    public Object invoke(Object target) {
        Intent intent = (Intent) target;
        Intrinsics.checkNotNullParameter(intent, "$this$jumpTarget");
        intent.putExtra("content", content);
        return Unit.INSTANCE;
    }
}
