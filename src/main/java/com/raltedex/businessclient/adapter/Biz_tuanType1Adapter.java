/*
 * Builds rows for a second group-buy list from Biz_tuanType1Model entries, showing an image, sub
 * name, formatted price, start time, confirm count and coupon count. A row layout is inflated only
 * when no recycled view is handed in. Its child views are fetched by id on each call, and values
 * are bound only when the position maps to a model.
 */
package com.raltedex.businessclient.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.businessclient.activity.R;
import com.raltedex.businessclient.model.Biz_tuanType1Model;
import com.raltedex.businessclient.utils.ViewHolder;

import java.util.List;

/**
 * @description 团购ListView适配器
 */
public class Biz_tuanType1Adapter extends SDBaseAdapter<Biz_tuanType1Model> {

	public Biz_tuanType1Adapter(List<Biz_tuanType1Model> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.frag_tab2_biz_tuan_type1_listitem, null);
		}
		// Unlike the type-0 rows, this layout carries an image, which goes to the shared binder
		// along with the texts.
		ImageView img = ViewHolder.get(convertView,
				R.id.fragtab2_listitem_iv_img);
		TextView sub_name = ViewHolder.get(convertView,
				R.id.fragtab2_listitem_tv_sub_name);
		TextView current_price_format = ViewHolder.get(convertView,
				R.id.fragtab2_listitem_tv_current_price_format);
		TextView begin_time_format = ViewHolder.get(convertView,
				R.id.fragtab2_listitem_tv_begin_time_format);
		TextView confirm_count = ViewHolder.get(convertView,
				R.id.fragtab2_listitem_tv_confirm_count);
		TextView coupon_count = ViewHolder.get(convertView,
				R.id.fragtab2_listitem_tv_coupon_count);

		Biz_tuanType1Model model = this.getItem(position);
		if (model != null) {
			mBinder.setImageView(img, model.getImg());
			mBinder.setTextView(sub_name, model.getSub_name());
			mBinder.setTextView(current_price_format,
					model.getCurrent_price_format());
			mBinder.setTextView(begin_time_format,
					model.getBegin_time_format());
			// Both counts go straight to the binder with no unit suffix, unlike the type-0 list.
			mBinder.setTextView(confirm_count, model.getConfirm_count());
			mBinder.setTextView(coupon_count, model.getCoupon_count());
		}
		return convertView;
	}
}
