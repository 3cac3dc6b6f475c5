/*
 * Drives the occurrence form of the Delivery screen under Robolectric and checks what a save
 * leaves behind: the stored occurrence rows, the item rows and FilaDeTrabalho.FILA. The static
 * helpers are reused by other tests. abrirComChegada opens items through
 * ItemDetalheTest.abrirItens and accepts the arrival prompt when one shows. gravar fills the form
 * and confirms it, and ocorrencias reads back the rows for one item id. gravar clears FILA just
 * before the click, so every FILA size checked afterwards counts only the work queued by that
 * save.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.br.ellenia.Activities.AssinaturaActivity;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OcorrenciaTest extends AppTeste {

    /** The driver picks the occurrence of that catalogue position, fills the fields and confirms the save. */
    static void gravar(Delivery delivery, int posicao, String recebedor, String documento, String comentario) {
        ((Spinner) delivery.findViewById(R.id.spOcorrrencias)).setSelection(posicao);
        // All three fields are passed on every call, empty strings included. The repeated calls in
        // eachMissingRequiredFieldStopsTheSave reuse one screen, and each case depends on exactly
        // which fields are blank.
        digitar(delivery, R.id.etManifestoItemRecebedor, recebedor);
        digitar(delivery, R.id.etManifestoItemDocumento, documento);
        digitar(delivery, R.id.etManifestoItemComentario, comentario);
        // Cleared right before the click so the exact sizes the tests assert (1 or empty) count
        // only this save's work.
        FilaDeTrabalho.FILA.clear();
        delivery.findViewById(R.id.btGravarOcorrencia).performClick();
        // The confirmation question comes before any check. The required-field checks run only
        // after confirmar accepts it, which is why callers read the error dialog or field errors
        // once gravar returns.
        assertEquals("Confirma gravação da ocorrência?", mensagemDoDialogo());
        confirmar();
    }

    /**
     * Queries the occurrence DAO for every row whose Id_ManifestoItem equals the given item id. An
     * empty list means the save stored nothing.
     */
    static List<ManifestoItemOcorrencia> ocorrencias(Delivery delivery, long id_ManifestoItem) {
        return DatabaseManager.getInstance(delivery).getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder()
                .where(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem.eq(id_ManifestoItem)).list();
    }

    static Delivery abrirComChegada(String empresa, String manifesto, int... linhas) throws Exception {
        Delivery delivery = ItemDetalheTest.abrirItens(empresa, manifesto, linhas);
        // startsWith is called directly on the result, so mensagemDoDialogo is expected to return
        // a string here. The arrival question is accepted only when it is the message shown.
        if (mensagemDoDialogo().startsWith("Confirma entrada")) {
            confirmar();
        }
        return delivery;
    }

    /** Company 2's item with its service started and stopped and both invoice stubs taken. */
    static Delivery abrirItemDaEmpresa2ProntoParaBaixa() throws Exception {
        // Opens item row 0 of company 2's manifest 2001, whose occurrences the signature test
        // later reads under item id 7101.
        Delivery delivery = abrirComChegada("2", "2001", 0);
        // Each button raises a confirmation that is accepted at once, so the service is started
        // before it is stopped.
        delivery.findViewById(R.id.btInicarServico).performClick();
        confirmar();
        delivery.findViewById(R.id.btPararServico).performClick();
        confirmar();
        CanhotoTest.tirarCanhotoDaNota(delivery, 0);
        CanhotoTest.tirarCanhotoDaNota(delivery, 1);
        return delivery;
    }

    @Test
    public void writeOffIsStoredOnEveryItemAndSyncIsQueued() throws Exception {
        // Rows 0 and 1 are opened together, so one save applies to both item ids 7001 and 7002
        // checked below.
        Delivery delivery = abrirComChegada("1", "1001", 0, 1);
        // Spinner position 1 is stored as code "01". Receiver and document are filled because, as
        // eachMissingRequiredFieldStopsTheSave shows, this position requires them for company 1.
        gravar(delivery, 1, "Ana Souza", "12345678", "");

        for (long id : new long[]{7001, 7002}) {
            ManifestoItemOcorrencia ocorrencia = ocorrencias(delivery, id).get(0);
            assertEquals("01", ocorrencia.getCd_Ocorrencia());
            assertEquals("Ana Souza", ocorrencia.getDs_Recebedor());
            assertEquals("N", ocorrencia.getTp_Integrado());
            assertEquals("F", ItemDetalheTest.item(delivery, id).getTp_Status());
            assertNotNull(ItemDetalheTest.item(delivery, id).getDt_SaidaLocal());
        }
        // One save covering two items queues a single job, not one per item.
        assertEquals(1, FilaDeTrabalho.FILA.size());
    }

    @Test
    public void anOccurrenceThatIsNoWriteOffMarksTheItemAndNeedsNoReceiver() throws Exception {
        Delivery delivery = abrirComChegada("1", "1001", 0);
        // Position 3 needs only a comment. The empty receiver and document pass, and the item ends
        // with status "O" instead of the "F" that position 1 gives.
        gravar(delivery, 3, "", "", "Portão fechado");
        assertEquals("O", ItemDetalheTest.item(delivery, 7001).getTp_Status());
        assertEquals("Portão fechado", ocorrencias(delivery, 7001).get(0).getCm_Entrega());
        assertEquals(1, FilaDeTrabalho.FILA.size());
    }

    @Test
    public void eachMissingRequiredFieldStopsTheSave() throws Exception {
        Delivery delivery = abrirComChegada("1", "1001", 0);

        // Position 0 is rejected as no occurrence chosen, before any field is checked.
        gravar(delivery, 0, "", "", "");
        assertEquals("Necessário informar uma ocorrência", mensagemDoDialogo());

        gravar(delivery, 1, "", "12345678", "");
        assertEquals("Informe o Recebedor", ((EditText) delivery.findViewById(R.id.etManifestoItemRecebedor)).getError());

        gravar(delivery, 1, "Ana Souza", "", "");
        assertEquals("Informe o documento do Recebedor", ((EditText) delivery.findViewById(R.id.etManifestoItemDocumento)).getError());

        // Position 2 requires a comment, and once one is given it requires a photo. The item has
        // none, so the next save stops at the photo check.
        gravar(delivery, 2, "", "", "");
        assertEquals("Informe o comentário", ((EditText) delivery.findViewById(R.id.etManifestoItemComentario)).getError());

        gravar(delivery, 2, "", "", "Ninguém atendeu");
        assertEquals("Necessário tirar uma foto para efetuar a baixa", mensagemDoDialogo());

        // None of the five attempts stored a row or queued work.
        assertTrue(ocorrencias(delivery, 7001).isEmpty());
        assertTrue(FilaDeTrabalho.FILA.isEmpty());
    }

    @Test
    public void withARequiredSignatureTheSignatureScreenOpensAndSyncWaitsForIt() throws Exception {
        // Company 2 requires a signature and no receiver data.
        Delivery delivery = abrirItemDaEmpresa2ProntoParaBaixa();
        // For company 2, position 1 passes with empty receiver and document, and the occurrence is
        // stored before the signature screen opens.
        gravar(delivery, 1, "", "", "");

        assertEquals(1, ocorrencias(delivery, 7101).size());
        // Robolectric records the startActivityForResult call, and the recorded intent is what is
        // later answered.
        Intent assinatura = shadowOf(delivery).getNextStartedActivityForResult().intent;
        assertEquals(AssinaturaActivity.class.getName(), assinatura.getComponent().getClassName());
        assertTrue(FilaDeTrabalho.FILA.isEmpty());

        // Answering the recorded request, with Utils.ID_Assinatura passed as the result code and
        // null data, is what queues the single sync job.
        shadowOf(delivery).receiveResult(assinatura, Utils.ID_Assinatura, null);
        assertEquals(1, FilaDeTrabalho.FILA.size());
    }
}
