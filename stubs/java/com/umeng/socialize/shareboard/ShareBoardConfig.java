// Stand-in for the Umeng share SDK's share-board options (not served by any registry).
// The stand-in board is a plain list, so only the cancel button is honoured.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    boolean cancelButtonVisible;

    // The plain list has no item backgrounds to shape.
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
