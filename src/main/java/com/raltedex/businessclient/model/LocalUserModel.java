/*
 * Holds the signed-in merchant's details for local storage, keyed by the _id primary key.
 * encryptModel and decryptModel rewrite every string field in place through AESUtil.
 */
package com.raltedex.businessclient.model;

import com.raltedex.businessclient.utils.AESUtil;
import com.sunday.db.annotation.SDPrimaryKey;

/**
 * 本地用户信息
 */
public class LocalUserModel
{
	/**
	 * Primary key for the storage layer; neither encryptModel nor decryptModel touches it.
	 */
	@SDPrimaryKey
	private int _id;

	/**
	 * All five string fields are transformed together by encryptModel and decryptModel.
	 */
	private String supplier_id = null;// 商户ID
	private String supplier_name = null;// 商户名称
	private String account_name = null;// 用户登录帐户名
	private String biz_email = null;// 商户邮箱
	private String biz_pwd = null;// 商户登录密码

	public int get_id()
	{
		return _id;
	}

	public void set_id(int _id)
	{
		this._id = _id;
	}

	public String getSupplier_id()
	{
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id)
	{
		this.supplier_id = supplier_id;
	}

	public String getSupplier_name()
	{
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name)
	{
		this.supplier_name = supplier_name;
	}

	public String getAccount_name()
	{
		return account_name;
	}

	public void setAccount_name(String account_name)
	{
		this.account_name = account_name;
	}

	public String getBiz_email()
	{
		return biz_email;
	}

	public void setBiz_email(String biz_email)
	{
		this.biz_email = biz_email;
	}

	public String getBiz_pwd()
	{
		return biz_pwd;
	}

	public void setBiz_pwd(String biz_pwd)
	{
		this.biz_pwd = biz_pwd;
	}

	/**
	 * Replaces each non-null string field with its AESUtil.encrypt result and leaves null fields
	 * null. Nothing records whether the model is already encrypted, so a second call encrypts the
	 * ciphertext again.
	 */
	public void encryptModel()
	{
		if (supplier_id != null)
		{
			supplier_id = AESUtil.encrypt(supplier_id);
		}
		if (supplier_name != null)
		{
			supplier_name = AESUtil.encrypt(supplier_name);
		}
		if (account_name != null)
		{
			account_name = AESUtil.encrypt(account_name);
		}
		if (biz_email != null)
		{
			biz_email = AESUtil.encrypt(biz_email);
		}
		if (biz_pwd != null)
		{
			biz_pwd = AESUtil.encrypt(biz_pwd);
		}

	}

	/**
	 * Reverses encryptModel field by field, so it belongs only on a model whose fields hold
	 * encryptModel output, with each encrypt paired with exactly one decrypt.
	 */
	public void decryptModel()
	{
		if (supplier_id != null)
		{
			supplier_id = AESUtil.decrypt(supplier_id);
		}
		if (supplier_name != null)
		{
			supplier_name = AESUtil.decrypt(supplier_name);
		}
		if (account_name != null)
		{
			account_name = AESUtil.decrypt(account_name);
		}
		if (biz_email != null)
		{
			biz_email = AESUtil.decrypt(biz_email);
		}
		if (biz_pwd != null)
		{
			biz_pwd = AESUtil.decrypt(biz_pwd);
		}

	}

}
