/*
 * Resolves a string resource id, preferring a module-prefixed name such as poi_ or coe_ and
 * falling back to the unprefixed name.
 */
package com.solvevex.commonLibrary.util;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.commonLibrary.init.ProjectModuleConfig;

public class ModuleResHelp {

    public static int getStringId(String id) {
        String module = ProjectModuleConfig.getInstance().getModule();
        String moduleId = "";

        switch (module) {
            case "POI":
                moduleId = "poi_" + id;
                break;
            case "COE":
                moduleId = "coe_" + id;
                break;
        }
        // A zero id means no such resource: for module COE and id title, coe_title is tried first,
        // then title.
        if (0 == ResourcesUtil.getStringId(moduleId)) {
            return ResourcesUtil.getStringId(id);
        } else {
            return ResourcesUtil.getStringId(moduleId);
        }
    }
}
