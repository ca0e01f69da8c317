/*
 * Adapts a List of WorldPopulation items to rows that each show an icon and a text. getView reuses
 * a recycled row when it gets one, otherwise inflates listview_item, then fills the row from the
 * item at that position.
 */
package com.selravik.layout_frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter over WorldPopulation items: each row shows the item's icon and name.
 */
public class ListViewAdapter extends BaseAdapter {
	private final Context context;
	private final List<WorldPopulation> items;

	public ListViewAdapter(Context context, List<WorldPopulation> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still carries the previous item's text and icon, so both are set on every
		// call.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.listview_item, parent, false);
		((TextView) row.findViewById(R.id.country)).setText(items.get(position).getappName());
		((ImageView) row.findViewById(R.id.flag)).setImageResource(items.get(position).getappIcon());
		return row;
	}
}
