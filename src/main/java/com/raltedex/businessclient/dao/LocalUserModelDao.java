/*
 * Stores the signed-in user as the single row of local_user in the app's database, encrypting the
 * fields on the way in and decrypting them on the way out. Every method opens the database through
 * openDb, which creates both tables when missing, and closes it before returning.
 */
package com.raltedex.businessclient.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.model.LocalUserModel;

/**
 * 本地用户的数据库存取,字段加密保存
 */
public class LocalUserModelDao {

	static SQLiteDatabase openDb() {
		SQLiteDatabase db = App.getApp().openOrCreateDatabase("businessclient.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS local_user (_id INTEGER PRIMARY KEY, supplier_id TEXT, "
				+ "supplier_name TEXT, account_name TEXT, biz_email TEXT, biz_pwd TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS init_act (_id INTEGER PRIMARY KEY, content TEXT)");
		return db;
	}

	public static void insertOrUpdateModel(LocalUserModel model) {
		// The model is encrypted only while its fields are copied, then decrypted again, since App
		// keeps this same object as its current user.
		model.encryptModel();
		ContentValues values = new ContentValues();
		values.put("supplier_id", model.getSupplier_id());
		values.put("supplier_name", model.getSupplier_name());
		values.put("account_name", model.getAccount_name());
		values.put("biz_email", model.getBiz_email());
		values.put("biz_pwd", model.getBiz_pwd());
		model.decryptModel();
		SQLiteDatabase db = openDb();
		// Deleting first keeps at most one stored user.
		db.delete("local_user", null, null);
		// insert returns the new row id, or -1 on failure, and that becomes the model's _id.
		model.set_id((int) db.insert("local_user", null, values));
		db.close();
	}

	public static LocalUserModel queryModel() {
		LocalUserModel model = null;
		SQLiteDatabase db = openDb();
		Cursor cursor = db.query("local_user", null, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			model = new LocalUserModel();
			// Indexes 0 to 5 follow the column order of the CREATE TABLE in openDb, because the
			// query asks for all columns.
			model.set_id(cursor.getInt(0));
			model.setSupplier_id(cursor.getString(1));
			model.setSupplier_name(cursor.getString(2));
			model.setAccount_name(cursor.getString(3));
			model.setBiz_email(cursor.getString(4));
			model.setBiz_pwd(cursor.getString(5));
			model.decryptModel();
		}
		cursor.close();
		db.close();
		return model;
	}

	public static void deleteAllModel() {
		SQLiteDatabase db = openDb();
		db.delete("local_user", null, null);
		db.close();
	}
}
