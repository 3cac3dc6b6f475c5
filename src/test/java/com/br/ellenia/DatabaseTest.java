/*
 * Exercises the database layer without any screen. Each abrir opens a fresh DatabaseManager on the
 * Robolectric application. The tests write through one session and read back through another. This
 * checks persistence, the manifest-to-items relation, a query on tp_Integrado, and loading the
 * configuration by company id.
 */
package com.br.ellenia;

import static org.junit.Assert.assertEquals;

import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.DaoSession;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Helpers.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Builds a new manager instead of calling getInstance, so every call yields a separate
     * session.
     */
    private DaoSession abrir() {
        DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());
        db.openWritableDb();
        return db.getDaoSession();
    }

    @Test
    public void manifestoKeepsItsItems() {
        DaoSession session = abrir();
        Manifesto manifesto = new Manifesto();
        manifesto.setId_ManifestoSistema(77L);
        manifesto.setTp_Manifesto("E");
        session.getManifestoDao().insert(manifesto);
        for (String doc : new String[]{"100", "200"}) {
            ManifestoItem item = new ManifestoItem();
            item.setNr_Documento(doc);
            item.setId_Manifesto(manifesto.getId_Manifesto());
            session.getManifestoItemDao().insert(item);
        }
        // Clears the session's identity cache, so the load below reads from the database instead
        // of returning the same object.
        session.clear();

        Manifesto lido = abrir().getManifestoDao().load(manifesto.getId_Manifesto());
        assertEquals(Long.valueOf(77L), lido.getId_ManifestoSistema());
        // The items come back through the relation on id_Manifesto. Asserting "200" at index 1
        // relies on them returning in insertion order.
        List<ManifestoItem> itens = lido.getManifestoItemLista();
        assertEquals(2, itens.size());
        assertEquals("200", itens.get(1).getNr_Documento());
    }

    @Test
    public void ocorrenciasAreQueriedByIntegrationFlag() {
        DaoSession session = abrir();
        // Two of the three rows are "N", so the query must return 2.
        for (String flag : new String[]{"N", "S", "N"}) {
            ManifestoItemOcorrencia o = new ManifestoItemOcorrencia();
            o.setTp_Integrado(flag);
            o.setCd_Ocorrencia("01");
            session.getManifestoItemOcorrenciaDao().insert(o);
        }
        List<ManifestoItemOcorrencia> pendentes = abrir().getManifestoItemOcorrenciaDao().queryBuilder()
                .where(ManifestoItemOcorrenciaDao.Properties.Tp_Integrado.eq("N")).list();
        assertEquals(2, pendentes.size());
    }

    @Test
    public void configuracaoIsLoadedByCompanyId() {
        ConfiguracaoCliente configuracao = new ConfiguracaoCliente();
        configuracao.setId_Cliente(12L);
        configuracao.setDs_Cliente("Transportes Teste");
        configuracao.setTp_ObrigarAssinatura("S");
        // insertOrReplace writes row 12 whether or not it already exists.
        abrir().getConfiguracaoClienteDao().insertOrReplace(configuracao);

        ConfiguracaoCliente lida = abrir().getConfiguracaoClienteDao().load(12L);
        assertEquals("Transportes Teste", lida.getDs_Cliente());
        // getObrigarAssinatura turns the stored "S" flag into true.
        assertEquals(true, lida.getObrigarAssinatura());
    }
}
