/*
 * Callbacks for permission success or failure messages, plus a permission-request call.
 */
package com.solvevex.baseLibrary.app;

public interface PermissionsListener {

    void onSuccessPermissions(String msg);
    void onFailurePermissions(String msg);
    void requestPermissions(String[] permissions);
}
