/*
 * SwipeMenuLayout creates one on each button click and passes it to OnItemMenuClickListener;
 * closeMenu animates that same row closed, and the position is the button index, not the row.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

/**
 * Tells the click listener which menu button was clicked: the side (1 = left, -1 = right) and the
 * button's index in that menu.
 */
public class SwipeMenuBridge {

    private final SwipeMenuLayout mLayout;
    private final int mDirection;
    private final int mPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position) {
        mLayout = layout;
        mDirection = direction;
        mPosition = position;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }

    public int getDirection() {
        return mDirection;
    }

    public int getPosition() {
        return mPosition;
    }
}
