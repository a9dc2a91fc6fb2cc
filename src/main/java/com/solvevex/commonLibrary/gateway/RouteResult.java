/*
 * Gson fills these fields from the route reply. A missing svrHost stays null, which ConfigHelp
 * treats as a failed request.
 */
package com.solvevex.commonLibrary.gateway;

/**
 * Gateway route answer: the socket address and the token and timestamp sent with the login.
 */
public class RouteResult {

    private ServerHost svrHost;

    private String token;

    private long timestamp;

    public ServerHost getSvrHost() {
        return svrHost;
    }

    public String getToken() {
        return token;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // token is left out, so logging this object does not print it.
        return "RouteResult{" +
                "svrHost=" + svrHost +
                ", timestamp=" + timestamp +
                '}';
    }
}
