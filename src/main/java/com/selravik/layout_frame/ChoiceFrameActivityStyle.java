/*
 * Shows the 48 frame thumbnails in a grid and, when one is tapped, starts LayoutFrame with that
 * frame's 1-based number as an intent extra. The order of the thumbnail array is what ties a grid
 * cell to the frame a tap opens.
 */
package com.selravik.layout_frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid of the 48 frame styles. A tap opens the editor with the frame's number, 1..48.
 */
public class ChoiceFrameActivityStyle extends Activity {
	/**
	 * Intent extra key under which the tapped frame's number travels to LayoutFrame.
	 */
	public static final String NUMBERFRAME = "NUMBERFRAME";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_frame_style);
		// thumbnail i is frame i + 1
		int[] thumbs = new int[] {
				R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6, R.drawable.t7, R.drawable.t8,
				R.drawable.t9, R.drawable.t10, R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14, R.drawable.t15, R.drawable.t16,
				R.drawable.t17, R.drawable.t18, R.drawable.t19, R.drawable.t20, R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t24,
				R.drawable.t25, R.drawable.t26, R.drawable.t27, R.drawable.t28, R.drawable.t29, R.drawable.t30, R.drawable.t31, R.drawable.t32,
				R.drawable.t33, R.drawable.t34, R.drawable.t35, R.drawable.t36, R.drawable.t37, R.drawable.t38, R.drawable.t39, R.drawable.t40,
				R.drawable.t41, R.drawable.t42, R.drawable.t43, R.drawable.t44, R.drawable.t45, R.drawable.t46, R.drawable.t47, R.drawable.t48 };
		GridView gv = (GridView) findViewById(R.id.gridView1);
		// The adapter shows the array in order, so cell i shows t(i + 1). Reordering the array
		// would show thumbnails that no longer match the frame a tap opens.
		gv.setAdapter(new ImageAdapterStyle(this, thumbs));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ChoiceFrameActivityStyle.this, LayoutFrame.class);
				// Grid positions are 0-based and frames 1-based. Tapping the fifth cell (position
				// 4) sends 5, and the last cell (position 47) sends 48.
				intent.putExtra(NUMBERFRAME, position + 1);
				startActivity(intent);
			}
		});
	}
}
