/*
 * Lays a row's content over its left and right menu containers and slides the content with
 * translationX to uncover them. bindMenus has to run before touches matter: it rebuilds the
 * buttons and records the SwipeRecyclerView that receives clicks and open notices.
 * onInterceptTouchEvent decides on ACTION_MOVE whether the gesture is a horizontal drag the row
 * can still take; onTouchEvent then follows the finger and on release snaps open or closed. A side
 * whose container is 0 px wide can't be dragged open.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvevex.commonLibrary.R;

import java.util.List;

/**
 * Row wrapper of SwipeRecyclerView (layout x_recycler_view_item): the left and right menu
 * containers lie under the content; a horizontal drag slides the content to uncover a menu.
 */
public class SwipeMenuLayout extends FrameLayout {

    /**
     * Signs match translationX: a positive shift uncovers the left menu, a negative shift uncovers
     * the right one.
     */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private int mContentViewId;
    private int mLeftViewId;
    private int mRightViewId;

    private View mContentView;
    private LinearLayout mLeftView;
    private LinearLayout mRightView;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Content translation at ACTION_DOWN; the drag adds finger movement to it, so a drag can start
     * from an already open menu.
     */
    private float mStartTranslation;
    /**
     * Set only when onInterceptTouchEvent claims the gesture; only then does onTouchEvent move the
     * content.
     */
    private boolean mDragging;

    private SwipeRecyclerView mParent;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        mContentViewId = typedArray.getResourceId(R.styleable.SwipeMenuLayout_contentViewId, R.id.swipe_content);
        mLeftViewId = typedArray.getResourceId(R.styleable.SwipeMenuLayout_leftViewId, R.id.swipe_left);
        mRightViewId = typedArray.getResourceId(R.styleable.SwipeMenuLayout_rightViewId, R.id.swipe_right);
        typedArray.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(mContentViewId);
        mLeftView = findViewById(mLeftViewId);
        mRightView = findViewById(mRightViewId);
    }

    /**
     * Adds the adapter's row view inside the content container, which has to be a ViewGroup.
     */
    void setContent(View itemView) {
        ((ViewGroup) mContentView).addView(itemView);
    }

    /**
     * Rebuilds both menus for the row at adapterPosition and closes the row.
     */
    void bindMenus(SwipeRecyclerView parent, SwipeMenu left, SwipeMenu right, final int adapterPosition) {
        // Kept for button clicks and for reporting an opened menu, so the list can close the row
        // that was open before.
        mParent = parent;
        fillMenu(mLeftView, left.getMenuItems(), LEFT_DIRECTION, adapterPosition);
        fillMenu(mRightView, right.getMenuItems(), RIGHT_DIRECTION, adapterPosition);
        // Resets at once, without animation, since a recycled row may still be shifted from its
        // previous item.
        mContentView.setTranslationX(0);
    }

    private void fillMenu(LinearLayout container, List<SwipeMenuItem> items, final int direction, final int adapterPosition) {
        // Old buttons go first; without this a recycled row would keep its previous item's buttons
        // as well.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            FrameLayout button = new FrameLayout(getContext());
            button.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            if (item.getBackground() != 0) {
                button.setBackgroundResource(item.getBackground());
            }
            if (item.getImage() != 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(item.getImage());
                button.addView(imageView, new FrameLayout.LayoutParams(item.getImageWidth(), item.getImageHeight(), Gravity.CENTER));
                // The placeholder image shows no glyph, so the item's word (the string named like
                // its image, e.g. top_icon "Pin") goes under it.
                int word = getResources().getIdentifier(getResources().getResourceEntryName(item.getImage()),
                        "string", getContext().getPackageName());
                if (word != 0) {
                    TextView wordView = new TextView(getContext());
                    wordView.setText(word);
                    wordView.setTextColor(Color.WHITE);
                    button.addView(wordView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                }
            }
            // Captured per iteration so each listener reports its own index, e.g. the second
            // button reports 1.
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mParent != null) {
                        // adapterPosition is the value captured at bind time, not looked up at
                        // click time.
                        mParent.onMenuClick(new SwipeMenuBridge(SwipeMenuLayout.this, direction, menuPosition), adapterPosition);
                    }
                }
            });
            container.addView(button);
        }
    }

    boolean isMenuOpen() {
        // Any nonzero shift counts as open, including a partly dragged row or one still animating.
        return mContentView.getTranslationX() != 0;
    }

    public void smoothCloseMenu() {
        // Closing from here leaves the list's record of the open row in place; onMenuOpened checks
        // isMenuOpen before it closes that row.
        mContentView.animate().translationX(0).setDuration(200).start();
    }

    private void smoothOpen(float translation) {
        mContentView.animate().translationX(translation).setDuration(200).start();
        // Reported on every snap open, so the list can close another open row first.
        if (mParent != null) {
            mParent.onMenuOpened(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = mContentView.getTranslationX();
                mDragging = false;
                // A row with a menu claims the finger before a sliding parent takes the move; it
                // hands it back below when the move is not its drag.
                if (mLeftView.getChildCount() > 0 || mRightView.getChildCount() > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A drag starts only when horizontal motion passes the slop, beats vertical
                // motion, and the content can still move that way; e.g. with a 200 px left menu
                // already fully open (start 200), a rightward move is refused.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && (dx > 0 ? mStartTranslation < mLeftView.getWidth() : mStartTranslation > -mRightView.getWidth())) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true takes the rest of the gesture from the child, which gets
                    // ACTION_CANCEL, and later events go to onTouchEvent.
                    return true;
                }
                // Past the slop but not a drag this row can take, so the parent is released and
                // may scroll.
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events outside a claimed drag, such as taps that reach this layout directly, get the
        // FrameLayout default.
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        int leftWidth = mLeftView.getWidth();
        int rightWidth = mRightView.getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float translation = mStartTranslation + ev.getX() - mDownX;
                // Clamped so the content never moves past either menu: with a 150 px right menu, a
                // 300 px leftward drag from 0 stops at -150.
                translation = Math.max(-rightWidth, Math.min(leftWidth, translation));
                mContentView.setTranslationX(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                float current = mContentView.getTranslationX();
                // Snaps at half a menu's width: with a 200 px left menu, releasing at 120 opens it
                // to 200 and releasing at 80 closes it.
                if (leftWidth > 0 && current > leftWidth / 2f) {
                    smoothOpen(leftWidth);
                } else if (rightWidth > 0 && current < -rightWidth / 2f) {
                    smoothOpen(-rightWidth);
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return true;
        }
    }
}
