/*
 * Shows the details of one group-buy item that the caller passes as a serialized
 * Biz_tuanType1Model extra, and lets the user go back or open the coupon screen for that item.
 * onCreate binds the views in register before getIntentInfo fills them, because filling needs
 * those view references. Clicks on both bound views go through onClick, which finishes the screen
 * or starts Biz_couponActivity with the item's id.
 */
package com.raltedex.businessclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.businessclient.model.Biz_tuanType1Model;

/**
 * 团购类型商品的详细
 */
public class Biz_tuanType1_DetailActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Key under which the launching Intent must put the model that getIntentInfo reads.
	 */
	public static final String Biz_couponAct_Extra = "biz_couponact_extra";
	private TextView mSub_name = null;
	private TextView mConfirm_count = null;
	private TextView mBegin_time_format = null;
	private TextView mSub_name_same = null;
	private TextView mConfirm_count_same = null;
	private RelativeLayout mRl = null;
	/**
	 * Set once in getIntentInfo; null when no extra was passed, in which case rlClick does
	 * nothing.
	 */
	private Biz_tuanType1Model model = null;
	private LinearLayout mLlBack = null;

	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.act_biztuantype1_detail);
		register();
		getIntentInfo();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	private void register()
	{
		mLlBack = (LinearLayout) findViewById(R.id.act_biztuantype1detail_ll_back);
		mLlBack.setOnClickListener(this);

		mRl = (RelativeLayout) findViewById(R.id.act_biztuantype1detail_rl);
		mRl.setOnClickListener(this);

		mSub_name = (TextView) findViewById(R.id.act_biztuantype1detail_tv_sub_name);
		mConfirm_count = (TextView) findViewById(R.id.act_biztuantype1detail_tv_confirm_count);
		mBegin_time_format = (TextView) findViewById(R.id.act_biztuantype1detail_tv_begin_time_format);
		mSub_name_same = (TextView) findViewById(R.id.act_biztuantype1detail_tv_sub_name_same);
		mConfirm_count_same = (TextView) findViewById(R.id.act_biztuantype1detail_tv_confirm_count_same);

	}

	private void getIntentInfo()
	{
		// Missing extra gives null and the views keep their layout text; an extra of another type
		// would make this cast throw.
		model = (Biz_tuanType1Model) getIntent().getSerializableExtra(Biz_couponAct_Extra);
		if (model != null)
		{
			mSub_name.setText(model.getSub_name());
			// The same name and count are shown in two places, the second copy without the label
			// prefix.
			mSub_name_same.setText(model.getSub_name());

			mConfirm_count.setText("总消费: " + model.getConfirm_count());
			mConfirm_count_same.setText(model.getConfirm_count());

			mBegin_time_format.setText("上线时间： " + model.getBegin_time_format());

		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.act_biztuantype1detail_ll_back:
			backClick();
			break;
		case R.id.act_biztuantype1detail_rl:
			rlClick();
			break;

		default:
			break;
		}
	}

	/**
	 * 返回点击
	 */
	private void backClick()
	{
		finish();
	}

	/**
	 * 进入Biz_couponActivity,并传入该商品的Id
	 */
	private void rlClick()
	{
		if (model != null)
		{
			Intent intent = new Intent();
			// The key is the literal text here, not the Biz_couponAct_Extra constant's value, so
			// the coupon screen must read exactly this key.
			intent.putExtra("Biz_couponAct_Extra", model.getId()); //将Id传过去
			intent.setClass(Biz_tuanType1_DetailActivity.this, Biz_couponActivity.class);
			startActivity(intent);
		}
	}

}
