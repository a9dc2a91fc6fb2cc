/*
 * A plain activity that forwards each lifecycle event and activity result to the shared
 * MgActivityPtr singleton, which initializes the SDKs in onCreate and relays events to whichever
 * of the login, pay and share SDKs were set up.
 */
package com.talvilin.commonsdk.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvevex.baseLibrary.app.BaseActivity;

public class MPSdkResultActivity extends BaseActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MgActivityPtr.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MgActivityPtr.getInstance().onCreate(savedInstanceState,this);

    }

    /**
     * Teardown callbacks (destroy, pause, stop) forward before calling super, while setup
     * callbacks forward after super, so the SDKs act while the activity is still fully alive.
     */
    @Override
    protected void onDestroy() {
        MgActivityPtr.getInstance().onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MgActivityPtr.getInstance().onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MgActivityPtr.getInstance().onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        MgActivityPtr.getInstance().onStart();

    }

    @Override
    protected void onStop() {
        MgActivityPtr.getInstance().onStop();

        super.onStop();
    }


}
