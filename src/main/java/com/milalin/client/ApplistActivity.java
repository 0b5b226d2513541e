/*
 * Recommended-apps screen with three tabs over one list view, each tab with its own click
 * listener. tabFlag holds the selected tab as a 1-based string and resetTabs copies it onto the
 * tab views. loadList shows the loading image, hides the list and starts a background thread.
 * showList then fills the list from appList, with icons taken from the shared image cache.
 */
package com.milalin.client;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.milalin.client.adapter.ArticleListAdapter;

import java.util.List;

import image.cache.core.ImageCache;

/** 推荐应用画面 */
public class ApplistActivity extends Activity {
    ApplistActivity context = this;
    List appList;
    String tabFlag = "1";
    /**
     * The activity is built on the main thread, so this handler runs posted runnables on that
     * thread.
     */
    Handler handler = new Handler();
    Runnable listRunnable = new ApplistRefreshRunnable(this);
    ImageView tabIndicator;
    AnimationDrawable loadingAnimation;
    ImageView loadingView;
    ListView listView;
    private View[] tabs;

    final void resetTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // Tab i matches when tabFlag equals i+1, so tabFlag "2" selects only tabs[1].
            tabs[i].setSelected(tabFlag.equals(String.valueOf(i + 1)));
        }
    }

    final void loadList() {
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        new ApplistLoadThread(this).start();
    }

    /**
     * Sets an adapter on a view, so callers must run it on the UI thread.
     */
    static void showList(ApplistActivity activity) {
        activity.listView.setAdapter(new ArticleListAdapter(activity, activity.appList,
                ImageCache.getInstance(activity)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist);
        tabIndicator = findViewById(R.id.applist_indicator);
        loadingView = findViewById(R.id.applist_loading);
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        loadingView.getViewTreeObserver().addOnPreDrawListener(new ApplistPreDrawListener(this));
        listView = findViewById(R.id.applist_list);
        tabs = new View[] {findViewById(R.id.applist_tab1), findViewById(R.id.applist_tab2),
                findViewById(R.id.applist_tab3)};
        tabs[0].setOnClickListener(new ApplistTab1Listener(this));
        tabs[1].setOnClickListener(new ApplistTab2Listener(this));
        tabs[2].setOnClickListener(new ApplistTab3Listener(this));
        findViewById(R.id.applist_close).setOnClickListener(new ApplistCloseListener(this));
        // Simulates a tap so the first tab's listener runs once at start.
        tabs[0].performClick();
    }
}
