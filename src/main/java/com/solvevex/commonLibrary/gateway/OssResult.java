/*
 * One OSS entry that Gson reads from the gateway config; there are no setters, so a field missing
 * from the JSON stays null and toString prints it as null.
 */
package com.solvevex.commonLibrary.gateway;

/**
 * One entry of the gateway OSS config: the endpoint and the bucket (environmentName).
 */
public class OssResult {

    private String endpointTransport;

    private String environmentName;

    public String getEndpointTransport() {
        return endpointTransport;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    @Override
    public String toString() {
        return "OssResult{" +
                "endpointTransport='" + endpointTransport + '\'' +
                ", environmentName='" + environmentName + '\'' +
                '}';
    }
}
