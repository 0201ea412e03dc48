/*
 * Stand-in for NineGridView (com.lzy.ninegrid.NineGridView): a small working replacement written
 * from this app's callers.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows up to nine thumbnails of its adapter: one picture at two cells wide, four in two columns,
 * otherwise three columns of square cells. A tap hands the picture's index to the adapter.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private final int mGap;
    private NineGridViewAdapter mAdapter;
    private int mColumns = 3;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is fixed at 3dp and the AttributeSet goes only to the superclass, so spacing,
        // single-picture size and maximum count set in XML have no effect here, unlike the
        // library, which reads them from its attributes.
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
    }

    public void setAdapter(final NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        final List<ImageInfo> images = adapter.getImageInfo();
        // Pictures past the ninth are dropped without a mark, where the library shows the count of
        // the remaining ones over the last cell.
        int count = Math.min(images.size(), MAX_SIZE);
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFE0E0E0);
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, images);
                }
            });
            addView(imageView);
            // Thumbnails load straight through Glide; the library instead loads them through the
            // image loader the app registers with NineGridView.
            Glide.with(getContext()).load(images.get(i).getThumbnailUrl()).into(imageView);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            int size = cell * 2 + mGap;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            height = size;
        } else if (count > 1) {
            int rows = (count + mColumns - 1) / mColumns;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            height = rows * cell + (rows - 1) * mGap;
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (child.getMeasuredWidth() + mGap);
            int top = getPaddingTop() + (i / mColumns) * (child.getMeasuredHeight() + mGap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
