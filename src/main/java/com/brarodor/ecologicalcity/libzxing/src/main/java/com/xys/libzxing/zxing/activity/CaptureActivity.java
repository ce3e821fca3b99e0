/*
 * Reads a QR code from the camera preview. onResume starts the camera at once if the surface
 * exists, or waits for surfaceCreated; hasSurface records which case applies. startCamera asks for
 * a single frame, and onPreviewFrame either finishes with the decoded text or asks for the next
 * frame, so only one frame is handled at a time. onPause releases the camera, so the next onResume
 * opens it again.
 */
package com.brarodor.ecologicalcity.libzxing.src.main.java.com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brarodor.ecologicalcity.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Stands in for the CaptureActivity of the libzxing scanner module, which is not in this tree.
 * 扫描二维码：打开相机预览，逐帧用zxing解码，解出后以RESULT_OK返回，Intent中"result"为二维码文字；
 * 按返回键则为RESULT_CANCELED。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * True from surfaceCreated until surfaceDestroyed, and kept across onPause, so a resume with a
     * live surface starts the camera directly.
     */
    private boolean hasSurface = false;
    /**
     * One reader serves every frame; it is reset after each attempt, whether the decode succeeds
     * or fails.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            // 预览要等Surface建好后才能开始
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The frame callback is cleared before release, so no frame arrives for a camera that
            // is already released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The surface callback is still pending while no surface exists; removing it stops
        // surfaceCreated from opening the camera after the pause.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        // One-shot: the camera delivers one frame, and a failed decode in onPreviewFrame asks for
        // the next.
        camera.setOneShotPreviewCallback(this);
    }

    /**
     * 收到一帧NV21预览数据，按相机的预览尺寸解码；解不出就再要下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop is the whole frame, from left 0 and top 0 at full preview width and height, and
        // the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result;
        try {
            result = reader.decode(bitmap);
        } catch (ReaderException e) {
            camera.setOneShotPreviewCallback(this);
            return;
        } finally {
            reader.reset();
        }
        Intent intent = new Intent();
        intent.putExtra("result", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
