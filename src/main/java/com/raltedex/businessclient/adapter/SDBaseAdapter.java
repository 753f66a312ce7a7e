/*
 * Holds the state shared by the list adapters: the backing list, an inflater taken from the
 * activity, and a data binder. Subclasses supply getView, while counts and lookups here read the
 * list. The constructor and updateListViewData replace null input with an empty list.
 */
package com.raltedex.businessclient.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltedex.businessclient.utils.SDViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ListView适配器抽象类
 */
public abstract class SDBaseAdapter<T> extends BaseAdapter {

	protected List<T> mListModel = new ArrayList<T>();
	protected LayoutInflater mInflater = null;
	protected Activity mActivity = null;
	protected SDViewBinder mBinder = null;// 数据绑定器

	public SDBaseAdapter(List<T> listModel, Activity activity) {
		super();
		if (listModel != null) {
			mListModel = listModel;
		} else {
			mListModel = new ArrayList<T>();
		}
		mBinder = SDViewBinder.getInstance();// 实例化数据绑定器
		mActivity = activity;
		// The activity must be non-null, since its inflater is read at construction.
		mInflater = mActivity.getLayoutInflater();// 实例化Layout填充器
	}

	/**
	 * 返回当前集合的所有数据
	 */
	public List<T> getData() {
		return mListModel;
	}

	/**
	 * 更新ListView数据方法
	 */
	public void updateListViewData(List<T> listModel) {
		if (listModel != null) {
			mListModel = listModel;
		} else {
			mListModel = new ArrayList<T>();
		}
		// Swapping the list alone does not redraw, so this call makes the attached view re-query
		// count and rows.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListModel != null ? mListModel.size() : 0;
	}

	@Override
	public T getItem(int position) {
		T model = null;
		// A position at or past the size returns null instead of throwing; for example, position 5
		// in a 5-item list gives null.
		if (mListModel != null && mListModel.size() > 0
				&& mListModel.size() > position) {
			model = mListModel.get(position);
		}
		return model;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
