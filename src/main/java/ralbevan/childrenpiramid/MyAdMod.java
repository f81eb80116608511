/*
 * Wraps one banner AdView of a given size, filling this layout. Each sendRequest call loads it
 * with a new default request.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyAdMod extends RelativeLayout {
    AdView adView;

	public MyAdMod(Context context, AdSize adSize) {
		super(context);
		adView = new AdView(context);
		adView.setAdSize(adSize);
		// The size and unit id are set here in the constructor, so both are in place before any
		// sendRequest loads the banner.
		adView.setAdUnitId("ADMOB_BANNER_UNIT_ID");
		adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(adView);
	}

    public void sendRequest() {
		AdRequest adRequest = new AdRequest.Builder()
        .build();
        
        adView.loadAd(adRequest);
	}

}
