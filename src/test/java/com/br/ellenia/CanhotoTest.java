/*
 * Drives the stub (canhoto) photo flow on an item opened with arrival. A stub is requested from
 * the item button or from an invoice row. The app's FotoCanhotoActivity is then fed a generated
 * JPEG instead of a camera frame, and its result is handed back to Delivery. The tests check the
 * file saved under the invoice key and the entry in the photo list. A last test checks which size
 * Camera2Utils.findBestSize chooses.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.ListView;

import com.br.ellenia.Activities.FotoCanhotoActivity;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Utils.Camera2Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CanhotoTest extends AppTeste {

    /** A picture as the camera would give it. */
    static byte[] imagem() {
        // 1920 x 1080 is the size findBestSize is expected to choose below, so the picture has the
        // shape the camera would give.
        Bitmap bitmap = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** The host's camera: runs the stub screen the app started, hands it the picture, returns its result. */
    static void fotografarCanhoto(Delivery delivery) {
        // Takes the intent the app started for a result. The assertion fails early if the app
        // opened some other screen.
        Intent pedido = shadowOf(delivery).getNextStartedActivityForResult().intent;
        assertEquals(FotoCanhotoActivity.class.getName(), pedido.getComponent().getClassName());
        FotoCanhotoActivity camera = Robolectric.buildActivity(FotoCanhotoActivity.class, pedido).setup().get();
        camera.GravarImagem(imagem());
        // Hands the stub screen's result code and data back to Delivery, then idles the main
        // looper so the work it posts runs.
        shadowOf(delivery).receiveResult(pedido, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stub of one of the item's invoices, from the invoices tab. */
    static void tirarCanhotoDaNota(Delivery delivery, int nota) {
        ListView notas = delivery.findViewById(R.id.lvNota);
        // Builds the row view for position nota straight from the adapter, so its button can be
        // clicked without laying out the list.
        View linha = notas.getAdapter().getView(nota, null, notas);
        linha.findViewById(R.id.btCanhoto).performClick();
        fotografarCanhoto(delivery);
    }

    static int fotos(Delivery delivery) {
        return ((ListView) delivery.findViewById(R.id.lvItemFoto)).getAdapter().getCount();
    }

    @Test
    public void stubFromTheButtonIsCroppedKeptAndFiledAsAPhoto() throws Exception {
        Delivery delivery = OcorrenciaTest.abrirComChegada("1", "1001", 0);
        delivery.findViewById(R.id.ibObterCanhoto).performClick();
        // The button first asks in a dialog; without confirming it, no camera screen is started.
        confirmar();
        fotografarCanhoto(delivery);

        // The stub file is named after the invoice key, 9001, under the stubs folder.
        File canhoto = new File(DeliveryPreferences.getImageFolderCanhotos(delivery) + "9001.jpg");
        assertTrue(canhoto.exists());
        assertEquals(1, fotos(delivery));
        assertEquals("9001", ((com.br.ellenia.Entities.Foto) ((ListView) delivery.findViewById(R.id.lvItemFoto)).getAdapter().getItem(0)).getChaveNFE());
    }

    @Test
    public void stubFromAnInvoiceStaysUnderItsKeyForOKEntrega() throws Exception {
        // Company 2 integrates with OKEntrega, so its invoices tab asks for each stub.
        final Delivery delivery = OcorrenciaTest.abrirComChegada("2", "2001", 0);
        tirarCanhotoDaNota(delivery, 0);
        // Waits, because filing the stub as a photo runs through background work that posts back
        // to the main looper.
        esperar(() -> fotos(delivery) == 1);

        assertTrue(new File(DeliveryPreferences.getImageFolderCanhotos(delivery) + "35261200000000000000550010000077011000000007.jpg").exists());
        assertEquals(1, fotos(delivery));
    }

    @Test
    public void theStubPictureIsTheLargestWideSizeWithinTheLimit() {
        Size[] tamanhos = {new Size(640, 360), new Size(4000, 3000), new Size(1920, 1080), new Size(1280, 720), new Size(3840, 2160)};
        // Of the five sizes, 4000x3000 and 3840x2160 exceed the limit of 1920*1080 pixels.
        // 1920x1080 is the largest that remains, so it wins over 1280x720 and 640x360.
        assertEquals(new Size(1920, 1080), Camera2Utils.findBestSize(tamanhos, 1920 * 1080));
    }
}
