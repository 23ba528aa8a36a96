/*
 * A full-screen portrait camera screen that hands a photo, a recorded video or a gallery video
 * back to its caller as a result. JCameraView does the capture, and its listeners turn each
 * outcome into a result intent: 101 with "path" for a photo, 102 with "path" and "videoPic" for a
 * video and its thumbnail, and 103 on camera error. The right-hand button opens the system video
 * picker with request code 66. onActivityResult turns the picked item into a file path and returns
 * it the same way as a recorded video. onResume and onPause forward to the camera view.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.calnovio.android.R;
import com.calnovio.android.util.ToastUtil;

import java.io.File;

public class CameraActivity extends AppCompatActivity {

    private JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flag hides the status bar from creation on. onStart then adds system UI flags
        // for the navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);

        // Every lifecycle method below uses this view. Recorded videos go to a JCamera folder at
        // the root of external storage.
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        jCameraView.setFeatures(258);
        jCameraView.setTip("长按进行拍摄");
        jCameraView.setMediaQuality(1600000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                // The error result carries an empty intent, so callers must branch on the result
                // code and not on extras.
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // A missing audio permission only shows a toast and leaves the camera open, unlike
                // the error above, which finishes with 103.
                ToastUtil.showToast("给点录音权限可以?");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                // The bitmap is written to a file by FileUtil, and only its path goes back to the
                // caller.
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(101, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String path = FileUtil.saveBitmap("JCamera", firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + path);
                // A recorded video returns its url under "path" and the saved preview image under
                // "videoPic". The gallery branch in onActivityResult fills the same keys with the
                // same code 102, so callers cannot tell a recorded video from a picked one.
                Intent intent = new Intent();
                intent.putExtra("path", url);
                intent.putExtra("videoPic", path);
                setResult(102, intent);
                finish();
            }
        });
        // The left button closes without setResult, so the caller receives the default cancelled
        // result.
        jCameraView.setLeftClickListener(this::finish);
        jCameraView.setRightClickListener(() -> {
            // Request code 66 must match the check in onActivityResult, or the picked video is
            // ignored.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 66);
        });
        Log.i("CJT", DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onStart() {
        // Applied on every start, not only in onCreate, so full screen is set again each time the
        // activity comes back to the foreground. From API 19 on, immersive sticky mode also hides
        // the navigation bar. Older versions hide only the status bar.
        super.onStart();
        //全屏显示
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed and paused with the activity, so it follows the activity's
        // visible lifecycle.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here without finishing, so the user is back on the live camera.
        if (resultCode != RESULT_OK) return;
        //选择视频回调
        if (requestCode == 66 && data != null) {
            Uri uri = data.getData();
            // The picker returns a content Uri. Its DATA column is read to get a file system path,
            // because both getVideoThumb and the caller work with a path.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(proj[0]);
            String path = cursor.getString(idx);
            cursor.close();
            //获取视频第一帧
            Bitmap firstFrame = getVideoThumb(path);
            // The thumbnail is saved under the same JCamera folder as captured photos, and its
            // path is returned as "videoPic".
            String pic = FileUtil.saveBitmap("JCamera", firstFrame);
            Log.i("CJT", "url = " + path + ", Bitmap = " + pic);
            Intent intent = new Intent();
            intent.putExtra("path", path);
            intent.putExtra("videoPic", pic);
            setResult(102, intent);
            finish();
        }
    }

    /** 获取视频第一帧 */
    public static Bitmap getVideoThumb(String path) {
        // The retriever returns the frame that getFrameAtTime picks with no time argument. The
        // finally block releases the retriever whether setDataSource succeeds or throws. A release
        // failure is only logged, so it cannot replace the returned bitmap or the original
        // exception.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            return mmr.getFrameAtTime();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                Log.i("CJT", "retriever release failed", e);
            }
        }
    }
}
