/*
 * Sends locally recorded delivery occurrences to the server and marks them as integrated.
 * EnviarOcorrencia loads the matching records through ObterListaItem, posts each one with Send,
 * counts the accepted ones and shows a notification with the count. Send sets Tp_Integrado to "S"
 * and rewrites the row only after an OK response, so rows that were not accepted stay "N" and are
 * picked up by a later call with no ids. An Unauthorized response clears the stored token in the
 * shared preferences.
 */
package com.br.ellenia.Services.BL;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.logging.Level;

import org.greenrobot.greendao.query.QueryBuilder;

public class OcorrenciaBL
{
    //<editor-fold desc="Properties">
    private DeliveryPreferences _prefs;
    private DatabaseManager _db;
    /**
     * Holds the text of the last notification built by EnviarOcorrencia.
     */
    private String mensagem;
    private Context _context;
    private ConfiguracaoCliente configuracao;
    //</editor-fold>


    public OcorrenciaBL(Context context, DeliveryPreferences prefs, DatabaseManager db)
    {
        this._prefs = prefs;
        this._db = db;
        _context = context;

    }

    /**
     * Returns true in every case, including an empty list or all sends failing, so the return
     * value carries no failure information. Passing 0 for both ids sends every pending occurrence.
     */
    public boolean EnviarOcorrencia(long id_Manifesto, long id_ManifestoItem)
    {

        ResultadoOperacao retorno;
        List<ManifestoItemOcorrencia> lista = ObterListaItem(id_Manifesto, id_ManifestoItem);
        int qtdSucesso = 0;
        // The manifest is loaded only for the notification text; a null result falls back to the
        // local id.
        Manifesto m = _db.getDaoSession().getManifestoDao().load(id_Manifesto);

        for (ManifestoItemOcorrencia ocorrencia : lista) {
            retorno = Send(ocorrencia);
            if(retorno.get_sucesso())
            {
                qtdSucesso ++;
            }
            // The loop does not stop on an Unauthorized result; the remaining records are still
            // posted.
            if(retorno.get_retorno() == Status.Unauthorized)
            {
                _prefs.setToken("");
            }
        }

        // Example: 3 of 5 accepted for a manifest whose system id is 120 gives "3 Ocorrência(s)
        // para o Manifesto 120", a line break and "foram enviadas!"; with 0 accepted no
        // notification is shown.
        if(qtdSucesso > 0)
        {
            mensagem = String.valueOf(qtdSucesso) + " Ocorrência(s) para o Manifesto " + String.valueOf( m != null ?m.getId_ManifestoSistema(): id_Manifesto) + "\n foram enviadas!";
            Utils.Notificacao(_context, mensagem);
        }

        return true;
    }

    /**
     * Filters combine, so two positive ids narrow the query to one item of one manifest. The
     * Tp_Integrado = "N" filter applies only when both ids are zero or negative, so a call with an
     * id also returns records already sent.
     */
    private List<ManifestoItemOcorrencia> ObterListaItem(long id_Manifesto, long id_ManifestoItem)
    {
        QueryBuilder<ManifestoItemOcorrencia> query = _db.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder();

        if(id_Manifesto > 0)
        {
            query.where(ManifestoItemOcorrenciaDao.Properties.Id_Manifesto.eq(id_Manifesto));
        }

        if(id_ManifestoItem > 0)
        {
            query.where(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem.eq(id_ManifestoItem));
        }

        if(id_Manifesto <= 0 && id_ManifestoItem <= 0)
        {
            query.where(ManifestoItemOcorrenciaDao.Properties.Tp_Integrado.eq("N"));
        }

        // Ascending item order makes the posts go out grouped by item.
        query.orderAsc(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem);

        return query.list();
    }

    /**
     * Maps one occurrence to form fields and POSTs them with the stored token. Success is reported
     * only for an OK status, after the local row is saved; any other status returns failure
     * carrying the server's message and status.
     */
    private ResultadoOperacao Send(ManifestoItemOcorrencia ocorrencia)
    {
        ContentValues params = new ContentValues();
        params.put("id_Manifesto", String.valueOf(ocorrencia.getId_Manifesto()));
        params.put("id_ManifestoItem", String.valueOf(ocorrencia.getId_ManifestoItem()));
        params.put("id_OcorrenciaSistema", String.valueOf(ocorrencia.getId_OcorrenciaSistema()));
        params.put("cd_Ocorrencia", String.valueOf(ocorrencia.getCd_Ocorrencia()));
        params.put("dt_Ocorrencia", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(ocorrencia.getDt_Ocorrencia()));
        params.put("hr_Ocorrencia", String.valueOf(ocorrencia.getHr_Ocorrencia()));
        params.put("ds_Recebedor", ocorrencia.getDs_Recebedor());
        params.put("ds_DocumentoRecebedor", ocorrencia.getDs_DocumentoRecebedor());
        params.put("cm_Entrega", ocorrencia.getCm_Entrega());
        params.put("nr_LatitudeD", String.valueOf(ocorrencia.getNr_Latitude()));
        params.put("nr_LongitudeD", String.valueOf(ocorrencia.getNr_Longitude()));

        try {
            ResultadoOperacao retorno = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_MANIFESTOITEMOCORRENCIA, false), "POST", params, null,_prefs.getToken(), DeliveryPreferences.TIPO_JSON);

            if(retorno.get_retorno() == Status.Unauthorized)
            {
                _prefs.setToken("");
                return new ResultadoOperacao<>(false, "Não autorizado!", null, Status.Unauthorized);
            }
            else if(retorno.get_retorno() == Status.OK)
            {
                // Marking and saving only after the server accepted leaves a failed row selectable
                // by the pending-only query.
                ocorrencia.setTp_Integrado("S");
                _db.getDaoSession().getManifestoItemOcorrenciaDao().insertOrReplace(ocorrencia);
            }
            else
            {
                return new ResultadoOperacao<>(false, retorno.get_mensagem(), null, retorno.get_retorno());
            }
        }
        catch (Exception ex)
        {
            // Exceptions from the request or the save end here and are reported as a network error
            // with GENERICERROR.
            Delivery.logger.log(Level.SEVERE, ex.toString());
            Log.e(getClass().getName(), "Obter Manifesto : " +ex.toString());
            return new ResultadoOperacao<>(false, "Ocorreu um erro de rede", null, Status.GENERICERROR);
        }
        return new ResultadoOperacao<>(true, "", null, Status.OK);
    }

}
