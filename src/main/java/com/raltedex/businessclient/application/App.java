/*
 * Application singleton holding the signed-in user and the screen in the foreground. The user is
 * loaded from the local database at start-up and each change is written through to it; the
 * foreground screen is set by each BaseActivity as it resumes.
 */
package com.raltedex.businessclient.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.raltedex.businessclient.activity.LoginActivity;
import com.raltedex.businessclient.dao.LocalUserModelDao;
import com.raltedex.businessclient.model.LocalUserModel;

public class App extends Application {

	private static App mApp = null;
	private LocalUserModel mLocalUser = null;
	private Activity mCurrentActivity = null;

	public static App getApp() {
		// Returns null until onCreate has run.
		return mApp;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		mLocalUser = LocalUserModelDao.queryModel();
	}

	public LocalUserModel getmLocalUser() {
		return mLocalUser;
	}

	/** Keeps the user and stores it, encrypted, in the local database. */
	public void setmLocalUser(LocalUserModel localUser) {
		mLocalUser = localUser;
		LocalUserModelDao.insertOrUpdateModel(localUser);
	}

	public void clearAppsLocalUserModel() {
		mLocalUser = null;
		LocalUserModelDao.deleteAllModel();
	}

	/** Sends the user from the given screen back to the login screen. */
	public void againLogin(Activity activity) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		// Finishing the given screen keeps it from staying on the back stack under the login
		// screen.
		activity.finish();
	}

	public Activity getmCurrentActivity() {
		return mCurrentActivity;
	}

	public void setmCurrentActivity(Activity currentActivity) {
		mCurrentActivity = currentActivity;
	}
}
