/*
 * Downloads a file over HTTP with Retrofit into the app's external Downloads/pdf folder, then
 * shows it in a SuperFileView2. downLoadFromNet first clears a zero-length cached copy, then
 * loadPdfFile builds a client whose callbacks run on the main looper and enqueues the GET.
 * onResponse streams the body to the cache file, hides the loading layout and displays the file,
 * while onFailure deletes the cache file. getCacheDir and getCacheFile derive the same folder,
 * which inputStreamToByte reads back in full.
 */
package cn.belrara.hbdashi.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.belrara.hbdashi.widget.SuperFileView2;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * function: 使用Retrofit进行网络请求获取PDF文件
 */

public class LoadFileModel {

    public interface LoadFileApi {
        @GET
        Call<ResponseBody> loadPdfFile(@Url String url);
    }

    private static void loadPdfFile(String fileUrl, Callback<ResponseBody> callback) {
        // A new Retrofit client is built on every call; posting callbacks through a main-looper
        // Handler lets the Callback touch views directly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.files-host.example/")
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LoadFileApi loadFileApi = retrofit.create(LoadFileApi.class);
        // An empty or null URL sends no request, so the callback never fires and nothing is shown
        // or deleted.
        if (!TextUtils.isEmpty(fileUrl)) {
            // With @Url a full address replaces the base URL, so the base only matters for
            // relative paths.
            Call<ResponseBody> call = loadFileApi.loadPdfFile(fileUrl);
            call.enqueue(callback);
        }
    }

    /**
     * A non-empty cached file does not stop the download; each call fetches again and overwrites
     * it.
     */
    public static void downLoadFromNet(final Context mContext,        //上下文
                                       String url,     //下载地址
                                       final String filename,     //文件名
                                       final SuperFileView2 mSuperFileView2,
                                       final LinearLayout load_icon) {
        final File cacheFile = getCacheFile(mContext, filename);
        // An existing zero-length cache file is deleted before the download starts.
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {
                Log.d("loadPdfFile", "删除空文件！！");
                cacheFile.delete();
            }
        }
        loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("loadPdfFile", "下载文件-->onResponse");
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // In Retrofit a non-2xx response has a null body, so byteStream() throws and the
                // catch shows the retry toast.
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // The folder is created before the output stream opens, because
                    // FileOutputStream does not create missing parent directories.
                    File file = getCacheDir(mContext);
                    if (!file.exists()) {
                        //如果文件夹不存在，则创建文件夹
                        file.mkdirs();
                        Log.d("", "创建缓存目录： " + file.toString());
                    }

                    File cache_file = getCacheFile(mContext, filename);
                    Log.d("", "创建缓存文件： " + cache_file.toString());
                    // Opening the stream truncates any earlier copy; bytes are then copied in
                    // 2048-byte chunks until read returns -1.
                    fos = new FileOutputStream(cache_file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // These view calls run inside onResponse, which the callback executor delivers
                    // on the main thread.
                    load_icon.setVisibility(View.GONE);
                    mSuperFileView2.displayFile(cache_file);
                } catch (Exception e) {
                    Log.d("loadPdfFile", "文件下载异常 = " + e.toString());
                    ToastUtils.showLong("文件下载异常,请稍后重试！");
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the cached file is removed, even a non-empty copy left by
                // an earlier download.
                File file = getCacheFile(mContext, filename);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    public static File getCacheDir(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/pdf/");
    }

    /**
     * The second argument is appended as a file name under the pdf folder; downLoadFromNet passes
     * its filename here.
     */
    private static File getCacheFile(Context context, String url) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/pdf/" + url);
    }

    /**
     * Reads the cached file one byte at a time into memory and returns null when the file is
     * missing or reading fails.
     */
    public static byte[] inputStreamToByte(Context context, String fileName) {
        byte[] data = null;
        try (FileInputStream in = new FileInputStream(getCacheFile(context, fileName))) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int ch;
            while ((ch = in.read()) != -1) {
                output.write(ch);
            }
            data = output.toByteArray();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
