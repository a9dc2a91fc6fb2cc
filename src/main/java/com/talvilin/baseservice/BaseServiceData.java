package com.talvilin.baseservice;

/**
 * @des 数据
 */
public class BaseServiceData {

}
