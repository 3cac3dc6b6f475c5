/*
 * Covers the photo and signature flows of an item opened with arrival. The app's camera intent is
 * answered by writing a JPEG to the Uri it asked for. The picture is then listed, opened in a
 * viewer through a content Uri, and sent. Signatures are drawn on AssinaturaActivity and returned
 * to Delivery. Sending runs through FilaDeTrabalho, which gathers the queued work intents and runs
 * them in ManifestoService against the company server. A last test checks that BitmapWorkerTask
 * reports failure for a file that is not an image.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.br.ellenia.Activities.AssinaturaActivity;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Tasks.BitmapWorkerTask;
import com.br.ellenia.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FotoTest extends AppTeste {

    /**
     * Registered before each test so the content Uri the app puts in the camera intent can be
     * opened for writing below.
     */
    @Before
    public void instalarFileProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.br.ellenia.fileprovider";
        // FileProvider refuses to start unless grantUriPermissions is true.
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    @Test
    public void aPhotoIsTakenShownViewedAndSent() throws Exception {
        final Delivery delivery = OcorrenciaTest.abrirComChegada("1", "1001", 0);
        delivery.findViewById(R.id.ibObterImagem).performClick();
        Intent camera = shadowOf(delivery).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The host's camera writes the picture where the app asked.
        Uri saida = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        OutputStream out = app.getContentResolver().openOutputStream(saida);
        out.write(CanhotoTest.imagem());
        out.close();
        // The camera returns no data; the app reads the picture from the file it chose.
        shadowOf(delivery).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits, since the picture is processed in the background before it shows in the list.
        esperar(() -> CanhotoTest.fotos(delivery) == 1);

        ListView fotos = delivery.findViewById(R.id.lvItemFoto);
        View linha = fotos.getAdapter().getView(0, null, fotos);
        assertTrue(ListaManifestoItemTest.texto(linha, R.id.tvNomeFoto).startsWith("Tirada em: "));
        assertNotNull(((ImageView) linha.findViewById(R.id.ivCanhoto)).getDrawable());

        linha.findViewById(R.id.ivCanhoto).performClick();
        Intent visualizar = shadowOf(delivery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visualizar.getAction());
        assertEquals("content", visualizar.getData().getScheme());

        // Drops work queued before this point, so executar runs only the send started by the click
        // below.
        FilaDeTrabalho.FILA.clear();
        linha.findViewById(R.id.ivEnviar).performClick();
        FilaDeTrabalho.executar();
        // The server receives the picture as 1_9001m.jpg. After a successful send the file is no
        // longer in the to-send folder.
        assertEquals("1_9001m.jpg", servidor.recebidos("api/Arquivo").get(0).campos.get("ds_NomeArquivo"));
        assertEquals("Imagem enviada com Sucesso", ShadowToast.getTextOfLatestToast());
        assertTrue(!new File(DeliveryPreferences.getImageFolderAEnviar(delivery) + "1_9001m.jpg").exists());
    }

    @Test
    public void theSignatureIsKeptForTheSelectedItemsAndSentWithThePhotos() throws Exception {
        Delivery delivery = OcorrenciaTest.abrirComChegada("1", "1001", 0, 1);
        delivery.findViewById(R.id.btAssinatura).performClick();
        Intent pedido = shadowOf(delivery).getNextStartedActivityForResult().intent;

        AssinaturaActivity assinatura = Robolectric.buildActivity(AssinaturaActivity.class, pedido).setup().get();
        View quadro = ((android.view.ViewGroup) assinatura.findViewById(R.id.flAssinatura)).getChildAt(0);
        // Draws a stroke from (10,10) to (80,40) on the first child of the signature frame before
        // saving.
        quadro.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        quadro.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 80, 40, 0));
        assinatura.findViewById(R.id.btSalvar).performClick();
        // The screen answers with Utils.ID_Assinatura as its result code, not RESULT_OK, and
        // Delivery is fed that same code below.
        assertEquals(Utils.ID_Assinatura, shadowOf(assinatura).getResultCode());
        assertTrue(assinatura.isFinishing());

        FilaDeTrabalho.FILA.clear();
        shadowOf(delivery).receiveResult(pedido, Utils.ID_Assinatura, null);
        FilaDeTrabalho.executar();
        // Two files reach the server, the signature first, named 1_9001_assinatura.jpg.
        assertEquals(2, servidor.recebidos("api/Arquivo").size());
        assertEquals("1_9001_assinatura.jpg", servidor.recebidos("api/Arquivo").get(0).campos.get("ds_NomeArquivo"));
    }

    @Test
    public void aPictureThatCannotBeReadIsNotReportedAsSaved() throws Exception {
        // Writes text bytes into a .jpg file in the temporary image folder, so decoding it fails.
        File temporaria = new File(DeliveryPreferences.getTmpImageFolder(app) + "foto.jpg");
        temporaria.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(temporaria);
        out.write("não é uma imagem".getBytes());
        out.close();
        // get() waits for the background result so it can be checked directly.
        ResultadoOperacao resultado = new BitmapWorkerTask(app, null, 9001L, temporaria.getPath(),
                new Foto(null, 0L, 1L, 9001L, "9001m", ".jpg", null, new Date(), "1", null, 1L, false)).execute().get();
        // The picture could not be decoded, so the task must not report success.
        assertFalse(resultado.get_sucesso());
    }
}
