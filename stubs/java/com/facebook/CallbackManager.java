// Stand-in for com.facebook.CallbackManager: hands activity results of the stand-in login screen
// to the callback registered with LoginManager.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** Stand-in implementation: keeps the callbacks registered through it. */
    class Impl implements CallbackManager {
        public final List<FacebookCallback<com.facebook.login.LoginResult>> loginCallbacks = new ArrayList<>();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the login code is handled here; the SDK's manager also answers other registered
            // request codes.
            if (requestCode != LoginManager.REQUEST_CODE) {
                return false;
            }
            LoginManager.getInstance().onLoginResult(this, data);
            return true;
        }
    }
}
