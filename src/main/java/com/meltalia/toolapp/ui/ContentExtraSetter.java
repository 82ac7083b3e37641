package com.meltalia.toolapp.ui;

import android.content.Intent;

import gb.l_2;

import h6.ob_2;

import app.util.j_2;

/**
 * Puts the given string into the launched intent under the "content" key.
 */
public final class ContentExtraSetter extends j_2 implements l_2 {
    public final String content;

    public ContentExtraSetter(String string) {
        super(1);
        this.content = string;
    }

    @Override
    public Object j(Object p0) {
        Intent intent = (Intent) p0;
        ob_2.f(intent, "$this$jumpTarget");
        intent.putExtra("content", content);
        return ua.l_2.a;
    }
}
