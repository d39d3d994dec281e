/*
 * Drives the app's screens under Robolectric, through the menu, the question screen, the results
 * and the page viewer, and checks both their views and the shared counters in Globais. Each test
 * opens the menu through Launcher, clicks a button by id, then starts whatever activity that click
 * requested. Globais.perg holds the question order and Globais.PergTipo holds one count per type,
 * so a test that checks counts reads them after the start button has reset them. Question data
 * comes from string-array resources p1 to p40.
 */
package nc79.version7d.teste4temperamentos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TemperamentosTest {
    /**
     * Returns the same activity so that a click can be nested inside next(...).
     */
    private static Activity click(Activity a, int id) {
        a.findViewById(id).performClick();
        return a;
    }

    /** Starts the activity that the last click asked for. */
    private static Activity next(Activity a) {
        // Takes the intent that the last click queued and starts the activity named by its
        // component. If nothing was started, the call fails on the null intent.
        return Launcher.start(shadowOf(a).getNextStartedActivity());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String[] question(Activity a, int n) {
        // Looks up the array resource "p" + n by name. A number with no such array gets id 0,
        // which getStringArray rejects.
        return a.getResources().getStringArray(a.getResources().getIdentifier("p" + n, "array", a.getPackageName()));
    }

    @Test
    public void launchOpensMenuWithEveryQuestionOnce() {
        assertTrue(Launcher.launch() instanceof MenuActivity);
        // Sorting a copy and matching it against 1..40, then checking the size, proves the order
        // holds each question exactly once.
        ArrayList<Integer> sorted = new ArrayList<>(Globais.perg);
        sorted.sort(null);
        for (int i = 0; i < 40; i++) {
            assertEquals(i + 1, (int) sorted.get(i));
        }
        assertEquals(40, sorted.size());
    }

    @Test
    public void startResetsCountsReshufflesAndShowsFirstQuestion() {
        Activity menu = Launcher.launch();
        ArrayList<Integer> before = new ArrayList<>(Globais.perg);
        // Seeds nonzero counts so that the all-zero check below shows that starting really resets
        // them.
        Globais.PergTipo = new int[]{3, 1, 4, 1};
        Activity teste = next(click(menu, R.id.btIniciar));
        assertTrue(teste instanceof TesteActivity);
        assertArrayEquals(new int[4], Globais.PergTipo);
        assertNotEquals(before, Globais.perg);
        String[] p = question(teste, Globais.perg.get(0));
        assertEquals("1/40", text(teste, R.id.tnperg));
        // Option k's text sits at index 3k+1 of the question array, so A is p[1] and D is p[10].
        assertEquals(p[1], text(teste, R.id.tA));
        assertEquals(p[10], text(teste, R.id.tD));
    }

    @Test
    public void fortyAnswersCountTheChosenTypesAndOpenResults() {
        Activity teste = next(click(Launcher.launch(), R.id.btIniciar));
        int[] buttons = {R.id.btA, R.id.btB, R.id.btC, R.id.btD};
        int[] expected = new int[4];
        for (int i = 0; i < 40; i++) {
            assertEquals((i + 1) + "/40", text(teste, R.id.tnperg));
            // Answer i presses button i % 4, and that option's type letter sits at index 3 * (i %
            // 4), for example index 9 for D. The letter's place in "SCFM" picks the counter it
            // should raise.
            String letter = question(teste, Globais.perg.get(i))[3 * (i % 4)];
            expected["SCFM".indexOf(letter)]++;
            click(teste, buttons[i % 4]);
            // Only the 40th answer may finish the question screen.
            assertEquals(i == 39, teste.isFinishing());
        }
        assertArrayEquals(expected, Globais.PergTipo);
        assertEquals(40, Arrays.stream(Globais.PergTipo).sum());
        assertTrue(next(teste) instanceof ResultadosActivity);
    }

    @Test
    public void explainShowsTheOptionWithoutCounting() {
        Activity teste = next(click(Launcher.launch(), R.id.btIniciar));
        String[] p = question(teste, Globais.perg.get(0));
        click(teste, R.id.btCx);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Index 7 of the question array is the explanation title and index 8 is its message.
        assertEquals(p[7], dialog.getTitle().toString());
        assertEquals(p[8], dialog.getMessage().toString());
        assertArrayEquals(new int[4], Globais.PergTipo);
        assertEquals("1/40", text(teste, R.id.tnperg));
    }

    @Test
    public void backOrPauseEndsTheTest() {
        Activity menu = Launcher.launch();
        Activity teste = next(click(menu, R.id.btIniciar));
        teste.onBackPressed();
        assertTrue(teste.isFinishing());
        // A second click on the same menu yields a fresh intent, so the pause path is tested on a
        // new activity.
        Intent start = shadowOf(click(menu, R.id.btIniciar)).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(TesteActivity.class, start).setup().pause().get().isFinishing());
    }

    @Test
    public void everyQuestionHasOneOptionOfEachType() {
        Activity menu = Launcher.launch();
        for (int n = 1; n <= 40; n++) {
            String[] p = question(menu, n);
            assertEquals("p" + n, 12, p.length);
            char[] letters = (p[0] + p[3] + p[6] + p[9]).toCharArray();
            Arrays.sort(letters);
            assertEquals("p" + n, "CFMS", new String(letters));
        }
    }

    @Test
    public void resultsShowTruncatedPercents() {
        Globais.PergTipo = new int[]{13, 0, 20, 7};
        Activity r = Launcher.start(new Intent(Launcher.launch(), ResultadosActivity.class));
        // Percents are truncated counts out of 40. For example 13/40 is 32.5 and shows as 32, 7/40
        // is 17.5 and shows as 17, and 20/40 shows as 50.
        assertEquals("Sanguíneo - 32%", text(r, R.id.tS));
        assertEquals("Colérico - 0%", text(r, R.id.tC));
        assertEquals("Fleumático - 50%", text(r, R.id.tF));
        assertEquals("Melancólico - 17%", text(r, R.id.tM));
        assertEquals(32, ((ProgressBar) r.findViewById(R.id.pBarS)).getProgress());
        assertEquals(17, ((ProgressBar) r.findViewById(R.id.pBarM)).getProgress());
    }

    private static void assertViewerShows(Activity viewer, String page) throws Exception {
        assertTrue(viewer instanceof ResIndividuaisActivity);
        WebView web = viewer.findViewById(R.id.webView);
        assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if the page is not bundled, so the loaded URL must also exist.
        viewer.getAssets().open(page).close();
    }

    @Test
    public void typeButtonsOpenTheirPages() throws Exception {
        Activity r = Launcher.start(new Intent(Launcher.launch(), ResultadosActivity.class));
        int[] buttons = {R.id.btSteor, R.id.btCteor, R.id.btFteor, R.id.btMteor};
        String[] pages = {"s.html", "c.html", "f.html", "m.html"};
        for (int i = 0; i < 4; i++) {
            assertViewerShows(next(click(r, buttons[i])), pages[i]);
        }
    }

    @Test
    public void theoryOpensTheTheoryPage() throws Exception {
        assertViewerShows(next(click(Launcher.launch(), R.id.btTeoria)), "t.html");
    }

    @Test
    public void viewerShowsAdsOnceLoaded() {
        // Runs AsyncTask work inline, so that idling the main looper is enough to deliver the ad's
        // loaded callback.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity viewer = next(click(Launcher.launch(), R.id.btTeoria));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ads).getVisibility());
    }

    @Test
    public void exitFinishesTheMenu() {
        Activity menu = click(Launcher.launch(), R.id.btSair);
        assertTrue(menu.isFinishing());
        // Exiting must also kill the app's own process, which Robolectric records instead of
        // carrying out.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
