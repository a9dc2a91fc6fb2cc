/*
 * Declares hooks that mirror the Android Activity lifecycle callbacks and onActivityResult, plus
 * two setup entry points: one takes the Activity and one takes the Application.
 */
package com.talvilin.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 用于 需要 在不同状体下 调用Sdk
 */

public interface BaseSdk {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void init(Activity activity);

    void initApp(final Application application);
}
