package com.milalin.client.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import image.cache.core.ImageCache;

/** 文章和应用列表适配器 */
public class ArticleListAdapter extends ArrayAdapter {

    public ArticleListAdapter(Context context, List list, ImageCache imageCache) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
