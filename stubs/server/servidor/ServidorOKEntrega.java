/*
 * Stand-in for OKEntrega's API (the real one can't be reached here), which takes the receipt-stub
 * photos of invoices. A small HTTP server on 127.0.0.1: POST Usuarios/login checks the e-mail and
 * password against the "okentrega" users of stubs/server/dados.json and issues an access token;
 * POST Ocorrenciaentregacaches?access_token= requires that token (401 otherwise), checks the
 * invoice key and the photo, keeps what it received and answers it back. Errors go out as
 * {"error_description": "..."}.
 */
package servidor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServidorOKEntrega {

    private final HttpServer http;
    private final JsonObject dados;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** The occurrences (with their photos) received, in order. */
    public final List<JsonObject> recebidas = Collections.synchronizedList(new ArrayList<JsonObject>());

    public ServidorOKEntrega(String arquivoDados, int porta) throws IOException {
        dados = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(arquivoDados)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("okentrega");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        http.createContext("/api/", this::atender);
        http.start();
    }

    /** Base address of the API, as the app's "urlOKEntrega" preference takes it. */
    public String getEndereco() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void parar() {
        http.stop(0);
    }

    private void atender(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath().substring("/api/".length());
        JsonObject corpo = new JsonParser().parse(ServidorEmpresa.ler(troca.getRequestBody())).getAsJsonObject();
        if (caminho.equals("Usuarios/login")) {
            for (JsonElement usuario : dados.getAsJsonArray("usuarios")) {
                if (usuario.getAsJsonObject().get("email").equals(corpo.get("email"))
                        && usuario.getAsJsonObject().get("password").equals(corpo.get("password"))) {
                    JsonObject acesso = new JsonObject();
                    acesso.addProperty("id", UUID.randomUUID().toString());
                    acesso.addProperty("ttl", 1209600);
                    acesso.add("userId", usuario.getAsJsonObject().get("userId"));
                    acesso.addProperty("created", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date()));
                    tokens.put(acesso.get("id").getAsString(), usuario.getAsJsonObject());
                    ServidorEmpresa.responder(troca, 200, acesso.toString());
                    return;
                }
            }
            ServidorEmpresa.responder(troca, 401, "{\"error_description\":\"login failed\"}");
        } else if (caminho.equals("Ocorrenciaentregacaches")) {
            String query = String.valueOf(troca.getRequestURI().getQuery());
            if (!query.startsWith("access_token=") || !tokens.containsKey(query.substring("access_token=".length()))) {
                ServidorEmpresa.responder(troca, 401, "{\"error_description\":\"Authorization Required\"}");
            } else if (!corpo.get("documento").getAsString().matches("\\d{44}")) {
                ServidorEmpresa.responder(troca, 422, "{\"error_description\":\"Chave de acesso inválida: " + corpo.get("documento").getAsString() + "\"}");
            } else if (corpo.getAsJsonArray("ocorrenciaentregafoto").size() == 0) {
                ServidorEmpresa.responder(troca, 422, "{\"error_description\":\"Foto do canhoto ausente\"}");
            } else {
                recebidas.add(corpo);
                ServidorEmpresa.responder(troca, 200, corpo.toString());
            }
        } else {
            ServidorEmpresa.responder(troca, 404, "{\"error_description\":\"Caminho desconhecido\"}");
        }
    }
}
