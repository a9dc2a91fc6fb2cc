// Stand-in for com.vk.api.sdk.internal.ApiCommand: a command that VK.execute runs with the
// stand-in VKApiManager.
package com.vk.api.sdk.internal;

import com.vk.api.sdk.VKApiManager;
import com.vk.api.sdk.exceptions.VKApiException;

import java.io.IOException;

public abstract class ApiCommand<Response> {
    public final Response execute(VKApiManager manager) throws InterruptedException, IOException, VKApiException {
        return onExecute(manager);
    }

    protected abstract Response onExecute(VKApiManager manager) throws InterruptedException, IOException, VKApiException;
}
