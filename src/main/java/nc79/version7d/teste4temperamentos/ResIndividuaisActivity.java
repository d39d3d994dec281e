/*
 * Displays one local HTML page in a WebView, with a banner ad beneath it. The page is whichever
 * one a screen last stored in Globais.WEB. ADSAsTask builds the ad request on a background thread
 * and loads it back on the UI thread, and the ad container is made visible only once an ad has
 * loaded.
 */
package nc79.version7d.teste4temperamentos;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResIndividuaisActivity extends Activity {
    private AdView adView;
    private RelativeLayout Ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //Force to FULLSCREEN and NO STANDBY
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
    	//Force to PORTRAIT
      	setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.res_individual);

		adView = this.findViewById(R.id.adView);
		Ads = this.findViewById(R.id.ads);
        new ADSAsTask().execute();
        
        WebView wv = findViewById(R.id.webView);
		// Globais.WEB must be set before this activity starts; the menu and results screens set it
		// just before launching.
		wv.loadUrl(Globais.WEB);
	}

    public void onBackPressed() {
    	finish();
    }
	
	
    public class ADSAsTask extends AsyncTask<Void, Integer, Integer> {
    	AdRequest adRequest;
    	@Override
        public void onPreExecute(){
        }
        
        @Override
        protected Integer doInBackground(Void... params) {
            adRequest = new AdRequest.Builder()
            		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            		.addTestDevice("YOUR_TEST_DEVICE_ID")
            		.build();
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so adRequest is already built when loadAd
         * uses it.
         */
        protected void onPostExecute(Integer result) {
    		adView.setAdListener(new AdListener() {
    		    @Override
    		    public void onAdLoaded() {
    		        super.onAdLoaded();
    		        // The container stays in its layout-defined visibility until this callback
    		        // fires.
    		        Ads.setVisibility(RelativeLayout.VISIBLE);
    		    }
    		});
    		adView.loadAd(adRequest);
        }
    }
}
