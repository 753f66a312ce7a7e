/*
 * Builds rows for a group-buy list from Biz_tuanType0Model entries. Each row shows the review
 * average, sub name, formatted price and start time, plus review and unread counts with Chinese
 * unit suffixes. A recycled view is reused, and a layout is inflated only when none is given. Data
 * comes through SDBaseAdapter's getItem.
 */
package com.raltedex.businessclient.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.businessclient.activity.R;
import com.raltedex.businessclient.model.Biz_tuanType0Model;
import com.raltedex.businessclient.utils.ViewHolder;

import java.util.List;

/**
 * @description 团购ListView适配器
 */
public class Biz_tuanType0Adapter extends SDBaseAdapter<Biz_tuanType0Model> {

	public Biz_tuanType0Adapter(List<Biz_tuanType0Model> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.frag_tab1_biz_tuan_type0_listitem, null);
		}
		TextView buy_dp_avg = ViewHolder.get(convertView,
				R.id.fragtab1_listitem_tv_buy_dp_avg);
		TextView sub_name = ViewHolder.get(convertView,
				R.id.fragtab1_listitem_tv_sub_name);
		TextView current_price_format = ViewHolder.get(convertView,
				R.id.fragtab1_listitem_tv_current_price_format);
		TextView begin_time_format = ViewHolder.get(convertView,
				R.id.fragtab1_listitem_tv_begin_time_format);
		TextView buy_dp_count = ViewHolder.get(convertView,
				R.id.fragtab1_listitem_tv_buy_dp_count);
		TextView buy_dp_no_read_count = ViewHolder.get(convertView,
				R.id.fragtab1_listitem_tv_buy_dp_no_read_count);

		Biz_tuanType0Model model = this.getItem(position);
		if (model != null) {
			// String concatenation turns the average into its text form before it is bound.
			mBinder.setTextView(buy_dp_avg, model.getBuy_dp_avg() + "");
			mBinder.setTextView(sub_name, model.getSub_name());
			mBinder.setTextView(current_price_format,
					model.getCurrent_price_format());
			mBinder.setTextView(begin_time_format,
					model.getBegin_time_format());
			// The count is joined with a suffix meaning "reviews", so a count of 12 shows as
			// 12条评论.
			mBinder.setTextView(buy_dp_count, model.getBuy_dp_count()
					+ "条评论");
			// Same pattern for unread reviews, so a count of 3 shows as 3条未读.
			mBinder.setTextView(buy_dp_no_read_count,
					model.getBuy_dp_no_read_count() + "条未读");
		}
		return convertView;
	}
}
