/*
 * Turns a token source into credentials, giving an empty access token and null secret when no
 * token exists.
 */
package com.vk.api.sdk

import com.vk.api.sdk.auth.VKAccessToken

internal class TokenCredentialsProvider(
    private val tokenProvider: () -> VKAccessToken?
) : () -> VKApiCredentials {

    override fun invoke(): VKApiCredentials = tokenProvider().let { token ->
        VKApiCredentials(token?.accessToken.orEmpty(), token?.secret)
    }
}
