package com.renvodex.te2.core.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.renvodex.te2.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tile that opens a popup list of rows; selecting a row records its index, dismisses the popup and
 * notifies the listener. Row views in linearLayout are kept index-aligned with menuTileItems, so
 * every add and remove must touch both at the same position.
 */
public class MenuTileView extends TileView implements View.OnClickListener, PopupWindow.OnDismissListener {

	@SuppressWarnings("FieldCanBeLocal")
	private Context context;

	private CardView popupContentView;
	private LinearLayout linearLayout;
	private PopupWindow popup;
	private Rect overlapBounds;

	private int wrapContent;
	private boolean isMenuOpen;
	private int selectedIndex = 0;
	private MenuTileListener listener;

	private final List<MenuTileItem> menuTileItems = new ArrayList<>();
	private final OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// The index comes from the clicked row's position in the layout, which matches
			// menuTileItems only while both lists stay aligned.
			selectedIndex = linearLayout.indexOfChild(v);
			// Dismissing first runs onDismiss, so closeMenu and onDismissed fire before
			// onMenuTileItemSelected.
			popup.dismiss();

			if (listener != null) {
				listener.onMenuTileItemSelected(menuTileItems.get(selectedIndex));
			}
			setSelectedUi();

		}
	};

	public MenuTileView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public MenuTileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MenuTileView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	public MenuTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		init();
	}

	private void init() {

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;

		// Get the current screen size
		overlapBounds = new Rect();
		//noinspection ConstantConditions
		wm.getDefaultDisplay().getRectSize(overlapBounds);

		setCheckedEnabled(true);

		// Inflate our menu view
		popupContentView = (CardView) LayoutInflater.from(context)
				.inflate(R.layout.menu_tile_menu, this, false);
		linearLayout = (LinearLayout) popupContentView.findViewById(R.id.linear_layout);
		ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent));

		popup = new PopupWindow();
		// A transparent background drawable is set so that outside touches and elevation take
		// effect while the card draws its own look.
		popup.setElevation(getResources().getDimensionPixelSize(R.dimen.menu_tile_view_elevation));
		popup.setAttachedInDecor(true);
		popup.setBackgroundDrawable(drawable);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setClippingEnabled(true);
		popup.setHeight(wrapContent);
		popup.setWidth(wrapContent);
		popup.setContentView(popupContentView);
		popup.setOnDismissListener(this);

		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		openMenu();
	}

	@Override
	public void onDismiss() {
		closeMenu();
	}

	/**
	 * Create a MenuTileItem instance with the given label.
	 *
	 * @param label the label to display.
	 *
	 * @return a MenuTileItem object containing the given label.
	 */
	public static MenuTileItem createItem(String label) {
		return new MenuTileItem(label);
	}


	/**
	 * Create a MenuTileItem instance with the given label and value.
	 *
	 * @param label the label to display.
	 * @param value the value to display.
	 *
	 * @return a MenuTileItem object containing the given label and value.
	 */
	public static MenuTileItem createItem(String label, String value) {
		return new MenuTileItem(label, value);
	}

	/**
	 * Create a MenuTileItem instance with the given label and action flag.
	 *
	 * @param label    the label to display.
	 * @param isAction whether the item is an action.
	 *
	 * @return a MenuTileItem object containing the given label and action.
	 */
	public static MenuTileItem createItem(String label, boolean isAction) {
		return new MenuTileItem(label, isAction);
	}

	/**
	 * Add item (a row) to this view.
	 *
	 * @param menuTileItem the item (or row) to add.
	 */
	public void addItem(MenuTileItem menuTileItem) {
		menuTileItems.add(menuTileItem);
		linearLayout.addView(inflateAndBindMenuItemView(menuTileItem));
		// The content is measured here because createShowAtPoint reads the measured size.
		// openMenu measures again before placement, so later adds and removals are also covered.
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		popupContentView.measure(unspecified, unspecified);
	}

	/**
	 * Add item (a row) to this view at the specified index
	 *
	 * @param menuTileItem the item (or row) to add.
	 * @param index position to add the view
	 */
	public void addItemAtIndex(MenuTileItem menuTileItem, int index) {
		menuTileItems.add(index, menuTileItem);
		View view = inflateAndBindMenuItemView(menuTileItem);
		linearLayout.addView(view, index);
	}

	private View inflateAndBindMenuItemView(MenuTileItem menuTileItem) {

		int menuTileLayout = getMenuTileItemLayoutId(menuTileItem);
		View menuTileItemView = LayoutInflater.from(context).inflate(menuTileLayout, linearLayout, false);
		((TextView) menuTileItemView.findViewById(R.id.item_label)).setText(menuTileItem.getLabel());
		if (!menuTileItem.isAction) ((TextView) menuTileItemView.findViewById(R.id.item_value)).setText(menuTileItem.getValue());
		menuTileItemView.setOnClickListener(clickListener);
		return menuTileItemView;

	}

	/**
	 * Rebinds text in place after items are edited, for example through setValue. It assumes each
	 * row's layout type still matches its item.
	 */
	public void notifyTileItemsChanged() {

		int numberOfItems = menuTileItems.size();
		for (int i = 0; i < numberOfItems; i++) {
			MenuTileItem menuTileItem = menuTileItems.get(i);
			View menuItemView = linearLayout.getChildAt(i);
			((TextView) menuItemView.findViewById(R.id.item_label)).setText(menuTileItem.getLabel());
			if (!menuTileItem.isAction) ((TextView) menuItemView.findViewById(R.id.item_value)).setText(menuTileItem.getValue());
		}

	}

	private int getMenuTileItemLayoutId(MenuTileItem menuTileItem) {
		return menuTileItem.isAction ? R.layout.menu_tile_item_action : R.layout.menu_tile_item;
	}

	/**
	 * Add a list of items to this view.
	 *
	 * @param items list of menu tile items to add.
	 */
	public void addAllItems(List<MenuTileItem> items) {
		for (MenuTileItem item : items) {
			addItem(item);
		}
	}

	/**
	 * Remove a menu tile item and its row view.
	 *
	 * @param menuTileItem the item to remove.
	 */
	public void removeItem(MenuTileItem menuTileItem) {
		// If the item is absent, indexOf returns -1 and remove throws, leaving both lists
		// unchanged.
		int itemIdx = menuTileItems.indexOf(menuTileItem);
		menuTileItems.remove(itemIdx);
		linearLayout.removeViewAt(itemIdx);
		if (itemIdx < selectedIndex || (selectedIndex > 0 && selectedIndex == menuTileItems.size())) {
			selectedIndex--;
		}
	}

	public void removeAllItems() {
		menuTileItems.clear();
		linearLayout.removeAllViews();
	}

	public MenuTileItem getItemAtIndex(int idx) {
		return menuTileItems.get(idx);
	}

	public MenuTileItem removeItemAtIndex(int idx) {
		linearLayout.removeViewAt(idx);
		if (idx < selectedIndex || (selectedIndex > 0 && selectedIndex == menuTileItems.size() - 1)) {
			selectedIndex--;
		}
		return menuTileItems.remove(idx);
	}

	/**
	 * This counts row views, not items; the two are equal only while they stay aligned.
	 */
	public int getItemCount() {
		return linearLayout.getChildCount();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public MenuTileItem getSelectedItem() {
		return menuTileItems.get(selectedIndex);
	}

	/**
	 * Unlike selectItem, this updates the UI without calling the listener.
	 */
	public void setSelectedItem(int index) {
		selectedIndex = index;
		setSelectedUi();
	}

	public void selectItem(int index) {
		selectedIndex = index;
		setSelectedUi();

		if (listener != null) {
			listener.onMenuTileItemSelected(menuTileItems.get(index));
		}
	}

	public void setValueAt(int index, String value) {
		TextView valueTextView = (TextView) linearLayout
				.getChildAt(index)
				.findViewById(R.id.item_value);
		if (valueTextView != null) {
			valueTextView.setText(value);
		}
	}

	/**
	 * Action rows have no value or check views, so they are skipped. On a value row, the check
	 * image replaces the value text only on the selected row.
	 */
	private void setSelectedUi() {

		for (int i = 0; i < menuTileItems.size(); i++) {
			if (!menuTileItems.get(i).isAction) {
				View menuItem = linearLayout.getChildAt(i);
				TextView valueTextView = (TextView) menuItem.findViewById(R.id.item_value);
				ImageView selectedImageView = (ImageView) menuItem.findViewById(R.id.item_selected_image);

				if (i != selectedIndex) {
					valueTextView.setVisibility(View.VISIBLE);
					selectedImageView.setVisibility(View.GONE);
				} else {
					// checkedIndicatorImageView is inherited from TileView, so the row shows the
					// same check drawable as the tile.
					Drawable checkedDrawable = checkedIndicatorImageView.getDrawable();
					selectedImageView.setImageDrawable(checkedDrawable);
					selectedImageView.setVisibility(View.VISIBLE);
					valueTextView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Add listener to callback when a item of this tile view selected.
	 *
	 * @param listener the listener to receive the callback.
	 */
	public void setMenuTileListener(MenuTileListener listener) {
		this.listener = listener;
	}

	/**
	 * Open the menu for this view.
	 */
	public void openMenu() {
		// This guard stops a second showAtLocation on a popup that is already showing.
		if (!isMenuOpen) {
			int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			popupContentView.measure(unspecified, unspecified);
			Point point = createShowAtPoint();
			popup.showAtLocation(this, Gravity.NO_GRAVITY, point.x, point.y);
			isMenuOpen = true;

			if (listener != null) {
				listener.onOpen();
			}
		}
	}

	/**
	 * Aligns the popup's bottom edge with the tile's bottom edge, then clamps it into
	 * overlapBounds. For example, a tile with bottom 900 and content height 300 gives y 600. If
	 * right is 1080 and x plus width is 1200, x shifts left by 120. There is no left-edge clamp.
	 */
	private Point createShowAtPoint() {
		int[] location = new int[2];
		getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];

		Rect viewRect = new Rect(x, y, x + getWidth(), y + getHeight());

		int contentWidth = popupContentView.getMeasuredWidth();
		int contentHeight = popupContentView.getMeasuredHeight();

		int showAtX = viewRect.left;
		int showAtY = viewRect.bottom - contentHeight;

		if (showAtX + contentWidth > overlapBounds.right) {
			int distanceOffScreen = showAtX + contentWidth - overlapBounds.right;
			showAtX -= distanceOffScreen;
		}

		// Top wins over bottom here, so content taller than the bounds is pinned to the top.
		if (showAtY < overlapBounds.top) {
			showAtY = overlapBounds.top; // Top of screen
		} else if (showAtY + contentHeight > overlapBounds.bottom) {
			showAtY = overlapBounds.bottom - contentHeight; // Bottom of screen
		}

		return new Point(showAtX, showAtY);
	}

	/**
	 * Close the menu for this view.
	 */
	public void closeMenu() {
		// This runs from onDismiss, so it only resets state. It does not dismiss the popup itself.
		if (isMenuOpen) {
			isMenuOpen = false;

			if (listener != null) {
				listener.onDismissed();
			}
		}
	}

	public boolean isMenuOpen() {
		return isMenuOpen;
	}

	/**
	 * Set this the max bounds this view can reference. If not explicitly called, full screen size is set as bounds.
	 *
	 * @param overlapBounds the bounds this view can occupy.
	 */
	public void setMenuOverlapBounds(Rect overlapBounds) {
		this.overlapBounds = overlapBounds;
	}

	public static class MenuTileItem {
		/**
		 * -1 means no id has been assigned.
		 */
		private int id = -1;
		private String label;
		private String value;
		private boolean isAction;
		private Object tag;

		private MenuTileItem(String label) {
			this.label = label;
		}

		private MenuTileItem(String label, String value) {
			this.label = label;
			this.value = value;
		}

		private MenuTileItem(String label, boolean isAction) {
			this.label = label;
			this.isAction = isAction;
		}

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public boolean isAction() {
			return isAction;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public Object getTag() {
			return tag;
		}

		public void setTag(Object tag) {
			this.tag = tag;
		}
	}
}
