// Stand-in for the Play Licensing (LVL) client's com.google.android.vending.licensing.Policy: what the
// checker does with the server's answer.
package com.google.android.vending.licensing;

public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;

    /**
     * Takes no ResponseData, unlike LVL's two-argument form.
     */
    void processServerResponse(int response);

    boolean allowAccess();
}
