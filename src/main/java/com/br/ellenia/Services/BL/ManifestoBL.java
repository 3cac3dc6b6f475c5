/*
 * Manages delivery manifests kept in a local greenDAO database and keeps them in step with a
 * server over HTTP. Items carry arrival, departure, service start and service end timestamps plus
 * coordinates. The Enviar methods pick pending items through ObterListaItem and hand each one to a
 * Post method. On an OK reply, that method sets the matching Tp_Integrado flag to "S" and saves
 * the item, so the same query skips it later. Most server calls clear the stored token on an
 * Unauthorized reply. A second part uploads receipt photos of invoices to the OKEntrega service
 * through Retrofit, and ExcluirManifesto removes a manifest with its dependent rows and image
 * files.
 */
package com.br.ellenia.Services.BL;

import android.content.ContentValues;
import android.content.Context;
import android.location.Address;
import android.util.Log;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.FotoDao;
import com.br.ellenia.Entities.HttpError;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoDao;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Entities.ManifestoItemVolumeDao;
import com.br.ellenia.Entities.ManifestoLocalizacaoDao;
import com.br.ellenia.Entities.ManifestoNotaFiscal;
import com.br.ellenia.Entities.ManifestoNotaFiscalDao;
import com.br.ellenia.Entities.OKEntrega.OKEntregaHttpAuth;
import com.br.ellenia.Entities.OKEntrega.OKEntregaLogin;
import com.br.ellenia.Entities.OKEntrega.OKEntregaOcorrencia;
import com.br.ellenia.Entities.OKEntrega.OKEntregaOcorrenciaEntregaFoto;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Entities.Usuario;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Services.GPSTracker;
import com.br.ellenia.Services.OKEntregaService;
import com.br.ellenia.Utils.ImageUtils;
import com.br.ellenia.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instance methods share the preferences and database given to the constructor; the static
 * deletion methods build their own from a Context, so they can run without an instance.
 */
public class ManifestoBL {
    private DatabaseManager _db;
    private DeliveryPreferences _prefs;
    private Context _context;

    public ManifestoBL(Context context, DeliveryPreferences prefs, DatabaseManager db) {
        _prefs = prefs;
        _db = db;
        _context = context;
    }

    /**
     * Visits every stored manifest except the active one named in preferences. For each, it asks
     * the server about its server-side id (Id_ManifestoSistema) and, on an OK answer, deletes it
     * by its local id. Any other answer leaves the manifest in place, and the method always
     * returns true.
     */
    public Boolean AnalisarManifestosAparelho() {
        List<Manifesto> listaManifesto = _db.getDaoSession().getManifestoDao().queryBuilder()
            .where(ManifestoDao.Properties.Id_Manifesto.notEq(_prefs.getId_Manifesto()))
            .list();

        for(Manifesto manifesto : listaManifesto) {
            if (this.VerificarManifestoFinalizado(manifesto.getId_ManifestoSistema())) {
                this.ExcluirManifesto(manifesto.getId_Manifesto(), _context);
            }
        }

        return true;
    }

    /**
     * Deletes children before parents: for each item its occurrences, volumes, invoices and
     * photos, then the items and location rows, and last the manifest itself. Always returns true;
     * the deletes report no count.
     */
    public static boolean ExcluirManifesto(long id_Manifesto, Context context) {
        DeliveryPreferences _prefs = new DeliveryPreferences(context);
        DatabaseManager db = DatabaseManager.getInstance(context);

        db.openReadableDb();
        List<ManifestoItem> listaItem = db.getDaoSession().getManifestoItemDao().queryBuilder()
                .where(ManifestoItemDao.Properties.Id_Manifesto.eq(id_Manifesto))
                .list();

        for (ManifestoItem it : listaItem) {
            db.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder().where(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem.eq(it.getId_ManifestoItem()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            db.getDaoSession().getManifestoItemVolumeDao().queryBuilder().where(ManifestoItemVolumeDao.Properties.Id_ManifestoItem.eq(it.getId_ManifestoItem()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            db.getDaoSession().getManifestoNotaFiscalDao().queryBuilder().where(ManifestoNotaFiscalDao.Properties.Id_ManifestoItem.eq(it.getId_ManifestoItem()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            // Photos are matched by the item's document id, not by the item id.
            ExcluirImagens(it.getId_DocumentoSistema(), context);
        }

        db.getDaoSession().getManifestoItemDao().queryBuilder().where(ManifestoItemDao.Properties.Id_Manifesto.eq(id_Manifesto))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        db.getDaoSession().getManifestoLocalizacaoDao().queryBuilder().where(ManifestoLocalizacaoDao.Properties.Id_Manifesto.eq(id_Manifesto))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        db.getDaoSession().getManifestoDao().deleteByKey(id_Manifesto);

        // If the active manifest is the one removed, the active id is reset to 0 and the cached
        // item list cleared, so preferences no longer point at a deleted record.
        if (_prefs.getId_Manifesto() == id_Manifesto) {
            _prefs.setId_Manifesto(0L);
            _prefs.setLista_ManifestoItem(null);
        }

        return true;
    }

    /**
     * Only an OK status means finished. Unauthorized also clears the stored token, and every other
     * status reads as not finished, so the caller keeps the manifest.
     */
    private Boolean VerificarManifestoFinalizado(long id_Manifesto) {
        ContentValues parametros = new ContentValues();
        parametros.put("token", _prefs.getToken());
        parametros.put("id", String.valueOf(id_Manifesto));

        ResultadoOperacao result = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_VERIFICARMANIFESTOFINALIZADO, false), "POST", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);

        if (result.get_retorno() == Status.Unauthorized) {
            _prefs.setToken("");
            return false;
        }
        if (result.get_retorno() == Status.OK) {
            return true;
        }

        return false;
    }

    /**
     * Sends a GET with the serializar flag and expects an XML body. It then passes that body to
     * Utils.DeserializarManifesto. Returns true only when that call yields a non-null manifest
     * without throwing; parse errors are swallowed and reported as false.
     */
    public Boolean ObterManifestoPorIdSite(long id_Manifesto) {
        ContentValues parametros = new ContentValues();
        parametros.put("token", _prefs.getToken());
        parametros.put("id", String.valueOf(id_Manifesto));
        parametros.put("serializar", true);

        ResultadoOperacao result = HttpHelper.makeRequest(this._prefs.getUrl(DeliveryPreferences.URL_MANIFESTO + "/GetManifestoPorIdSite", false), "GET", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_XML);

        if (result.get_retorno() == Status.Unauthorized) {
            _prefs.setToken("");
            return false;
        } else if (result.get_retorno() == Status.OK) {
            try {
                Manifesto manifesto = Utils.DeserializarManifesto(result.get_mensagem(), this._context);
                if (manifesto == null) return false;
                return true;
            } catch(Exception ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Without an active manifest (id 0) nothing is done and true is returned. The -1 type passed
     * to ObterListaItem matches none of its type branches, so every item of the active manifest is
     * visited.
     */
    public Boolean ObterLatitudeLongitude() {
        if (_prefs.getId_Manifesto() == 0)
            return true;

        for (ManifestoItem item : this.ObterListaItem(-1, _prefs.getId_Manifesto(), 0)) {
            if (item.getNr_Latitude() == null || item.getNr_Latitude() == 0) {
                // The address is joined as street, district, city and postal code separated by " -
                // ", for example "Rua A, 10 - Centro - Cidade - 00000-000".
                List<Address> lista = GPSTracker.getLocationFromAddress(_context, item.getDs_Endereco() + " - " + item.getDs_Bairro() + " - " + item.getDs_Cidade() + " - " + item.getCd_CEP());

                // Only a single geocoder match is accepted; zero or several matches leave the
                // coordinates empty. Setting the flag to "N" makes the item eligible for
                // EnviarLatitudeLongitude.
                if (lista.size() == 1) {
                    item.setNr_Latitude(lista.get(0).getLatitude());
                    item.setNr_Longitude(lista.get(0).getLongitude());
                    item.setTp_IntegradoLatLong("N");
                }
                // The update runs even when no match was found, saving the item unchanged.
                _db.getDaoSession().getManifestoItemDao().update(item);
            }
        }

        return true;
    }

    public Boolean EnviarLatitudeLongitude(long id_manifesto, long Id_ManifestoItem) {
        // In SQL a NULL flag does not satisfy a not-equal test, so only items whose flag holds
        // some other value, such as the "N" set by ObterLatitudeLongitude, are selected. A zero or
        // negative id adds no filter at that level.
        QueryBuilder consulta = _db.getDaoSession().getManifestoItemDao().queryBuilder().where(ManifestoItemDao.Properties.Tp_IntegradoLatLong.notEq("S"));

        if (id_manifesto > 0)
            consulta = consulta.where(ManifestoItemDao.Properties.Id_Manifesto.eq(id_manifesto));

        if (Id_ManifestoItem > 0)
            consulta = consulta.where(ManifestoItemDao.Properties.Id_ManifestoItem.eq(Id_ManifestoItem));

        List<ManifestoItem> lista = consulta.list();
        // Items without a usable latitude are skipped. PostLatLong results are ignored, so items
        // that fail keep their flag and are retried on the next run.
        for (ManifestoItem mi : lista) {
            if (mi.getNr_Latitude() != null && mi.getNr_Latitude() != 0)
                this.PostLatLong(mi);
        }

        return true;
    }

    /**
     * Returns true at once, sending nothing, when there is no GCM token or no active user. The
     * user token is posted only when the user's client id differs from its user id. If neither
     * post runs, the result stays false. Example: the user post fails but an active manifest's
     * post succeeds, so the method returns true.
     */
    public Boolean EnviarToken() {
        boolean resultado = false;

        if (_prefs.getTokenGCM().equals("") || _prefs.getUsuarioAtivo() == 0)
            return true;

        Usuario usuario = _db.getDaoSession().getUsuarioDao().load(_prefs.getUsuarioAtivo());
        if (usuario != null) {
            if (!usuario.getId_Cliente().equals(usuario.getId_Usuario()))
                resultado = this.PostTokenUsuario(usuario).get_sucesso();
        }

        // Com manifesto ativo, prevalece o resultado do envio do token do manifesto
        if (_prefs.getId_Manifesto() > 0)
            resultado = this.PostTokenManifestoGCM(_prefs.getId_Manifesto(), _prefs.getTokenGCM()).get_sucesso();

        return resultado;
    }

    /**
     * tp_Integrado chooses the required timestamp: 0 arrival, 1 departure, 3 service start, 4
     * service end. The not-yet-sent flag filter is added only when both ids are zero or less. With
     * them, the query finds unsent work across all manifests. Given an id, it also returns items
     * already sent, which lets them be resent. Example: type 0 with manifest 5 returns every item
     * of manifest 5 that has an arrival date, even flagged "S".
     */
    public List<ManifestoItem> ObterListaItem(int tp_Integrado, long id_Manifesto, long id_ManifestoItem) {
        QueryBuilder<ManifestoItem> queryBuilder = _db.getDaoSession().getManifestoItemDao().queryBuilder();
        // These are static flags of greenDAO's QueryBuilder, so setting them turns on SQL and
        // parameter logging for every later query in the process, not just this one.
        queryBuilder.LOG_SQL = true;
        queryBuilder.LOG_VALUES = true;

        // Filtros de Tipo
        if (tp_Integrado == 0) {
            queryBuilder.where(ManifestoItemDao.Properties.Dt_ChegadaLocal.isNotNull());
            if (id_Manifesto <= 0 && id_ManifestoItem <= 0)
                queryBuilder.where(ManifestoItemDao.Properties.Tp_IntegradoChegada.notEq("S"));
        }

        if (tp_Integrado == 1) {
            queryBuilder.where(ManifestoItemDao.Properties.Dt_SaidaLocal.isNotNull());
            if (id_Manifesto <= 0 && id_ManifestoItem <= 0)
                queryBuilder.where(ManifestoItemDao.Properties.Tp_IntegradoSaida.notEq("S"));
        }

        if (tp_Integrado == 2) {
            queryBuilder.and(ManifestoItemDao.Properties.Nr_Latitude.isNotNull(), ManifestoItemDao.Properties.Nr_Latitude.gt(0));
            queryBuilder.and(ManifestoItemDao.Properties.Nr_Longitude.isNotNull(), ManifestoItemDao.Properties.Nr_Longitude.gt(0));
        }

        if (tp_Integrado == 3) {
            queryBuilder.where(ManifestoItemDao.Properties.Dt_InicioServico.isNotNull());
            if (id_Manifesto <= 0 && id_ManifestoItem <= 0)
                queryBuilder.where(ManifestoItemDao.Properties.Tp_IntegradoInicioServico.notEq("S"));
        }

        if (tp_Integrado == 4) {
            queryBuilder.where(ManifestoItemDao.Properties.Dt_FimServico.isNotNull());
            if (id_Manifesto <= 0 && id_ManifestoItem <= 0)
                queryBuilder.where(ManifestoItemDao.Properties.Tp_IntegradoFimServico.notEq("S"));
        }

        // Filtro de Manifesto/ManifestoItem
        if (id_Manifesto > 0)
            queryBuilder.where(ManifestoItemDao.Properties.Id_Manifesto.eq(id_Manifesto));
        if (id_ManifestoItem > 0)
            queryBuilder.where(ManifestoItemDao.Properties.Id_ManifestoItem.eq(id_ManifestoItem));

        List<ManifestoItem> lista = queryBuilder.list();
        return lista;
    }

    /**
     * Posts the user id, user type and the GCM token. Success means an OK status. An Unauthorized
     * reply clears the stored token. Exceptions are logged and turned into a GENERICERROR result
     * with a network-error message instead of propagating.
     */
    public ResultadoOperacao PostTokenUsuario(Usuario usuario) {
        ContentValues parametros = new ContentValues();
        parametros.put("id_Usuario", String.valueOf(usuario.getId_Usuario()));
        parametros.put("tp_Usuario", usuario.getTp_Usuario());
        parametros.put("ds_tokenGCM", _prefs.getTokenGCM());

        try {
            ResultadoOperacao result = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_POST_TOKENCGM, false), "POST", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);

            if (result.get_retorno() == Status.Unauthorized) {
                _prefs.setToken("");
                return new ResultadoOperacao(false, "Não autorizado!", null, Status.Unauthorized);
            } else {
                return new ResultadoOperacao(result.get_retorno() == Status.OK, "", null, result.get_retorno());
            }

        } catch (Exception exception) {
            Delivery.logger.log(Level.SEVERE, exception.toString());
            Log.e(this.getClass().getName(), "Obter Manifesto : " + exception.toString());
            return new ResultadoOperacao<List<Manifesto>>(false, "Ocorreu um erro de rede", null, Status.GENERICERROR);
        }
    }

    /**
     * Loads the manifest whose id is stored in preferences. When none exists it reports success
     * without sending anything.
     */
    public ResultadoOperacao PostTokenManifestoGCM(long id_Manifesto, String token_manifesto) {
        Manifesto _manifesto = _db.getDaoSession().getManifestoDao().queryBuilder().where(ManifestoDao.Properties.Id_Manifesto.eq(_prefs.getId_Manifesto())).unique();
        if (_manifesto == null)
            return new ResultadoOperacao(true, "", null);

        ContentValues parametros = new ContentValues();
        parametros.put("id_Manifesto", String.valueOf(_manifesto.getId_Manifesto()));
        parametros.put("ds_tokenGCM", token_manifesto);

        try {
            ResultadoOperacao result = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_POST_TOKENCGM, false), "POST", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);

            // Any reply other than Unauthorized, including non-OK ones, stores the token in
            // Nr_IDCelular and is reported as OK.
            if (result.get_retorno() == Status.Unauthorized) {
                return new ResultadoOperacao(false, "Não autorizado!", null, Status.Unauthorized);
            } else {
                _manifesto.setNr_IDCelular(token_manifesto);
                _db.getDaoSession().getManifestoDao().insertOrReplace(_manifesto);
                return new ResultadoOperacao(true, "", null, Status.OK);
            }

        } catch (Exception exception) {
            Delivery.logger.log(Level.SEVERE, exception.toString());
            Log.e(this.getClass().getName(), "Obter Manifesto : " + exception.toString());
            return new ResultadoOperacao<List<Manifesto>>(false, "Ocorreu um erro de rede", null, Status.GENERICERROR);
        }
    }

    /**
     * Sends the item id and both coordinates as strings.
     */
    public ResultadoOperacao PostLatLong(ManifestoItem item) {
        try {
            ContentValues parametros = new ContentValues();
            parametros.put("id_ManifestoItem", String.valueOf(item.getId_ManifestoItem()));
            parametros.put("nr_Latitude", String.valueOf(item.getNr_Latitude()));
            parametros.put("nr_Longitude", String.valueOf(item.getNr_Longitude()));

            ResultadoOperacao result = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_MANIFESTOITEMLATLONG, false), "POST", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);

            if (result.get_retorno() == Status.Unauthorized) {
                _prefs.setToken("");
                return new ResultadoOperacao(false, "Não autorizado", null, Status.Unauthorized);
            } else {
                // The flag turns "S" only on OK, but the item is saved and success reported for
                // any status other than Unauthorized. A failed post therefore keeps the item
                // pending for the next EnviarLatitudeLongitude run.
                if (result.get_retorno() == Status.OK)
                    item.setTp_IntegradoLatLong("S");
                _db.getDaoSession().getManifestoItemDao().update(item);
                return new ResultadoOperacao(true, "", null, Status.OK);
            }
        } catch (Exception exception) {
            Delivery.logger.log(Level.SEVERE, exception.toString());
            Log.e(this.getClass().getName(), "PostLatLong: " + exception.toString());
            return new ResultadoOperacao<List<Manifesto>>(false, "Ocorreu um erro de rede", null, Status.GENERICERROR);
        }
    }

    /**
     * When the configuration of the company in preferences does not control entry and exit ("S"),
     * it reports success without posting. Type 0 sends the arrival date and type 1 the departure
     * date, both formatted with slashes as yyyy/MM/dd HH:mm:ss. The chosen date must be set,
     * because formatting a null date throws here, before the try.
     */
    public ResultadoOperacao PostChegadaSaida(ManifestoItem item, int tp_ChegadaSaida) {
        if (!_db.getDaoSession().getConfiguracaoClienteDao().load(_prefs.getEmpresa()).getTp_ControlaEntradaSaida().equals("S"))
            return new ResultadoOperacao(true, "", null, Status.OK);

        ContentValues parametros = new ContentValues();
        parametros.put("id_DocumentoSistema", String.valueOf(item.getId_DocumentoSistema()));
        parametros.put("id_ManifestoItem", String.valueOf(item.getId_ManifestoItem()));
        if (tp_ChegadaSaida == 0)
            parametros.put("dt_ChegadaLocal", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(item.getDt_ChegadaLocal()));
        if (tp_ChegadaSaida == 1)
            parametros.put("dt_SaidaLocal", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(item.getDt_SaidaLocal()));

        try {
            // Any type other than 0 goes to the departure endpoint, though only type 1 adds a date
            // and sets a flag.
            String metodo = DeliveryPreferences.URL_MANIFESTOITEMCHEGADA;
            if (tp_ChegadaSaida != 0)
                metodo = DeliveryPreferences.URL_MANIFESTOITEMSAIDA;

            ResultadoOperacao result = HttpHelper.makeRequest(_prefs.getUrl(metodo, false), "POST", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);

            if (result.get_retorno() == Status.Unauthorized) {
                _prefs.setToken("");
                return new ResultadoOperacao(false, "Não autorizado!", null, Status.Unauthorized);
            } else {
                if (result.get_retorno() == Status.OK) {
                    if (tp_ChegadaSaida == 0)
                        item.setTp_IntegradoChegada("S");
                    if (tp_ChegadaSaida == 1)
                        item.setTp_IntegradoSaida("S");

                    // The flag is persisted only on OK, so other statuses leave the item pending.
                    _db.getDaoSession().getManifestoItemDao().insertOrReplace(item);
                }

                // The returned status mirrors the server's, so callers can tell Unauthorized apart
                // from other failures.
                return new ResultadoOperacao(result.get_retorno() == Status.OK, "", null, result.get_retorno());
            }

        } catch (Exception exception) {
            Delivery.logger.log(Level.SEVERE, exception.toString());
            Log.e(this.getClass().getName(), "Obter Manifesto : " + exception.toString());
            return new ResultadoOperacao<List<Manifesto>>(false, "Ocorreu um erro de rede", null, Status.GENERICERROR);
        }
    }

    /**
     * Uses type 0 in ObterListaItem, so without ids only unsent arrivals are posted. Always
     * returns true, and failed items stay pending for a later run.
     */
    public Boolean EnviarChegada(long id_Manifesto, int id_ManifestoItem) {
        List<ManifestoItem> listaItem = this.ObterListaItem(0, id_Manifesto, id_ManifestoItem);

        for (ManifestoItem item : listaItem) {
            if (item.getDt_ChegadaLocal() != null) {
                if (this.PostChegadaSaida(item, 0).get_retorno() == Status.Unauthorized)
                    _prefs.setToken("");
            }
        }
        return true;
    }

    /**
     * Same pattern as EnviarChegada, using type 1 for departures.
     */
    public Boolean EnviarSaida(long id_Manifesto, int id_ManifestoItem) {
        List<ManifestoItem> listaItem = this.ObterListaItem(1, id_Manifesto, id_ManifestoItem);

        for (ManifestoItem item : listaItem) {
            if (item.getDt_SaidaLocal() != null) {
                if (this.PostChegadaSaida(item, 1).get_retorno() == Status.Unauthorized)
                    _prefs.setToken("");
            }
        }
        return true;
    }

    /**
     * A missing date counts as success, so an item with neither date returns true without any
     * request. An arrival post that fails returns false before departure is tried.
     */
    public Boolean EnviarChegadaSaidaItem(long id_ManifestoItem) {
        ManifestoItem item = _db.getDaoSession().getManifestoItemDao().load(id_ManifestoItem);

        // A saída só é enviada se a chegada for enviada com sucesso
        return (item.getDt_ChegadaLocal() == null || this.PostChegadaSaida(item, 0).get_sucesso()) && (item.getDt_SaidaLocal() == null || this.PostChegadaSaida(item, 1).get_sucesso());
    }

    /**
     * Posts service starts found by type 3; always returns true and leaves failures pending.
     */
    public Boolean EnviarInicioServico(long id_Manifesto, int id_ManifestoItem) {
        List<ManifestoItem> listaItem = this.ObterListaItem(3, id_Manifesto, id_ManifestoItem);

        for (ManifestoItem item : listaItem) {
            if (item.getDt_InicioServico() != null) {
                if (this.PostInicioFimServico(item, 0).get_retorno() == Status.Unauthorized)
                    _prefs.setToken("");
            }
        }
        return true;
    }

    /**
     * Posts service ends found by type 4; always returns true and leaves failures pending.
     */
    public Boolean EnviarFimServico(long id_Manifesto, int id_ManifestoItem) {
        List<ManifestoItem> listaItem = this.ObterListaItem(4, id_Manifesto, id_ManifestoItem);

        for (ManifestoItem item : listaItem) {
            if (item.getDt_FimServico() != null) {
                if (this.PostInicioFimServico(item, 1).get_retorno() == Status.Unauthorized)
                    _prefs.setToken("");
            }
        }
        return true;
    }

    /**
     * Gated by the company's Tp_ControlaServico setting instead of the entry/exit one. The item's
     * local manifest id is sent as id_ManifestoSistema. Dates use dashes here (yyyy-MM-dd
     * HH:mm:ss), unlike the slashes used for arrival and departure.
     */
    public ResultadoOperacao PostInicioFimServico(ManifestoItem item, int tipo) {
        if (!_db.getDaoSession().getConfiguracaoClienteDao().load(_prefs.getEmpresa()).getTp_ControlaServico().equals("S"))
            return new ResultadoOperacao(true, "", null, Status.OK);

        ContentValues parametros = new ContentValues();
        parametros.put("id_ManifestoSistema", String.valueOf(item.getId_Manifesto()));
        parametros.put("id_DocumentoSistema", String.valueOf(item.getId_DocumentoSistema()));
        parametros.put("id_ManifestoItem", String.valueOf(item.getId_ManifestoItem()));

        if (tipo == 0)
            parametros.put("dt_InicioServico", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getDt_InicioServico()));
        if (tipo == 1)
            parametros.put("dt_FimServico", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getDt_FimServico()));

        try {
            String metodo = DeliveryPreferences.URL_MANIFESTOITEMINICIOSERVICO;
            // Any tipo other than 0 selects the end endpoint; only tipo 1 adds the end date and
            // sets its flag.
            if (tipo != 0)
                metodo = DeliveryPreferences.URL_MANIFESTOITEMFIMSERVICO;

            ResultadoOperacao result = HttpHelper.makeRequest(_prefs.getUrl(metodo, false), "POST", parametros, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);

            if (result.get_retorno() == Status.Unauthorized) {
                _prefs.setToken("");
                return new ResultadoOperacao(false, "Não Autorizado", null, Status.Unauthorized);
            } else {
                if (result.get_retorno() == Status.OK) {
                    if (tipo == 0)
                        item.setTp_IntegradoInicioServico("S");
                    if (tipo == 1)
                        item.setTp_IntegradoFimServico("S");

                    _db.getDaoSession().getManifestoItemDao().insertOrReplace(item);
                }
                return new ResultadoOperacao(result.get_retorno() == Status.OK, "", null, result.get_retorno());
            }

        } catch (Exception exception) {
            Delivery.logger.log(Level.SEVERE, exception.toString());
            Log.e(this.getClass().getName(), "Obter Manifesto : " + exception.toString());
            return new ResultadoOperacao<List<Manifesto>>(false, "Ocorreu um erro de rede", null, Status.GENERICERROR);
        }
    }

    /**
     * Start and end follow the same short-circuit rule as EnviarChegadaSaidaItem. A null date
     * counts as success, and an item with neither date returns true without a request.
     */
    public Boolean EnviarInicioFimServicoItem(long id_ManifestoItem) {
        ManifestoItem item = _db.getDaoSession().getManifestoItemDao().load(id_ManifestoItem);

        // O fim só é enviado se o início for enviado com sucesso
        return (item.getDt_InicioServico() == null || this.PostInicioFimServico(item, 0).get_sucesso()) && (item.getDt_FimServico() == null || this.PostInicioFimServico(item, 1).get_sucesso());
    }


    /***********************************************************************************************
     ****************************************** OK Entrega *****************************************
     ***********************************************************************************************/

    public Boolean EnviarCanhotosOKEntrega() {

        // Selects invoices marked for OKEntrega integration that have no integration date yet. The
        // OKEntrega login is kept as JSON in preferences. It is fetched only when there is pending
        // work and no login is stored, then read again. Any exception ends the batch and is logged
        // through Utils.Log. The method always returns true.
        try {
            Gson gson = new Gson();
            OKEntregaHttpAuth usuario = null;
            List<ManifestoNotaFiscal> lista = _db.getDaoSession().getManifestoNotaFiscalDao().queryBuilder()
                    .where(ManifestoNotaFiscalDao.Properties.Tp_IntegrarOKEntrega.eq("S"))
                    .where(ManifestoNotaFiscalDao.Properties.Dt_IntegradoOKEntrega.isNull())
                    .list();

            try {
                usuario = gson.fromJson(_prefs.getUsuarioOkEntrega(), OKEntregaHttpAuth.class); //Login
            } catch (Exception ignore) {
            }
            if (lista != null && lista.size() > 0 && usuario == null) {
                getTokenOkEntrega();
            }

            try {
                usuario = gson.fromJson(_prefs.getUsuarioOkEntrega(), OKEntregaHttpAuth.class); //Login
            } catch (Exception ignore) {
            }
            // Returns true with nothing sent when no login could be read, including when the list
            // is empty.
            if (usuario == null)
                return true; //Se não tiver o usuário recém salvo o processamento vai parar aqui

            for (ManifestoNotaFiscal notaFiscal : lista) {

                // The receipt photo is expected under the receipts folder, named after the
                // invoice's NFe key with a .jpg extension.
                File f = new File(DeliveryPreferences.getImageFolderCanhotos(_context) + notaFiscal.getDs_ChaveNFe() + ".jpg");
                if (!f.exists()) {
                    // A missing photo gets an integration date and an error text, so the invoice
                    // is no longer selected and is not retried.
                    notaFiscal.setDt_IntegradoOKEntrega(new Date());
                    notaFiscal.setDs_ErroOKEntrega("Não foi encontrado foto do canhoto");
                    _db.getDaoSession().getManifestoNotaFiscalDao().update(notaFiscal);
                    continue;
                }

                ManifestoItemOcorrenciaDao ocorrenciaDao = _db.getDaoSession().getManifestoItemOcorrenciaDao();
                // unique() fails when an item has more than one occurrence, and the outer catch
                // then stops the whole batch. Without an occurrence, the invoice is skipped and
                // stays pending.
                ManifestoItemOcorrencia ocorrencia = ocorrenciaDao.queryBuilder()
                        .where(ManifestoItemOcorrenciaDao.Properties.Id_ManifestoItem.eq(notaFiscal.getId_ManifestoItem()))
                        .unique();

                if (ocorrencia != null) {
                    notaFiscal = postOcorrenciaOKEntrega(usuario, notaFiscal, ocorrencia, f);

                    // The photo file is removed only when the upload set the integration date, so
                    // failed uploads keep their file for a retry.
                    if (notaFiscal.getDt_IntegradoOKEntrega() != null) if (f.exists())
                        f.delete();

                    _db.getDaoSession().getManifestoNotaFiscalDao().update(notaFiscal);
                }
            }

        } catch (Exception ex) {
            Utils.Log(_context, ex.toString());
        }

        return true;
}

    /**
     * Builds a Retrofit client for the OKEntrega base URL with lenient Gson and runs the login
     * call synchronously. Because execute blocks, this must not run on the Android main thread.
     * The login is stored only when the response succeeds and carries a non-empty id. Every
     * failure is ignored silently, so callers detect it by reading preferences again.
     */
    public void getTokenOkEntrega() {
        final Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(_prefs.getUrlOKEntrega())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        OKEntregaService service = retrofit.create(OKEntregaService.class);
        Call<OKEntregaHttpAuth> callback = service.login(new OKEntregaLogin(true));

        OKEntregaHttpAuth usuario = null;
        try {
            Response<OKEntregaHttpAuth> response = callback.execute();
            if (response.isSuccessful()) {
                usuario = response.body();

                if (!usuario.id.equals(""))
                    _prefs.setUsuarioOKEntrega(gson.toJson(usuario));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds an occurrence keyed by the invoice's NFe key, with one photo read from f and encoded
     * as base64. The request is posted together with the login id. A successful reply sets the
     * integration date on the invoice. A failed reply stores an error text instead. A thrown
     * exception is only logged and leaves the invoice unchanged, so it stays pending. The caller
     * persists the returned invoice.
     */
    public ManifestoNotaFiscal postOcorrenciaOKEntrega(OKEntregaHttpAuth usuario, ManifestoNotaFiscal notaFiscal, ManifestoItemOcorrencia ocorrencia, File f) {
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(_prefs.getUrlOKEntrega())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        OKEntregaService service = retrofit.create(OKEntregaService.class);

        //Dados da requisição
        OKEntregaOcorrencia okEntregaOcorrencia = new OKEntregaOcorrencia();


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

        okEntregaOcorrencia.ocorrenciaentregaId = notaFiscal.getDs_ChaveNFe();
        okEntregaOcorrencia.documento = notaFiscal.getDs_ChaveNFe();
        okEntregaOcorrencia.tipoocorrenciaId = 1;
        okEntregaOcorrencia.entregadorId = 7616;

        try {
            // Formatting throws on a null occurrence date; the catch then leaves dtentrega unset
            // rather than aborting the upload.
            okEntregaOcorrencia.dtentrega = format.format(ocorrencia.getDt_Ocorrencia()).replaceAll("-0300", "-0000");
        } catch (Exception ignore) {
        }

        // Each timestamp uses this pattern with milliseconds and a numeric zone offset, and the
        // -0300 offset text is rewritten to -0000. Any other offset passes through unchanged.
        okEntregaOcorrencia.dtregistro = format.format(new Date()).replaceAll("-0300", "-0000");
        okEntregaOcorrencia.tipoentrada = "I";
        okEntregaOcorrencia.latitude = String.valueOf(ocorrencia.getNr_Latitude());
        okEntregaOcorrencia.longitude = String.valueOf(ocorrencia.getNr_Longitude());
        okEntregaOcorrencia.pendencia = "N";

        okEntregaOcorrencia.criacaoToken = usuario.id;
        okEntregaOcorrencia.criacaoData = format.format(new Date()).replaceAll("-0300", "-0000");
        okEntregaOcorrencia.alteracaoToken = usuario.id;
        okEntregaOcorrencia.alteracaoData = format.format(new Date()).replaceAll("-0300", "-0000");
        okEntregaOcorrencia.motivoocorrenciaId = null;

        // The photo record shares the occurrence's id so the two are linked; tipofoto "C" marks it
        // as a receipt photo.
        OKEntregaOcorrenciaEntregaFoto fotoEntrega = new OKEntregaOcorrenciaEntregaFoto();
        fotoEntrega.ocorrenciaentregafotoId = 0;
        fotoEntrega.ocorrenciaentregaId = okEntregaOcorrencia.ocorrenciaentregaId;
        fotoEntrega.tipofoto = "C";
        fotoEntrega.foto = "data:image/jpeg;base64" + ImageUtils.EncodeBitmapToBase64(f.getPath());
        fotoEntrega.mime = "data:image/jpeg;base64";
        fotoEntrega.extensao = "jpeg";
        fotoEntrega.validacao = "N";
        fotoEntrega.criacaoToken = usuario.id;
        fotoEntrega.criacaoData = format.format(new Date()).replaceAll("-0300", "-0000");
        fotoEntrega.alteracaoToken = usuario.id;
        fotoEntrega.alteracaoData = format.format(new Date()).replaceAll("-0300", "-0000");

        okEntregaOcorrencia.ocorrenciaentregafoto = new ArrayList<>();
        okEntregaOcorrencia.ocorrenciaentregafoto.add(fotoEntrega);

        Call<OKEntregaOcorrencia> callback = service.ocorrencia(usuario.id, okEntregaOcorrencia);
        try {
            Response<OKEntregaOcorrencia> response = callback.execute();
            if (!response.isSuccessful()) {

                HttpError httpError;
                try {
                    Gson gsonError = new Gson();
                    // The error body is parsed as HttpError. If parsing fails, the exception text
                    // becomes the error description, so the stored error text is not left empty by
                    // a bad body.
                    httpError = gsonError.fromJson(response.errorBody().string(), HttpError.class);
                } catch (Exception erro) {
                    httpError = new HttpError();
                    httpError.error_description = erro.toString();
                }
                // For status 500 only the document key is logged, keeping the access token out of
                // the log.
                if (response.code() == 500) {
                    // O token de acesso não é gravado no log
                    Utils.Log(_context, "Erro Interno(" + String.valueOf(response.code()) + "): param[" + okEntregaOcorrencia.documento + "]");
                }

                // On 401 or 404 the stored login is cleared, so the next EnviarCanhotosOKEntrega
                // run fetches a fresh one.
                if (response.code() == 401 || response.code() == 404) {
                    _prefs.setUsuarioOKEntrega("");
                }

                notaFiscal.setDs_ErroOKEntrega(httpError.error_description);
            } else {
                notaFiscal.setDt_IntegradoOKEntrega(new Date());
            }

        } catch (Exception ex) {
            Utils.Log(_context, ex.toString());
        }

        return notaFiscal;

    }


    /**
     * For each photo row of the document, deletes the file with the same name from the main,
     * pending-upload and thumbnail folders, then deletes the row. File.delete just returns false
     * for files that do not exist, so partly cleaned folders do not stop the loop.
     */
    private static void ExcluirImagens(long id_Movimento, Context context) {
        FotoDao fotoDao = DatabaseManager.getInstance(context).getDaoSession().getFotoDao();
        for (Foto foto : fotoDao.queryBuilder().where(FotoDao.Properties.Id_DocumentoSistema.eq(id_Movimento)).list()) {
            new File(DeliveryPreferences.getImageFolder(context) + FotoBL.NomeArquivo(foto)).delete();
            new File(DeliveryPreferences.getImageFolderAEnviar(context) + FotoBL.NomeArquivo(foto)).delete();
            new File(DeliveryPreferences.getImageFolderThumb(context) + FotoBL.NomeArquivo(foto)).delete();
            fotoDao.delete(foto);
        }
    }
}
