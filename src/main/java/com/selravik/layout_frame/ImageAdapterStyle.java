/*
 * Feeds a grid with images from a fixed array of drawable resource ids, building each cell from
 * the item_gridview layout and sizing it from MenuTall.CAMERA_WIDTH.
 */
package com.selravik.layout_frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle extends BaseAdapter {
	private Context context;
	private final int[] mThumbIds;

	public ImageAdapterStyle(Context c, int[] itemimages) {
		context = c;
		mThumbIds = itemimages;
	}

	public int getCount() {
	
		return mThumbIds.length;
	}

	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	// inflate a new grid item for each position referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View grid = layoutInflater.inflate(R.layout.item_gridview, null);
		ImageView imageView = (ImageView) grid.findViewById(R.id.img_moreapps);
	
		// The position indexes mThumbIds directly, so it must be below getCount(), which returns
		// the array length.
		imageView.setImageResource(mThumbIds[position]);

		// Each cell is taller than wide. With a CAMERA_WIDTH of 1020, the height is 340 and the
		// width 300, and the int cast truncates any fraction.
		imageView.getLayoutParams().height = (int) (MenuTall.CAMERA_WIDTH / 3f);
		imageView.getLayoutParams().width = (int) (MenuTall.CAMERA_WIDTH / 3.4f);
		
		return grid;
	}
	

}
