/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): a small working replacement written
 * from this app's callers. It plays the url given to setUp through the platform MediaPlayer on a
 * TextureView, under the controller's cover, title and buttons. Full screen moves the picture and
 * the controller over the whole window; the back key, through NiceVideoPlayerManager, brings
 * them back.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Both player types play through the platform MediaPlayer, so TYPE_IJK picks nothing different
 * here; in the library it selects the IJK engine.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;

    /** Holds the picture and the controller; it is what moves to the window in full screen. */
    private final FrameLayout container;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Both types play through the platform MediaPlayer: the IJK engine is not here. */
    public void setPlayerType(int playerType) {
    }

    /** The video to play and the HTTP headers to send with it (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.update();
    }

    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setState(STATE_PREPARING);
    }

    /** What the controller's play button does in each state. */
    void playOrPause() {
        switch (state) {
            case STATE_IDLE:
                start();
                break;
            case STATE_PLAYING:
                mediaPlayer.pause();
                setState(STATE_PAUSED);
                break;
            case STATE_PAUSED:
            case STATE_COMPLETED:
                mediaPlayer.start();
                setState(STATE_PLAYING);
                break;
            case STATE_ERROR:
                release();
                start();
                break;
            default:
                break;
        }
    }

    int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.update();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (surfaceTexture != null) {
            // back from a move between the banner place and full screen: keep the same picture
            textureView.setSurfaceTexture(surfaceTexture);
            return;
        }
        surfaceTexture = texture;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // kept while the player lives; release() frees it
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    public void release() {
        if (fullScreen) {
            exitFullScreen();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        setState(STATE_IDLE);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Only moves the container into the activity's content view and sets the full-screen window
     * flag. The library's enterFullScreen also hides the action bar and turns the activity to
     * landscape, which this stub never does.
     */
    public void enterFullScreen() {
        Activity activity = findActivity(getContext());
        if (fullScreen || activity == null) {
            return;
        }
        removeView(container);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = true;
        setState(state);
    }

    /**
     * The way back leaves orientation and action bar as they are, where the library restores
     * portrait and shows the action bar again.
     */
    public void exitFullScreen() {
        Activity activity = findActivity(getContext());
        if (!fullScreen || activity == null) {
            return;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = false;
        setState(state);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
