/*
 * Robolectric tests that drive the whole screen chain: Splash, policypp, Slideer, boygirl, Sys,
 * MainActivity and finally numbra. The helpers build on one another. launch creates Splash, intro
 * reaches Slideer, and boygirl reaches the first choosing screen, so every test gets to its screen
 * by the same clicks. follow ties the steps together by taking the intent the previous screen
 * started and building the next activity from it. The ad counter in shared preferences is checked
 * to rise by one on each step that advances.
 */
package telvelin.telvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

// Each test starts at Splash, as the launcher does, and follows the intents that each screen starts.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static int ads(Activity activity) {
        // Returns 0 until some screen has written the counter; Robolectric gives each test fresh
        // preferences, so counts start from zero.
        return activity.getSharedPreferences("savefile", Context.MODE_PRIVATE).getInt("ad", 0);
    }

    private static void waitTimer() {
        // Runs every main-looper task posted within the next four seconds, which fires the delayed
        // reveal in Splash and MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Each call consumes the oldest recorded intent; if none was started it returns null and
        // the next line fails with NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup drives create, start, resume and visible so the new screen's views can be clicked;
        // passing the intent keeps any extras the previous screen set.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    // Splash as the launcher starts it, through the manifest's MAIN/LAUNCHER entry.
    private static Splash launch() {
        // Resolves whichever activity the manifest marks as launcher and returns null if there is
        // none, so this checks the manifest as well as Splash.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("telvelin.telvelin");
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    private static Slideer intro() {
        Splash splash = launch();
        waitTimer();
        splash.findViewById(R.id.button).performClick();
        policypp policy = follow(splash, policypp.class);
        policy.findViewById(R.id.button).performClick();
        return follow(policy, Slideer.class);
    }

    private static boygirl boygirl() {
        Slideer slideer = intro();
        // With PAGES = 4 the clicks move pages 0→1→2→3 and the fourth, on Finish, starts boygirl;
        // the rate dialog that opens on the second click does not stop performClick.
        for (int i = 0; i < Splash.PAGES; i++)
            slideer.findViewById(R.id.btn).performClick();
        return follow(slideer, boygirl.class);
    }

    private static void clickTo2(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the button by its text instead of an id, so the same helper works on boygirl and
        // Sys; get(0) throws if no view shows that text.
        screen.getWindow().getDecorView().findViewsWithText(found, "Next", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void splashShowsStartAfterFourSecondsAndOpensPolicy() {
        Splash splash = launch();
        Button button = splash.findViewById(R.id.button);
        View progress = splash.findViewById(R.id.progressBar);
        // The loop in boygirl() and the page and dot counts below all rely on this value.
        assertEquals(4, Splash.PAGES);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        waitTimer();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("start", button.getText().toString());

        button.performClick();
        assertEquals(policypp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // One ad step from this click alone, since the counter starts at zero.
        assertEquals(1, ads(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void policyButtonOpensIntro() {
        intro();
    }

    @Test
    public void introPagesDotsRateDialogOnceAndFinish() {
        Slideer slideer = intro();
        ViewPager pager = slideer.findViewById(R.id.splash_viewpager);
        LinearLayout dots = slideer.findViewById(R.id.layout);
        Button btn = slideer.findViewById(R.id.btn);
        int used = ContextCompat.getColor(slideer, R.color.used);
        int notUsed = ContextCompat.getColor(slideer, R.color.not_used);
        assertEquals(Splash.PAGES, pager.getAdapter().getCount());
        assertEquals(Splash.PAGES, dots.getChildCount());
        // The current page's dot uses the used colour and every other dot uses not_used.
        assertEquals(used, ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertEquals("Next", btn.getText().toString());

        btn.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(used, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertEquals(notUsed, ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertNull(ShadowDialog.getLatestDialog());
        // 2 = 1 from Splash's start click plus 1 from this page step.
        assertEquals(2, ads(slideer));

        // The step from page 1 to page 2 is the one that opens the rate dialog.
        btn.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btn_rate).performClick();
        assertFalse(rate.isShowing());
        assertTrue(slideer.getSharedPreferences("savefile", Context.MODE_PRIVATE).getBoolean("rate", false));
        assertEquals("market://details?id=telvelin.telvelin", shadowOf(slideer).getNextStartedActivity().getDataString());

        // Clears the recorded dialog so the assertNull below sees only what the repeated step
        // does; after rating stored "rate", stepping from page 1 again opens nothing.
        ShadowDialog.reset();
        pager.setCurrentItem(1);
        btn.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        btn.performClick();
        assertEquals("Finish", btn.getText().toString());
        btn.performClick();
        follow(slideer, boygirl.class);
    }

    @Test
    public void rateOpensStoreWebPageWithoutStoreApp() {
        Slideer slideer = intro();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=telvelin.telvelin"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(slideer.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Makes startActivity throw for intents no activity resolves, so the market link fails and
        // only the https store page, registered for a made-up browser, can open.
        shadowOf(slideer.getApplication()).checkActivities(true);
        Button btn = slideer.findViewById(R.id.btn);
        btn.performClick();
        btn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(web.getData(), shadowOf(slideer).getNextStartedActivity().getData());
    }

    @Test
    public void choosingScreensNeedAChoiceAndShowItsMark() {
        Activity screen = boygirl();
        String[] toasts = {"please chose your sex!", "please chose your System!"};
        // Index 0 is boygirl and 1 is Sys; each pairs the toast shown with no choice against the
        // screen the choice leads to.
        Class<?>[] next = {Sys.class, MainActivity.class};
        for (int s = 0; s < 2; s++) {
            // Looked up again on each pass because screen changes to the next activity.
            View bgMale = screen.findViewById(R.id.bg_male), bgFemale = screen.findViewById(R.id.bg_female);
            assertEquals(View.INVISIBLE, bgMale.getVisibility());
            clickTo2(screen);
            assertEquals(toasts[s], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());

            screen.findViewById(R.id.male).performClick();
            assertEquals(View.VISIBLE, bgMale.getVisibility());
            // The marks are exclusive, so picking female hides the male mark.
            screen.findViewById(R.id.female).performClick();
            assertEquals(View.VISIBLE, bgFemale.getVisibility());
            assertEquals(View.INVISIBLE, bgMale.getVisibility());

            int before = ads(screen);
            clickTo2(screen);
            assertEquals(before + 1, ads(screen));
            // asSubclass turns Class<?> into the Class<T extends Activity> that follow requires.
            screen = follow(screen, next[s].asSubclass(Activity.class));
        }
    }

    @Test
    public void mainShowsButtonAfterFourSecondsAndOpensLastScreen() {
        boygirl boygirl = boygirl();
        boygirl.findViewById(R.id.male).performClick();
        clickTo2(boygirl);
        Sys sys = follow(boygirl, Sys.class);
        sys.findViewById(R.id.male).performClick();
        clickTo2(sys);
        MainActivity main = follow(sys, MainActivity.class);
        Button button = main.findViewById(R.id.button);
        assertEquals(View.GONE, button.getVisibility());

        waitTimer();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        int before = ads(main);
        button.performClick();
        assertEquals(before + 1, ads(main));
        // MainActivity finishes itself as it opens numbra, so Back cannot return to it.
        assertTrue(main.isFinishing());
        follow(main, numbra.class);
    }
}
