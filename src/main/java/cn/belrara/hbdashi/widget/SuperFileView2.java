/*
 * Displays a PDF as a vertical scroll of page images. show() hands this view to the registered
 * listener, which is expected to get the file and call displayFile. displayFile clears the
 * previous render, draws each page to a bitmap kept in pages, and stacks the pages in a
 * ScrollView, or shows a message naming the file when opening or rendering fails. onStopDisplay
 * detaches the views and recycles those bitmaps.
 */
package cn.belrara.hbdashi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档查看：show() 向调用方要文件（调用方下载后调用 displayFile），PDF 逐页画成图片竖排显示
 */
public class SuperFileView2 extends FrameLayout {

    private OnGetFilePathListener mOnGetFilePathListener;
    private final List<Bitmap> pages = new ArrayList<>();

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 mSuperFileView2);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.mOnGetFilePathListener = listener;
    }

    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // Clearing first frees the previous document's bitmaps and keeps two scroll views from
        // piling up in the frame.
        onStopDisplay();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer;
            try {
                renderer = new PdfRenderer(fd);
            } catch (IOException | RuntimeException e) {
                fd.close();
                throw e;
            }
            try {
                // Before layout the view's width is 0, so the screen width is used instead.
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    // Height keeps the page's aspect ratio in whole pixels: width 1080 and a
                    // 612×792 page give 1080*792/612 = 1397.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next is opened.
                    page.close();
                    pages.add(bitmap);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    column.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } finally {
                renderer.close();
                fd.close();
            }
        } catch (IOException | RuntimeException e) {
            TextView tip = new TextView(getContext());
            tip.setGravity(Gravity.CENTER);
            tip.setText("无法打开该文件：" + file.getName());
            column.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(column);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 离开页面时释放已画好的页面
     */
    public void onStopDisplay() {
        removeAllViews();
        for (Bitmap bitmap : pages) {
            bitmap.recycle();
        }
        pages.clear();
    }
}
