/*
 * Callback for a swipe menu button click, with the row's adapter position.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
