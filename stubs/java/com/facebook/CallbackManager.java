package com.facebook;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's CallbackManager: it keeps the callbacks registered on it. No
 * Facebook login activity runs here, so no activity result is Facebook's.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The callbacks handed to the login calls made with this manager. */
    final class Impl implements CallbackManager {
        public final List<FacebookCallback<?>> callbacks = new ArrayList<>();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
