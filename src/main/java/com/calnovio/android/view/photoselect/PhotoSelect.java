/*
 * Acts as a lazily created, process-wide singleton. It launches the picker screen, holds its
 * configuration and the static selected-photo list, and manages a camera capture file. startSelect
 * resets the selection and stores the finish listener before starting PhotoSelectActivity; the
 * grid adapter and preview screen then read the config and the static list. The camera flow
 * creates a timestamped JPEG in an external image folder and records its path and name, which can
 * be saved into and restored from a Bundle. It also builds a capture intent that points at the
 * file. clear drops the instance, config and selection and deletes the capture file.
 */
package com.calnovio.android.view.photoselect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 照片选取类
 * 逻辑:点击照片 预览照片 照片多选 照片数量限制 配置对象FunctionConfig 照片列表 拍照
 */

public class PhotoSelect {
    private static final String CAPTURED_PHOTO_PATH_KEY = "CAPTURED_PHOTO_PATH_KEY";
    private static final String CAPTURED_PHOTO_NAME_KEY = "CAPTURED_PHOTO_NAME_KEY";
    /**
     * Cap used by the default config when none is supplied.
     */
    public static final int DEFAULT_SELECT_SIZE = 9;//默认选择照片数量
    private String mCurrentPhotoPath;
    private String mCurrentPhotoName;//拍照路径 拍照名字
    private List<PhotoModel> mCurrentPhotoList;
    private File takePhotoFile;
    //配置对象
    private FunctionConfig mDefaultFunctionConfig;
    //已经选中的照片
    private static List<PhotoModel> mSelectedPhotoList;

    private static PhotoSelect mInstance;

    private OnFinishSelectListener listener;

    private OnDataSetChangedListener dataSetChangedListener;


    private PhotoSelect() {
    }

    /**
     * Created on first call; after clear nulls it, the next call makes a new instance with no
     * config or listener.
     */
    public static PhotoSelect getInstance() {
        if (mInstance == null) {
            mInstance = new PhotoSelect();
        }
        return mInstance;
    }

    /**
     *
     * @param context
     * @param listener
     * @param functionConfig 用户选择配置
     */
    public void startSelect(Context context, OnFinishSelectListener listener, FunctionConfig functionConfig) {
        // Single-select configs are always kept, but a multiple-select config is kept only with a
        // positive cap. A cap of 0 leaves the earlier config, or the lazily built default of 9, in
        // effect.
        if (functionConfig != null) {
            if (functionConfig.isMultipleSelect()) {
                if (functionConfig.getMaxSelectSize() > 0) {
                    mDefaultFunctionConfig = functionConfig;
                }
            } else {
                mDefaultFunctionConfig = functionConfig;
            }
        }
        startSelect(context, listener);
    }

    public void startSelect(Context context, OnFinishSelectListener listener) {
        // Each start begins with a new empty selection, replacing any earlier list.
        mSelectedPhotoList = new ArrayList<>();
        this.listener = listener;
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Default: multiple selection, camera tile shown, up to 9 photos.
     */
    private void buildDefaultConfig() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setMaxSelectSize(DEFAULT_SELECT_SIZE);
        builder.setMultipleSelect(true);
        builder.setShowCamera(true);

        FunctionConfig defaultFunctionConfig = builder.build();
        mDefaultFunctionConfig = defaultFunctionConfig;
    }

    /**
     * 照片选择完成后返回照片列表
     * @return
     */
    public static List<PhotoModel> getSelectedPhotoList() {

        // Null before the first startSelect and after clear.
        return mSelectedPhotoList;
    }

    public static void setSelectedPhotoList(List<PhotoModel> list) {
        mSelectedPhotoList = list;
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Nulling the static reference only affects later getInstance calls; the rest of this
        // method still clears this object's fields.
        if (mInstance != null) {
            mInstance = null;
        }

        if (mDefaultFunctionConfig != null) {
            mDefaultFunctionConfig = null;
        }
        // Emptied in place before being dropped, so anyone still holding the same list reference
        // also sees it empty.
        if (mSelectedPhotoList != null) {
            mSelectedPhotoList.clear();
            mSelectedPhotoList = null;
        }
        // If deletion fails, the file reference is kept.
        if (takePhotoFile != null && takePhotoFile.exists()) {
            if (takePhotoFile.delete()) {
                takePhotoFile = null;
            }
        }


    }

    public OnFinishSelectListener getFinishSelectListener() {
        return listener;
    }

    /**
     * 设置数据更新监听器
     * @param dataSetChangedListener
     */
    public void setOnDataSetChangedListtener(OnDataSetChangedListener dataSetChangedListener) {
        this.dataSetChangedListener = dataSetChangedListener;
    }

    /**
     * 默认配置设置用户选择配置参数
     * @param mDefaultFunctionConfig 用户选择配置
     */
    public void setmDefaultFunctionConfig(FunctionConfig mDefaultFunctionConfig) {
        this.mDefaultFunctionConfig = mDefaultFunctionConfig;
    }

    /**
     * 获取配置，为空时创建默认配置
     * @return
     */
    public FunctionConfig getmDefaultFunctionConfig() {
        // Builds the default config on first use, or again after clear.
        if (mDefaultFunctionConfig == null) {
            buildDefaultConfig();
        }
        return mDefaultFunctionConfig;
    }

    public File getTakePhotoFile() {
        return takePhotoFile;
    }

    public void setTakePhotoFile(File takePhotoFile) {
        this.takePhotoFile = takePhotoFile;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public String getCurrentPhotoName() {
        return mCurrentPhotoName;
    }

    /**
     * Writes only when a capture file was created, so its path and name can be restored if the
     * activity is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            if (mCurrentPhotoPath != null) {
                outState.putString(CAPTURED_PHOTO_PATH_KEY, mCurrentPhotoPath);
                outState.putString(CAPTURED_PHOTO_NAME_KEY, mCurrentPhotoName);
            }
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Name is restored only alongside the path, matching how they were saved.
            if (savedInstanceState.containsKey(CAPTURED_PHOTO_PATH_KEY)) {
                mCurrentPhotoPath = savedInstanceState.getString(CAPTURED_PHOTO_PATH_KEY);
                mCurrentPhotoName = savedInstanceState.getString(CAPTURED_PHOTO_NAME_KEY);
            }
        }
    }

    /**
     * Null when external storage is unavailable or the folder cannot be made.
     */
    public File createImageFile() throws IOException {
        File storageDir =getImageDir();
        if (storageDir != null) {
            return  createImageFile(storageDir);
        }
        return null;
    }

    /**
     * The intent is returned even when no camera app resolves or no file was made; in those cases
     * it carries no EXTRA_OUTPUT. Making the file also sets mCurrentPhotoPath and
     * mCurrentPhotoName.
     */
    public Intent getTakePictureIntent(Context mContext) throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(mContext,
                            "com.calnovio.android.provider",
                            photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
        }
        return takePictureIntent;
    }

    /**
     * 创建文件
     */
    private File createImageFile(File storageDir) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        // The prefix is JPEG_ plus local time in yyyyMMdd_HHmmss form plus an underscore.
        // createTempFile adds a unique suffix and .jpg, so two captures in the same second still
        // get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Recorded so the caller can find the capture later and so onSaveInstanceState can save
        // it.
        mCurrentPhotoPath = image.getAbsolutePath();
        mCurrentPhotoName = image.getName();
        return image;
    }


    /**
     * Returns <external storage>/calnoVio/image, creating it if needed. Returns null when storage
     * is not mounted or the directory cannot be created.
     */
    public File getImageDir() {
        File file = null;
        //判断SD卡是否准备好
        boolean state = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
        if (!state) {
            file = null;
            return file;
        }
        //获取SD卡的根目录
        file = Environment.getExternalStorageDirectory();

        if (file != null) {
            String path = file.getPath() + "/calnoVio/image";
            File fCreate = new File(path);
            if (!fCreate.exists()) {
                // A false result means the folder could not be made, so null is returned below.
                boolean mk = fCreate.mkdirs();
                if (mk) {
                    return fCreate;
                }
                file = null;
                return file;

            }
            return fCreate;

        } else {
            return file;
        }
    }

    /**
     * Receives the final selection when picking ends.
     */
    public interface OnFinishSelectListener {
        void onFinishSelect(List<PhotoModel> photoModelList);
    }

    /**
     * 数据更新监听器
     */
    interface OnDataSetChangedListener {
        void onCurrentPhotoListDataChange();

        void onSelectedPhotoListDataChange();
    }

}
