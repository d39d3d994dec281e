/*
 * Turns the four answer counters in Globais.PergTipo into whole-number percentages of Globais.N
 * and shows them as progress bars and labels. Each theory button points Globais.WEB at that
 * temperament's page and opens ResIndividuaisActivity to show it.
 */
package nc79.version7d.teste4temperamentos;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ResultadosActivity extends Activity implements OnClickListener{
    private Intent i;
    private ProgressBar pbS, pbC, pbF, pbM;
    private TextView tS, tC, tF, tM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Force to FULLSCREEN and NO STANDBY
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
    	//Force to PORTRAIT
      	setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	
        setContentView(R.layout.resultados);
        pbS = findViewById(R.id.pBarS);
        pbC = findViewById(R.id.pBarC);
        pbF = findViewById(R.id.pBarF);
        pbM = findViewById(R.id.pBarM);
        tS = findViewById(R.id.tS);
        tC = findViewById(R.id.tC);
        tF = findViewById(R.id.tF);
        tM = findViewById(R.id.tM);
        int iS = 0;
        int iC = 0;
        int iF = 0;
        int iM = 0;

        // Integer division truncates: with N = 40, a count of 10 gives 10*100/40 = 25, while 7
        // gives 700/40 = 17. As a result, the four values can add up to less than 100.
        if (Globais.PergTipo[0] > 0) {
        	iS = Globais.PergTipo[0] * 100 / Globais.N;
        }
        if (Globais.PergTipo[1] > 0) {
        	iC = Globais.PergTipo[1] * 100 / Globais.N;
        }
        if (Globais.PergTipo[2] > 0) {
        	iF = Globais.PergTipo[2] * 100 / Globais.N;
        }
        if (Globais.PergTipo[3] > 0) {
        	iM = Globais.PergTipo[3] * 100 / Globais.N;
        }

        // Index order is fixed: 0 sanguine, 1 choleric, 2 phlegmatic, 3 melancholic, matching the
        // counters TesteActivity raises for S, C, F and M.
        pbS.setProgress(iS);
        pbC.setProgress(iC);
        pbF.setProgress(iF);
        pbM.setProgress(iM);
        tS.setText("Sanguíneo - " + iS + "%");
        tC.setText("Colérico - " + iC + "%");
        tF.setText("Fleumático - " + iF + "%");
        tM.setText("Melancólico - " + iM + "%");
    }
	
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.btSteor:
    		Globais.WEB = "file:///android_asset/s.html";
    		break;
    	case R.id.btCteor:
    		Globais.WEB = "file:///android_asset/c.html";
    		break;
    	case R.id.btFteor:
    		Globais.WEB = "file:///android_asset/f.html";
    		break;
    	case R.id.btMteor:
    		Globais.WEB = "file:///android_asset/m.html";
    		break;
    	}
    	// Runs for any click, so an id outside the four cases reopens whatever page Globais.WEB
    	// last held.
    	i = new Intent(this, ResIndividuaisActivity.class);
    	startActivity(i);
    }
    /**
     * Back just closes this screen.
     */
    public void onBackPressed() {
    	finish();
	   }
}
