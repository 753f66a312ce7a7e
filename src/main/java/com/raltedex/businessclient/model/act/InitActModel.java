package com.raltedex.businessclient.model.act;

/**
 * 初始化接口(biz_init)
 */
public class InitActModel extends BaseActModel {
}
