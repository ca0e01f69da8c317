/*
 * Backs the picker grid with an in-memory list of CustomGallery items that the activity fills
 * through addAll. Selection lives on the items themselves: changeSelection flips one item's flag
 * and getSelected collects the flagged items in list order. Every getView decodes the cell's file
 * again. A first pass reads only the image size, which sets a power-of-two sample factor for the
 * real decode.
 */
package com.selravik.layout_frame;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter of the gallery picker: a sampled-down thumbnail per CustomGallery item and, in
 * multiple pick, a check mark on the selected ones.
 */
public class GalleryAdapter extends BaseAdapter {
	/** thumbnails are decoded at no less than this many pixels a side */
	private static final int THUMB_SIZE = 120;

	private final Context context;
	private final boolean multiplePick;
	private final ArrayList<CustomGallery> data = new ArrayList<CustomGallery>();

	public GalleryAdapter(Context context, boolean multiplePick) {
		this.context = context;
		this.multiplePick = multiplePick;
	}

	public void addAll(ArrayList<CustomGallery> files) {
		data.addAll(files);
		notifyDataSetChanged();
	}

	public void changeSelection(int position) {
		// This toggles rather than sets, so tapping a checked item again unchecks it.
		// notifyDataSetChanged redraws the check marks.
		data.get(position).isSeleted = !data.get(position).isSeleted;
		notifyDataSetChanged();
	}

	public ArrayList<CustomGallery> getSelected() {
		ArrayList<CustomGallery> selected = new ArrayList<CustomGallery>();
		for (CustomGallery item : data) {
			if (item.isSeleted) selected.add(item);
		}
		return selected;
	}

	public int getCount() {
		return data.size();
	}

	public CustomGallery getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
		CustomGallery item = data.get(position);
		BitmapFactory.Options o = new BitmapFactory.Options();
		// This pass fills outWidth and outHeight without allocating any pixels.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(item.sdcardPath, o);
		o.inSampleSize = 1;
		// Doubles the factor while both sides would still be at least 120 after one more halving.
		// Example: 1000x800 goes 1→2 (500x400), then 2→4 (250x200), then stops, because 1000/8 =
		// 125 but 800/8 = 100 < 120; the thumbnail is 250x200.
		while (o.outWidth / (o.inSampleSize * 2) >= THUMB_SIZE && o.outHeight / (o.inSampleSize * 2) >= THUMB_SIZE) {
			o.inSampleSize *= 2;
		}
		// Without this reset the second decode would again return no bitmap.
		o.inJustDecodeBounds = false;
		((ImageView) cell.findViewById(R.id.imgQueue)).setImageBitmap(BitmapFactory.decodeFile(item.sdcardPath, o));
		cell.findViewById(R.id.imgQueueMultiSelected)
				.setVisibility(multiplePick && item.isSeleted ? View.VISIBLE : View.GONE);
		return cell;
	}
}
