/*
 * Decodes QR codes from a list of image files on a worker thread and reports back on the main
 * thread. The public decodeQRCode starts one thread that walks the paths in order. Each private
 * decodeQRCode call loads a down-sampled bitmap through getDecodeAbleBitmap and runs ZXing's
 * QRCodeReader on it. Images without a code are skipped, so the result can be shorter than the
 * input while keeping its order.
 */
package com.calnovio.android.util.qrUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 识别本地图片中的二维码（ZXing），在后台线程识别，主线程回调
 */
public class QrUtils {

    /**
     * 图片解码时的最大边长，过大的图片先缩小
     */
    private static final int MAX_SIZE = 1080;

    public interface Delegate {
        /**
         * 识别完成，result 为所有图片中识别出的二维码内容（没有二维码时为空列表）
         */
        void onDecodeQRCodeSuccess(List<String> result);

        /**
         * 识别出错
         */
        void onDecodeQRCodeFailure();
    }

    public static void decodeQRCode(final List<String> picturePathList, final Delegate delegate) {
        // Bound to the main looper, so both delegate callbacks run on the UI thread whatever
        // thread called this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<String> result = new ArrayList<>();
            try {
                for (String path : picturePathList) {
                    String text = decodeQRCode(path);
                    if (text != null) {
                        result.add(text);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(delegate::onDecodeQRCodeFailure);
                return;
            }
            handler.post(() -> delegate.onDecodeQRCodeSuccess(result));
        }).start();
    }

    /**
     * 识别一张图片中的二维码，没有二维码或图片无法读取时为 null
     */
    private static String decodeQRCode(String picturePath) {
        Bitmap bitmap = getDecodeAbleBitmap(picturePath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // With the size cap, a 4000x3000 photo is decoded at sample size 4, about 1000x750,
        // keeping this array near 750,000 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching for a code, and CHARACTER_SET tells the reader how
        // to turn byte content into text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap getDecodeAbleBitmap(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels; for an unreadable
        // file they are -1, so the loop stops at 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int sampleSize = 1;
        // The size is doubled each time because the decoder rounds inSampleSize down to a power of
        // two anyway.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}
