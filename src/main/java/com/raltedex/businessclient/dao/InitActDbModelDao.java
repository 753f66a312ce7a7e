/*
 * Saves the raw init response text as the only row of init_act, deleting any earlier row first, in
 * the database file the user DAO opens.
 */
package com.raltedex.businessclient.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * 保存初始化接口返回的json
 */
public class InitActDbModelDao {

	public static void saveInitActModel(String content) {
		ContentValues values = new ContentValues();
		values.put("content", content);
		SQLiteDatabase db = LocalUserModelDao.openDb();
		db.delete("init_act", null, null);
		db.insert("init_act", null, values);
		db.close();
	}
}
