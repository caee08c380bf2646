/*
 * Shows a grid of stickers for one of eight categories, chosen by the "index" extra of the
 * starting Intent. onCreate hides and loads the banner ad, binds eight category buttons to their
 * own StickerActionClick listeners and fills eight arrays of drawable ids. onResume then calls the
 * matching showCategory method, which sets a new adapter and item-click listener on the grid.
 * Because onCreate always runs before the first onResume, the arrays are filled before any
 * category is first shown. The adapter and click classes receive this activity.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivitySticker extends Activity {

	/**
	 * Looked up again in every showCategory method, so it always refers to the layout's
	 * R.id.gridgudgets view.
	 */
	GridView gridView;
	ImageButton buttonOne,buttonTwo,buttonThree,buttonFour,buttonFive,
    			buttonSix,buttonSeven,buttonEight;
	/**
	 * Drawable ids for categories 1 to 8, holding 24, 20, 16, 25, 16, 19, 23 and 35 entries; the
	 * trailing commas in their initializers add no elements.
	 */
	Integer[] stickerRes1, stickerRes2, stickerRes3, stickerRes4, stickerRes5, stickerRes6, stickerRes7, stickerRes8;


	/**
	 * Each showCategory method follows the same steps: find the grid, set a new adapter built with
	 * this activity as both arguments, then set that category's item-click listener. A second call
	 * replaces the previous adapter and listener.
	 */
	final void showCategory1() {
		gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter1(this, this));
		gridView.setOnItemClickListener(new StickerItemClick1(this));
	}
	final void showCategory2() {
		gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter2(this, this));
		gridView.setOnItemClickListener(new StickerItemClick2(this));
	}
	final void showCategory3() {
		gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter3(this, this));
		gridView.setOnItemClickListener(new StickerItemClick3(this));
	}
    final void showCategory4() {
    	gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter4(this, this));
		gridView.setOnItemClickListener(new StickerItemClick4(this));
	}
    final void showCategory5() {
    	gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter5(this, this));
		gridView.setOnItemClickListener(new StickerItemClick5(this));
	}
	final void showCategory6() {
		gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter6(this, this));
		gridView.setOnItemClickListener(new StickerItemClick6(this));
	}
	final void showCategory7() {
		gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter7(this, this));
		gridView.setOnItemClickListener(new StickerItemClick7(this));
	}
	final void showCategory8() {
		gridView = findViewById(R.id.gridgudgets);
		gridView.setAdapter(new StickerAdapter8(this, this));
		gridView.setOnItemClickListener(new StickerItemClick8(this));
	}


	/**
	 * The transition is overridden after super.onBackPressed, which finishes the activity, so the
	 * right-side slide animations replace the default exit.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.rightin, R.anim.rightout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker);

		// Final so the anonymous-free StickerAdListener can be given the same view; the view stays
		// GONE while the ad loads.
		final AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build(); 
		adView.setVisibility(View.GONE); 
		adView.loadAd(adRequest); 
		adView.setAdListener(new StickerAdListener(this, adView));

		gridView = findViewById(R.id.gridgudgets);
		buttonOne = findViewById(R.id.Gone);
		buttonTwo = findViewById(R.id.Gtwo);
		buttonThree = findViewById(R.id.Gthree);
		buttonFour = findViewById(R.id.Gfour);
		buttonFive = findViewById(R.id.Gfive);
		buttonSix = findViewById(R.id.Gsix);
		buttonSeven = findViewById(R.id.Gseven);
		buttonEight = findViewById(R.id.Geight);

		// Each button gets its own StickerActionClick listener, numbered to match the category.
		buttonOne.setOnClickListener(new StickerActionClick1(this));
		buttonTwo.setOnClickListener(new StickerActionClick2(this));
		buttonThree.setOnClickListener(new StickerActionClick3(this));
		buttonFour.setOnClickListener(new StickerActionClick4(this));
		buttonFive.setOnClickListener(new StickerActionClick5(this));
		buttonSix.setOnClickListener(new StickerActionClick6(this));
		buttonSeven.setOnClickListener(new StickerActionClick7(this));
		buttonEight.setOnClickListener(new StickerActionClick8(this));

		// Category 1: 24 stickers, four per row.
		stickerRes1 = new Integer[] {
				R.drawable.sticker1_1,R.drawable.sticker1_2,R.drawable.sticker1_3,R.drawable.sticker1_4, 
				R.drawable.sticker1_5,R.drawable.sticker1_6,R.drawable.sticker1_7,R.drawable.sticker1_8, 
				R.drawable.sticker1_9,R.drawable.sticker1_10,R.drawable.sticker1_11,R.drawable.sticker1_12, 
				R.drawable.sticker1_13,R.drawable.sticker1_14,R.drawable.sticker1_15,R.drawable.sticker1_16, 
				R.drawable.sticker1_17,R.drawable.sticker1_18,R.drawable.sticker1_19,R.drawable.sticker1_20, 
				R.drawable.sticker1_21,R.drawable.sticker1_22,R.drawable.sticker1_23,R.drawable.sticker1_24, 
				};
		stickerRes2 = new Integer[] {
				R.drawable.sticker2_1,R.drawable.sticker2_2,R.drawable.sticker2_3,R.drawable.sticker2_4, 
				R.drawable.sticker2_5,R.drawable.sticker2_6,R.drawable.sticker2_7,R.drawable.sticker2_8, 
				R.drawable.sticker2_9,R.drawable.sticker2_10,R.drawable.sticker2_11,R.drawable.sticker2_12, 
				R.drawable.sticker2_13,R.drawable.sticker2_14,R.drawable.sticker2_15,R.drawable.sticker2_16, 
				R.drawable.sticker2_17,R.drawable.sticker2_18,R.drawable.sticker2_19,R.drawable.sticker2_20, 
				};
		stickerRes3 = new Integer[] {
				R.drawable.sticker3_1,R.drawable.sticker3_2,R.drawable.sticker3_3,R.drawable.sticker3_4, 
				R.drawable.sticker3_5,R.drawable.sticker3_6,R.drawable.sticker3_7,R.drawable.sticker3_8, 
				R.drawable.sticker3_9,R.drawable.sticker3_10,R.drawable.sticker3_11,R.drawable.sticker3_12, 
				R.drawable.sticker3_13,R.drawable.sticker3_14,R.drawable.sticker3_15,R.drawable.sticker3_16, 
				};
		// Category 4 has 25 stickers; the last one sits alone on the final row.
		stickerRes4 = new Integer[] {
				R.drawable.sticker4_1,R.drawable.sticker4_2,R.drawable.sticker4_3,R.drawable.sticker4_4, 
				R.drawable.sticker4_5,R.drawable.sticker4_6,R.drawable.sticker4_7,R.drawable.sticker4_8, 
				R.drawable.sticker4_9,R.drawable.sticker4_10,R.drawable.sticker4_11,R.drawable.sticker4_12, 
				R.drawable.sticker4_13,R.drawable.sticker4_14,R.drawable.sticker4_15,R.drawable.sticker4_16, 
				R.drawable.sticker4_17,R.drawable.sticker4_18,R.drawable.sticker4_19,R.drawable.sticker4_20, 
				R.drawable.sticker4_21,R.drawable.sticker4_22,R.drawable.sticker4_23,R.drawable.sticker4_24, 
				R.drawable.sticker4_25,
				};
		stickerRes5 = new Integer[] {
				R.drawable.sticker5_1,R.drawable.sticker5_2,R.drawable.sticker5_3,R.drawable.sticker5_4, 
				R.drawable.sticker5_5,R.drawable.sticker5_6,R.drawable.sticker5_7,R.drawable.sticker5_8, 
				R.drawable.sticker5_9,R.drawable.sticker5_10,R.drawable.sticker5_11,R.drawable.sticker5_12, 
				R.drawable.sticker5_13,R.drawable.sticker5_14,R.drawable.sticker5_15,R.drawable.sticker5_16,
				};
		stickerRes6 = new Integer[] {
				R.drawable.sticker6_1,R.drawable.sticker6_2,R.drawable.sticker6_3,R.drawable.sticker6_4, 
				R.drawable.sticker6_5,R.drawable.sticker6_6,R.drawable.sticker6_7,R.drawable.sticker6_8, 
				R.drawable.sticker6_9,R.drawable.sticker6_10,R.drawable.sticker6_11,R.drawable.sticker6_12, 
				R.drawable.sticker6_13,R.drawable.sticker6_14,R.drawable.sticker6_15,R.drawable.sticker6_16, 
				R.drawable.sticker6_17,R.drawable.sticker6_18,R.drawable.sticker6_19,
				};
		stickerRes7 = new Integer[] {
				R.drawable.sticker7_1,R.drawable.sticker7_2,R.drawable.sticker7_3,R.drawable.sticker7_4, 
				R.drawable.sticker7_5,R.drawable.sticker7_6,R.drawable.sticker7_7,R.drawable.sticker7_8, 
				R.drawable.sticker7_9,R.drawable.sticker7_10,R.drawable.sticker7_11,R.drawable.sticker7_12, 
				R.drawable.sticker7_13,R.drawable.sticker7_14,R.drawable.sticker7_15,R.drawable.sticker7_16, 
				R.drawable.sticker7_17,R.drawable.sticker7_18,R.drawable.sticker7_19,R.drawable.sticker7_20, 
				R.drawable.sticker7_21,R.drawable.sticker7_22,R.drawable.sticker7_23, 
				};
		// Category 8 is the largest, with 35 stickers.
		stickerRes8 = new Integer[] {
				R.drawable.sticker8_1,R.drawable.sticker8_2,R.drawable.sticker8_3,R.drawable.sticker8_4, 
				R.drawable.sticker8_5,R.drawable.sticker8_6,R.drawable.sticker8_7,R.drawable.sticker8_8, 
				R.drawable.sticker8_9,R.drawable.sticker8_10,R.drawable.sticker8_11,R.drawable.sticker8_12, 
				R.drawable.sticker8_13,R.drawable.sticker8_14,R.drawable.sticker8_15,R.drawable.sticker8_16, 
				R.drawable.sticker8_17,R.drawable.sticker8_18,R.drawable.sticker8_19,R.drawable.sticker8_20, 
				R.drawable.sticker8_21,R.drawable.sticker8_22,R.drawable.sticker8_23,R.drawable.sticker8_24, 
				R.drawable.sticker8_25,R.drawable.sticker8_26,R.drawable.sticker8_27,R.drawable.sticker8_28, 
				R.drawable.sticker8_29,R.drawable.sticker8_30,R.drawable.sticker8_31,R.drawable.sticker8_32, 
				R.drawable.sticker8_33,R.drawable.sticker8_34,R.drawable.sticker8_35,
				};
	}
	@Override
	public void onPause()
	{ super.onPause();
	} 
	@Override
	protected void onResume()
	{ super.onResume();
	// getExtras() returns null when the Intent has no extras, so this line then throws. A missing
	// "index" key gives 0, which matches no case, and on the first resume the grid is left without
	// an adapter.
	int index = getIntent().getExtras().getInt("index");
	    // Runs on every resume, so returning to this screen rebuilds the grid for the Intent's
	    // index with a fresh adapter, replacing whatever category was shown before. Values outside
	    // 1 to 8 leave the grid unchanged.
	    switch (index) { 
	    	case 1: showCategory1();
		    	break;
		    case 2: showCategory2();
		    	break;
		    case 3: showCategory3();
		    	break;
	        case 4: showCategory4();
		    	break;
		    case 5: showCategory5();
		    	break;
		    case 6: showCategory6();
	    		break;
		    case 7: showCategory7();
	    		break;
		    case 8: showCategory8();
	    		break;
	   }
	 }
	}
