/*
 * Shows MenuItem rows in the platform icon-and-text layout, with the title from toString and the
 * icon from the item's first icon resource.
 */
package com.milalin.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.milalin.client.model.MenuItem;

import java.util.List;

/** 左侧菜单适配器 */
public class MenuAdapter extends ArrayAdapter {

    public MenuAdapter(Context context, List items) {
        super(context, android.R.layout.activity_list_item, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(android.R.id.icon)).setImageResource(((MenuItem) getItem(position)).icons[0]);
        return row;
    }
}
