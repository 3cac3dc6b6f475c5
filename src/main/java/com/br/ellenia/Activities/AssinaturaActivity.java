/*
 * Lets the receiver sign on screen and stores that drawing as a photo record for every manifest
 * item passed in. onCreate decodes the items, adds an Assinatura view to the frame and wires two
 * buttons: one clears the strokes, the other saves only after something was drawn. Gravar renders
 * the view once to a bitmap and writes that same picture, with a Foto row, for each item. The
 * screen finishes with its result only when every write succeeded.
 */
package com.br.ellenia.Activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Services.BL.FotoBL;
import com.br.ellenia.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

/**
 * Captures the receiver's signature for the items in extra "itens" (Gson JSON of
 * List<ManifestoItem>). Saving keeps it, for each item, as a JPEG in the folder of photos to send
 * with its FOTO row, so FotoBL uploads it with the photos, and returns result code 1001.
 */
public class AssinaturaActivity extends AppCompatActivity {


    /**
     * Decoded once in onCreate and only read by Gravar. An empty list makes Gravar write nothing
     * and still return true, so the screen closes with the result.
     */
    private List<ManifestoItem> itens;
    private Assinatura assinatura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assinatura);

        // The anonymous TypeToken subclass keeps the generic List<ManifestoItem> type at run time,
        // so Gson builds ManifestoItem objects instead of maps.
        itens = new Gson().fromJson(getIntent().getStringExtra("itens"), new TypeToken<List<ManifestoItem>>() {}.getType());
        assinatura = new Assinatura(this);
        ((FrameLayout) findViewById(R.id.flAssinatura)).addView(assinatura);

        ((Button) findViewById(R.id.btLimpar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assinatura.limpar();
            }
        });
        ((Button) findViewById(R.id.btSalvar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // assinado becomes true on the first touch and false again after limpar, so a
                // blank or cleared canvas never reaches Gravar.
                if (!assinatura.assinado) {
                    Toast.makeText(AssinaturaActivity.this, "Por favor, colete a assinatura do recebedor", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On false, Gravar has already shown its toast, so the screen stays open for
                // another attempt.
                if (Gravar()) {
                    setResult(Utils.ID_Assinatura);
                    finish();
                }
            }
        });
    }

    /**
     * Each item gets its own file and row, but all share one bitmap. Example base name:
     * Tp_Documento "2" with id 123 gives "Col_123_assinatura", and any other type gives
     * "123_assinatura". Any exception ends the loop in the catch, including the one from a null
     * item list. Items handled before that keep their file and row.
     */
    private boolean Gravar() {
        DeliveryPreferences prefs = new DeliveryPreferences(this);
        Bitmap bitmap = assinatura.getBitmap();
        try {
            for (ManifestoItem item : itens) {
                Foto foto = new Foto(null, 0L, prefs.getEmpresa(), item.getId_DocumentoSistema(),
                        ("2".equals(item.getTp_Documento()) ? "Col_" : "") + item.getId_DocumentoSistema() + "_assinatura", ".jpg",
                        null, new Date(), item.getTp_Documento(), null, 0L, false);
                FileOutputStream out = new FileOutputStream(DeliveryPreferences.getImageFolderAEnviar(this) + FotoBL.NomeArquivo(foto));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                // The file is written and closed before its row is inserted, so a failed write
                // leaves that item without a row.
                out.close();
                DatabaseManager.getInstance(this).getDaoSession().getFotoDao().insert(foto);
            }
            return true;
        } catch (Exception ex) {
            Toast.makeText(this, "Não foi possível gravar a assinatura: " + ex.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /** Drawing surface: each touch stroke becomes part of one path, drawn black on white. */
    static class Assinatura extends View {
        /**
         * A single path holds all strokes. Because ACTION_DOWN calls moveTo, each new stroke
         * starts a separate subpath instead of joining the last point.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean assinado = false;

        Assinatura(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                // Every other action, including moves and the final lift, draws a line to the
                // event point.
                path.lineTo(event.getX(), event.getY());
            }
            // Set on any touch, so even one tap counts as signed.
            assinado = true;
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The white fill is painted before the path, so the bitmap from getBitmap has an
            // opaque white background behind the black strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }

        void limpar() {
            path.reset();
            assinado = false;
            invalidate();
        }

        Bitmap getBitmap() {
            // Each side is clamped to at least 1 because createBitmap rejects zero dimensions, as
            // a view has before layout. draw() then runs onDraw into the new bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
