package com.selravik.layout_frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the collage: its image drawn centred in the view. While in edit it has a border
 * with a delete icon at the top left and a bring-to-top icon at the top right. A tap on an icon
 * calls the listener's onDeleteClick or onTop, a tap on the image onEdit.
 */
public class StickerView extends View {
	private static final float ICON_RADIUS = 24;

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(StickerView stickerView);

		void onTop(StickerView stickerView);
	}

	private Bitmap bitmap;
	private boolean inEdit;
	private OperationListener operationListener;
	private final RectF bounds = new RectF();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public StickerView(Context context) {
		super(context);
	}

	public void setImageResource(int resId) {
		setBitmap(BitmapFactory.decodeResource(getResources(), resId));
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public void setOperationListener(OperationListener operationListener) {
		this.operationListener = operationListener;
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) return;
		float left = (getWidth() - bitmap.getWidth()) / 2f, top = (getHeight() - bitmap.getHeight()) / 2f;
		bounds.set(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
		canvas.drawBitmap(bitmap, left, top, null);
		if (!inEdit) return;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawRect(bounds, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.RED);
		canvas.drawCircle(bounds.left, bounds.top, ICON_RADIUS, paint);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(bounds.right, bounds.top, ICON_RADIUS, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP || operationListener == null) return true;
		float x = event.getX(), y = event.getY();
		if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= ICON_RADIUS) {
			operationListener.onDeleteClick();
		} else if (inEdit && Math.hypot(x - bounds.right, y - bounds.top) <= ICON_RADIUS) {
			operationListener.onTop(this);
		} else if (bounds.contains(x, y)) {
			operationListener.onEdit(this);
		}
		return true;
	}
}
