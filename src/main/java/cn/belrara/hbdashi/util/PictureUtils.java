/*
 * Renders a laid-out view into an ARGB bitmap over a white background and writes it out as a PNG
 * file.
 */
package cn.belrara.hbdashi.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把 View 画成图片保存（分享用）
 */
public class PictureUtils {

    /**
     * 把 view 当前的内容画成 PNG 写到 filePath（缺少的目录会建好）；成功返回 true
     */
    public static boolean saveBitmap(View view, String filePath) {
        // A view that hasn't been laid out has zero size, and createBitmap would reject that, so
        // the method returns false early.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        // The bitmap takes width * height * 4 bytes of memory: a 1080 by 1920 view needs 8,294,400
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the view come out white instead of see-through.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled in finally so it is freed on every path; close errors are
            // ignored because the result has already been decided.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
