/*
 * Runs the questionnaire one question at a time, in the order held by Globais.perg, and tallies
 * each answer into Globais.PergTipo. Each question is a string array resource read into Perg,
 * where every option takes three slots: a type letter at 0, 3, 6, 9; the option text at 1, 4, 7,
 * 10, which is also the dialog title; and an explanation at 2, 5, 8, 11. onClick maps an answer
 * button to its letter, raises the matching counter, slides the layout out and in, and loads the
 * next question. After Globais.N answers it opens ResultadosActivity instead.
 */
package nc79.version7d.teste4temperamentos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TesteActivity extends Activity implements OnClickListener {
    private TextView A, B, C, D, nP;
    /**
     * Perg, res and tipo are static, so they are shared by every instance and survive this
     * activity being finished.
     */
    private static String[] Perg;
    private static Resources res;
    /**
     * One-based number of the question on screen; Globais.perg.get(np - 1) gives the resource
     * number for it.
     */
    private int np = 1;
    private static String tipo = "";
    private AdView adView;
    private Context contexto;
    private LinearLayout Lteste;
    Animation anim1, anim2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Force to FULLSCREEN and NO STANDBY
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        //Force to PORTRAIT
      	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.teste);
        contexto = this;
        // anim1 slides the layout out to the right, and when it ends, the listener starts anim2 to
        // slide it back in from the left.
        anim1 = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        anim2 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
		    }
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				Lteste.startAnimation(anim2);
			}
		});

		adView = this.findViewById(R.id.adView);
        // execute() returns at once, and the ad loads after the background step without holding up
        // the first question.
        new ADSAsTask().execute();
        A = findViewById(R.id.tA);
        B = findViewById(R.id.tB);
        C = findViewById(R.id.tC);
        D = findViewById(R.id.tD);
        nP = findViewById(R.id.tnperg);
        Lteste = findViewById(R.id.LLteste);
        // res must be set before montaPegunta, which reads every question array through it.
        res = this.getResources();
        montaPegunta(Globais.perg.get(np-1));
    }

    private boolean ClickVal = false;
    @Override
    public void onClick(View v) {
    	// Both are reset first so an earlier answer cannot count again. Explanation buttons leave
    	// tipo empty, so they only show a dialog and never advance.
    	ClickVal = false;
    	tipo = "";
        switch (v.getId()) {
            case R.id.btA:
                tipo = Perg[0];
                break;
            case R.id.btB:
                tipo = Perg[3];
                break;
            case R.id.btC:
                tipo = Perg[6];
                break;
            case R.id.btD:
                tipo = Perg[9];
                break;
            case R.id.btAx:
                explica(1, 2);
                break;
            case R.id.btBx:
                explica(4, 5);
                break;
            case R.id.btCx:
                explica(7, 8);
                break;
            case R.id.btDx:
                explica(10, 11);
                break;
        }
        // Only the letters S, C, F and M count; any other value leaves ClickVal false and the
        // question stays on screen.
        if (tipo.equals("S")) {
        	Globais.PergTipo[0]++;
        	ClickVal = true;
        	Lteste.startAnimation(anim1);
        }
        if (tipo.equals("C")) {
        	Globais.PergTipo[1]++;
        	ClickVal = true;
        	Lteste.startAnimation(anim1);
        }
        if (tipo.equals("F")) {
        	Globais.PergTipo[2]++;
        	ClickVal = true;
        	Lteste.startAnimation(anim1);
        }
        if (tipo.equals("M")) {
        	Globais.PergTipo[3]++;
        	ClickVal = true;
        	Lteste.startAnimation(anim1);
        }
        // The text is replaced right away while anim1 is still running, so the new question slides
        // back in with anim2. With N = 40, answers 1 to 39 advance np, and the 40th, taken when np
        // equals N, ends the test.
        if (np<Globais.N && ClickVal) {
        		ClickVal = false;
        		tipo = "";
            	np++;
            	montaPegunta(Globais.perg.get(np-1));
        
        } else {
        	if (ClickVal) {
		    	// finish() comes before starting the results so this test cannot be returned to.
		    	// The counters in Globais.PergTipo stay for ResultadosActivity to read.
		    	finish();
		    	Intent i = new Intent(this, ResultadosActivity.class);
		    	startActivity(i);
        	}
        }
    }
    public void onBackPressed() {
    	finish();
	   }
    /**
     * Whenever the activity pauses it finishes, so a test cannot be resumed; partial counters
     * remain until the menu resets them.
     */
    public void onPause(){
    	finish();
    	super.onPause();
    }

    /**
     * X must be one of 1 to 40; any other value leaves Perg holding the previous question's array.
     * Each array needs at least 12 entries, since indices up to 10 are read here and up to 11 by
     * explica.
     */
    private void montaPegunta(int X) {
        switch (X) {
            case 1:
                Perg = res.getStringArray(R.array.p1);
                break;
            case 2:
                Perg = res.getStringArray(R.array.p2);
                break;
            case 3:
                Perg = res.getStringArray(R.array.p3);
                break;
            case 4:
                Perg = res.getStringArray(R.array.p4);
                break;
            case 5:
                Perg = res.getStringArray(R.array.p5);
                break;
            case 6:
                Perg = res.getStringArray(R.array.p6);
                break;
            case 7:
                Perg = res.getStringArray(R.array.p7);
                break;
            case 8:
                Perg = res.getStringArray(R.array.p8);
                break;
            case 9:
                Perg = res.getStringArray(R.array.p9);
                break;
            case 10:
                Perg = res.getStringArray(R.array.p10);
                break;
            case 11:
                Perg = res.getStringArray(R.array.p11);
                break;
            case 12:
                Perg = res.getStringArray(R.array.p12);
                break;
            case 13:
                Perg = res.getStringArray(R.array.p13);
                break;
            case 14:
                Perg = res.getStringArray(R.array.p14);
                break;
            case 15:
                Perg = res.getStringArray(R.array.p15);
                break;
            case 16:
                Perg = res.getStringArray(R.array.p16);
                break;
            case 17:
                Perg = res.getStringArray(R.array.p17);
                break;
            case 18:
                Perg = res.getStringArray(R.array.p18);
                break;
            case 19:
                Perg = res.getStringArray(R.array.p19);
                break;
            case 20:
                Perg = res.getStringArray(R.array.p20);
                break;
            case 21:
                Perg = res.getStringArray(R.array.p21);
                break;
            case 22:
                Perg = res.getStringArray(R.array.p22);
                break;
            case 23:
                Perg = res.getStringArray(R.array.p23);
                break;
            case 24:
                Perg = res.getStringArray(R.array.p24);
                break;
            case 25:
                Perg = res.getStringArray(R.array.p25);
                break;
            case 26:
                Perg = res.getStringArray(R.array.p26);
                break;
            case 27:
                Perg = res.getStringArray(R.array.p27);
                break;
            case 28:
                Perg = res.getStringArray(R.array.p28);
                break;
            case 29:
                Perg = res.getStringArray(R.array.p29);
                break;
            case 30:
                Perg = res.getStringArray(R.array.p30);
                break;
            case 31:
                Perg = res.getStringArray(R.array.p31);
                break;
            case 32:
                Perg = res.getStringArray(R.array.p32);
                break;
            case 33:
                Perg = res.getStringArray(R.array.p33);
                break;
            case 34:
                Perg = res.getStringArray(R.array.p34);
                break;
            case 35:
                Perg = res.getStringArray(R.array.p35);
                break;
            case 36:
                Perg = res.getStringArray(R.array.p36);
                break;
            case 37:
                Perg = res.getStringArray(R.array.p37);
                break;
            case 38:
                Perg = res.getStringArray(R.array.p38);
                break;
            case 39:
                Perg = res.getStringArray(R.array.p39);
                break;
            case 40:
                Perg = res.getStringArray(R.array.p40);
                break;
        }
        A.setText(Perg[1]);
        B.setText(Perg[4]);
        C.setText(Perg[7]);
        D.setText(Perg[10]);
        // Shows progress as current number over total, for example 7/40.
        nP.setText(np + "/" + Globais.N);
    }

    /**
     * T and Q are indices into Perg for the dialog's title and message; the OK button only closes
     * the dialog.
     */
    private void explica(int T, int Q) {
        new AlertDialog.Builder(contexto).setTitle(Perg[T]).setMessage(Perg[Q]).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    
    
    /**
     * Builds the ad request off the UI thread and loads it onto the banner in onPostExecute, which
     * runs on the UI thread.
     */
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

        protected void onPostExecute(Integer result) {
    		adView.loadAd(adRequest);
        }
    }
}
