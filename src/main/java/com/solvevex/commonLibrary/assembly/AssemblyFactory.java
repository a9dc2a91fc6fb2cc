/*
 * Lazily creates, by reflection, the one BaseAssembly implementation chosen by the module name in
 * ProjectModuleConfig, and shares it through a process-wide singleton. getAssemblyCOE picks the
 * class name, newAssembly instantiates it, and the instance field caches the result so later calls
 * skip reflection.
 */
package com.solvevex.commonLibrary.assembly;

import com.solvevex.commonLibrary.init.ProjectModuleConfig;

/**
 * 业务装载构造类
 *
 */
public class AssemblyFactory {

    private static final String COE_PKG = "com.talvilin.chatcoe.COEAssmblyManager";
    private static final String POI_PKG = "com.talvilin.chatpoi.PoiAssmblyManager";


    private BaseAssembly assemblyCOE;

    /**
     * 获取单例
     */
    public static AssemblyFactory getInstance() {
        return AssemblyFactoryHolder.ASSEMBLY_FACTORY;
    }

    /**
     * Needs a public no-argument constructor on the named class; any reflection failure is printed
     * and becomes null, which callers must check.
     */
    private BaseAssembly newAssembly(String pkg) {
        try {
            return (BaseAssembly) Class.forName(pkg).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取COE业务装载管理类
     */
    public BaseAssembly getAssemblyCOE() {
        if (assemblyCOE == null) {
            synchronized (this) {
                if (assemblyCOE == null) {
                    // Only "COE" and "POI" select a class; any other module leaves the field null,
                    // so this check runs again on every call.
                    if (ProjectModuleConfig.getInstance().getModule().equals("COE")) {
                        this.assemblyCOE = newAssembly(COE_PKG);
                    } else if (ProjectModuleConfig.getInstance().getModule().equals("POI")) {
                        this.assemblyCOE = newAssembly(POI_PKG);
                    }
                }
            }
        }
        return assemblyCOE;
    }

    private static final class AssemblyFactoryHolder {
        /**
         * The holder defers creating the singleton until getInstance first touches it, and class
         * loading makes that creation happen once.
         */
        private static final AssemblyFactory ASSEMBLY_FACTORY = new AssemblyFactory();
    }
}
