/*
 * Lists the coupons of one deal: the deal id comes from the starting intent, goes out as a
 * biz_coupon request, and the result fills an adapter that starts with no data. Only the back
 * button is given this listener, so any click closes the screen.
 */
package com.raltedex.businessclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.TypeReference;
import com.raltedex.businessclient.adapter.Biz_couponAdapter;
import com.raltedex.businessclient.model.Biz_couponModel;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.model.act.Biz_listActModel;

/**
 * 某个团购已消费的团购券
 */
public class Biz_couponActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.act_biz_coupon);
		findViewById(R.id.act_bizcoupon_ll_back).setOnClickListener(this);
		Biz_couponAdapter adapter = new Biz_couponAdapter(null, this);
		((ListView) findViewById(R.id.act_bizcoupon_lv)).setAdapter(adapter);
		RequestModel model = new RequestModel();
		model.put("act", "biz_coupon");
		// A missing extra puts a null id into the request.
		model.put("id", getIntent().getStringExtra("Biz_couponAct_Extra"));
		requestListInterface(model, new TypeReference<Biz_listActModel<Biz_couponModel>>() {
		}, adapter);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
