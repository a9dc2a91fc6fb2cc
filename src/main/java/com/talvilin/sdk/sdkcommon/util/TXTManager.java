/*
 * Saves and loads string values as text files named after the request key in a folder on external
 * storage. It reports each outcome as JSON through SDKEventManager: "SaveData" for writes and
 * "GetSaveData" for reads. When storage permission is missing, both calls request it, keep the
 * context and request in one pending slot per direction, and register for "requestPermissions".
 * ReTryWrite or ReTryRead then unregisters and replays that request, and a second pending request
 * of the same direction replaces the first.
 */
package com.talvilin.sdk.sdkcommon.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestSaveInfo;
import com.talvilin.sdk.sdkcommon.report.SDKReportCode;
import com.talvilin.sdk.sdkcommon.report.SDKReportManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class TXTManager {

    //文件存放路径
    public static  String rootXMLPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/testTXT";

    private Context _tempWritecontext;
    private SDKRequestSaveInfo _tempWriteInfo;
    private Context _tempReadcontext;
    private SDKRequestSaveInfo _tempReadInfo;
    private static TXTManager _Instance = null;

    /**
     * Creates the shared instance on first call; the pending slots live on it, so retries must go
     * through this same instance.
     */
    public static TXTManager getInstance()
    {
        if(_Instance==null)
        {
            _Instance = new TXTManager();
        }
        return _Instance;
    }

    public void ReTryWrite()
    {
        // Unregistering first means a replay that still lacks permission registers again from
        // scratch.
        SDKEventManager.getInstance().RemoveEvent("requestPermissions",this,"");
        writeToXML(_tempWritecontext,_tempWriteInfo);
    }

    /**
     * 写数据
     * @param context
     * @param pinfo
     */
    public void writeToXML(Context context,SDKRequestSaveInfo pinfo) {
        if(!checkPermission(context,rootXMLPath)){
            _tempWritecontext = context;
            _tempWriteInfo = pinfo;
            SDKEventManager.getInstance().AddEvent("requestPermissions",this,"");
            return;
        }
        createDirectory(rootXMLPath);
        // The key is used as the file name unchanged: key "score" maps to rootXMLPath +
        // "/score.txt".
        File saveFile =new File(rootXMLPath+"/"+pinfo.key+".txt");
        SDKErrMsgInfo tempMsg =SDKUtil.GetErrString(SDKErrEnum.NONE,"",0);
        tempMsg.msgId = pinfo.msgId;
        try {
            saveFile.createNewFile();
            // Opening the stream truncates an existing file, so a write replaces old content; text
            // uses the platform default charset.
            FileOutputStream fout = new FileOutputStream(saveFile);
            BufferedWriter bw=new BufferedWriter(new OutputStreamWriter(fout));
            bw.write(pinfo.value);
            bw.close();
        }catch(IOException e){
            e.printStackTrace();
            tempMsg.msg = ""+e.toString();
            tempMsg.code =  SDKErrCodeEnum.External_Save.Value();
            tempMsg.err = SDKErrEnum.SDK_ERR.Value();
        }
        SDKEventManager.getInstance().CallEvent("SaveData",tempMsg.toJsonString());
    }

    public void createDirectory(String dirPath){
        File dir = new File(dirPath);
        if(!dir.exists())
            dir.mkdirs();
    }


    public void ReTryRead()
    {
        SDKLog.e("");
        SDKEventManager.getInstance().RemoveEvent("requestPermissions",this,"");
        readFromXML(_tempReadcontext,_tempReadInfo);
    }
    /**
     * 读取数据
     * @param context
     * @param pinfo
     */
    public void readFromXML(Context context,SDKRequestSaveInfo pinfo)
    {
        if(!checkPermission(context,rootXMLPath)){
            _tempReadcontext = context;
            _tempReadInfo = pinfo;
            SDKEventManager.getInstance().AddEvent("requestPermissions",this,"");
            return;
        }
        StringBuilder sb=new StringBuilder();
        File readFile=new File(rootXMLPath+"/"+pinfo.key+".txt");
        SDKErrMsgInfo tempMsg =SDKUtil.GetErrString(SDKErrEnum.NONE,"",0);
        tempMsg.msgId = pinfo.msgId;
        if(readFile.exists()){
            try
            {
                FileInputStream fin=new FileInputStream(readFile);
                BufferedReader buff=new BufferedReader(new InputStreamReader(fin));
                // Reads one char at a time until read returns -1; an empty file yields an empty
                // message with success codes.
                while(true)
                {
                    int st=buff.read();
                    if(st==-1)
                        break;
                    sb.append((char)st);
                }
                buff.close();
            }catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }catch (IOException e)
            {
                e.printStackTrace();
            }

            tempMsg.msg = sb.toString();
            tempMsg.code = SDKErrCodeEnum.NONE.Value();
        }else{
            tempMsg.err = SDKErrEnum.SDK_ERR.Value();
            tempMsg.msg = "没有对应的保存数据";
            tempMsg.code = SDKErrCodeEnum.External_Load.Value();
        }
        SDKEventManager.getInstance().CallEvent("GetSaveData",tempMsg.toJsonString());
    }

     /**
     * 版本判断权限申请
     * @param context
     * @param path
     * @return
     */
    private boolean checkPermission(Context context,String path){

        // 6.0权限申请
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // From API 23 both storage permissions must be granted at run time. If either is
            // missing, both are requested with code 300, which needs context to be an Activity,
            // and false is returned while the answer arrives later.
            int permissionCheckWrite = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheckRead = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if ((permissionCheckWrite != PackageManager.PERMISSION_GRANTED) || (permissionCheckRead != PackageManager.PERMISSION_GRANTED)) {
                ((Activity)context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
                SDKReportManager.StartSDKStepReport(context, SDKReportCode.SDKRequestPermissionStart,"android.permission.WRITE_EXTERNAL_STORAGE,android.permission.READ_EXTERNAL_STORAGE");
                return false;
            }

            File file = new File(path);
            // mkdirs also returns false when the folder already exists, so the failure log appears
            // in that normal case too.
            if(file.mkdirs()){
                SDKLog.i("permission -------------> "+ file.getAbsolutePath());
            }else{
                SDKLog.i("permission -------------fail to make file ");
            }
        }else{
            // Below API 23 permissions are granted at install, so the check passes.
            SDKLog.i("------------- Build.VERSION.SDK_INT < 23 ------------");
        }

        return true;
    }





}
