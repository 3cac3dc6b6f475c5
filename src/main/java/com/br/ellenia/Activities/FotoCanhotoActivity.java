/*
 * Drives the back camera through Camera2 to take a single picture of a stub. onResume starts a
 * background handler thread and opens the camera once the TextureView surface exists. Opening
 * builds a JPEG ImageReader, and onOpened starts a session holding both the preview surface and
 * the reader's surface. capturar sends a still request to the reader, whose listener copies the
 * bytes and hands them to GravarImagem, which writes the file, sets the result and finishes.
 * onPause closes the camera and reader and stops the thread, so each resume repeats the whole
 * setup.
 */
package com.br.ellenia.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Utils.Camera2Utils;
import com.br.ellenia.Utils.Utils;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Receipt-stub camera screen: the back camera's preview behind RetanguloCanhoto's guide window; the
 * picture (the widest size up to 1920x1080, Camera2Utils) is written to
 * <temp folder><foto's name>_tmp.jpg and the screen returns result code 10 with extra "foto".
 */
public class FotoCanhotoActivity extends AppCompatActivity {

    /**
     * Pixel budget given to Camera2Utils.findBestSize: 1920 * 1080 = 2,073,600, computed in int
     * and widened to long.
     */
    private static final long MAX_PIXELS = 1920 * 1080;

    /**
     * Decoded from extra "foto". Its Ds_NomeArquivo names the temp file, and the same object goes
     * back to the caller as JSON.
     */
    private Foto foto;
    private TextureView tvPreview;
    private CameraDevice camera;
    /**
     * Assigned in onConfigured. While it is null, capturar ignores the button, so taps made before
     * the preview runs do nothing.
     */
    private CameraCaptureSession sessao;
    private ImageReader imageReader;
    /**
     * A new thread is started in each onResume and quit in each onPause. Camera, session and
     * image-reader callbacks all run on it through handler, not on the main thread.
     */
    private HandlerThread thread;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_canhoto);
        foto = new Gson().fromJson(getIntent().getStringExtra("foto"), Foto.class);
        tvPreview = findViewById(R.id.tvPreview);
        findViewById(R.id.btCapturar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturar();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        thread = new HandlerThread("FotoCanhoto");
        thread.start();
        handler = new Handler(thread.getLooper());
        // If the texture already has its surface, the camera opens at once; otherwise opening
        // waits for onSurfaceTextureAvailable.
        if (tvPreview.isAvailable()) {
            abrirCamera();
        } else {
            tvPreview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    abrirCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true tells the TextureView to release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Closing the device also ends its capture session, so the session is not closed
        // separately here.
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (imageReader != null) {
            imageReader.close();
        }
        // quitSafely lets callbacks already queued on the thread run before its looper stops.
        thread.quitSafely();
        super.onPause();
    }

    /**
     * The permission lint check is suppressed because opening the camera expects the camera
     * permission to be granted already. The method picks the first camera whose LENS_FACING is
     * back and sizes the reader and the preview buffer to the same JPEG size. It returns after
     * opening that one, so at most one camera is opened; with no back camera the loop ends and
     * nothing opens.
     */
    @SuppressLint("MissingPermission")
    private void abrirCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics caracteristicas = manager.getCameraCharacteristics(id);
                Integer lente = caracteristicas.get(CameraCharacteristics.LENS_FACING);
                // A camera that reports no LENS_FACING value is skipped like a front one.
                if (lente == null || lente != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                StreamConfigurationMap mapa = caracteristicas.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size tamanho = Camera2Utils.findBestSize(mapa.getOutputSizes(ImageFormat.JPEG), MAX_PIXELS);
                // Room for a single image: the listener closes each image so that the next capture
                // can be delivered.
                imageReader = ImageReader.newInstance(tamanho.getWidth(), tamanho.getHeight(), ImageFormat.JPEG, 1);
                imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        // The JPEG bytes are copied out of the single plane before close(), since
                        // the plane's buffer is not valid after the image is closed.
                        Image image = reader.acquireLatestImage();
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        byte[] jpeg = new byte[buffer.remaining()];
                        buffer.get(jpeg);
                        image.close();
                        GravarImagem(jpeg);
                    }
                }, handler);
                // Giving the preview buffer the capture size keeps the preview in the same
                // proportions as the photo.
                tvPreview.getSurfaceTexture().setDefaultBufferSize(tamanho.getWidth(), tamanho.getHeight());
                manager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice cameraDevice) {
                        camera = cameraDevice;
                        iniciarPreview();
                    }

                    @Override
                    public void onDisconnected(CameraDevice cameraDevice) {
                        cameraDevice.close();
                    }

                    @Override
                    public void onError(CameraDevice cameraDevice, int error) {
                        // An error closes the device and finishes the screen without setting a
                        // result.
                        cameraDevice.close();
                        finish();
                    }
                }, handler);
                return;
            }
        } catch (CameraAccessException ex) {
            Toast.makeText(this, "Não foi possível abrir a câmera", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs from onOpened on the handler thread. The preview request targets only the TextureView
     * surface, but the session is also created with the reader's surface. That lets capturar send
     * stills to the reader without reconfiguring, while onConfigured starts the repeating preview.
     */
    private void iniciarPreview() {
        try {
            Surface surface = new Surface(tvPreview.getSurfaceTexture());
            final CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            camera.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    sessao = session;
                    try {
                        // No capture listener is needed for preview frames.
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (CameraAccessException ignore) {
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, handler);
        } catch (CameraAccessException ignore) {
        }
    }

    /**
     * Sends one still request aimed only at the reader, so the photo arrives in onImageAvailable
     * rather than here. The repeating preview keeps running meanwhile.
     */
    private void capturar() {
        if (sessao == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            sessao.capture(builder.build(), null, handler);
        } catch (CameraAccessException ignore) {
        }
    }

    /** Keeps the camera's JPEG as the stub's temp file and returns it to the caller. */
    public void GravarImagem(byte[] jpeg) {
        // Called from the reader's listener on the handler thread. The bytes are already JPEG and
        // are written unchanged: for Ds_NomeArquivo "abc" the file is the temp folder path
        // followed by "abc_tmp.jpg". The result is set only after a full write, but finish() runs
        // either way, so a failure returns to the caller without that result.
        try {
            FileOutputStream out = new FileOutputStream(DeliveryPreferences.getTmpImageFolder(this) + foto.getDs_NomeArquivo() + "_tmp.jpg");
            out.write(jpeg);
            out.close();
            setResult(Utils.ID_FOTO_CANHOTO, new Intent().putExtra("foto", new Gson().toJson(foto)));
        } catch (Exception ex) {
            Toast.makeText(this, "Não foi possível gravar a foto do canhoto", Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
