/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout):
 * a small working replacement written from this app's callers.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A vertical container: a child that is a {@link RefreshHeader} waits above the top edge, the
 * other children are stacked below one another. When the content can't scroll further up, a pull
 * down drags everything down; released past the header's height it starts a refresh
 * ({@link OnRefreshListener}) and stays open until {@link #finishRefresh}. When the content can't
 * scroll further down and a load-more listener is set, a push up past the same height calls
 * {@link OnLoadmoreListener} and stays until {@link #finishLoadmore}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mDefaultHeight;
    private RefreshHeader mRefreshHeader;
    private int mHeaderHeight;

    private int mState = STATE_NONE;
    private int mSpinner;
    private ValueAnimator mAnimator;

    private float mDownY;
    private float mDownX;
    private int mDragDirection;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // When no child implements RefreshHeader, pulls use this fixed 60dp and nothing is shown
        // above the content, unlike the library, which supplies a default header.
        mDefaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    mState = STATE_NONE;
                    if (mRefreshHeader != null) {
                        mRefreshHeader.onFinish(success);
                    }
                    animateSpinner(0);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed, boolean success) {
        // The success flag is ignored because this stub has no footer to tell.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING) {
                    mState = STATE_NONE;
                    animateSpinner(0);
                }
            }
        }, delayed);
        return this;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean dragging = trackDrag(ev);
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float moved = (ev.getY() - mDownY - mDragDirection * mTouchSlop) * DRAG_RATE;
            int max = pullHeight() * 5 / 2;
            int spinner = mDragDirection > 0 ? (int) Math.min(Math.max(0, moved), max)
                    : (int) Math.max(Math.min(0, moved), -max);
            moveSpinner(spinner, true);
        }
        return true;
    }

    /** Follows one gesture; true once it has become a pull down or a push up of this layout. */
    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && isEnabled() && mState == STATE_NONE) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mTouchSlop && mRefreshListener != null
                            && !canScroll(this, mDownX, mDownY, -1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mLoadmoreListener != null
                            && !canScroll(this, mDownX, mDownY, 1)) {
                        // No footer is laid out, so a push up uncovers empty space below the
                        // content, unlike the library, which shows a footer there.
                        mDragDirection = -1;
                    }
                }
                return mDragDirection != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mDragDirection != 0;
                mDragDirection = 0;
                if (wasDragging) {
                    release();
                }
                return wasDragging;
            default:
                return mDragDirection != 0;
        }
    }

    /** Whether a view under (x, y) of the given group can still scroll in the direction. */
    private static boolean canScroll(ViewGroup group, float x, float y, int direction) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || child instanceof RefreshHeader) {
                continue;
            }
            float left = child.getLeft() + child.getTranslationX() - group.getScrollX();
            float top = child.getTop() + child.getTranslationY() - group.getScrollY();
            if (x < left || x >= left + child.getWidth() || y < top || y >= top + child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && canScroll((ViewGroup) child, x - left, y - top, direction)) {
                return true;
            }
        }
        return false;
    }

    private void release() {
        int height = pullHeight();
        if (mSpinner >= height && mSpinner > 0) {
            mState = STATE_REFRESHING;
            animateSpinner(height);
            if (mRefreshHeader != null) {
                mRefreshHeader.onRefreshing();
            }
            mRefreshListener.onRefresh(this);
        } else if (-mSpinner >= height) {
            mState = STATE_LOADING;
            animateSpinner(-height);
            mLoadmoreListener.onLoadmore(this);
        } else {
            animateSpinner(0);
        }
    }

    private int pullHeight() {
        return mHeaderHeight > 0 ? mHeaderHeight : mDefaultHeight;
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    /** Moves every child by the offset and tells the header and the listener about it. */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        // Only header pulling and releasing reach the multi-purpose listener here; the library
        // also reports footer moves, state changes and the finish of a refresh to it.
        if (spinner < 0 || (spinner == 0 && mState == STATE_LOADING)) {
            return;
        }
        int height = pullHeight();
        float percent = spinner * 1f / height;
        if (mRefreshHeader != null) {
            mRefreshHeader.onMoving(dragging, percent, spinner);
        }
        if (mMultiPurposeListener != null) {
            if (dragging) {
                mMultiPurposeListener.onHeaderPulling(mRefreshHeader, percent, spinner, height, height * 3 / 2);
            } else {
                mMultiPurposeListener.onHeaderReleasing(mRefreshHeader, percent, spinner, height, height * 3 / 2);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int used = getPaddingTop() + getPaddingBottom();
        int width = 0;
        mRefreshHeader = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
                mHeaderHeight = child.getMeasuredHeight();
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, used);
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(used, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            if (child == mRefreshHeader) {
                int headerTop = getPaddingTop() - child.getMeasuredHeight();
                child.layout(left, headerTop, left + child.getMeasuredWidth(), getPaddingTop());
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            top += lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
