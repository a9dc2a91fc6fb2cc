package com.talvilin.sdk.sdkcommon.info;

/**
 * This String timestamp hides the inherited int timestamp. getFields lists both, so the reflection
 * helpers see two fields named timestamp.
 */
public class SDKActivateReportInfo extends SDKBaseInfo{

	public String game_id = "8";
	public String platform_id = "10000"; // 平台
	public String uid = "0"; // 固定传0
	public String device; // 设备型号
	public String os; // Android8.1.0、IOS10.2.1(9.1)
	public String cpuminf; // cpu 最小频率
	public String cpumaxf; // cpu 最大频率
	public String cpunum = "1"; // CPU 核数，iphone 固定传1
	public String runm; // 运存(byte)
	public String devres; // 硬盘空间(byte)
	public String op_time = "1579421341"; // 时间戳
	public String udid;
	public String mac;
	public String timestamp; // 时间戳
	public String login_tag;  // 登陆标记
	public String system;
	public String cid;
	public String ip;
	public String nation;
	public String extend;
	public String language;
	public String sdkId;
}
