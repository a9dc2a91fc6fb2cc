/*
 * A horizontal scroll view that slides a side menu in and out beside a content panel. Its only
 * child must be a LinearLayout whose first child is the menu and whose second is the content;
 * onMeasure sizes both before the normal measure pass. Scroll offset 0 shows the menu (open), and
 * offset closeWidth hides it (closed). On finger release, onTouchEvent snaps to one of those two
 * offsets, flips isOpen and reports it to the listener. openMenu, closeMenu and toggle do the same
 * from code.
 */
package com.solvevex.commonLibrary.view.slidingMenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.init.UnityActivityManager;

public class SlidingMenu extends HorizontalScrollView {

    private static final String TAG = "SlidingMenu";
    private boolean once;

    private int mScreenWidth;

    private int mMenuWidth;
    /**
     * Scroll offset that hides the menu; equals mMenuWidth except when a landscape notch widens
     * the menu.
     */
    private int closeWidth;
    private int mHalfMenuWidth;
    private boolean isOpen;
    private OnOpenListener onOpenListener;
    /**
     * Read in each onMeasure, so a new value applies on the next measure pass.
     */
    private int mMenuRightPadding = 400;
    /**
     * Stays false until setScroll(true); until then every touch is consumed and nothing scrolls.
     */
    private boolean isScroll;


    /**
     * 在布局中使用时会调用这个方法
     *
     * @param context
     * @param attrs
     */
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SlidingMenu, defStyleAttr, 0);
        typedArray.getIndexCount();
        typedArray.recycle();
    }

    private float lastX;
    private float lastY;

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        // The base result is kept unless a mostly horizontal move overrides it below.
        boolean slidingMenuIntercept = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - lastX);
                float dy = Math.abs(ev.getY() - lastY);
                // Horizontal wins ties, so a move of dx 5, dy 5 still counts as a horizontal
                // slide.
                if ((dx > 0 || dy > 0) && dx >= dy) {
                    //水平方向滑动
                    requestDisallowInterceptTouchEvent(true);
                    slidingMenuIntercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                return false;
        }
        return slidingMenuIntercept;
    }

    /**
     * 所有的子控件都已经被加载完成
     *
     * @param changed 当前view的大小尺寸或是定位和其他元素有关系
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        AppLog.e(TAG, "changed:" + changed);
        once = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Menu width comes from the screen width, not from widthMeasureSpec: a 1080 px screen with
        // the default 400 padding gives a 680 px menu.
        mScreenWidth = ScreenUtil.getScreenWidth(getContext());
        LinearLayout menuContainer = (LinearLayout) getChildAt(0);

        ViewGroup menu = (ViewGroup) menuContainer.getChildAt(0);
        ViewGroup content = (ViewGroup) menuContainer.getChildAt(1);

        mMenuWidth = mScreenWidth - mMenuRightPadding;
        closeWidth = mMenuWidth;

        //处理全面屏底部按键的遮挡问题
        int notchInScreenHeight = 0;
        int bottomNavigationBarHeight = 0;
        if (!AppUtils.isPortrait()) {
            //判断不是竖屏时才处理
            if (ScreenUtil.hasNotchInScreen(UnityActivityManager.getActivity())) {
                notchInScreenHeight = AppUtils.getStatusBarHeight(getContext());
                //判断屏幕硬件方向翻转
                if (ScreenUtil.getDisplayRotation(UnityActivityManager.getActivity()) == 1) {
                    mMenuWidth += notchInScreenHeight;
                    closeWidth = mMenuWidth - notchInScreenHeight;
                }
            }
        }
        if (!AppUtils.isPortrait()) {
            //判断不是竖屏时才处理
            if (AppUtils.isNavigationBarShow(UnityActivityManager.getActivity())) {
                bottomNavigationBarHeight = AppUtils.getNavigationHeight(UnityActivityManager.getActivity());
            }
        }
        mHalfMenuWidth = mMenuWidth / 2;

        //menu
        menu.getLayoutParams().width = mMenuWidth;
        // Content is made wider than the screen by the notch and navigation bar heights so it
        // still fills the view in landscape.
        content.getLayoutParams().width = mScreenWidth + notchInScreenHeight + bottomNavigationBarHeight;

        // Runs last so the child widths set above are used in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isScroll) {
            return true;
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                int scrollX = getScrollX();
                AppLog.e(TAG, "===scrollX====>", scrollX, mHalfMenuWidth);
                // Snapping ignores how far the finger moved; any positive offset flips the current
                // state.
                if (scrollX > 0) {
                    if (isOpen) {
                        smoothScrollTo(closeWidth, 0);
                        isOpen = false;
                    } else {
                        // Already resting at the hidden offset: the event is left unconsumed and
                        // the listener is not called.
                        if (scrollX == closeWidth) {
                            return false;
                        }
                        smoothScrollTo(0, 0);
                        isOpen = true;

                    }

                } else if (!isOpen) {
                    // At offset 0 or less the menu is shown; if it was already open, state stays
                    // open but the listener is still called.
                    smoothScrollTo(0, 0);
                    isOpen = true;
                }
                if (onOpenListener != null) {
                    onOpenListener.onOpen(isOpen);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        // Doubling the velocity makes a fling travel about twice as far.
        super.fling(velocityX * 2);
    }


    public interface OnOpenListener {
        void onOpen(boolean isOpen);
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    private interface SlidingState {
        String HORIZONTAL = "HORIZONTAL";
        String VERTICAL = "VERTICAL";
    }

    public void toggle() {
        if (isOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }


    public int getmMenuWidth() {
        return mMenuWidth;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    /**
     * Scrolls to closeWidth, so it relies on onMeasure having run at least once.
     */
    public void closeMenu() {
        smoothScrollTo(closeWidth, 0);
        isOpen = false;
        if (onOpenListener != null) {
            onOpenListener.onOpen(isOpen);
        }

    }

    public void openMenu() {
        smoothScrollTo(0, 0);
        isOpen = true;
        if (onOpenListener != null) {
            onOpenListener.onOpen(isOpen);
        }
    }

    public void setmMenuRightPadding(int rightPad) {
        this.mMenuRightPadding = rightPad;
    }

}
