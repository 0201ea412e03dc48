/*
 * Plays one video full screen: initView sets the full-screen window flag and sets up an IJK-backed
 * player with the "videoUrl" extra. It loads the "imageUrl" extra into the controller's cover
 * image and starts playback at once. Leaving the screen and pressing Back both go through the
 * shared player manager.
 */
package cn.belrara.hbdashi.activity;

import android.view.WindowManager;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * 全屏播放视频：videoUrl 视频地址，imageUrl 封面
 */
public class PlayerVideoActivity extends BaseActivty {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_player_video;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NiceVideoPlayer videoPlayer = (NiceVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoPlayer.setUp(getIntent().getStringExtra("videoUrl"), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(controller.imageView());
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop stops playback whenever the activity stops being visible, not only
        // when it finishes.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it used the Back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
