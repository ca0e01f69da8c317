/*
 * Builds a photo collage. An int intent extra picks one of 48 frame layouts, and each layout has
 * up to ten custom_imageview slots inside the lsave container. onCreate binds the slots and
 * buttons, and onClick dispatches the buttons. A long click on a slot reaches ImageViewLongClick,
 * which sets selImageView and loads mBitmap for the rotate, flip and replace tools. Picker results
 * return through onActivityResult as request 100 (one path for the selected slot) or request 200
 * (paths for the empty slots); both update imagePathForView, picViewFlag and picCount together.
 * Saving renders lsave on the UI thread and writes it in SaveThread through savePhoto, and isSaved
 * decides whether leaving asks first.
 */
package com.selravik.layout_frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.selravik.layout_frame.view.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The single listener for every button and colour swatch bound in onCreate. onClick tells them
 * apart by view id, so a new button needs its own case there.
 */
public class LayoutFrame extends Activity implements View.OnClickListener {
	/**
	 * An ad view for facebook
	 */
	private AdView adView;
	
	
	  
	/**
	 * A global variable for showing every time should show ad
	 */
	private int score;
	/**
	 * A global boolean variable for status of saving photo
	 */
	private Boolean isSaved = true;
	/**
	 * The custom imageViews of our layout
	 */
	private custom_imageview pic0 = null;
	/**
	 * pic1 to pic9 are bound only when the chosen frame has that many slots; the rest stay null,
	 * which setImageForView tests before touching one. Index n of imagePathForView and picViewFlag
	 * belongs to picn.
	 */
	private custom_imageview pic1 = null;
	private custom_imageview pic2 = null;
	private custom_imageview pic3 = null;
	private custom_imageview pic4 = null;
	private custom_imageview pic5 = null;
	private custom_imageview pic6 = null;
	private custom_imageview pic7 = null;
	private custom_imageview pic8 = null;
	private custom_imageview pic9 = null;
	/**
	 * The total number of photos supported by our layout
	 */
	private int totalSupportedPic = 0;
	/**
	 * The number of photos put on imageViews
	 */
	private int picCount = 0;
	/**
	 * The string array of paths of photos put on imageViews
	 */
	private String[] imagePathForView = new String[10];
	/**
	 * The array of boolean which stores the status whether a imageview has a photo
	 */
	private Boolean[] picViewFlag = new Boolean[10];
	/**
	 * The view that is currently selected
	 */
	private int selImageView = -1;
	/**
	 * A handler gets called for long click event
	 */
	public Handler ImageViewLongClick = new Handler() {
		// Handler() with no looper uses the thread that builds this field, the UI thread that
		// constructs the activity, so this method may touch views directly.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The slot index travels in the message bundle under the int key "KEY". A bundle
			// without that key reads as 0, which selects the first slot.
			int slot = msg.getData().getInt("KEY");
			// Closes the colour table so it does not stay open once a slot is being edited.
			if(colorTable.getVisibility()==View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}
			// Shows child 1 of the switcher; backView switches back to child 0. When child 1 is
			// already shown, the call is skipped.
			if (viewSwitcher.getDisplayedChild() == 0) viewSwitcher.setDisplayedChild(1);
			// mBitmap is reloaded only when the selection changes, so long-pressing the slot that
			// is already selected keeps the rotations and flips already applied to mBitmap.
			if (slot != selImageView) {
				selImageView = slot;
				// An empty path marks a slot without a photo. mBitmap then keeps its old value,
				// and the edit cases in onClick do nothing because they test the same path first.
				if (!imagePathForView[selImageView].equals(""))
					mBitmap = scaleBitmap(imagePathForView[selImageView]);
			}
		}
	};
	/**
	 * A background's color table
	 */
	private Button colorBtn0, colorBtn1, colorBtn2, colorBtn3, colorBtn4, colorBtn5, colorBtn6, colorBtn7, colorBtn8, colorBtn9, colorBtn10, colorBtn11, colorBtn12, colorBtn13,
			colorBtn14, colorBtn15, colorBtn16, colorBtn17;	
	/**
	 * The activity context
	 */
	private Context ctx;
	
	/**
	 * Tool buttons bound in onCreate; every one of them is routed to onClick.
	 */
	private ImageButton add_image, backView, backBtn, back_image, rotateLeft, rotateRight, replaceImage, horizontalFlip, verticalFlip, save_image, share_image, changeBgColor;
	/**
	 * The collage container. Swatches change its background, stickers are added to it, and save
	 * and share render it into the output bitmap.
	 */
	private LinearLayout lsave;
		/**
		 * Its children 0 and 1 are swapped by ImageViewLongClick and backView. onCreate starts on
		 * child 0.
		 */
		private ViewSwitcher viewSwitcher;
	/**
	 * The colour swatch row. It is hidden at start, toggled by change_bgColor, and hidden again by
	 * the other tool buttons and by a long click.
	 */
	private HorizontalScrollView colorTable;
	/**
	 * The platform's built-in slide animations, used as the switcher's in and out transitions.
	 */
	private Animation slide_in_left, slide_out_right;
	/**
	 * Working copy of the selected slot's photo. Rotate and flip replace it with the transformed
	 * bitmap, so edits stack. A new selection or a replacement reloads it from the file, which
	 * drops those edits.
	 */
	private Bitmap mBitmap;
	/**
	 * Stickers in the order this code tracks them; onTop moves a sticker to the end of the list.
	 */
	private ArrayList<View> mViews;
	/**
	 * The sticker in edit mode, or null before the first is added. setCurrentEdit keeps at most
	 * one sticker in edit mode.
	 */
	private StickerView mCurrentView;
	
	/**
	 * Replaced on every scanPhoto call. Its callbacks read this field rather than a local.
	 */
	MediaScannerConnection msConn;

	/**
	 * Progress dialog of the most recently created SaveThread. onPostExecute and onDestroy dismiss
	 * whatever this field holds at that moment.
	 */
	ProgressDialog savingProcessing;
	
	/**
	 * Order matters here. setContentView for the chosen frame must run before any findViewById.
	 * The path and flag arrays must be filled before any picker result can arrive, since their
	 * Boolean entries start as null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh screen has nothing to lose, so leaving asks no question until a photo is placed.
		isSaved = true;
		// The sticker list starts empty; addStickerView appends to it.
		mViews = new ArrayList<View>();
		Intent in = getIntent();
		// The frame number comes from the extra named by ChoiceFrameActivityStyle.NUMBERFRAME.
		// Without that extra, frame 1 is used.
		int iFrame = in.getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 1);
	
		// Each case loads frameN, records its slot count in totalSupportedPic and binds that many
		// slots from pic0 upwards. The slot count caps how many multi-pick paths onActivityResult
		// places. A value outside 1 to 48 reaches default and loads no layout.
		switch (iFrame) {
		// Frame 1 has two slots, pic0 and pic1. The three steps per slot (find, setMainactivity,
		// setLongClickHandler) repeat in every case below.
		case 1:
			setContentView(R.layout.frame1);
			totalSupportedPic = 2;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			// setLongClickHandler gives the slot ImageViewLongClick, the only route from a slot's
			// long press to selImageView.
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 2 has two slots. picCount is reset after binding here, which changes nothing since
		// it is not read in between.
		case 2:
			setContentView(R.layout.frame2);
			totalSupportedPic = 2;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
			
		// Frame 3 has three slots, pic0 to pic2.
		case 3:
			setContentView(R.layout.frame3);
			totalSupportedPic = 3;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 4 has three slots, pic0 to pic2.
		case 4:
			setContentView(R.layout.frame4);
			totalSupportedPic = 3;
		
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 5 has three slots, pic0 to pic2.
		case 5:
			setContentView(R.layout.frame5);
			totalSupportedPic = 3;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 6 has four slots, pic0 to pic3.
		case 6:
			setContentView(R.layout.frame6);
			totalSupportedPic = 4;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 7 has five slots, pic0 to pic4; pic5 to pic9 stay null.
		case 7:
			setContentView(R.layout.frame7);
			totalSupportedPic = 5;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 8 has five slots, pic0 to pic4.
		case 8:
			setContentView(R.layout.frame8);
			totalSupportedPic = 5;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);		
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 9 has five slots, pic0 to pic4.
		case 9:
			setContentView(R.layout.frame9);
			totalSupportedPic = 5;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 10 has six slots, pic0 to pic5.
		case 10:
			setContentView(R.layout.frame10);
			totalSupportedPic = 6;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			
			break;
		// Frame 11 has three slots, pic0 to pic2.
		case 11:
			setContentView(R.layout.frame11);
			totalSupportedPic = 3;
		
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 12 has four slots, pic0 to pic3.
		case 12:
			setContentView(R.layout.frame12);
			totalSupportedPic = 4;

			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 13 has four slots, pic0 to pic3.
		case 13:
			setContentView(R.layout.frame13);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 14 has four slots, pic0 to pic3.
		case 14:
			setContentView(R.layout.frame14);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 15 has six slots, pic0 to pic5.
		case 15:
			setContentView(R.layout.frame15);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);		
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 16 has six slots, pic0 to pic5.
		case 16:
			setContentView(R.layout.frame16);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);		
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 17 has seven slots, pic0 to pic6.
		case 17:
			setContentView(R.layout.frame17);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 18 has eight slots, pic0 to pic7.
		case 18:
			setContentView(R.layout.frame18);
			totalSupportedPic = 8;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);		
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);		
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 19 has nine slots, pic0 to pic8; only pic9 stays null.
		case 19:
			setContentView(R.layout.frame19);
			totalSupportedPic = 9;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);		
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);		
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			pic8 = (custom_imageview) findViewById(R.id.pic8);
			pic8.setMainactivity(this);
			pic8.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 20 has four slots, pic0 to pic3.
		case 20:
			setContentView(R.layout.frame20);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 21 has five slots, pic0 to pic4.
		case 21:
			setContentView(R.layout.frame21);
			totalSupportedPic = 5;
		
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 22 has five slots, pic0 to pic4.
		case 22:
			setContentView(R.layout.frame22);
			totalSupportedPic = 5;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 23 has seven slots, pic0 to pic6.
		case 23:
			setContentView(R.layout.frame23);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 24 has four slots, pic0 to pic3.
		case 24:
			setContentView(R.layout.frame24);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 25 has four slots, pic0 to pic3.
		case 25:
			setContentView(R.layout.frame25);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 26 has four slots, pic0 to pic3.
		case 26:
			setContentView(R.layout.frame26);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 27 has six slots, pic0 to pic5.
		case 27:
			setContentView(R.layout.frame27);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);		
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);		
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 28 has seven slots, pic0 to pic6.
		case 28:
			setContentView(R.layout.frame28);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 29 has six slots, pic0 to pic5.
		case 29:
			setContentView(R.layout.frame29);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 30 has six slots, pic0 to pic5.
		case 30:
			setContentView(R.layout.frame30);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 31 has six slots, pic0 to pic5.
		case 31:
			setContentView(R.layout.frame31);
			totalSupportedPic = 6;
		
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 32 has five slots, pic0 to pic4.
		case 32:
			setContentView(R.layout.frame32);
			totalSupportedPic = 5;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 33 has five slots, pic0 to pic4.
		case 33:
			setContentView(R.layout.frame33);
			totalSupportedPic = 5;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 34 has five slots, pic0 to pic4.
		case 34:
			setContentView(R.layout.frame34);
			totalSupportedPic = 5;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 35 has six slots, pic0 to pic5.
		case 35:
			setContentView(R.layout.frame35);
			totalSupportedPic = 6;
		
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);		
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 36 has six slots, pic0 to pic5.
		case 36:
			setContentView(R.layout.frame36);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 37 uses all ten slots, the full length of imagePathForView and picViewFlag, so
		// every picN field is bound.
		case 37:
			setContentView(R.layout.frame37);
			totalSupportedPic = 10;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			pic8 = (custom_imageview) findViewById(R.id.pic8);
			pic8.setMainactivity(this);
			pic8.setLongClickHandler(ImageViewLongClick);
			pic9 = (custom_imageview) findViewById(R.id.pic9);
			pic9.setMainactivity(this);
			pic9.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
			
		// Frame 38 has six slots, pic0 to pic5.
		case 38:
			setContentView(R.layout.frame38);
			totalSupportedPic = 6;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 39 has five slots, pic0 to pic4.
		case 39:
			setContentView(R.layout.frame39);
			totalSupportedPic = 5;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 40 has four slots, pic0 to pic3.
		case 40:
			setContentView(R.layout.frame40);
			totalSupportedPic = 4;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 41 has seven slots, pic0 to pic6.
		case 41:
			setContentView(R.layout.frame41);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 42 has seven slots, pic0 to pic6.
		case 42:
			setContentView(R.layout.frame42);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 43 has seven slots, pic0 to pic6.
		case 43:
			setContentView(R.layout.frame43);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 44 has eight slots, pic0 to pic7.
		case 44:
			setContentView(R.layout.frame44);
			totalSupportedPic = 8;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 45 has eight slots, pic0 to pic7.
		case 45:
			setContentView(R.layout.frame45);
			totalSupportedPic = 8;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 46 has seven slots, pic0 to pic6.
		case 46:
			setContentView(R.layout.frame46);
			totalSupportedPic = 7;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
		// Frame 47 is the other ten-slot frame; every picN field is bound.
		case 47:
			setContentView(R.layout.frame47);
			totalSupportedPic = 10;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			pic8 = (custom_imageview) findViewById(R.id.pic8);
			pic8.setMainactivity(this);
			pic8.setLongClickHandler(ImageViewLongClick);
			pic9 = (custom_imageview) findViewById(R.id.pic9);
			pic9.setMainactivity(this);
			pic9.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
						
		// Frame 48 has eight slots, pic0 to pic7.
		case 48:
			setContentView(R.layout.frame48);
			totalSupportedPic = 8;
			
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);		
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);		
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			
			break;
			
		// totalSupportedPic stays 0 here, so a multi pick places nothing.
		default:
			break;
		
		}

		// These ids, like the buttons further down, are looked up in whichever frame layout was
		// loaded, so every frame layout must define them.
		lsave = (LinearLayout) findViewById(R.id.lsave);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);

		// top holds top_layout and the two spacers as weighted children; only their weights change
		// below.
		LinearLayout top_layout, top, spacer01, spacer1;
		top_layout = (LinearLayout) findViewById(R.id.top_layout);
		top = (LinearLayout) findViewById(R.id.top);
		spacer01 = (LinearLayout) findViewById(R.id.spacer01);
		spacer1 = (LinearLayout) findViewById(R.id.spacer1);

		Display display = getWindowManager().getDefaultDisplay();
		// getWidth and getHeight give the size in pixels for the current orientation, so the ratio
		// depends on how the device is held.
		float width = display.getWidth();
		float height = display.getHeight();
		float displayRatio = height / width;
		// Only squarer screens get new weights. A 1080 x 1920 portrait screen gives 1.78 and keeps
		// the XML weights. An 800 x 1024 screen gives 1.28 and takes this branch.
		if (displayRatio < 1.4) {
			float weightSum, weightTopLayout, weightSpacer01, weightSpacer1;
			// With weightSum 12, the weights 0.85, 0.05 and 0.80 claim 1.7 of 12 parts. The rest
			// is shared out by the weights of any other children of top, or left unused.
			weightSum = 12;
			weightTopLayout = (float) 0.85;
			weightSpacer01 = (float) 0.05;
			weightSpacer1 = (float) 0.80;
			top.setWeightSum(weightSum);
			LinearLayout.LayoutParams top_layoutParams = (LinearLayout.LayoutParams) top_layout.getLayoutParams();
			top_layoutParams.weight = weightTopLayout;
			top_layout.setLayoutParams(top_layoutParams);
			LinearLayout.LayoutParams spacer01Params = (LinearLayout.LayoutParams) spacer01.getLayoutParams();
			spacer01Params.weight = weightSpacer01;
			spacer01.setLayoutParams(spacer01Params);
			LinearLayout.LayoutParams spacer1Params = (LinearLayout.LayoutParams) spacer1.getLayoutParams();
			spacer1Params.weight = weightSpacer1;
			// Layout margins are in pixels, not dp, so this gap looks different at different
			// screen densities.
			spacer1Params.topMargin = 5;
			spacer1.setLayoutParams(spacer1Params);
		}

		/** color table initialization */
		colorBtn0 = (Button) findViewById(R.id.color0);
		// Eighteen swatches, color0 to color17. onClick maps each id to one fixed colour for
		// lsave.
		colorBtn1 = (Button) findViewById(R.id.color1);
		colorBtn2 = (Button) findViewById(R.id.color2);
		colorBtn3 = (Button) findViewById(R.id.color3);
		colorBtn4 = (Button) findViewById(R.id.color4);
		colorBtn5 = (Button) findViewById(R.id.color5);
		colorBtn6 = (Button) findViewById(R.id.color6);
		colorBtn7 = (Button) findViewById(R.id.color7);
		colorBtn8 = (Button) findViewById(R.id.color8);
		colorBtn9 = (Button) findViewById(R.id.color9);
		colorBtn10 = (Button) findViewById(R.id.color10);
		colorBtn11 = (Button) findViewById(R.id.color11);
		colorBtn12 = (Button) findViewById(R.id.color12);
		colorBtn13 = (Button) findViewById(R.id.color13);
		colorBtn14 = (Button) findViewById(R.id.color14);
		colorBtn15 = (Button) findViewById(R.id.color15);
		colorBtn16 = (Button) findViewById(R.id.color16);
		colorBtn17 = (Button) findViewById(R.id.color17);

		colorBtn0.setOnClickListener(this);
		colorBtn1.setOnClickListener(this);
		colorBtn2.setOnClickListener(this);
		colorBtn3.setOnClickListener(this);
		colorBtn4.setOnClickListener(this);
		colorBtn5.setOnClickListener(this);
		colorBtn6.setOnClickListener(this);
		colorBtn7.setOnClickListener(this);
		colorBtn8.setOnClickListener(this);
		colorBtn9.setOnClickListener(this);
		colorBtn10.setOnClickListener(this);
		colorBtn11.setOnClickListener(this);
		colorBtn12.setOnClickListener(this);
		colorBtn13.setOnClickListener(this);
		colorBtn14.setOnClickListener(this);
		colorBtn15.setOnClickListener(this);
		colorBtn16.setOnClickListener(this);
		colorBtn17.setOnClickListener(this);
		colorTable = (HorizontalScrollView) findViewById(R.id.hsv);
		// Starts hidden; the open state is toggled only through change_bgColor.
		colorTable.setVisibility(View.GONE);
		
		// -1 means no slot is selected. It stays so until the first long click.
		selImageView=-1;
		// Starts on child 0; ImageViewLongClick moves to child 1.
		viewSwitcher.setDisplayedChild(0);
		slide_in_left = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		slide_out_right = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

		viewSwitcher.setInAnimation(slide_in_left);
		viewSwitcher.setOutAnimation(slide_out_right);
		colorTable.setAnimation(slide_in_left);

		ctx = this;

		
		/************* FACEBOOK BANNER AD **********************/
		
		  RelativeLayout adViewContainer = (RelativeLayout)findViewById(R.id.adViewContainer); adView = new
		  AdView(this, "YOUR_PLACEMENT_ID",
		  AdSize.BANNER_320_50); adViewContainer.addView(adView); adView.loadAd();

		// The open counter lives in preferences under Var.AD_COUNT. First open: 0 becomes 1, so no
		// ad. Second open: 1 becomes 2, so MenuTall.startAppAd is shown and reloaded, and score
		// drops to 0 in memory only. The preference keeps 2 until back_btn or onBackPressed writes
		// score back.
		score = PreferenceUtil.getValue(this, Var.AD_COUNT, 0);
		score++;
		PreferenceUtil.setValue(this, Var.AD_COUNT, score);

		if (score >= 2) {
			MenuTall.startAppAd.showAd();
			MenuTall.startAppAd.loadAd();
			score = 0;
		}

		// Every entry of both arrays is set, not just the frame's slots. Boolean[] starts as
		// nulls, and the multi-pick chain reads flags in order up to index 9.
		for (int i = 0; i < 10; i++) {
			imagePathForView[i] = "";
			picViewFlag[i] = false;

		}

		// Opens the multi picker, whose result fills empty slots.
		add_image = (ImageButton) findViewById(R.id.add_image);
		add_image.setOnClickListener(this);

		// Save renders lsave and writes a timestamped JPEG.
		save_image = (ImageButton) findViewById(R.id.save_image);
		save_image.setOnClickListener(this);

		// Share renders lsave into one temporary file, then offers it to other apps.
		share_image = (ImageButton) findViewById(R.id.share_image);
		share_image.setOnClickListener(this);

		// Clears every slot back to the default drawable.
		back_image = (ImageButton) findViewById(R.id.back_image);
		back_image.setOnClickListener(this);

		backBtn = (ImageButton) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);

		// Returns the switcher from the per-slot tools to child 0.
		backView = (ImageButton) findViewById(R.id.backView);
		backView.setOnClickListener(this);

		rotateRight = (ImageButton) findViewById(R.id.rotateRight);
		rotateRight.setOnClickListener(this);

		rotateLeft = (ImageButton) findViewById(R.id.rotateLeft);
		rotateLeft.setOnClickListener(this);

		replaceImage = (ImageButton) findViewById(R.id.replaceImage);
		replaceImage.setOnClickListener(this);

		horizontalFlip = (ImageButton) findViewById(R.id.horizontalFlip);
		horizontalFlip.setOnClickListener(this);

		verticalFlip = (ImageButton) findViewById(R.id.verticalFlip);
		verticalFlip.setOnClickListener(this);
		
		// Shows or hides the swatch row.
		changeBgColor = (ImageButton) findViewById(R.id.change_bgColor);
		changeBgColor.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Dispatches on view id. Most tool cases first hide the colour table.
		switch (v.getId()) {
		// Does the same as onBackPressed: it stores the ad counter, then either asks to save
		// because isSaved is false, or finishes.
		case R.id.back_btn:
			PreferenceUtil.setValue(this, Var.AD_COUNT, score);
			if(!isSaved){
				exitDialog();
			}
			else finish();
			break;
		// Swatches only repaint lsave's background and leave isSaved alone, so a colour change by
		// itself does not trigger the exit question. The colour still reaches the output because
		// getBitmapFromView draws the background.
		case R.id.color0:
			lsave.setBackgroundColor(Color.parseColor("#FFFFFF"));
			break;
		case R.id.color1:
			lsave.setBackgroundColor(Color.parseColor("#696969"));
			break;
		case R.id.color2:
			lsave.setBackgroundColor(Color.parseColor("#EEE8AA"));
			break;
		case R.id.color3:
			lsave.setBackgroundColor(Color.parseColor("#F4A460"));
			break;
		case R.id.color4:
			lsave.setBackgroundColor(Color.parseColor("#8470FF"));
			break;
		case R.id.color5:
			lsave.setBackgroundColor(Color.parseColor("#0000FF"));
			break;
		case R.id.color6:
			lsave.setBackgroundColor(Color.parseColor("#00FFFF"));
			break;
		case R.id.color7:
			lsave.setBackgroundColor(Color.parseColor("#00FF00"));
			break;
		case R.id.color8:
			lsave.setBackgroundColor(Color.parseColor("#FFFF00"));
			break;
		case R.id.color9:
			lsave.setBackgroundColor(Color.parseColor("#CD5C5C"));
			break;
		case R.id.color10:
			lsave.setBackgroundColor(Color.parseColor("#FF7F00"));
			break;
		case R.id.color11:
			lsave.setBackgroundColor(Color.parseColor("#FF0000"));
			break;
		case R.id.color12:
			lsave.setBackgroundColor(Color.parseColor("#FF1493"));
			break;
		case R.id.color13:
			lsave.setBackgroundColor(Color.parseColor("#CD00CD"));
			break;
		case R.id.color14:
			lsave.setBackgroundColor(Color.parseColor("#ECAB53"));
			break;
		case R.id.color15:
			lsave.setBackgroundColor(Color.parseColor("#C0C0C0"));
			break;
		case R.id.color16:
			lsave.setBackgroundColor(Color.parseColor("#008080"));
			break;
		case R.id.color17:
			lsave.setBackgroundColor(Color.parseColor("#FFCC99"));
			break;
		case R.id.add_image:
			if(colorTable.getVisibility() == View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}
			// Uses request code 200. The picker's "all_path" string array is handled in
			// onActivityResult.
			Intent i = new Intent(Action.ACTION_MULTIPLE_PICK);
			startActivityForResult(i, 200);
			break;
			
		case R.id.back_image:
			if(colorTable.getVisibility() == View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}
			// All ten slots are reset to the default drawable with flag false and path "", so the
			// next multi pick fills again from slot 0. Slots the frame did not bind are skipped by
			// setImageForView. Because isSaved becomes true, leaving afterwards asks nothing.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_default);
			for (int j = 0; j < 10; j++) {
				setImageForView(bitmap, j, false);
				imagePathForView[j] = "";
			}
			// picCount drops to 0 along with the flags. Otherwise the multi-pick cap would still
			// count photos that are gone.
			picCount = 0;
			isSaved = true;
			break;
		case R.id.change_bgColor:
			if(colorTable.getVisibility() == View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}else{
				// The table is only ever shown from here.
				colorTable.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.save_image:
			if(colorTable.getVisibility() == View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}
			
			// getBitmapFromView needs lsave laid out with a non-zero size, because createBitmap
			// rejects a zero width or height. Rendering happens here on the UI thread; only JPEG
			// encoding and file writing move to SaveThread.
			Bitmap bitsh = getBitmapFromView(lsave);

			new SaveThread(bitsh, false).execute();
			// isSaved is set as soon as the task is started; onPostExecute clears it again when
			// the file could not be written.
			isSaved = true;
		
			break;
			
		// Share writes the same rendering to one fixed file and leaves isSaved unchanged, so the
		// exit question still appears when the collage was never saved.
		case R.id.share_image:
			if(colorTable.getVisibility() == View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}
			
			Bitmap bitsh1 = getBitmapFromView(lsave);
			new SaveThread(bitsh1, true).execute();
			
			break;
			
		case R.id.backView:
			if(colorTable.getVisibility() == View.VISIBLE){
				colorTable.setVisibility(View.GONE);
			}
			// Hides the per-slot tools; selImageView keeps its value.
			viewSwitcher.setDisplayedChild(0);
			break;
			
		// Uses request code 100. onActivityResult puts the returned "single_path" into
		// selImageView's slot.
		case R.id.replaceImage: {
			Intent intent = new Intent(Action.ACTION_PICK);
			startActivityForResult(intent, 100);
			
		}
			break;
		// Builds a new bitmap rotated 90 degrees clockwise from mBitmap, not from the file, so
		// each press turns one quarter further. Width and height swap: 1032 x 774 becomes 774 x
		// 1032. These edit cases leave isSaved as it was.
		case R.id.rotateRight: {
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.postRotate(90);
			if (!imagePathForView[selImageView].equals("")) {
				Bitmap rotated = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
				mBitmap = rotated;
				// flag true keeps the slot marked as filled. setImageForView also reruns
				// initializeValues3 on the slot.
				setImageForView(rotated, selImageView, true);
			}
			
		}
			break;
		// Same as rotateRight but with -90, a counterclockwise quarter turn. Four presses of
		// either button bring the photo back to where it started.
		case R.id.rotateLeft: {
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.postRotate(-90);
			if (!imagePathForView[selImageView].equals("")) {
				Bitmap rotated = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
				mBitmap = rotated;
				setImageForView(rotated, selImageView, true);
			}
			
		}
			break;
		// preScale(-1, 1) negates x, which mirrors the photo left to right about its vertical
		// axis. Width and height stay the same.
		case R.id.verticalFlip:{
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(-1, 1);
			if (!imagePathForView[selImageView].equals("")) {
				Bitmap flipped = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
				mBitmap = flipped;
				setImageForView(flipped, selImageView, true);
			}
			
		}
			break;
		// preScale(1, -1) negates y, which turns the photo upside down; under this button name the
		// mirror runs top to bottom.
		case R.id.horizontalFlip:{
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(1, -1);
			if (!imagePathForView[selImageView].equals("")) {
				Bitmap flipped = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
				mBitmap = flipped;
				setImageForView(flipped, selImageView, true);
			}
		}
			break;
		default:
			break;

		}

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Writes the in-memory counter back, so a counter reset by an ad shown in onCreate is
		// stored before leaving.
		PreferenceUtil.setValue(this, Var.AD_COUNT, score);

		// isSaved is false after any placement or replacement that has not been followed by a
		// successful save.
		if(!isSaved){
			exitDialog();
		}
		else finish();
	}

	/**
	 * Yes in the exit dialog finishes while its save is still running: the progress dialog is
	 * dismissed here so it does not outlive the activity, and the task's later dismiss does nothing.
	 */
	@Override
	protected void onDestroy() {
		if (savingProcessing != null) savingProcessing.dismiss();
		super.onDestroy();
	}

	/**
	 * Offers to save before leaving, and either button finishes the activity. Because the dialog
	 * is cancelable, Back closes only the dialog and the activity stays open.
	 */
	public void exitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Save the photo before exists");

		// set dialog message
		alertDialogBuilder.setMessage("Click yes to save").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			// Yes first renders lsave while it is still on screen, then starts SaveThread and
			// finishes at once. The save keeps running after the finish.
			public void onClick(DialogInterface dialog, int id) {
				// if this button is clicked, save the photo and close

				Bitmap bitsh = getBitmapFromView(lsave);
				 new SaveThread(bitsh, false).execute();
				finish();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// No leaves without writing anything.
				finish();
				// if this button is clicked, close without saving

			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	/**
	 * Only RESULT_OK results are handled, so a cancelled pick changes nothing and skips the super
	 * call. data is read without a null check, so both pickers must return an intent carrying
	 * their extras.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case 100: {
				// A missing extra gives null, and the selected slot is then left alone.
				String single_path = data.getStringExtra("single_path");
				if (single_path != null) {
					// picCount grows only when the selected slot was empty, so replacing a photo
					// keeps the count equal to the number of filled slots.
					if (picViewFlag[selImageView] == false) {
						picCount++;
					}
					
					imagePathForView[selImageView] = single_path;
					
					// mBitmap is decoded fresh from the file, so earlier rotations and flips of
					// this slot are gone.
					mBitmap = scaleBitmap(single_path);
					setImageForView(mBitmap, selImageView, true);
					// A new or replaced photo makes the collage unsaved again.
					isSaved = false;
				}
			}
				break;
				
			case 200:
				String[] all_path = data.getStringArrayExtra("all_path");
				// Each picked path goes into the lowest-numbered empty slot, searching 0..9 in
				// order. Once picCount reaches totalSupportedPic, the remaining paths are skipped.
				// Example: a 3-slot frame with one slot filled, given 5 paths, places 2 of them
				// and drops 3. Slots beyond the frame's count are not reached while picCount
				// matches the number of filled slots.
				// A selected slot that was empty gets mBitmap from its new photo after the loop, so
				// its rotate and flip act on that photo.
				boolean selectedWasEmpty = selImageView >= 0 && !picViewFlag[selImageView];
				// The picCount test is repeated for every path, so the loop keeps running past the
				// cap but places nothing more.
				for (int i = 0; i < all_path.length; i++) {
					if (picCount < totalSupportedPic) {
						isSaved = false;
						
						// One branch runs per path: the first false flag wins. Each branch does
						// what setImageForView does with flag true, and also records the path and
						// counts it.
						if (!picViewFlag[0]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[0] = all_path[i];
							pic0.setImageBitmap(resizedBitmap);
							// The slot's own reset runs after its bitmap is set, in the same order
							// setImageForView uses.
							pic0.initializeValues3();
							picViewFlag[0] = true;
						} else if (!picViewFlag[1]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[1] = all_path[i];
							pic1.setImageBitmap(resizedBitmap);
							pic1.initializeValues3();
							picViewFlag[1] = true;
						} else if (!picViewFlag[2]) {
							picCount++;
							
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							
							imagePathForView[2] = all_path[i];
							pic2.setImageBitmap(resizedBitmap);
							pic2.initializeValues3();
							picViewFlag[2] = true;
						} else if (!picViewFlag[3]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[3] = all_path[i];
							pic3.setImageBitmap(resizedBitmap);
							pic3.initializeValues3();
							picViewFlag[3] = true;
						} else if (!picViewFlag[4]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[4] = all_path[i];
							pic4.setImageBitmap(resizedBitmap);
							pic4.initializeValues3();
							picViewFlag[4] = true;
						} else if (!picViewFlag[5]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[5] = all_path[i];
							pic5.setImageBitmap(resizedBitmap);
							pic5.initializeValues3();
							picViewFlag[5] = true;
						} else if (!picViewFlag[6]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[6] = all_path[i];
							pic6.setImageBitmap(resizedBitmap);
							pic6.initializeValues3();
							picViewFlag[6] = true;
						} else if (!picViewFlag[7]) {
							picCount++;
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);
							imagePathForView[7] = all_path[i];
							pic7.setImageBitmap(resizedBitmap);
							pic7.initializeValues3();
							picViewFlag[7] = true;
						} else if (!picViewFlag[8]) {
							picCount++;
							imagePathForView[8] = all_path[i];
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);											
							pic8.setImageBitmap(resizedBitmap);
							pic8.initializeValues3();
							picViewFlag[8] = true;
						} else if (!picViewFlag[9]) {
							picCount++;
							imagePathForView[9] = all_path[i];
							Bitmap resizedBitmap = scaleBitmap(all_path[i]);											
							pic9.setImageBitmap(resizedBitmap);
							pic9.initializeValues3();
							picViewFlag[9] = true;
						}
					}
				}
				if (selectedWasEmpty && picViewFlag[selImageView])
					mBitmap = scaleBitmap(imagePathForView[selImageView]);
				
				break;

			default:
				break;

			}
			// The superclass sees only OK results, after they have been applied.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Save PHOTO Flow */
	public String savePhoto(Bitmap bmp, Boolean share) {
		/** Create a Folder named Layout */
		File imageFileFolder = new File(Environment.getExternalStorageDirectory(), "Layout");
		// Creates the Layout folder at the external storage root. mkdir returns false when the
		// folder already exists, and the result is not checked; if the folder is missing, the
		// FileOutputStream below throws into the catch.
		imageFileFolder.mkdir();

		/** Create a stamp value to get a uniquie filename */
		Calendar c = Calendar.getInstance();
		// Each field but the year is padded to two digits, so different times cannot join to the
		// same stamp. Calendar.MONTH counts from 0, so the first month contributes "00".
		String date = fromInt(c.get(Calendar.MONTH)) + fromInt(c.get(Calendar.DAY_OF_MONTH)) + fromInt(c.get(Calendar.YEAR)) + fromInt(c.get(Calendar.HOUR_OF_DAY)) + fromInt(c.get(Calendar.MINUTE)) + fromInt(c.get(Calendar.SECOND));

		/** Apply the current time to a filename */
		File imageFileName;
		// A normal save is named pic_ plus 14 digits: month, day, four-digit year, hour, minute
		// and second. Two saves in the same second share a name, and the later one overwrites. A
		// share always writes .temp_to_share.jpg, replacing the previous one.
		if(!share)
			imageFileName = new File(imageFileFolder, "pic_" + date + ".jpg");
		else
			imageFileName = new File(imageFileFolder, ".temp_to_share.jpg");

		try {
			/** Dont forget the compress the image for supporting devices **/
			FileOutputStream out = new FileOutputStream(imageFileName);
			// Quality 100 is the highest JPEG setting. JPEG stores no alpha, so transparent parts
			// of the rendering are not kept as transparent.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			// flush and close run only on success. An exception from the stream or from compress
			// skips them and goes to the catch.
			out.flush();
			out.close();
			/**
			 * -------so this sector we have done all the saving job now just
			 * photoUtility class to rescan the gallery to get the image
			 * displayed imediatly in gallery-------
			 */

			/** -------get the context to Rescan the gallery-------- **/
			scanPhoto(imageFileName.toString());
			/** Finally we done and save the image path to a string variable **/
			return imageFileName.toString();
		} catch (Exception e) {
			// Any failure falls through to return "". onPostExecute checks for that value before
			// sharing and reports it instead of the saved message.
			e.printStackTrace();
		}
		/** if its Failed to save then we return a blank string **/
		return "";

	}

	/** Convert the integer to String, at least two digits **/
	public String fromInt(int val) {
		// Pads single digits: 7 gives "07" and 12 gives "12". The four-digit year passes through
		// unchanged.
		return (val < 10 ? "0" : "") + String.valueOf(val);
	}

	/** Scanning the Gallery **/
	public void scanPhoto(final String imageFileName) {
		// Asks the media scanner to index the new file so gallery apps list it. connect returns at
		// once, and the scan itself starts in onMediaScannerConnected.
		msConn = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {

			public void onMediaScannerConnected() {
				// A null MIME type lets the scanner infer the type from the file extension.
				msConn.scanFile(imageFileName, null);
				Log.i("msClient obj  in Photo Utility", "connection established");
			}

			public void onScanCompleted(String path, Uri uri) {
				// Disconnects as soon as the single file is done.
				msConn.disconnect();
				Log.i("msClient obj in Photo Utility", "scan completed");
			}
		});
		msConn.connect();
	}

	/** Renders a view with its background into a bitmap **/

	public static Bitmap getBitmapFromView(View view) {
	    //Define a bitmap with the same size as the view
	    Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
	    //Bind a canvas to it
	    Canvas canvas = new Canvas(returnedBitmap);
	    //Get the view's background
	    Drawable bgDrawable =view.getBackground();
	    // The background is drawn explicitly before view.draw. For a view without a background,
	    // the canvas is cleared to transparent instead.
	    if (bgDrawable!=null) 
	        //has background drawable, then draw it on the canvas
	        bgDrawable.draw(canvas);
	    else 
	        //does not have background drawable, then draw a transparent background on the canvas
	        canvas.drawColor(Color.TRANSPARENT);
	    // draw the view on the canvas
	    view.draw(canvas);
	    //return the bitmap
	    return returnedBitmap;
	}
	/**
	 * Index 0 to 9 selects picN. A null slot, or an index outside that range, is ignored and its
	 * flag is not changed. flag true marks the slot filled; back_image passes false with the
	 * default drawable to mark it empty again.
	 */
	public void setImageForView(Bitmap bitmap, int ImageViewOrder, Boolean flag) {
		switch (ImageViewOrder) {
		case 0:
			if (pic0 != null) {
				pic0.setImageBitmap(bitmap);
				pic0.initializeValues3();
				picViewFlag[0] = flag;
			}
			break;
		case 1:
			if (pic1 != null) {
				pic1.setImageBitmap(bitmap);
				pic1.initializeValues3();
				
				picViewFlag[1] = flag;
			}
			break;
		case 2:
			if (pic2 != null) {
				pic2.setImageBitmap(bitmap);
				pic2.initializeValues3();
				
				picViewFlag[2] = flag;
			}
			break;
		case 3:
			if (pic3 != null) {
				pic3.setImageBitmap(bitmap);
				pic3.initializeValues3();
				
				picViewFlag[3] = flag;
			}
			break;
		case 4:
			if (pic4 != null) {
				pic4.setImageBitmap(bitmap);
				pic4.initializeValues3();
				
				picViewFlag[4] = flag;
			}
			break;
		case 5:
			if (pic5 != null) {
				pic5.setImageBitmap(bitmap);
				pic5.initializeValues3();
				
				picViewFlag[5] = flag;
			}
			break;
		case 6:
			if (pic6 != null) {
				pic6.setImageBitmap(bitmap);
				pic6.initializeValues3();
				
				picViewFlag[6] = flag;
			}
			break;
		case 7:
			if (pic7 != null) {
				pic7.setImageBitmap(bitmap);
				pic7.initializeValues3();
				
				picViewFlag[7] = flag;
			}
			break;
		case 8:
			if (pic8 != null) {
				pic8.setImageBitmap(bitmap);
				pic8.initializeValues3();
				
				picViewFlag[8] = flag;
			}
			break;
		case 9:
			if (pic9 != null) {
				pic9.setImageBitmap(bitmap);
				pic9.initializeValues3();
				
				picViewFlag[9] = flag;
			}
			break;
		
		default:
			break;
		}
	}
	
	
	/**
	 * Decodes the file at path into a bitmap of at most about `maxPixels` pixels and keeps its
	 * aspect ratio. Images at or under the limit are decoded at full size. Larger ones are first
	 * subsampled by the decoder and then scaled to land on the limit.
	 */
	private Bitmap scaleBitmap(String path){
		int sampleSize = 1;
		int maxPixels = 800000; // PIXELS QUALITY OF BITMAP
		Bitmap b ;
		BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header: outWidth and outHeight are filled and no
        // pixels are allocated. If the file cannot be decoded, both are -1, their product is 1,
        // and the full-size decode below returns null.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int imagePixels = o.outWidth * o.outHeight;
        // find the smallest divisor that brings the pixel count under the limit
        while(imagePixels * (1 / Math.pow(sampleSize, 2)) > maxPixels) {
        	sampleSize++;
		}
        if(sampleSize>1){
			// Stepping back one divisor uses the last value that still left more than `maxPixels`
			// pixels. The subsampled decode is therefore at or above the limit, and the exact
			// scaling below only shrinks it. In the example 4 becomes 3. BitmapFactory rounds
			// inSampleSize down to a power of two, so 3 decodes like 2 and gives 2000 x 1500.
			sampleSize--;
			// Decode bitmap with inSampleSize set
			BitmapFactory.Options o1 = new BitmapFactory.Options();
	        o1.inSampleSize = sampleSize;
	        // This second decode allocates pixels, subsampled by the divisor chosen above.
	        b = BitmapFactory.decodeFile(path, o1);
	        int height = b.getHeight();
	        int width = b.getWidth();
	        // x is the target height and y the target width, chosen so that y * x is about
	        // `maxPixels` and y / x matches width / height. For 2000 x 1500: x = sqrt(800000 /
	        // 1.333...) ≈ 774.6 and y ≈ 1032.8. After truncation the result is 1032 x 774, about
	        // 798,768 pixels.
	        double x = (Math.sqrt(maxPixels / ((double) width / height)));
	        double y = (x / height) * width;

	        // createScaledBitmap takes width before height, so y goes first. filter true smooths
	        // the downscale.
	        Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) y, (int) x, true);
	        // The subsampled decode is no longer needed once the scaled copy exists, so its pixel
	        // memory is released at once.
	        b.recycle();
	        b = scaledBitmap;

	        // Only a hint to the runtime to collect the discarded bitmap.
	        System.gc();
			
		}else{
			// At or under 800,000 pixels the loop never runs and sampleSize stays 1. A 1000 x 800
			// image, exactly 800,000 pixels, is decoded unchanged.
			b = BitmapFactory.decodeFile(path);
		
		}
        return b;
	}
	
	/**
	 * Creates a sticker from a drawable resource, lays it over lsave at full size, appends it to
	 * mViews and makes it the sticker in edit mode.
	 */
	private void addStickerView(int resID) {
		final StickerView stickerView = new StickerView(this);
		stickerView.setImageResource(resID);
		stickerView.setOperationListener(new StickerView.OperationListener() {
			@Override
			public void onDeleteClick() {
				// Delete removes the sticker from both the list and the container, so it no longer
				// appears in the output.
				mViews.remove(stickerView);
				lsave.removeView(stickerView);
			}

			@Override
			public void onEdit(StickerView stickerView) {
				// mCurrentView is non-null here, because setCurrentEdit set it when this sticker
				// was added.
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerView stickerView) {
				// Example: with mViews [a, b, c], onTop(a) removes index 0 to give [b, c], then
				// adds a at index 2 to give [b, c, a]. Only the list order changes; the views keep
				// their order inside lsave.
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lsave.addView(stickerView, lp);
		mViews.add(stickerView);
		setCurrentEdit(stickerView);
	}
	/**
	 * Same as the resource version, except the sticker shows a given bitmap. The listener code is
	 * identical.
	 */
	private void addStickerView(Bitmap bitmap) {
			final StickerView stickerView = new StickerView(this);
			stickerView.setBitmap(bitmap);
			stickerView.setOperationListener(new StickerView.OperationListener() {
				@Override
				public void onDeleteClick() {
					mViews.remove(stickerView);
					lsave.removeView(stickerView);
				}

				@Override
				public void onEdit(StickerView stickerView) {
					mCurrentView.setInEdit(false);
					mCurrentView = stickerView;
					mCurrentView.setInEdit(true);
				}

				@Override
				public void onTop(StickerView stickerView) {
					int position = mViews.indexOf(stickerView);
					if (position == mViews.size() - 1) {
						return;
					}
					StickerView stickerTemp = (StickerView) mViews.remove(position);
					mViews.add(mViews.size(), stickerTemp);
				}
			});
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lsave.addView(stickerView, lp);
			mViews.add(stickerView);
			setCurrentEdit(stickerView);
		}

	/**
	 * Leaves exactly one sticker in edit mode: the previous one is switched off before the new one
	 * is switched on.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}
	
	/**
	 * The constructor runs on the caller's thread, the UI thread for every call here, and shows
	 * the progress dialog before execute. doInBackground writes the file off that thread.
	 * onPostExecute runs on the UI thread to dismiss the dialog and report the result.
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {
		Bitmap bitmap;
		/**
		 * Stays "" unless savePhoto returns a path, so "" means nothing was written.
		 */
		private String linkSave = "" ;
		private boolean share = false;
		public SaveThread (Bitmap bitmap, boolean share){
			this.bitmap = bitmap;
			this.share = share;
			// Each task stores its own dialog in the activity's savingProcessing field.
			savingProcessing = new ProgressDialog(LayoutFrame.this);
			savingProcessing.setMessage("Saving..");
			savingProcessing.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
				// Runs off the UI thread and touches only the bitmap passed in and the file
				// system.
				linkSave = savePhoto(bitmap, share);
			return null;
		}
		
		@Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        // Runs first in every outcome, so the dialog closes before any share sheet or toast
	        // appears.
	        savingProcessing.dismiss();
	        if (!linkSave.equals("") && share) {
	        	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	        	sharingIntent.setType("image/*");
	        	String shareBody = "Here is the share content body";
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody );
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File (linkSave)));
	        	startActivity(Intent.createChooser(sharingIntent, "Share via"));
	        }else if (linkSave.equals("")) {
	        	// Nothing was written: a save counts as unsaved again, so leaving still asks.
	        	if (!share) isSaved = false;
	        	Toast.makeText(LayoutFrame.this, "Photo could not be saved", Toast.LENGTH_LONG).show();
	        }else{
	        	// Reached after a normal save that wrote its file; a failed share goes to the
	        	// branch above instead.
	        	Toast.makeText(LayoutFrame.this, "Photo is saved to Layout folder", Toast.LENGTH_LONG).show();
	        }
	    }
	}
}
