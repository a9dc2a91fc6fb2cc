/*
 * Server address that Gson reads from the route reply; isDataOk tells whether both the address and
 * the port are present.
 */
package com.solvevex.commonLibrary.gateway;

/**
 * Socket address from the gateway route answer (svrHost).
 */
public class ServerHost {

    private String serverIp;

    private int serverPort;

    /**
     * Usable when it names an address and a port.
     */
    public boolean isDataOk() {
        // An empty or null address gives false, and so does a port of 0 or below.
        return serverIp != null && serverIp.length() > 0 && serverPort > 0;
    }

    public String getServerIp() {
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    @Override
    public String toString() {
        return "ServerHost{" +
                "serverIp='" + serverIp + '\'' +
                ", serverPort=" + serverPort +
                '}';
    }
}
