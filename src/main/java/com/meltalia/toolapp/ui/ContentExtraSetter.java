package com.meltalia.toolapp.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the given string into the launched intent under the "content" key.
 */
public final class ContentExtraSetter extends Lambda implements Function1 {
    public final String content;

    public ContentExtraSetter(String string) {
        super(1);
        this.content = string;
    }

    @Override
    public Object invoke(Object p0) {
        Intent intent = (Intent) p0;
        Intrinsics.checkNotNullParameter(intent, "$this$jumpTarget");
        intent.putExtra("content", content);
        return Unit.INSTANCE;
    }
}
