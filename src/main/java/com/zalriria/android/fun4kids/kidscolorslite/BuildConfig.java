package com.zalriria.android.fun4kids.kidscolorslite;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
