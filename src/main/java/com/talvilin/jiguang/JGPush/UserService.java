/*
 * Subclasses the SDK's MTCommonService and overrides nothing, so it inherits all behavior.
 */
package com.talvilin.jiguang.JGPush;

import com.engagelab.privates.common.component.MTCommonService;

public class UserService extends MTCommonService {

}
