/*
 * Shows the start menu, builds the shared question order and launches the test, the theory page or
 * exits. On creation it fills Globais.perg with the numbers 1 to Globais.N in random order.
 * Starting a test clears the four answer counters and reshuffles that same list, so TesteActivity
 * walks every question once in a fresh order.
 */
package nc79.version7d.teste4temperamentos;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;

public class MenuActivity extends Activity implements OnClickListener {
    private Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Force to FULLSCREEN and NO STANDBY
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
    	//Force to PORTRAIT
      	setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	
        setContentView(R.layout.menu);
        Globais.perg = geraRandom(Globais.N);
        Log.e("XXX", Globais.perg.toString());
    }

    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.btIniciar:
    		// The counters are reset here because TesteActivity only increments them and
    		// ResultadosActivity reads them.
    		Globais.PergTipo = new int[]{0,0,0,0};
            Collections.shuffle(Globais.perg);
    		i = new Intent(this, TesteActivity.class);
    		startActivity(i);
    		break;
    	case R.id.btTeoria:
    		Globais.WEB = "file:///android_asset/t.html";
    		i = new Intent(this, ResIndividuaisActivity.class);
    		startActivity(i);
    		break;
    	case R.id.btSair:
    		finish();
    		android.os.Process.killProcess(android.os.Process.myPid());
    		break;
    	}
    }	
    
    /**
     * Back is swallowed, so only the exit button leaves the menu.
     */
    public void onBackPressed() {
    }
    
    /**
     * Returns 1..Q shuffled; for example, Q = 3 could give [2, 3, 1], and Q = 0 gives an empty
     * list.
     */
    public ArrayList<Integer> geraRandom(int Q) {
    	// ER Aleatorio sem repeticao
    	ArrayList<Integer> nperg = new ArrayList<Integer>();
        for (int i = 0; i < Q; i++) {
        	nperg.add(i+1);
        }
	    Collections.shuffle(nperg);
	    return nperg;
	}
}
