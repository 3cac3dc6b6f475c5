/*
 * Runs off the UI thread to turn a captured photo file into stored images and a database record.
 * doInBackground reads the EXIF orientation of the temporary file, writes an upright JPEG copy
 * into two folders and a 70 by 70 thumbnail into a third, each named from the company id and the
 * photo name, then deletes the temporary file and inserts the Foto row. Every result carries the
 * Foto in its list and reaches the listener through onPostExecute on the UI thread; progress
 * values are forwarded to the listener the same way.
 */
package com.br.ellenia.Tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ResultadoOperacao;
import static com.br.ellenia.Enums.Status.*;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapWorkerTask extends AsyncTask<String, String, ResultadoOperacao>
{
    private int data = 0;
    protected Context context;
    DatabaseManager _db;
    private AsyncTaskListener callback;
    private DeliveryPreferences _app;
    private Bitmap _thumb;
    private long id_DocumentoSistema;
    private String caminhoArquivoTemp;
    private Foto foto;

    /**
     * Preferences are built from the given context and the database comes from
     * DatabaseManager.getInstance; caminhoArquivoTemp must name the image file to process.
     */
    public BitmapWorkerTask(Context _context, AsyncTaskListener _callback, long _id_DocumentoSistema, String _caminhoArquivoTemp,Foto _foto)
    {
        context = _context;
        callback = _callback;
        _app = new DeliveryPreferences(_context);
        _db = DatabaseManager.getInstance(context);
        id_DocumentoSistema = _id_DocumentoSistema;
        caminhoArquivoTemp = _caminhoArquivoTemp;
        foto = _foto;
    }

    @Override
    protected void onProgressUpdate(String... values)
    {
        super.onProgressUpdate(values);
        if (callback != null)
        {
            callback.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ResultadoOperacao result)
    {
        super.onPostExecute(result);
        if (callback != null)
        {
            callback.onTaskComplete(result);
        }
    }

    /**
     * The params are ignored; every input comes from the constructor. If the temporary file does
     * not exist, nothing is written or inserted and the result is still success.
     */
    @Override
    protected ResultadoOperacao doInBackground(String... params)
    {

        List<Object> listaRetorno = new ArrayList<>();

        listaRetorno.add(foto);

        try
        {
            // decodeFile returns null for a file it cannot decode; the getWidth call below then
            // throws and the inner catch returns GENERICERROR.
            Bitmap realImage = BitmapFactory.decodeFile(caminhoArquivoTemp);
            try {
                File file = new File(caminhoArquivoTemp);
                if(file.exists())
                {
                    ExifInterface exif = new ExifInterface(caminhoArquivoTemp);
                    int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    int rotationInDegrees = 0;

                    // Only the three rotation tags are handled; mirrored or unknown orientations
                    // keep 0 degrees.
                    switch (rotation)
                    {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotationInDegrees = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotationInDegrees = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotationInDegrees = 270;
                            break;
                    }

                    int width = realImage.getWidth();
                    int height = realImage.getHeight();

                    // create a matrix for the rotation
                    Matrix matrix = new Matrix();
                    // createBitmap fits the rotated bounds, so a 90 or 270 degree turn of a 4000
                    // by 3000 image yields a 3000 by 4000 bitmap.
                    matrix.preRotate(rotationInDegrees);

                    // recreate the new Bitmap
                    Bitmap resizedBitmap = Bitmap.createBitmap(realImage, 0, 0,
                            width, height, matrix, false);

                    // Both full-size copies are compressed at quality 70 from the same rotated
                    // bitmap, under the same name in different folders.
                    String fileName = DeliveryPreferences.getImageFolder(context) + _app.getEmpresa() + "_" + foto.getNome();
                    FileOutputStream out = new FileOutputStream(fileName);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                    out.close();

                    String fileName1 = DeliveryPreferences.getImageFolderAEnviar(context) + _app.getEmpresa() + "_" + foto.getNome();
                    FileOutputStream out1 = new FileOutputStream(fileName1);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out1);
                    out1.close();

                    int newHeight = 70;
                    int newWidth = 70;

                    // calculate the thumbnail scale
                    float scaleWidth = ((float) newWidth) / width;
                    float scaleHeight = ((float) newHeight) / height;

                    // Scale the Bitmap
                    matrix.setScale(scaleWidth, scaleHeight);
                    // Rotate the Bitmap
                    matrix.postRotate(rotationInDegrees);

                    // Recreate the new Bitmap
                    resizedBitmap = Bitmap.createBitmap(realImage, 0, 0,
                            width, height, matrix, false);

                    String fileNameThumb = DeliveryPreferences.getImageFolderThumb(context) + _app.getEmpresa() + "_" + foto.getNome();
                    FileOutputStream outThumb = new FileOutputStream(fileNameThumb);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outThumb);

                    outThumb.flush();
                    outThumb.close();

                    // The temporary file is removed only after all three writes succeeded; an
                    // earlier exception leaves it in place and skips the insert.
                    file.delete();

                    // insert rather than insertOrReplace: a Foto whose key already exists makes
                    // greenDAO throw, and the inner catch returns GENERICERROR after the files
                    // were written and the temporary file deleted.
                    _db.getDaoSession().getFotoDao().insert(foto);
                }
            } catch (Exception ex) {
                Log.e("Teste",""+ex.toString());
                return new ResultadoOperacao<>(false, ex.toString(), listaRetorno, GENERICERROR);
            }

            return new ResultadoOperacao<>(true, "", listaRetorno, OK);
        } catch (Exception e) {
            return new ResultadoOperacao<>(false, e.toString(), listaRetorno, GENERICERROR);
        }
    }
}
