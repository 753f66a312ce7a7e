/*
 * Main screen with two tabs, each backed by its own list and adapter. Both lists are requested
 * once at creation with act biz_tuan and type 0 or 1, so switching tabs only toggles visibility
 * and never fetches again. Tapping a row of the type 1 list opens its detail screen with the row's
 * model as an intent extra.
 */
package com.raltedex.businessclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.raltedex.businessclient.adapter.Biz_tuanType0Adapter;
import com.raltedex.businessclient.adapter.Biz_tuanType1Adapter;
import com.raltedex.businessclient.model.Biz_tuanType0Model;
import com.raltedex.businessclient.model.Biz_tuanType1Model;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.model.act.Biz_listActModel;

/**
 * 主界面:两个tab,团购评价(type 0)和团购消费(type 1)列表
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView mTv_tab1 = null;
	private TextView mTv_tab2 = null;
	private ListView mLv_type0 = null;
	private ListView mLv_type1 = null;
	private Biz_tuanType0Adapter mAdapter0 = null;
	private Biz_tuanType1Adapter mAdapter1 = null;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.act_main);
		mTv_tab1 = (TextView) findViewById(R.id.act_main_tv_tab1);
		mTv_tab1.setOnClickListener(this);
		mTv_tab2 = (TextView) findViewById(R.id.act_main_tv_tab2);
		mTv_tab2.setOnClickListener(this);
		mLv_type0 = (ListView) findViewById(R.id.act_main_lv_type0);
		mAdapter0 = new Biz_tuanType0Adapter(null, this);
		mLv_type0.setAdapter(mAdapter0);
		mLv_type1 = (ListView) findViewById(R.id.act_main_lv_type1);
		mAdapter1 = new Biz_tuanType1Adapter(null, this);
		mLv_type1.setAdapter(mAdapter1);
		mLv_type1.setOnItemClickListener(this);
		// The first tab is selected before any data arrives, so the type 0 list is the one in view
		// at start.
		selectTab(true);
		requestListInterface(getTuanRequestModel(0), new TypeReference<Biz_listActModel<Biz_tuanType0Model>>() {
		}, mAdapter0);
		requestListInterface(getTuanRequestModel(1), new TypeReference<Biz_listActModel<Biz_tuanType1Model>>() {
		}, mAdapter1);
	}

	/**
	 * Exactly one list is visible at a time: true shows the type 0 list and colours tab 1, false
	 * the reverse, and the other tab gets the grey background.
	 */
	private void selectTab(boolean isTab1) {
		mTv_tab1.setBackgroundColor(isTab1 ? 0xFF3F7FBF : 0xFFDDDDDD);
		mTv_tab2.setBackgroundColor(isTab1 ? 0xFFDDDDDD : 0xFF3F7FBF);
		mLv_type0.setVisibility(isTab1 ? View.VISIBLE : View.GONE);
		mLv_type1.setVisibility(isTab1 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Any view other than tab 1 selects tab 2, since only the two tabs are given this
		// listener.
		selectTab(v.getId() == R.id.act_main_tv_tab1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Biz_tuanType1_DetailActivity.class);
		// The tapped row's model travels as the extra; Biz_tuanType1Model implements Serializable
		// so it can go into the intent.
		intent.putExtra(Biz_tuanType1_DetailActivity.Biz_couponAct_Extra, mAdapter1.getItem(position));
		startActivity(intent);
	}

	private RequestModel getTuanRequestModel(int type) {
		RequestModel model = new RequestModel();
		model.put("act", "biz_tuan");
		// The two requests built in onCreate differ only in this value, 0 or 1.
		model.put("type", type);
		return model;
	}
}
