package com.selravik.layout_frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter for the app list: cell i shows icon i and name i. The addresses travel with the
 * names; the grid's click listener opens them.
 */
public class CustomAdapter extends BaseAdapter {
	private final Context context;
	private final String[] names;
	private final int[] icons;
	private final String[] addresses;

	public CustomAdapter(Context context, String[] names, int[] icons, String[] addresses) {
		this.context = context;
		this.names = names;
		this.icons = icons;
		this.addresses = addresses;
	}

	public int getCount() {
		return names.length;
	}

	public Object getItem(int position) {
		return addresses[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.programlist, parent, false);
		((ImageView) cell.findViewById(R.id.imageView1)).setImageResource(icons[position]);
		((TextView) cell.findViewById(R.id.textView1)).setText(names[position]);
		return cell;
	}
}
