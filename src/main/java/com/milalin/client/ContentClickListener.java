/*
 * Routes clicks from the detail screen by view id: prev and next load the neighboring article,
 * favorite toggles the stored flag, and any other id closes the screen.
 */
package com.milalin.client;

import android.view.View;

/** 文章详细画面按键监听 */
final class ContentClickListener implements View.OnClickListener {
    private ContentActivity activity;

    ContentClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.content_prev:
            // No range check here; ContentLoadThread clears the article when index-1 or index+1
            // falls outside the list.
            new ContentLoadThread(activity, activity.index - 1).start();
            break;
        case R.id.content_next:
            new ContentLoadThread(activity, activity.index + 1).start();
            break;
        case R.id.content_favorite:
            // Inverts the stored state, then shows the icon that matches the new value.
            boolean favorite = !activity.database.isFavorite(activity.articleId);
            activity.database.setFavorite(activity.articleId, favorite);
            activity.favoriteButton.setImageResource(favorite ? R.drawable.favorite : R.drawable.favorite_d);
            break;
        default:
            activity.finish();
            break;
        }
    }
}
