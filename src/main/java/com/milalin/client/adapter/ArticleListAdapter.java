/*
 * Adapts AppInfo items to the platform's icon-and-text row. ArrayAdapter fills the text from each
 * item's toString, which is its title, and getView adds the icon from the image cache keyed by the
 * item's image URL.
 */
package com.milalin.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.milalin.client.model.AppInfo;

import java.util.List;

import image.cache.core.ImageCache;

/** 文章和应用列表适配器 */
public class ArticleListAdapter extends ArrayAdapter {
    private ImageCache imageCache;

    public ArticleListAdapter(Context context, List list, ImageCache imageCache) {
        super(context, android.R.layout.activity_list_item, android.R.id.text1, list);
        this.imageCache = imageCache;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ImageView icon = row.findViewById(android.R.id.icon);
        // Set on every call, so a recycled row never keeps the previous item's icon.
        icon.setImageBitmap(imageCache.getBitmap(((AppInfo) getItem(position)).getImgUrl()));
        return row;
    }
}
