package com.br.ellenia.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ImageUtils {

    private final Context context;

    public ImageUtils(Context context) {
        this.context = context;
    }

    /**
     * Decodes the image behind the Uri scaled down by a power of two so that it is not much larger
     * than reqWidth x reqHeight (no scaling when either is 0 or less). Returns null when the Uri
     * can't be read.
     */
    public Bitmap decodeImageFromUri(Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            options.inSampleSize = 1;
            if (reqWidth > 0 && reqHeight > 0) {
                while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                        && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
                    options.inSampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Scales the bitmap so that it covers width x height and cuts the overflow evenly from both
     * sides, like ImageView's centerCrop.
     */
    public static Bitmap centerCrop(Bitmap source, int width, int height) {
        float escala = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int larguraEscalada = Math.max(width, Math.round(source.getWidth() * escala));
        int alturaEscalada = Math.max(height, Math.round(source.getHeight() * escala));
        Bitmap escalado = Bitmap.createScaledBitmap(source, larguraEscalada, alturaEscalada, true);
        return Bitmap.createBitmap(escalado, (larguraEscalada - width) / 2, (alturaEscalada - height) / 2, width, height);
    }

    /**
     * The file's bytes (a JPEG) as Base64 without line breaks.
     */
    public static String EncodeBitmapToBase64(String path) {
        try {
            File file = new File(path);
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            int lidos = 0;
            while (lidos < bytes.length) {
                lidos += in.read(bytes, lidos, bytes.length - lidos);
            }
            in.close();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception ex) {
            return "";
        }
    }
}
