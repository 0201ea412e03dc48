/*
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer): a small
 * working replacement written from this app's callers. It lies over the picture: a cover image
 * until playing starts, the title, a play button that names what it does, and a full-screen
 * button.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain text labels stand in for the library controller's overlay. Unlike the library's
 * TxVideoPlayerController, there is no seek bar, no position or duration text, and no timer that
 * hides the controls while playing.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final ImageView cover;
    private final TextView title;
    private final TextView play;
    private final TextView fullScreen;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = label(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = label(context);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                player.playOrPause();
            }
        });
        fullScreen = label(context);
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isFullScreen()) {
                    player.exitFullScreen();
                } else {
                    player.enterFullScreen();
                }
            }
        });
    }

    private static TextView label(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        int pad = NiceUtil.dp2px(context, 8);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The cover shown before playing starts; callers load the image into it. */
    public ImageView imageView() {
        return cover;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** Shows the player's state and mode. */
    void update() {
        int state = player.getState();
        cover.setVisibility(state == NiceVideoPlayer.STATE_IDLE ? VISIBLE : GONE);
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                play.setText("加载中");
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                play.setText("暂停");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                play.setText("重播");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                play.setText("重试");
                break;
            default:
                play.setText("播放");
                break;
        }
        fullScreen.setText(player.isFullScreen() ? "退出全屏" : "全屏");
    }
}
