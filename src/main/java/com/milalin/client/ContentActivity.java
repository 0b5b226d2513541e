/*
 * Article detail screen. onCreate reads the show-image flag and the article id from the intent,
 * finds that id's position in the shared article list, and starts one thread for the top image and
 * one for the text. Those helpers write back into the package-private fields here and use the
 * static setters and update methods to refresh the title bar and buttons. One click listener
 * serves the prev, next, favorite and back buttons.
 */
package com.milalin.client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.model.AppInfo;
import com.milalin.client.util.ConfigUtil;

import org.json.JSONObject;

/** 文章详细画面 */
public class ContentActivity extends Activity {
    ContentActivity context = this;
    AppInfo article;
    String articleId;
    /**
     * Position in ConfigUtil.articleList; it stays -1 when the id is not found.
     */
    int index = -1;
    String htmlContent;
    DownloadDatabase database = new DownloadDatabase(this);
    boolean showImage;
    JSONObject imageConfig;
    Bitmap imageBitmap;
    private boolean hasImage;
    private boolean imageLoading;
    Handler handler = new ContentMessageHandler(this);
    Runnable imageRunnable = new ContentImageRunnable(this);
    ImageView topImage;
    WebView webView;
    View loadingView;
    TextView loadingText;
    View prevButton;
    View nextButton;
    ImageView favoriteButton;
    ProgressDialog progressDialog;

    /**
     * Assigns and returns the value, so helper classes can set the private flag inside an
     * expression.
     */
    static boolean setHasImage(ContentActivity activity, boolean value) {
        return activity.hasImage = value;
    }

    static boolean setImageLoading(ContentActivity activity, boolean value) {
        return activity.imageLoading = value;
    }

    static void updateTitleBar(ContentActivity activity) {
        ((TextView) activity.findViewById(R.id.content_title)).setText(activity.article.getTitle());
        // The top image shows only when hasImage is set and it is either still loading or has a
        // bitmap; for example hasImage true, imageLoading false and imageBitmap null hides it.
        boolean shown = activity.hasImage && (activity.imageLoading || activity.imageBitmap != null);
        activity.topImage.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    static void updateButtons(ContentActivity activity) {
        // Previous is enabled only past the first entry; index -1 or 0 disables it.
        activity.prevButton.setEnabled(activity.index > 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content);
        showImage = getIntent().getBooleanExtra("contentShowFlg", false);
        // Both flags start equal to the intent flag, which defaults to false.
        hasImage = imageLoading = showImage;
        topImage = findViewById(R.id.content_image);
        webView = findViewById(R.id.content_webview);
        loadingView = findViewById(R.id.content_loading);
        loadingText = findViewById(R.id.content_loading_text);
        prevButton = findViewById(R.id.content_prev);
        nextButton = findViewById(R.id.content_next);
        favoriteButton = findViewById(R.id.content_favorite);
        progressDialog = new ProgressDialog(this);
        View.OnClickListener listener = new ContentClickListener(this);
        prevButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
        favoriteButton.setOnClickListener(listener);
        findViewById(R.id.content_back).setOnClickListener(listener);

        articleId = getIntent().getStringExtra("id");
        // No break, so when several entries share the id the last match wins.
        for (int i = 0; i < ConfigUtil.articleList.size(); i++) {
            if (((AppInfo) ConfigUtil.articleList.get(i)).getFileName().equals(articleId)) {
                index = i;
            }
        }
        new ContentImageLoadThread(this).start();
        new ContentLoadThread(this, index).start();
    }
}
