package com.solvevex.baseLibrary.event;

/**
 * 事件数据封装
 */
public interface EventData {

	/**
	 * 将对象转换成byte数据
	 */
	byte[] toByte();

	/**
	 * 将byte数据转换成源对象
	 */
	<T> T toData();

}
