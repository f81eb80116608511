/*
 * Stand-in for Google Mobile Ads' entry point (com.google.android.gms.ads.MobileAds).
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}
}
