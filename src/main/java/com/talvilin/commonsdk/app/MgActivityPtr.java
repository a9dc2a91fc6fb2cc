/*
 * Initializes every SDK the SdkFactory supplies and passes activity lifecycle events on to some of
 * them. An activity calls onCreate first, which runs init against that activity. init records in
 * three flags whether the login, pay and share SDKs existed, and every later lifecycle method
 * checks those flags before fetching the same SDK from the factory again. The other SDKs are only
 * initialized and receive no lifecycle events. One instance is shared by all activities that call
 * it.
 */
package com.talvilin.commonsdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.sdk.SdkFactory;
import com.solvevex.baseLibrary.log.AppLog;

public class MgActivityPtr {


   /**
    * The holder class gives lazy, thread-safe creation: the JVM builds MG_ACTIVITY_PTR only when
    * getInstance first loads this class.
    */
   private static final class MgActivityPtrHolder{
      private static final MgActivityPtr MG_ACTIVITY_PTR = new MgActivityPtr();
   }
   public static MgActivityPtr getInstance(){
      return MgActivityPtrHolder.MG_ACTIVITY_PTR;
   }

   /**
    * Each flag is set to true only when init found the matching SDK, and none is ever cleared, so
    * once set it stays set for later activities in the same process.
    */
   private boolean loginSdkInit;
   private boolean paySdkInit;
   private boolean shareSdkInit;

   /**
    * Runs on every onCreate, so each SDK's init runs again for each new activity that reports
    * here; SDKs the factory returns as null are skipped.
    */
   private void init(Activity activity){
      BaseSdk baseSdk = SdkFactory.getInstance().getLoginSdk();
      if(baseSdk!=null){
         baseSdk.init(activity);
         loginSdkInit = true;
      }

      BaseSdk paySdk = SdkFactory.getInstance().getPaySdk();
      if(paySdk!=null){
         paySdk.init(activity);
         paySdkInit = true;
      }

      BaseSdk shareSdk = SdkFactory.getInstance().getShareSdk();
      if(shareSdk!=null){
         shareSdk.init(activity);
         shareSdkInit  =true;
      }

      // The UMP SDK and the event SDK exclude each other here: the event SDK is initialized only
      // when no UMP SDK is present, after logging that it is missing.
      BaseSdk baseUmpSDK = SdkFactory.getInstance().getUmpSDK();
      if(baseUmpSDK!=null){
         baseUmpSDK.init(activity);

      }else{
         AppLog.e("MgActivityPtr","未接入ump");
         BaseSdk analyticsSdk = SdkFactory.getInstance().getEventSdk();
         if(analyticsSdk!=null){
            analyticsSdk.init(activity);
         }
      }


      // Initialized regardless of the branch above; the name analyticsSdk is reused from inside
      // the else block but holds a different SDK.
      BaseSdk analyticsSdk = SdkFactory.getInstance().getAISdk();
      if(analyticsSdk!=null){
         analyticsSdk.init(activity);
      }

      BaseSdk adSdk = SdkFactory.getInstance().getADSdk();
      if(adSdk!=null){
         adSdk.init(activity);
      }

      BaseSdk pushSdk = SdkFactory.getInstance().getpushSdk();
      if(pushSdk!=null){
         pushSdk.init(activity);
      }


      BaseSdk googleSDK = SdkFactory.getInstance().getGoogleAttach();
      if(googleSDK!=null){
         googleSDK.init(activity);
      }

      BaseSdk adjustSDK = SdkFactory.getInstance().getAdjustSDK();
      if(adjustSDK!=null){
         adjustSDK.init(activity);
      }

      BaseSdk jiguangSDK = SdkFactory.getInstance().getJiguangSDK();
      if(jiguangSDK!=null){
         jiguangSDK.init(activity);
      }

      BaseSdk rustoreSDK=SdkFactory.getInstance().getRustoreSDK();
      if (rustoreSDK!=null)
         rustoreSDK.init(activity);


   }
   /**
    * Results go only to the login, pay and share SDKs, each guarded by its flag; each SDK is
    * fetched from the factory again rather than kept from init.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data){

      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onActivityResult(requestCode,resultCode,data);
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onActivityResult(requestCode,resultCode,data);
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onActivityResult(requestCode,resultCode,data);
      }
   }
   /**
    * init must run before the flag checks below, since the flags are only set inside it.
    */
   public void onCreate(Bundle savedInstanceState, Activity activity){
      init(activity);

      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onCreate(savedInstanceState);
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onCreate(savedInstanceState);
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onCreate(savedInstanceState);
      }


   }
   public void onDestroy(){
      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onDestroy();
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onDestroy();
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onDestroy();

      }

   }
   public void onPause(){

      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onPause();
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onPause();
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onPause();
      }
   }
   public void onResume(){

      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onResume();
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onResume();
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onResume();
      }
   }
   public void onStart(){

      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onStart();
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onStart();
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onStart();

      }

   }
   public void onStop(){
      if(loginSdkInit){
         SdkFactory.getInstance().getLoginSdk().onStop();
      }
      if(paySdkInit){
         SdkFactory.getInstance().getPaySdk().onStop();
      }
      if(shareSdkInit){
         SdkFactory.getInstance().getShareSdk().onStop();

      }

   }
}
