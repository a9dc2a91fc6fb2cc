// Stand-in for the Play Licensing (LVL) client's com.google.android.vending.licensing.StrictPolicy:
// access only after the server's last answer was LICENSED.
package com.google.android.vending.licensing;

public class StrictPolicy implements Policy {
    private int lastResponse = RETRY;

    @Override
    public void processServerResponse(int response) {
        lastResponse = response;
    }

    @Override
    public boolean allowAccess() {
        return lastResponse == LICENSED;
    }
}
