/*
 * Singleton holding the project module name. The private constructor sets it to POI and nothing in
 * the class changes it; InitSdk compares it with COE when choosing HTTPS.
 */
package com.solvevex.commonLibrary.init;


public class ProjectModuleConfig {

    public static final String COE = "COE";
    public static final String POI = "POI";
    private static final String TAG = "ProjectModuleConfig";

    private String module = "";

    public static ProjectModuleConfig getInstance(){
        return ProjectModuleConfigHoler.PROJECT_MODULE_CONFIG;
    }

    private static final class ProjectModuleConfigHoler{
        private static final ProjectModuleConfig PROJECT_MODULE_CONFIG = new ProjectModuleConfig();
    }

    private ProjectModuleConfig (){

        module = POI;
    }

    public String getModule() {
        return module;
    }
}
