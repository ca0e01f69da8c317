/*
 * An ImageView drawn through one Matrix that holds the photo's placement. fit() resets that matrix
 * to a centred fill that covers the slot, and drag and pinch gestures append translations and
 * scales to it. Every touch goes to a ScaleGestureDetector and a GestureDetector, and scrolling is
 * ignored while a pinch is under way. Fitting needs a drawable and a non-zero size, so a fit asked
 * for before layout waits in fitPending until onSizeChanged. A long press looks this view's id up
 * among the ten slot ids and posts that index to the handler the host set.
 */
package com.selravik.layout_frame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A photo slot of a frame (ids pic0..pic9). The photo fills the slot, centred; a drag moves it
 * and a pinch zooms it. A long press sends the slot's index, 0..9, under "KEY" to the long
 * click handler.
 */
public class custom_imageview extends ImageView {
	/**
	 * A slot's index in this array is the number sent on long press. A view whose id is not listed
	 * sends nothing.
	 */
	private static final int[] SLOT_IDS = { R.id.pic0, R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4,
			R.id.pic5, R.id.pic6, R.id.pic7, R.id.pic8, R.id.pic9 };

	private Activity mainactivity;
	private Handler longClickHandler;
	private final Matrix matrix = new Matrix();
	/** set until the drawable has been fitted to a laid-out slot */
	private boolean fitPending = true;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public custom_imageview(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX makes the view draw through setImageMatrix, which both the fit and the gestures
		// rely on.
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (!scaleDetector.isInProgress()) {
					// distanceX and distanceY are the old position minus the new one, so they are
					// negated to move the photo with the finger. A drag from x 50 to 90 shifts it
					// 40 pixels right.
					matrix.postTranslate(-distanceX, -distanceY);
					setImageMatrix(matrix);
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				sendLongClick();
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scaling about the focus point keeps the spot between the fingers in place. Each
				// event's factor multiplies into the matrix, so the zoom builds up over the pinch.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	public void setMainactivity(Activity mainactivity) {
		this.mainactivity = mainactivity;
	}

	public void setLongClickHandler(Handler handler) {
		longClickHandler = handler;
	}

	/** Fits the drawable just set to fill the slot, centred, dropping any drag or zoom. */
	public void initializeValues3() {
		// The flag is set first so that, if the view is not laid out yet, onSizeChanged does the
		// fit later.
		fitPending = true;
		fit();
	}

	private void fit() {
		Drawable d = getDrawable();
		// Before layout the size is 0. The method then returns with fitPending still set, so the
		// next size change retries.
		if (d == null || getWidth() == 0 || getHeight() == 0) return;
		fitPending = false;
		float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// The larger of the two ratios makes the photo cover both axes, and the overflow is
		// cropped. Example: a 300x200 photo in a 150x150 slot gives max(0.5, 0.75) = 0.75, so
		// 225x150, shifted (150 - 225) / 2 = -37.5 in x to centre it.
		float scale = Math.max(getWidth() / dw, getHeight() / dh);
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
		setImageMatrix(matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the first size change after a new drawable refits it. Later size changes keep the
		// user's drag and zoom.
		if (fitPending) fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees each event first, so isInProgress is already current when
		// onScroll runs.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of this gesture's events coming to this view.
		return true;
	}

	private void sendLongClick() {
		// With no handler set, a long press does nothing.
		if (longClickHandler == null) return;
		for (int i = 0; i < SLOT_IDS.length; i++) {
			if (SLOT_IDS[i] == getId()) {
				Message msg = longClickHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("KEY", i);
				msg.setData(data);
				longClickHandler.sendMessage(msg);
			}
		}
	}
}
