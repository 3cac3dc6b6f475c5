/*
 * Fetches the protocol list once, when the screen is created, and shows it in a RecyclerView.
 * tvMensagem reports loading, an empty list, an HTTP error or a connection failure. The Retrofit
 * client is built here on the stored URL, with a Gson that reads dates through DateDeserializer,
 * and the asynchronous callback refills the adapter.
 */
package com.br.ellenia.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.br.ellenia.Adapters.AdapterManifestoItemProtocolo;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Services.ProtocoloService;
import com.br.ellenia.Utils.DateDeserializer;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the protocols the company server gave the driver's delivered items
 * (ProtocoloService, body {"token": the login token}).
 */
public class ProtocoloActivity extends AppCompatActivity {

    private AdapterManifestoItemProtocolo adapter;
    private TextView tvMensagem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocolo);
        tvMensagem = findViewById(R.id.tvMensagem);
        RecyclerView rvProtocolo = findViewById(R.id.rvProtocolo);
        rvProtocolo.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list can be attached before the request returns; updateList later
        // supplies the items.
        adapter = new AdapterManifestoItemProtocolo(this, R.layout.item_protocolo, new ArrayList<ManifestoItem>());
        rvProtocolo.setAdapter(adapter);

        DeliveryPreferences prefs = new DeliveryPreferences(this);
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so prefs.getUrl must
        // return one in that form.
        ProtocoloService service = new Retrofit.Builder()
                .baseUrl(prefs.getUrl("", true))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create()))
                .build().create(ProtocoloService.class);

        tvMensagem.setText("Carregando protocolos...");
        try {
            // JSONObject.put can throw JSONException. That exception, and any other thrown while
            // starting the call, is shown as text by the catch below.
            String corpo = new JSONObject().put("token", prefs.getToken()).toString();
            service.ObterProtocolos(RequestBody.create(MediaType.parse("application/json"), corpo)).enqueue(new Callback<List<ManifestoItem>>() {
                @Override
                public void onResponse(Call<List<ManifestoItem>> call, final Response<List<ManifestoItem>> response) {
                    // runOnUiThread keeps the view updates on the main thread, whatever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A success code with a null body goes to the error branch; for
                            // example, a 204 shows "(204)".
                            if (response.isSuccessful() && response.body() != null) {
                                adapter.updateList(response.body());
                                tvMensagem.setText(response.body().isEmpty() ? "Nenhum protocolo encontrado" : "");
                            } else {
                                tvMensagem.setText("Não foi possível obter os protocolos (" + response.code() + ")");
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<ManifestoItem>> call, Throwable t) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvMensagem.setText("Sem conexão com o servidor");
                        }
                    });
                }
            });
        } catch (Exception ex) {
            tvMensagem.setText(ex.toString());
        }
    }
}
