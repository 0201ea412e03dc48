/*
 * Shows one announcement title at a time and, once startScroll is called, moves on every three
 * seconds with a slide-up animation, wrapping back to the first title. setList appends a copy of
 * the first item to the caller's list and shows item 0. The posted Runnable steps index and
 * reposts itself until stopScroll or detaching from the window removes it. Titles are
 * percent-decoded with Uri.decode before display.
 */
package cn.belrara.hbdashi.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;

import java.util.List;

/**
 * 公告滚动条：每 3 秒向上换到下一条标题，循环播放
 */
public class ScrollTextView extends TextView {

    private static final long INTERVAL = 3000;

    private List<HomedataBean.ExhibitionBean> list;
    private int index = 0;
    private final Handler handler = new Handler();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index++;
            // 末尾是补上的第一条：播完最后一条真实公告后回到第一条
            if (index >= list.size() - 1) {
                index = 0;
            }
            showCurrent(true);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /**
     * 设置公告列表，并在传入的列表末尾补上第一条作为循环的接头（调用方打开消息列表前去掉这一条）
     */
    public void setList(List<HomedataBean.ExhibitionBean> list) {
        this.list = list;
        if (!list.isEmpty()) {
            list.add(list.get(0));
        }
        index = 0;
        showCurrent(false);
    }

    public void startScroll() {
        // Removing first keeps repeated calls from stacking two timers. Scrolling needs at least
        // two real titles, that is a size above 2 once the copy is appended.
        handler.removeCallbacks(next);
        if (list != null && list.size() > 2) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void stopScroll() {
        handler.removeCallbacks(next);
    }

    private void showCurrent(boolean animate) {
        if (list == null || list.isEmpty()) {
            return;
        }
        setText(Uri.decode(list.get(index).title));
        if (animate) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            startAnimation(in);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
