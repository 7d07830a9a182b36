/*
 * Lays tiles out in one row inside a horizontally scrolling container. Each tile after the first
 * gets an extra left margin from a dimension resource, so gaps appear only between tiles. Margins
 * are changed in place on each tile's layout params. When a tile is added or removed at the front,
 * the margin moves to whichever tile ends up second.
 */
package com.renvodex.te2.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.renvodex.te2.core.R;

import java.util.List;

public class RibbonView extends HorizontalScrollView {

	private LinearLayout linearLayout;
	private int tileLeftMarginPx;

	public RibbonView(Context context) {
		super(context);
		init(context);
	}

	public RibbonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RibbonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public RibbonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		// The inflated layout provides the row that every tile is placed into.
		inflate(context, R.layout.ribbon_view_contents, this);
		linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
		setHorizontalScrollBarEnabled(false);
		tileLeftMarginPx = getResources().getDimensionPixelSize(R.dimen.tile_view_left_margin);
	}

	/**
	 * Add a tile to this view
	 */
	public void addTile(TileView tileView) {
		// The tile is added first so that it is counted and holds the row's layout params when its
		// margin is changed.
		linearLayout.addView(tileView);
		addMarginIfNotFirst(tileView);
	}

	/**
	 * Add a tile to this view at the specified index
	 *
	 * @param index position to add the view
	 */
	public void addTileAtIndex(TileView tileView, int index) {
		// For any index above 0 the new tile is never first, so it always gets the margin.
		linearLayout.addView(tileView, index);
		// The tile that was previously at index 0 gains the margin when a tile is inserted in front
		// of it.
		if (index > 0) addMarginToTile(tileView);
		else if (index == 0 && getTileCount() > 1) addMarginToTile(getTileAtIndex(1));
	}

	/**
	 * Add a list of tiles to this view.
	 */
	public void addAllTiles(List<TileView> menuTiles) {
		for (TileView menuTile : menuTiles) {
			linearLayout.addView(menuTile);
			addMarginIfNotFirst(menuTile);
		}
	}

	public void removeTile(TileView tileView) {

		// A tile that is not in the row gives -1 here, so it is never treated as the front tile.
		int indexOfRemovingTile = linearLayout.indexOfChild(tileView);
		boolean removingFrontTile = indexOfRemovingTile == 0;

		// Tile 1 loses its margin before the removal because it becomes the first tile afterwards.
		if (getTileCount() > 1 && removingFrontTile) {
			removeMarginsFromTile(getTileAtIndex(1));
		}
		linearLayout.removeView(tileView);
	}

	public void removeAllTiles() {
		linearLayout.removeAllViews();
		System.out.println();
	}

	public void removeTileAtIndex(int index) {
		if (getTileCount() > 1 && index == 0) {
			removeMarginsFromTile(getTileAtIndex(1));
		}
		linearLayout.removeViewAt(index);
	}

	public TileView getTileAtIndex(int index) {
		return (TileView) linearLayout.getChildAt(index);
	}

	public int getTileCount() {
		return linearLayout.getChildCount();
	}

	/**
	 * The count already includes the tile just added, so a count of 1 means it is the first tile
	 * and gets no margin. For example, adding A then B leaves A at 0 and gives B the margin.
	 */
	private void addMarginIfNotFirst(TileView tileView) {
		if (getTileCount() > 1) {
			addMarginToTile(tileView);
		}
	}

	private LinearLayout.LayoutParams getLayoutParamsForTile(TileView tileView) {
		return (LinearLayout.LayoutParams) tileView.getLayoutParams();
	}

	private void addMarginToTile(TileView tileView) {
		// Adds to any margin already in the params rather than replacing it. removeMarginsFromTile
		// subtracts the same amount, so each add must be matched by one removal.
		getLayoutParamsForTile(tileView).leftMargin += tileLeftMarginPx;
	}

	private void removeMarginsFromTile(TileView tileView) {
		getLayoutParamsForTile(tileView).leftMargin -= tileLeftMarginPx;
	}
}
