package com.raltedex.businessclient.activity;

public final class BuildConfig
{
	public final static boolean DEBUG = true;
}
