package com.renvodex.te2.core.util;

import android.view.View;

/**
 * Looks views up without a cast at each caller.
 */
public final class Views {

    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
