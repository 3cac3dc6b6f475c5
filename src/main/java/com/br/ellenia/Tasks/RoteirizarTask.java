/*
 * Orders the pending deliveries and pickups of the active manifest through a remote routing
 * service, off the UI thread. doInBackground checks GPS, then Roteirizar loads the user and
 * manifest, geocodes items that lack coordinates, builds a request that starts at the device
 * position and ends at the farthest pending item, posts it, and on success ReorganizarRotas writes
 * each item's Nr_Ordem to the database. Progress text goes to both the optional ProgressDialog and
 * the optional listener, and the final ResultadoOperacao reaches the listener's onTaskComplete
 * after the dialog is dismissed.
 */
package com.br.ellenia.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;

import com.br.ellenia.Delivery;
import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Entities.Usuario;
import static com.br.ellenia.Enums.Status.*;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Services.GPSTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoteirizarTask extends AsyncTask<String, String, ResultadoOperacao> {

    /**
     * Both this dialog and _callback may be null; each UI callback below checks them before use.
     */
    ProgressDialog _progress;
    protected Context _context;
    private AsyncTaskListener _callback;
    private DeliveryPreferences _app;
    /**
     * Database handle from DatabaseManager.getInstance, used to load the user and manifest and to
     * persist every ManifestoItem change.
     */
    DatabaseManager _db;

    public RoteirizarTask(Context context, ProgressDialog progress,
                          AsyncTaskListener callback) {
        _progress = progress;
        _context = context;
        _callback = callback;
        _app = new DeliveryPreferences(context);
        _db = DatabaseManager.getInstance(_context);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (_callback != null) {
            _callback.onProgressUpdate(values);
        }
        if (_progress != null) {
            // Only the first published string is shown in the dialog, while the listener receives
            // the whole array.
            _progress.setMessage(values[0]);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (_progress != null)
            _progress.show();
        if (_callback != null) {
            _callback.onPreExecute();
        }
    }

    @Override
    protected void onPostExecute(ResultadoOperacao result) {
        super.onPostExecute(result);
        if (_progress != null)
            _progress.dismiss();
        if (_callback != null) {
            _callback.onTaskComplete(result);
        }
    }


    @Override
    protected ResultadoOperacao doInBackground(final String... args) {
        // The context must be a Delivery instance, since its gpsTracker is read here and again in
        // GerarJsonRequisicao; any other Context fails the cast. With GPS off the task returns a
        // failure without touching the database or network.
        boolean gpsFuncionando = ((Delivery) _context).gpsTracker.canGetLocation();
        if (!gpsFuncionando) {
            return new ResultadoOperacao(false, "Não foi possível roteirizar, pois seu gps está desligado!", null);
        }
        return Roteirizar();
    }

    /**
     * Geocodes, one by one, items with no latitude (null or 0.0) from their address,
     * neighbourhood, city and postal code. The result is accepted only when the geocoder returns
     * exactly one match, and the item is then marked with Tp_IntegradoLatLong "N". On zero or
     * several matches the item keeps its old coordinates but is still written back. Entries are
     * changed in place, and the request built afterwards depends on that.
     */
    private void ValidarItemsComLatitudeLongitude(List<ManifestoItem> listaManifestoItem) {
        publishProgress("Analisando " + String.valueOf(listaManifestoItem.size()) + " endereços de entregas/coletas. ");
        int i = 0;
        // Montando latitude e longitude de todos os itens para roteirização
        for (ManifestoItem mi : listaManifestoItem) {
            // The percentage counts the items before this one with integer arithmetic: with 8
            // items, at i = 3 it shows 3*100/8 = 37%.
            publishProgress("Analisando " + String.valueOf(listaManifestoItem.size()) + " endereços de entregas/coletas. \n" + String.valueOf(Math.round(i * 100 / listaManifestoItem.size())) + "% concluído.");
            if (mi.getNr_Latitude() == null || mi.getNr_Latitude() == 0.0) {
                List<Address> lista = GPSTracker.getLocationFromAddress(_context, mi.getDs_Endereco() + " - Bairro: " + mi.getDs_Bairro() + " - " + mi.getDs_Cidade() + " - Cep: " + mi.getCd_CEP());
                if (lista.size() == 1) {
                    mi.setNr_Latitude(lista.get(0).getLatitude());
                    mi.setNr_Longitude(lista.get(0).getLongitude());
                    mi.setTp_IntegradoLatLong("N");
                }
                _db.getDaoSession().getManifestoItemDao().update(mi);
            }
            i++;
        }
    }

    /**
     * Builds the routing request: customer, user, driver and manifest ids, then a "rota" array
     * whose first point is the device's current position and whose other points are pending items
     * (status "P") with non-zero latitude. Points use x for longitude and y for latitude. A
     * JSONException is only printed, so the method returns whatever had been put before the
     * failure.
     */
    private JSONObject GerarJsonRequisicao(Usuario usuario, List<ManifestoItem> listaManifestoItem) {
        JSONObject json = new JSONObject();
        publishProgress("Gerando coordenadas das entregas para o servidor. Este processo pode demorar um pouco dependendo de sua conexão com a internet");
        try {
            json.put("id_Cliente", _app.getEmpresa());
            json.put("id_Usuario", String.valueOf(usuario.getId_Usuario()));
            json.put("id_Motorista", String.valueOf(usuario.getId_Motorista()));
            json.put("id_Manifesto", _app.getId_Manifesto());
            JSONArray rota = new JSONArray();
            //Minha Posicao
            JSONObject minhaPosicao = new JSONObject();
            minhaPosicao.put("description", "position");
            // Read once and used both as the route start and as the origin for every distance
            // below.
            Location location = ((Delivery) _context).gpsTracker.getLocation();
            JSONObject jsonPoint = new JSONObject();
            jsonPoint.put("x", location.getLongitude());
            jsonPoint.put("y", location.getLatitude());
            minhaPosicao.put("point", jsonPoint);
            rota.put(minhaPosicao);

            /*Obtendo ponto mais distante da rota*/
            long id_manifestoItemPontoFinal = 0;
            double distanciaMax = 0;
            for (ManifestoItem mi : listaManifestoItem) {
                if (mi.getNr_Latitude() == null || mi.getNr_Latitude() == 0.0 || mi.getTp_Status() == null || !mi.getTp_Status().equals("P"))
                    continue;

                // Computed only when absent and then stored on the item, so an earlier value is
                // reused instead of being measured from the current position.
                if (mi.getDistancia() == null) {
                    mi.setDistancia(((Delivery) _context).gpsTracker.getDistance(location.getLatitude(), location.getLongitude(), mi.getNr_Latitude(), mi.getNr_Longitude()));

                }
                // Strict greater-than keeps the first item on ties; distances 2.5, 9.1, 9.1 pick
                // the second item as the end point.
                if (mi.getDistancia() > distanciaMax) {
                    distanciaMax = mi.getDistancia();
                    id_manifestoItemPontoFinal = mi.getId_ManifestoItem();
                }
            }
            //Adicionando os itens pendentes da rota, separando o ponto mais distante para ser o ponto final
            for (ManifestoItem mi : listaManifestoItem) {
                // The farthest item is skipped here and appended by the next loop, so the service
                // receives it as the last point.
                if (id_manifestoItemPontoFinal == mi.getId_ManifestoItem())
                    continue;


                if (mi.getNr_Latitude() == null || mi.getNr_Latitude() == 0.0 || mi.getTp_Status() == null || !mi.getTp_Status().equals("P"))
                    continue;

                JSONObject jsonManifestoItem = new JSONObject();
                jsonManifestoItem.put("description", mi.getId_ManifestoItem());

                JSONObject jsonPointManifestoItem = new JSONObject();
                jsonPointManifestoItem.put("x", mi.getNr_Longitude());
                jsonPointManifestoItem.put("y", mi.getNr_Latitude());

                jsonManifestoItem.put("point", jsonPointManifestoItem);
                rota.put(jsonManifestoItem);
            }
            //// e colocando o ponto mais distante aqui
            for (ManifestoItem mi : listaManifestoItem) {
                // No status or coordinate filter is needed here, because the chosen id already
                // passed that filter in the distance loop.
                if (id_manifestoItemPontoFinal != mi.getId_ManifestoItem())
                    continue;

                JSONObject jsonManifestoItem = new JSONObject();
                jsonManifestoItem.put("description", mi.getId_ManifestoItem());

                JSONObject jsonPointManifestoItem = new JSONObject();
                jsonPointManifestoItem.put("x", mi.getNr_Longitude());
                jsonPointManifestoItem.put("y", mi.getNr_Latitude());

                jsonManifestoItem.put("point", jsonPointManifestoItem);
                rota.put(jsonManifestoItem);
            }
            json.put("rota", rota);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Fails early with GENERICERROR when the active user or manifest is not in the local database.
     * Geocoding must run before the JSON is built, because the request only includes items whose
     * latitude is set.
     */
    private ResultadoOperacao Roteirizar() {
        Usuario usuario = _db.getDaoSession().getUsuarioDao().load(_app.getUsuarioAtivo());
        Manifesto manifesto = _db.getDaoSession().getManifestoDao().load(_app.getId_Manifesto());
        if (usuario == null) {
            return new ResultadoOperacao(false, "Usuário não autenticado", null, GENERICERROR);
        }
        if (manifesto == null) {
            return new ResultadoOperacao(false, "Nenhum manifesto ativo", null, GENERICERROR);
        }
        List<ManifestoItem> listaManifestoItem = manifesto.getManifestoItemLista();

        ValidarItemsComLatitudeLongitude(listaManifestoItem);

        JSONObject json = GerarJsonRequisicao(usuario, listaManifestoItem);

        try {
            publishProgress("Enviando dados para o servidor. \n Por favor aguarde.");
            ResultadoOperacao resultadoOperacao = HttpHelper.makeRequest(_app.getUrl(DeliveryPreferences.URL_MAPLINKOBTERROTA, false), "POST", json, _app.getToken());
            // Checks run in this order: 401 asks for a new login; a bad request whose body
            // contains error_description returns that text; no content and any other failure pass
            // the service message on with GENERICERROR; only a successful body is parsed as the
            // route.
            if (resultadoOperacao.get_retorno() == Unauthorized) {
                return new ResultadoOperacao(false, "Não autorizado!, Por favor, efetue o login novamente", null, Unauthorized);
            } else if (resultadoOperacao.get_retorno() == BadRequest && resultadoOperacao.get_mensagem().contains("error_description")) {
                JSONObject retorno = new JSONObject(resultadoOperacao.get_mensagem());
                return new ResultadoOperacao(false, retorno.get("error_description").toString(), null, GENERICERROR);
            } else if (resultadoOperacao.get_retorno() == NOCONTENT) {
                return new ResultadoOperacao(resultadoOperacao.get_sucesso(), resultadoOperacao.get_mensagem(), null, GENERICERROR);
            } else if (!resultadoOperacao.get_sucesso()) {
                return new ResultadoOperacao(resultadoOperacao.get_sucesso(), resultadoOperacao.get_mensagem(), null, GENERICERROR);
            } else {
                publishProgress("Reorganizando rota. Este processo pode levar algum tempo");
                Boolean atualizadoSucesso = ReorganizarRotas(listaManifestoItem, new JSONObject(resultadoOperacao.get_mensagem()));
                return new ResultadoOperacao(atualizadoSucesso, "Rota organizada com sucesso!", null, OK);
            }

        } catch (Exception e) {
            // Any exception from the request or from parsing the reply, including a JSONException
            // thrown by ReorganizarRotas, is reported as a network error with GatewayTimeout.
            Delivery.logger.log(Level.INFO, e.toString());
            return new ResultadoOperacao(false, "Ocorreu um erro de rede", null, GatewayTimeout);
        }
    }

    /**
     * Applies the service order. RouteSummaries is read from index 1, skipping the first entry,
     * and each entry is matched to a pending item by comparing its description with the item id as
     * strings. For example, summaries [start, "12", "7"] give item 12 order 0 and item 7 order 1.
     */
    private Boolean ReorganizarRotas(List<ManifestoItem> listaManifestoItem, JSONObject jsonObject) throws JSONException {

        List<Long> listaIdsIntegrada = new ArrayList<>();
        JSONArray orderedItemsLista = jsonObject.getJSONArray("RouteSummaries");
        for (int i = 1; i < orderedItemsLista.length(); i++) {
            JSONObject item = orderedItemsLista.getJSONObject(i);
            for (ManifestoItem mi : listaManifestoItem) {
                if (mi.getTp_Status() == null || !mi.getTp_Status().equals("P"))
                    continue;

                if (item.get("description").toString().equals(mi.getId_ManifestoItem().toString())) {
                    // Marco os itens já ordenados pela rota para não reordená-los abaixo
                    listaIdsIntegrada.add(mi.getId_ManifestoItem());
                    mi.setNr_Ordem(i - 1L);
                    _db.getDaoSession().getManifestoItemDao().update(mi);
                }
            }
        }

        // Items not ordered above, including non-pending ones, are numbered from 1000 upward in
        // list order, so they sort after every routed item.
        Long nr_ordem = 1000L;
        for (ManifestoItem mi : listaManifestoItem) {
            if (mi.getTp_Status() != null && mi.getTp_Status().equals("P") && listaIdsIntegrada.contains(mi.getId_ManifestoItem()))
                continue;

            mi.setNr_Ordem(nr_ordem);
            _db.getDaoSession().getManifestoItemDao().update(mi);
            nr_ordem++;
        }
        // Always true; failures surface to Roteirizar only as exceptions.
        return true;
    }
}
