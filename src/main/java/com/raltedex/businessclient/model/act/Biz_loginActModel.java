/*
 * Carries the login response fields on top of BaseActModel, with plain getters and setters.
 */
package com.raltedex.businessclient.model.act;

/**
 * O2o商户端登录接口
 */
public class Biz_loginActModel extends BaseActModel{
	
	/**
	 * The five string fields after this status match LocalUserModel's five string fields by name
	 * and type.
	 */
	private String biz_login_status = null;// 登录状态
	private String supplier_id = null;// 商户ID
	private String supplier_name = null;// 商户名称
	private String account_name = null;// 用户登录帐户名
	private String biz_email = null;// 商户邮箱
	private String biz_pwd = null;// 商户登录密码

	
	
	public String getBiz_login_status() {
		return biz_login_status;
	}

	public void setBiz_login_status(String biz_login_status) {
		this.biz_login_status = biz_login_status;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public String getAccount_name() {
		return account_name;
	}

	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}

	public String getBiz_email() {
		return biz_email;
	}

	public void setBiz_email(String biz_email) {
		this.biz_email = biz_email;
	}

	public String getBiz_pwd() {
		return biz_pwd;
	}

	public void setBiz_pwd(String biz_pwd) {
		this.biz_pwd = biz_pwd;
	}

}
