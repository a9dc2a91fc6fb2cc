/*
 * Callback asked on every row bind to fill that row's two fresh swipe menus.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

/**
 * Fills the left and right menus of the row at the given adapter position. Menus left empty
 * make that side unswipeable.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
