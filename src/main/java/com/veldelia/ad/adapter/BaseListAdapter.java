/*
 * Base for the list and grid adapters. getView reuses convertView or inflates layoutId, then puts
 * the subclass's getText result into tvName. When the row has a type, it also gives the row a
 * click listener that reports the position and type. Subclasses that show more than the text call
 * super.getView first and then fill their extra views.
 */
package com.veldelia.ad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridador.base.interfaces.Api;
import com.veldelia.ad.R;

import java.util.List;

/**
 * The home screen's list and grid adapters: a row of layoutId for each item, showing its text in
 * tvName. Where a type is given, a tap on a row calls onAppItemClick(position, type).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final List<T> list;
    private final int layoutId;
    private final String type;
    /**
     * Rows with a non-null type call this on a tap, so the screen sets it before the rows can be
     * tapped.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    BaseListAdapter(Context context, List<T> list, int layoutId, String type) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.type = type;
    }

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row gets its text and click listener replaced, so it reports the new position
        // and never the one it was built for.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.tvName)).setText(getText(getItem(position)));
        // With a null type the row gets no listener of its own, so the AdapterView's item click
        // handles the taps, as GGoodAdapter needs.
        if (type != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppItemClick(position, type);
                }
            });
        }
        return view;
    }

    protected abstract String getText(T item);
}
