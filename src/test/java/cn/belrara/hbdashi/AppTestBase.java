package cn.belrara.hbdashi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.net.Uri;
import android.graphics.Bitmap;
import android.content.Intent;
import android.app.Activity;

import cn.belrara.hbdashi.server.StubServer;

import com.google.gson.JsonObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import com.luck.picture.lib.PictureSelectorActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared setup of the screen tests: one stand-in server per test class, Constant pointed at it,
 * a logged-out session before each test, and the main looper run after each one until every
 * request it sent has been answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    /**
     * Runs on RxJava's io scheduler, the app's requests among them, handed on and not yet ended.
     * One thread runs them, so the server answers them in the order they were sent.
     */
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static final ExecutorService ioThread = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "test-io");
        thread.setDaemon(true);
        return thread;
    });

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        Scheduler io = Schedulers.from(run -> {
            inFlight.incrementAndGet();
            ioThread.execute(() -> {
                try {
                    run.run();
                } finally {
                    inFlight.decrementAndGet();
                }
            });
        });
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        Constant.Base_Url = server.baseUrl();
        Constant.Base_Url01 = server.baseUrl();
        Constant.UserId = "";
        Constant.UserName = "";
        Constant.IsCompany = "";
        Constant.isVIP = "";
        Constant.IsEnterpriseVIP = "";
    }

    @After
    public void idleLooper() {
        // ButterKnife's debounced clicks are re-enabled by a Runnable posted to the main looper.
        // The replies to this test's requests reach its own screens here, not the next test's.
        idleUntil(() -> true);
    }

    /** Logs in as a seed user as LoginActivity leaves the session: Constant filled from the user. */
    protected static JsonObject loginAs(String mobile) {
        for (JsonObject user : server.items("user")) {
            if (mobile.equals(user.get("mobile").getAsString())) {
                Constant.UserId = user.get("id").getAsString();
                Constant.UserName = user.get("nickname").getAsString();
                Constant.IsCompany = user.has("enterpriseVipEndDate") ? "1" : "0";
                Constant.IsEnterpriseVIP = user.has("enterpriseVipEndDate") ? "1" : "0";
                Constant.isVIP = user.has("vipEndDate") ? "1" : "0";
                return user;
            }
        }
        throw new IllegalArgumentException("no seed user " + mobile);
    }

    /**
     * Runs the main looper until every request sent so far has been answered and cond holds:
     * replies of the server arrive from other threads, each request on its own.
     */
    protected static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            boolean answered = inFlight.get() == 0;
            shadowOf(getMainLooper()).idle();
            if (answered && inFlight.get() == 0 && cond.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The page the server serves at url. */
    protected static String served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a picture from the album in the photo popup just opened, as the user would. */
    protected static void pickPicture(Activity screen) throws IOException {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnChooseFromAlbum));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).create().get();
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idleUntil(picker::isFinishing);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
