/*
 * Robolectric tests of the launch path and the static pages. They cover the splash screen's
 * consent dialog and what agreeing or refusing does, the policy and user clause pages the dialog
 * links to, the privacy page, and the news page built on a WebView. The agreement flag in
 * AppSettings decides whether the dialog appears at launch. follow from AppTestSupport turns the
 * activity one screen started into a running activity the test can inspect. Layout checks compare
 * the on-screen positions of each page's rows.
 */
package com.cytemex.counter;

import static com.cytemex.counter.AppTestSupport.follow;
import static com.cytemex.counter.AppTestSupport.idle;
import static com.cytemex.counter.AppTestSupport.launch;
import static com.cytemex.counter.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cytemex.counter.cpu.view.RotateLoading;
import com.cytemex.counter.newcpu.CpuMainActivity;
import com.cytemex.counter.newcpu.CpuWebActivity;
import com.cytemex.counter.utils.PrivacyActivity;
import com.cytemex.counter.utils.UserClauseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndPagesTest {

    private static AppSettings settings() {
        return new AppSettings(RuntimeEnvironment.getApplication(), "jishuqi");
    }

    private static Dialog consentDialog() {
        // The dialog is the latest one Robolectric recorded. Checking that it is showing and that
        // its title text matches makes a wrong dialog fail here rather than at a later click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("服务条款和隐私政策提示"));
        return dialog;
    }

    /** Each row of the page's content stands below the one before it, and all below the title bar. */
    private static void assertRowsInOrder(Activity page, int contentId, String firstRow) {
        // The first row's top must be at or below the title bar's top plus its height. For
        // example, a title at y 0 with height 48 requires the first row at 48 or lower. More than
        // 10 rows are required, and each row's top must not rise above the previous row's bottom,
        // which catches rows drawn over one another.
        ViewGroup content = page.findViewById(contentId);
        int[] titleBar = new int[2];
        page.findViewById(R.id.title).getLocationOnScreen(titleBar);
        int[] first = new int[2];
        content.getChildAt(0).getLocationOnScreen(first);
        assertTrue(first[1] >= titleBar[1] + page.findViewById(R.id.title).getHeight());
        assertEquals(firstRow, texts(content.getChildAt(0)));
        assertTrue(content.getChildCount() > 10);
        for (int i = 1; i < content.getChildCount(); i++) {
            View above = content.getChildAt(i - 1);
            View row = content.getChildAt(i);
            assertTrue("row " + i + " stands below row " + (i - 1), row.getTop() >= above.getBottom());
        }
    }

    /** The links drop a tap that comes within 800 ms of the one before, in this test or another. */
    private static void tapLink(View link) throws InterruptedException {
        // The 50 ms over the 800 ms window is needed even for a test's first tap, since the last
        // tap may have come from an earlier test.
        Thread.sleep(850);
        link.performClick();
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensTheCounterScreen() {
        MySplashTTActivity splash = launch().get();
        // btn_pos is the agree button. The idle lets the work posted by the click run before the
        // flag is read.
        consentDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        assertTrue(settings().getPrivacyAgreed());
        // The splash must start the counter screen after agreement and finish itself.
        follow(splash, NewMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchRefuseClosesTheApp() {
        MySplashTTActivity splash = launch().get();
        Dialog consent = consentDialog();
        consent.findViewById(R.id.btn_neg).performClick();
        idle();
        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(settings().getPrivacyAgreed());
        // After a refusal the splash starts no activity at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void secondLaunchSkipsTheDialog() {
        // Setting the flag before launch is all it takes for the dialog to be skipped.
        settings().setPrivacyAgreed(true);
        MySplashTTActivity splash = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        follow(splash, NewMainActivity.class);
    }

    @Test
    public void theDialogLinksOpenThePolicyAndTheUserClause() throws Exception {
        MySplashTTActivity splash = launch().get();
        Dialog consent = consentDialog();
        tapLink(consent.findViewById(R.id.txt_privacy));
        PolicyActivity policy = follow(splash, PolicyActivity.class).get();
        ShadowWebView page = shadowOf((WebView) policy.findViewById(R.id.wv));
        // The policy page loads a page from the app's assets. Opening the same asset throws if the
        // file is not packaged, so this line proves it exists.
        assertEquals("file:///android_asset/yszc2.html", page.getLastLoadedUrl());
        policy.getAssets().open("yszc2.html").close();

        tapLink(consent.findViewById(R.id.txt_user));
        UserClauseActivity clause = follow(splash, UserClauseActivity.class).get();
        assertRowsInOrder(clause, R.id.user_clause_content_rl, "用户服务协议");
        // The consent dialog is still showing after both links are followed.
        assertTrue(consent.isShowing());
    }

    @Test
    public void privacyPageShowsItsSectionsInOrderAndBackClosesIt() {
        // The page is built directly rather than reached through a link.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        idle();
        assertRowsInOrder(privacy, R.id.content_rl, "引言");
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void newsPageOpensLinksElsewhereUnlessMarkedAndGoesBackInItsHistory() {
        CpuMainActivity news = Robolectric.buildActivity(CpuMainActivity.class).setup().get();
        idle();
        WebView webView = news.findViewById(R.id.my_webview);
        ShadowWebView page = shadowOf(webView);
        RotateLoading spinner = news.findViewById(R.id.my_loadview);
        // The spinner is visible and its animation has started before any page finishes loading.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertTrue("the spinner turns while the page loads", spinner.getAnimation().hasStarted());
        assertEquals("no ad: the banner stays empty once its retries end",
                0, ((ViewGroup) news.findViewById(R.id.cpu_main_banner_container)).getChildCount());

        // A URL without the chk=1 parameter is intercepted, since the method returns true. It is
        // then opened in CpuWebActivity, whose only content view is a WebView that loads the same
        // URL.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://news.example/a?id=1"));
        CpuWebActivity opened = follow(news, CpuWebActivity.class).get();
        WebView link = (WebView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://news.example/a?id=1", shadowOf(link).getLastLoadedUrl());

        // A URL carrying chk=1 is not intercepted, so the WebView loads it itself and no activity
        // starts.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://news.example/b?id=2&chk=1"));
        assertNull(shadowOf(news).getNextStartedActivity());

        // When the page finishes, the spinner turns INVISIBLE, which keeps its space in the
        // layout, and its animation is cleared.
        page.getWebViewClient().onPageFinished(webView, "https://news.example/b?id=2&chk=1");
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertNull(spinner.getAnimation());

        // While the WebView has history, the back key is consumed and goes back one page.
        page.setCanGoBack(true);
        assertTrue(news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        page.setCanGoBack(false);
        // With no history left, a full down and up pair is dispatched because Activity's default
        // back handling acts on key up. goBack is not called again, and the activity finishes.
        news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(news.isFinishing());
    }
}
