package com.talvilin.baseservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @des IProvider
 */
public interface BaseIProvider extends IProvider {

}
