/*
 * Application class that, only in the app's own main process, reads an auto-consent flag from
 * manifest metadata and starts MGP, storing its init outcome on the instance. onCreate logs, runs
 * a library hook, then hands off to the static body, which calls super.onCreate through
 * super$onCreate. Other processes skip MGP and leave the static instance null.
 */
package com.talvilin.commonsdk.app;

import android.app.ActivityManager;
import android.content.Context;

import com.talvilin.commonsdk.MGP;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppInformationUitls;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.List;

public class UnityApp extends BaseApp{
   private static UnityApp unityApp;
   public static UnityApp getUnityApp() {
      return unityApp;
   }

   /**
    * Scans the list from ActivityManager for the given pid; returns null when that list is null or
    * no entry matches.
    */
   public static String getProcessName(Context cxt, int pid) {
      ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
      if (runningApps == null) {
         return null;
      }
      for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
         if (procInfo.pid == pid) {
            return procInfo.processName;
         }
      }
      return null;
   }


   /**
    * Passes the static instance, which stays null until onCreate has reached MGP init in the main
    * process.
    */
   public static void restartApp(){
        AppUtils.restartApplication(unityApp);
   }

   @Override
   public void onCreate() {
      Logger.d("SafeDK|SafeDK: App> Lcom/talvilin/commonsdk/app/UnityApp;->onCreate()V");
      DexBridge.appClassOnCreateBefore(this);
      safedk_UnityApp_onCreate_741828f260470f7d0eada286adcc92d7(this);
   }

   // Original onCreate body, wrapped by SafeDK
   public static void safedk_UnityApp_onCreate_741828f260470f7d0eada286adcc92d7(final UnityApp unityApp) {
      unityApp.super$onCreate();
      Boolean state = AppUtils.getMetaDataBooleanFromAppication(unityApp,"isAutoAgree");
      AppLog.e("UnityApp","---isAutoAgree---",state);
      if(state){
         AppInformationUitls.cn_setISUserAgreePrivacy(true);
      }
      int pid = android.os.Process.myPid();
      String processName =  getProcessName(unityApp,pid);
      AppLog.e("UnityApp","---UnityApp processName---",processName);
      // A process name equal to the package name marks the main process; secondary processes,
      // whose names carry a suffix, do not initialize MGP.
      if(processName!=null){
         String curPackage = AppInformationUitls.getPackage(unityApp);
         AppLog.e("UnityApp","---UnityApp curPackage---",curPackage);
         if(processName.equals(curPackage)){
            MGP.init(unityApp,new MGP.InitListener() {
               @Override
               public void onInitFail(CommonSdkError commonSdkError) {
                  unityApp.failError = commonSdkError;
               }

               @Override
               public void onInitSucc(CommonSdkError commonSdkError) {
                  unityApp.initSucc = commonSdkError;
               }


            });
            UnityApp.unityApp = unityApp;

         }
      }


   }

   private void super$onCreate() {
      super.onCreate();
   }

   /**
    * Filled by the MGP listener callbacks; both stay null until the matching callback fires, so
    * readers must expect null.
    */
   CommonSdkError failError;
   CommonSdkError initSucc;

   public CommonSdkError getFailError() {
      return failError;
   }

   public CommonSdkError getInitSucc() {
      return initSucc;
   }
}
