// Stand-in for com.vk.api.sdk.exceptions.VKApiException.
package com.vk.api.sdk.exceptions;

public class VKApiException extends Exception {
    public VKApiException(String message) {
        super(message);
    }
}
