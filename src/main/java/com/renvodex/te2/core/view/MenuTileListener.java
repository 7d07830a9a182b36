package com.renvodex.te2.core.view;

/**
 * Told when the user picks an item of a {@link MenuTileView}, and when its menu opens and closes.
 */
public interface MenuTileListener {
    void onMenuTileItemSelected(MenuTileView.MenuTileItem item);

    void onOpen();

    void onDismissed();
}
