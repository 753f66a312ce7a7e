/*
 * Fills each row of a coupon list with the coupon at that position. A row layout is inflated only
 * when the list hands in no recycled view. Its three text fields are then looked up by id and
 * given the serial number, password and formatted confirm time. Storage, counting and item lookup
 * come from SDBaseAdapter.
 */
package com.raltedex.businessclient.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.businessclient.activity.R;
import com.raltedex.businessclient.model.Biz_couponModel;
import com.raltedex.businessclient.utils.ViewHolder;

import java.util.List;

/**
 * @description 商户券ListView适配器
 */
public class Biz_couponAdapter extends SDBaseAdapter<Biz_couponModel> {

	public Biz_couponAdapter(List<Biz_couponModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.act_biz_coupon_listitem,
					null);
		}

		TextView sn = ViewHolder.get(convertView,
				R.id.act_bizcouponlistitem_tv_sn);
		TextView password = ViewHolder.get(convertView,
				R.id.act_bizcouponlistitem_tv_password);
		TextView confirm_time_format = ViewHolder.get(convertView,
				R.id.act_bizcouponlistitem_tv_confirm_time_format);

		// getItem yields null for a position beyond the list size, and the row is then returned
		// without new text.
		Biz_couponModel model = this.getItem(position);
		if (model != null) {
			mBinder.setTextView(sn, model.getSn());
			mBinder.setTextView(password, model.getPassword());
			mBinder.setTextView(confirm_time_format,
					model.getConfirm_time_format());
		}
		return convertView;
	}
}
