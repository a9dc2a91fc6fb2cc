// Stand-in for the VK SDK access scopes (com.vk.api.sdk.auth.VKScope), the ones the project asks for.
package com.vk.api.sdk.auth;

public enum VKScope {
    WALL, PHONE
}
