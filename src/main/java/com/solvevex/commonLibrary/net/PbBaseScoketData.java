/*
 * Contract for socket payload types that convert to and from raw bytes.
 */
package com.solvevex.commonLibrary.net;

/**
 * PbScoketData 父类
 */
public interface PbBaseScoketData<T> {
     T toData(byte[] byteData);
     byte[] toByteData();
}
