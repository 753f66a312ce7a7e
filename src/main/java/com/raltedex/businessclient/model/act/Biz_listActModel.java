/*
 * Response of a list request; item stays null when the response carries no item field.
 */
package com.raltedex.businessclient.model.act;

import java.util.List;

/**
 * 列表接口(biz_tuan, biz_coupon)
 */
public class Biz_listActModel<T> extends BaseActModel {

	private List<T> item = null;

	public List<T> getItem() {
		return item;
	}

	public void setItem(List<T> item) {
		this.item = item;
	}
}
