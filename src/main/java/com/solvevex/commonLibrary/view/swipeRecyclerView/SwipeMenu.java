/*
 * Holds the buttons of one menu side; a SwipeMenuCreator fills it and SwipeMenuLayout reads it
 * when it builds the row's buttons.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one side (left or right) of a row's swipe menu, in the order added.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mSwipeMenuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mSwipeMenuItems;
    }
}
