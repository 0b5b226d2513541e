/*
 * Runs the app's screens under Robolectric against a local HTTP server on port 8765 that answers
 * from files in stubs/data, driving clicks, key presses, touches and menu rows, then checking
 * started intents, toasts, dialogs and stored data. Background work is waited on with await, which
 * polls a condition while advancing the main looper; helpers open the main list, read an article
 * or open a menu screen. Each test gets a new server and an emptied image cache and article list,
 * because both are static and would otherwise carry over between tests.
 */
package com.milalin.client;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.util.ConfigUtil;

import host.ContentServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import image.cache.core.ImageCache;

/** 各项功能的测试 */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    private ContentServer server;
    private final DownloadDatabase database = new DownloadDatabase(RuntimeEnvironment.getApplication());
    /**
     * One back-key press event, dispatched repeatedly by the menu test.
     */
    private final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(new File("stubs/data"), 8765);
        ImageCache.getInstance(null).clear();
        ConfigUtil.articleList = new ArrayList();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs the tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 250 rounds, each sleeping 20 ms of real time for background threads and advancing
        // 100 ms of looper time, so a condition gets about 5 s real and 25 s simulated time before
        // the assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity main(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits until the list adapter holds exactly 3 rows, which every caller treats as fully
        // loaded.
        await(() -> main.adapter != null && main.adapter.getCount() == 3);
        return main;
    }

    private static ContentActivity read(MainActivity main, int row) {
        // Robolectric only records started activities, so the intent MainActivity started is built
        // here by hand. As the article test shows, rows 1 to 3 are the articles newest first.
        main.listView.getRefreshableView().performItemClick(null, row, 0);
        return Robolectric.buildActivity(ContentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static boolean shows(ContentActivity content, String title) {
        TextView shown = content.findViewById(R.id.content_title);
        // An article counts as shown once the progress dialog is gone, the title view matches and
        // the WebView's last loaded HTML contains the title.
        return !content.progressDialog.isShowing() && title.contentEquals(shown.getText())
                && shadowOf(content.webView).getLastLoadDataWithBaseURL().data.contains(title);
    }

    private static String started(Activity activity) {
        // Returns and consumes the next started intent as a URI string; with none pending, toUri
        // is called on null and throws.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void startListsServerArticlesThenStoredOnesAndShowsTheSavedAd() throws Exception {
        SplashActivity first = setupActivity(SplashActivity.class);
        // Advances 3 s so the splash screen has started its next activity, which main then builds
        // and waits on.
        idle(3000);
        System.out.println(main(shadowOf(first).getNextStartedActivity()).appList);
        // Waits for background loading: two titles, the type 3 config stored and the ad image
        // cached.
        await(() -> ConfigUtil.titles.length() == 2 && database.getConfig("3") != null
                && ImageCache.getInstance(first).getBitmap("firstadimage") != null);
        // With the server stopped and the cache cleared, later starts must rely on stored data:
        // the list still reaches 3 rows and the splash still shows the ad image.
        server.stop();
        ImageCache.getInstance(first).clear();
        main(null);
        SplashActivity splash = setupActivity(SplashActivity.class);
        View ad = splash.findViewById(R.id.ad_image);
        assertTrue(((ImageView) ad).getDrawable() instanceof BitmapDrawable && ad.performClick());
        // Clicking the ad must start an intent for a web page.
        assertTrue(started(splash).startsWith("http://www.milalin.com/"));
        // Forcing a refresh while the server is down must end in the network-failure toast.
        ConfigUtil.setNeedRefresh(splash, true);
        setupActivity(MainActivity.class);
        await(() -> String.valueOf(getTextOfLatestToast()).startsWith("抱歉，由于网络原因"));
    }

    /**
     * Clicks a button of the newest dialog and returns its label, so a test checks both which
     * button it pressed and how it was titled.
     */
    private static String click(int id) {
        TextView button = getLatestDialog().findViewById(id);
        button.performClick();
        return button.getText().toString();
    }

    @Test
    public void offlineDialogExitsSkipsOrWaitsForNetwork() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the splash screen shows its offline dialog; the previous network
        // info is kept to restore later.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity exit = setupActivity(SplashActivity.class);
        // The exit button here, and the back key on a second screen, must each finish their splash
        // screen.
        assertEquals("退出", click(R.id.exit_dialog_button));
        SplashActivity backed = setupActivity(SplashActivity.class);
        getLatestDialog().onBackPressed();
        // Runs tasks already posted to the main looper before the finish check.
        idle(0);
        assertTrue(exit.isFinishing() && backed.isFinishing());
        SplashActivity skip = setupActivity(SplashActivity.class);
        // On this later start the same button is labelled skip and must open MainActivity.
        assertEquals("跳过", click(R.id.exit_dialog_button));
        assertTrue(started(skip).contains("MainActivity"));
        SplashActivity waiting = setupActivity(SplashActivity.class);
        // Settings opens the system settings; the screen then starts nothing for 6 s while offline
        // and MainActivity within 6 s once the network is restored.
        assertEquals("设置", click(R.id.set_dialog_button));
        assertTrue(started(waiting).contains("SETTINGS"));
        idle(6000);
        assertNull(shadowOf(waiting).getNextStartedActivity());
        shadowOf(manager).setActiveNetworkInfo(online);
        idle(6000);
        assertTrue(started(waiting).contains("MainActivity"));
    }

    private static void pull(MainActivity main, float... ys) {
        // Lets pending list work settle for 1 s before the gesture.
        idle(1000);
        for (int i = 0; i < ys.length; i++) {
            long now = SystemClock.uptimeMillis();
            // The first y is a down event, the last an up, the rest moves, all at x 100; e.g. 100,
            // 130, 140, 600, 600 pulls down and 300, 270, 260, -200, -200 pulls up.
            main.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
    }

    @Test
    public void pullDownAddsNewerOnTopAndPullUpAppendsOlder() throws Exception {
        // Stores only the middle loaded article, so the pulls below must add the newer one on top
        // (2 rows) and then the older one below (3 rows).
        database.saveArticles(new ArrayList(main(null).appList.subList(1, 2)));
        MainActivity main = setupActivity(MainActivity.class);
        pull(main, 100, 130, 140, 600, 600);
        await(() -> main.adapter.getCount() == 2);
        pull(main, 300, 270, 260, -200, -200);
        await(() -> main.adapter.getCount() == 3);
        // Stored articles must end newest first.
        assertEquals("[第3期, 第2期, 第1期]", database.getArticles().toString());
    }

    private static int icon(ContentActivity content) {
        return shadowOf(content.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void articleShowsHtmlMovesTogglesFavoriteAndBanner() throws Exception {
        MainActivity main = main(null);
        // Row 2 opens 第2期; prev moves to the newer 第3期, the first row, where prev is disabled and
        // the banner hidden.
        ContentActivity content = read(main, 2);
        await(() -> shows(content, "第2期"));
        content.prevButton.performClick();
        await(() -> shows(content, "第3期"));
        assertFalse(content.prevButton.isEnabled() || content.topImage.isShown());
        content.favoriteButton.performClick();
        // The favorite is stored under the page name a3.html, and the button icon follows its
        // state.
        assertTrue(database.isFavorite("a3.html") && icon(content) == R.drawable.favorite);
        content.favoriteButton.performClick();
        assertFalse(database.isFavorite("a3.html") || icon(content) == R.drawable.favorite);
        // Next on the last row must show a toast instead of moving.
        read(main, 3).nextButton.performClick();
        await(() -> "已经是最后一条！".equals(getTextOfLatestToast()));
        // With config types 1 and 2 enabled, and 1 pointing its image at the test server, a newly
        // opened article must show the top banner.
        database.saveConfig("1", "{\"enabled\":true,\"imgUrl\":\"http://127.0.0.1:8765/ad.png\"}");
        database.saveConfig("2", "{\"enabled\":true}");
        ContentActivity banner = read(main(null), 1);
        await(() -> ((BitmapDrawable) banner.topImage.getDrawable()).getBitmap() != null);
        assertTrue(banner.topImage.isShown());
        // Moving to the next article must still work after the server stops.
        server.stop();
        banner.nextButton.performClick();
        await(() -> shows(banner, "第2期"));
    }

    @Test
    public void menuIconAndBackToggleMenuAndBackTwiceLeaves() throws Exception {
        MainActivity main = main(null);
        View menu = main.findViewById(R.id.menu_listview);
        // The header's left icon opens the menu; one back closes it, the next shows the quit toast
        // and a third finishes.
        main.findViewById(R.id.room_header_left_image).performClick();
        assertTrue(menu.isShown());
        main.dispatchKeyEvent(back);
        assertFalse(menu.isShown());
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.quit_app), getTextOfLatestToast());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuRowsOpenTheirScreensAndClearCache() throws Exception {
        MainActivity main = main(null);
        ListView menu = main.findViewById(R.id.menu_listview);
        // Expected intent fragments per menu row; an empty one matches any intent, yet started
        // still throws if nothing was started. Row 1 is not checked for an intent; the last
        // assertion expects the list and stored articles to be empty after the loop.
        String[] opened = {"", "", "", "market://details?id=com.milalin.client", "mailto:feedback@milalin.com", ""};
        for (int row = 0; row < opened.length; row++) {
            main.findViewById(R.id.room_header_left_image).performClick();
            menu.performItemClick(null, row, 0);
            assertFalse(menu.isShown());
            assertTrue(row == 1 || started(main).contains(opened[row]));
        }
        assertTrue(main.adapter.isEmpty() && database.getArticles().isEmpty());
    }

    @Test
    public void signInAskedBeforeReadingWhenEnabled() throws Exception {
        // Enabling config type 3 gates reading behind sign-in: a row click must toast and start
        // nothing until the user icon is clicked.
        database.saveConfig("3", "{\"enabled\":true}");
        MainActivity main = main(null);
        ListView list = main.listView.getRefreshableView();
        list.performItemClick(null, 1, 0);
        assertEquals("请先登录", getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.room_usericon).performClick();
        list.performItemClick(null, 1, 0);
        assertTrue(started(main).contains("ContentActivity"));
    }

    /**
     * Clicks a menu row on a fresh main screen, then builds whichever activity class the resulting
     * intent names; the tests open row 0, 2 and 5.
     */
    private static <T extends Activity> T open(int row) throws Exception {
        MainActivity main = main(null);
        ((ListView) main.findViewById(R.id.menu_listview)).performItemClick(null, row, 0);
        return setupActivity((Class<T>) Class.forName(shadowOf(main).getNextStartedActivity().getComponent()
                .getClassName()));
    }

    private static boolean shows(ApplistActivity apps, int count, String title, int center, int right) {
        // Reads the tab indicator's position from its layout rules, where -1 is
        // RelativeLayout.TRUE and 0 means unset; e.g. tab one expects center 0 and right -1, tab
        // three both 0, tab two center -1 and right 0.
        int[] rules = ((RelativeLayout.LayoutParams) apps.tabIndicator.getLayoutParams()).getRules();
        return rules[RelativeLayout.CENTER_HORIZONTAL] == center && rules[RelativeLayout.ALIGN_PARENT_RIGHT] == right
                && apps.listView.isShown() && apps.listView.getCount() == count
                && apps.listView.getItemAtPosition(0).toString().equals(title);
    }

    @Test
    public void applistOpensOnTabOneAndLoadsEachTab() throws Exception {
        ApplistActivity apps = open(0);
        await(() -> shows(apps, 1, "米拉林阅读", 0, -1));
        apps.findViewById(R.id.applist_tab3).performClick();
        await(() -> shows(apps, 2, "米拉林笔记", 0, 0));
        apps.findViewById(R.id.applist_tab2).performClick();
        await(() -> shows(apps, 1, "米拉林相册", -1, 0));
        apps.findViewById(R.id.applist_close).performClick();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void qrcodeShowsServerImageSharesAndGoesBack() throws Exception {
        QrcodeActivity qr = open(2);
        await(() -> qr.imageView.getDrawable() instanceof BitmapDrawable);
        qr.findViewById(R.id.qr_dialog_button).performClick();
        // The started intent wraps another in EXTRA_INTENT, as a chooser does; the wrapped one
        // must carry the image URL as its text.
        Intent share = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(qr.imageUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        qr.findViewById(R.id.qr_back).performClick();
        assertTrue(qr.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        AboutActivity about = open(5);
        TextView name = about.findViewById(R.id.about_name);
        TextView version = about.findViewById(R.id.about_version);
        // Name and version are joined with a space so a single assertion checks both.
        assertEquals("米拉林 版本 6.0", name.getText() + " " + version.getText());
        about.findViewById(R.id.about_close).performClick();
        assertTrue(about.isFinishing());
    }
}
