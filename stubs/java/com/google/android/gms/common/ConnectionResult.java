// Stand-in for GMS com.google.android.gms.common.ConnectionResult (the status constant used).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
