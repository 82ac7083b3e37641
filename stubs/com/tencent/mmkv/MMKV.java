/*
 * Stand-in for MMKV, whose served build needs Android's native code: initialize makes the store's
 * folder and returns it, as the real one does.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
