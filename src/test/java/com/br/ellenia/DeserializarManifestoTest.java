/*
 * Feeds Utils.DeserializarManifesto a three-line, pipe-separated manifest whose optional trailing
 * fields are empty. It checks that the manifest, its item and the stored invoice take empty or
 * default values instead of failing.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.br.ellenia.Entities.DaoSession;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoNotaFiscal;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeserializarManifestoTest {

    @Test
    public void blankOptionalColumnsAtTheEndOfALineAreRead() throws Exception {
        // Records are separated by "<br/>" and fields by "|".
        String texto = "01|50|1|900||Origem|Destino|100|Motorista|AAA0000|E|15<br/>"
                // no coordinates, weight, value, order or dates; the line ends at the status
                + "02|50|60|70|1|CT-1|NF-1|Remetente|Destinatario|Rua|Bairro|Cidade|CEP|||2|||||||P<br/>"
                // invoice without OKEntrega integration data at the end
                + "03|80|60|NF-1|||||N||";
        Manifesto manifesto = Utils.DeserializarManifesto(texto, RuntimeEnvironment.getApplication());

        assertEquals(Long.valueOf(900), manifesto.getId_ManifestoSistema());
        ManifestoItem item = manifesto.getManifestoItemLista().get(0);
        assertNull(item.getNr_Latitude());
        // With no position, latitude stays null, but the item's coordinates are still marked "N",
        // not integrated.
        assertEquals("N", item.getTp_IntegradoLatLong());
        assertEquals(Long.valueOf(1), item.getNr_Ordem());
        assertNull(item.getDt_InicioServico());
        DaoSession session = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
        // The invoice is read back from the database by id 80, so reading the text also stores it.
        ManifestoNotaFiscal nota = session.getManifestoNotaFiscalDao().load(80L);
        assertEquals("N", nota.getTp_IntegradoOKEntrega());
        // The blank value field is read as 0.0.
        assertEquals(0.0, nota.getVl_NotaFiscal(), 0);
        assertNull(nota.getDt_IntegradoOKEntrega());
    }
}
