/*
 * Opens the PictureSelector picker in camera, image-gallery or video-gallery mode with a maximum
 * count. All five methods end with forResult(CHOOSE_REQUEST), so a single onActivityResult branch
 * receives every result. The image modes also turn on cropping and compression, and the video mode
 * turns on neither.
 */
package cn.belrara.hbdashi.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 拍照、相册、视频选择；结果以 PictureConfig.CHOOSE_REQUEST 回到 activity 的 onActivityResult，
 * 由 PictureSelector.obtainMultipleResult 取出（图片带裁剪路径 cutPath 与压缩路径 compressPath）
 */
public class PictureSelectorUtil {

    /**
     * 拍照
     */
    public void TakePhoto(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // Camera mode for images: the photo is cropped and compressed before it is returned.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 从相册选图，已选的图片保持选中
     */
    public void PhotoAlbum(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // selectionMedia passes in selectList, so the caller's earlier picks open already checked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMedia(selectList)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选视频
     */
    public void Video(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // Video mode shares the request code with the image modes; no cropping or compression is
        // configured here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxNum)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照并裁剪（头像，显示时为圆形）
     */
    public void TakeRoundPhoto(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // Builds the same request as TakePhoto.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 从相册选图并裁剪（头像，显示时为圆形）
     */
    public void PhotoRoundAlbum(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // Builds the same request as PhotoAlbum, including the preselected list.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMedia(selectList)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
