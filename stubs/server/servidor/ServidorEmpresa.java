/*
 * Stand-in for the company's Delivery backend (the real one can't be reached here). A small HTTP
 * server (the JDK's com.sun.net.httpserver) that answers the paths the app calls from its own
 * data file, stubs/server/dados.json, and keeps every POST it receives so that a run can see it.
 *
 * POST token checks company, login and password and issues a token; every api/ call must then
 * carry it as "Authorization: Bearer" (401 otherwise), except api/ConfiguracaoCliente, which the
 * app fetches before it logs in. Errors go out as 400 with {"error_description": "..."}, except
 * api/ConfiguracaoCliente's, a plain message, which ConfiguracaoTask shows as it comes.
 * In the data, "{servidor}" stands for this server's own address (ds_EnderecoAPICliente).
 *
 * Start on its own: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=servidor.ServidorEmpresa -Dexec.args=8080
 */
package servidor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServidorEmpresa {

    /** One POST as received: its path, form fields (or JSON body) and the user who sent it. */
    public static class Recebido {
        public final String caminho;
        public final Map<String, String> campos;
        public final String corpo;

        Recebido(String caminho, Map<String, String> campos, String corpo) {
            this.caminho = caminho;
            this.campos = campos;
            this.corpo = corpo;
        }
    }

    private final HttpServer http;
    private final JsonObject dados;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final List<Recebido> recebidos = Collections.synchronizedList(new ArrayList<Recebido>());
    /** The last occurrence received for each item (by id_ManifestoItem). */
    private final Map<String, JsonObject> ocorrenciasRecebidas = new ConcurrentHashMap<>();
    private static final String FORMATO_JSON = "yyyy-MM-dd'T'HH:mm:ss";
    private int protocolos;
    private volatile boolean foraDoAr;

    public ServidorEmpresa(String arquivoDados, int porta) throws IOException {
        dados = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(arquivoDados)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        http.createContext("/", this::atender);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ServidorEmpresa servidor = new ServidorEmpresa("stubs/server/dados.json", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Servidor da empresa em " + servidor.getEndereco());
    }

    /** Base address with a trailing slash, as the app's preferences take it. */
    public String getEndereco() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void parar() {
        http.stop(0);
    }

    /** Forgets every token issued, as a restart would: the next api/ call answers 401. */
    public void expirarSessoes() {
        tokens.clear();
    }

    /** While true, every call is answered 503, as when the server is down for maintenance. */
    public void setForaDoAr(boolean foraDoAr) {
        this.foraDoAr = foraDoAr;
    }

    /** The POSTs received on a path (e.g. "api/ManifestoItemOcorrencia"), in order. */
    public List<Recebido> recebidos(String caminho) {
        List<Recebido> lista = new ArrayList<>();
        synchronized (recebidos) {
            for (Recebido r : recebidos) {
                if (r.caminho.equals(caminho)) {
                    lista.add(r);
                }
            }
        }
        return lista;
    }

    private void atender(HttpExchange troca) throws IOException {
        if (foraDoAr) {
            responder(troca, 503, "{\"error_description\":\"Servidor em manutenção\"}");
            return;
        }
        try {
            String caminho = troca.getRequestURI().getPath().substring(1);
            Map<String, String> campos = formulario(troca.getRequestURI().getRawQuery());
            String corpo = "";
            if (troca.getRequestMethod().equals("POST")) {
                corpo = ler(troca.getRequestBody());
                if (!corpo.trim().startsWith("{") && !corpo.trim().startsWith("[")) {
                    campos.putAll(formulario(corpo));
                }
                recebidos.add(new Recebido(caminho, campos, corpo));
            }

            if (caminho.equals("token")) {
                token(troca, campos);
                return;
            }
            if (caminho.equals("api/ConfiguracaoCliente")) {
                JsonObject empresa = empresa(campos.get("id"));
                if (empresa == null) {
                    responder(troca, 400, "Empresa não encontrada");
                } else {
                    responder(troca, 200, empresa.get("configuracao").toString().replace("{servidor}", getEndereco()));
                }
                return;
            }

            // ObterProtocolos carries the token in its JSON body instead of the header.
            String autorizacao = caminho.equals("api/ManifestoItem/ObterProtocolos")
                    ? new JsonParser().parse(corpo).getAsJsonObject().get("token").getAsString()
                    : String.valueOf(troca.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
            JsonObject sessao = tokens.get(autorizacao);
            if (sessao == null) {
                responder(troca, 401, "{\"Message\":\"Authorization has been denied for this request.\"}");
                return;
            }
            JsonObject empresa = empresa(sessao.get("id_Cliente").getAsString());

            if (caminho.equals("api/Ocorrencia")) {
                responder(troca, 200, empresa.get("ocorrencias").toString());
            } else if (caminho.equals("api/Manifesto") || caminho.equals("api/Manifesto/GetManifestoPorIdSite")
                    || caminho.equals("api/Manifesto/ObterManifestoPorDocumento") && "0".equals(campos.get("conhecimentos"))) {
                // The number the driver types is the system id; the refresh command carries the site id;
                // a fetch by document without a document list ("0") names the manifest by its system id.
                String id = campos.containsKey("id") ? campos.get("id") : campos.get("id_ManifestoSistema");
                JsonObject manifesto = manifestoPor(empresa, caminho.endsWith("GetManifestoPorIdSite") ? "id_Manifesto" : "id_ManifestoSistema", id);
                if (manifesto == null) {
                    erro(troca, "Manifesto " + id + " não localizado");
                } else {
                    responder(troca, 200, manifestoTexto(empresa, manifesto, manifesto.getAsJsonArray("itens")));
                }
            } else if (caminho.equals("api/Manifesto/ObterManifestoPorDocumento")) {
                porDocumento(troca, empresa, campos.get("conhecimentos"));
            } else if (caminho.equals("api/Manifesto/VerificarManifestoFinalizado")) {
                JsonObject manifesto = manifestoPor(empresa, "id_ManifestoSistema", campos.get("id"));
                boolean finalizado = manifesto != null;
                for (JsonElement item : manifesto == null ? new JsonArray() : manifesto.getAsJsonArray("itens")) {
                    finalizado &= item.getAsJsonObject().getAsJsonArray("ocorrencias").size() > 0
                            || ocorrenciasRecebidas.containsKey(item.getAsJsonObject().get("id_ManifestoItem").getAsString());
                }
                if (finalizado) {
                    responder(troca, 200, "true");
                } else {
                    erro(troca, "Manifesto em aberto");
                }
            } else if (caminho.equals("api/ManifestoItem/ObterProtocolos")) {
                responder(troca, 200, protocolos(empresa, sessao.get("id_Motorista")).toString());
            } else if (caminho.equals("api/ManifestoItemOcorrencia")) {
                receberOcorrencia(empresa, campos);
                responder(troca, 200, "true");
            } else if (caminho.equals("api/VerificarSeFotoExiste")) {
                boolean existe = false;
                for (Recebido arquivo : recebidos("api/Arquivo")) {
                    existe |= arquivo.campos.get("ds_NomeArquivo").equals(campos.get("ds_NomeArquivo"));
                }
                responder(troca, 200, String.valueOf(existe));
            } else if (troca.getRequestMethod().equals("POST")) {
                responder(troca, 200, "true");
            } else {
                responder(troca, 404, "{\"error_description\":\"Caminho desconhecido: " + caminho + "\"}");
            }
        } catch (Exception ex) {
            responder(troca, 500, "{\"error_description\":\"" + ex + "\"}");
        }
    }

    private void token(HttpExchange troca, Map<String, String> campos) throws IOException {
        JsonObject empresa = empresa(campos.get("id_Cliente"));
        if (empresa == null) {
            erro(troca, "Empresa não encontrada");
            return;
        }
        for (JsonElement elemento : empresa.getAsJsonArray("usuarios")) {
            JsonObject usuario = elemento.getAsJsonObject();
            if (usuario.get("ds_Login").getAsString().equals(campos.get("UserName"))) {
                if (!usuario.get("ds_Senha").getAsString().equals(campos.get("Password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString();
                JsonObject resposta = usuario.deepCopy();
                resposta.remove("ds_Senha");
                resposta.addProperty("id_Cliente", empresa.getAsJsonObject("configuracao").get("id_Cliente").getAsLong());
                tokens.put(token, resposta.deepCopy());
                resposta.addProperty("access_token", token);
                resposta.addProperty("token_type", "bearer");
                responder(troca, 200, resposta.toString());
                return;
            }
        }
        erro(troca, "O usuário ou a senha estão incorretos.");
    }

    /** Column order of each manifest line, as Utils.DeserializarManifesto reads it. */
    private static final String[] CABECALHO = {"id_Manifesto", "id_Cliente", "id_ManifestoSistema", "dt_Manifesto",
            "ds_FilialOrigem", "ds_FilialDestino", "id_MotoristaSistema", "ds_Motorista", "cd_Placa", "tp_Manifesto", "qt_TempoEntrega"};
    private static final String[] ITEM = {"id_Manifesto", "id_ManifestoItem", "id_DocumentoSistema", "tp_Documento",
            "nr_Documento", "nr_NotaFiscal", "ds_Remetente", "ds_Destinatario", "ds_Endereco", "ds_Bairro", "ds_Cidade", "cd_CEP",
            "nr_Latitude", "nr_Longitude", "qt_Volume", "kg_Mercadoria", "vl_NotaFiscal", "nr_Ordem", "dt_ChegadaLocal",
            "dt_SaidaLocal", "tp_Status", "ds_TipoLocalizacao", "dt_InicioServico", "dt_FimServico", "dt_LimiteInicial", "dt_LimiteFinal"};
    private static final String[] NOTA = {"id_ManifestoNotaFiscal", "id_ManifestoItem", "nr_NotaFiscal", "qt_Volume",
            "kg_Mercadoria", "vl_NotaFiscal", "ds_ChaveNFe", "tp_IntegrarOKEntrega", "tp_IntegradoOKEntrega", "dt_IntegradoOKEntrega"};
    private static final String[] OCORRENCIA = {"id_ManifestoItemOcorrencia", "id_Cliente", "id_Manifesto", "id_ManifestoItem",
            "id_ManifestoNotaFiscal", "id_OcorrenciaSistema", "cd_Ocorrencia", "ds_Ocorrencia", "dt_Ocorrencia", "hr_Ocorrencia",
            "ds_Recebedor", "ds_DocumentoRecebedor", "cm_Entrega", "nr_Latitude", "nr_Longitude", "tp_Integrado", "tp_BaixarEntrega"};

    /** Record type, then the named values of the object ("" where it has none), joined by |. */
    private static String linha(String tipo, JsonObject objeto, String[] colunas) {
        StringBuilder texto = new StringBuilder(tipo);
        for (String coluna : colunas) {
            JsonElement valor = objeto.get(coluna);
            texto.append('|').append(valor == null || valor.isJsonNull() ? "" : valor.getAsString());
        }
        return texto.toString();
    }

    /** The manifest as text: header (01), then each item (02) with its invoices (03) and occurrences (04). */
    private String manifestoTexto(JsonObject empresa, JsonObject manifesto, Iterable<JsonElement> itens) {
        JsonElement id_Cliente = empresa.getAsJsonObject("configuracao").get("id_Cliente");
        List<String> linhas = new ArrayList<>();
        JsonObject cabecalho = manifesto.deepCopy();
        cabecalho.add("id_Cliente", id_Cliente);
        linhas.add(linha("01", cabecalho, CABECALHO));
        for (JsonElement elemento : itens) {
            JsonObject item = elemento.getAsJsonObject().deepCopy();
            item.add("id_Manifesto", manifesto.get("id_Manifesto"));
            linhas.add(linha("02", item, ITEM));
            for (JsonElement nota : item.getAsJsonArray("notas")) {
                JsonObject linhaNota = nota.getAsJsonObject().deepCopy();
                linhaNota.add("id_ManifestoItem", item.get("id_ManifestoItem"));
                linhas.add(linha("03", linhaNota, NOTA));
            }
            JsonArray ocorrencias = item.getAsJsonArray("ocorrencias").deepCopy();
            if (ocorrenciasRecebidas.containsKey(item.get("id_ManifestoItem").getAsString())) {
                ocorrencias.add(ocorrenciasRecebidas.get(item.get("id_ManifestoItem").getAsString()));
            }
            for (JsonElement ocorrencia : ocorrencias) {
                JsonObject linhaOcorrencia = ocorrencia.getAsJsonObject().deepCopy();
                linhaOcorrencia.add("id_Cliente", id_Cliente);
                linhaOcorrencia.add("id_Manifesto", manifesto.get("id_Manifesto"));
                linhaOcorrencia.add("id_ManifestoItem", item.get("id_ManifestoItem"));
                linhas.add(linha("04", linhaOcorrencia, OCORRENCIA));
            }
        }
        return String.join("<br/>", linhas);
    }

    private static JsonObject manifestoPor(JsonObject empresa, String campo, String valor) {
        for (JsonElement elemento : empresa.getAsJsonArray("manifestos")) {
            if (elemento.getAsJsonObject().get(campo).getAsString().equals(valor)) {
                return elemento.getAsJsonObject();
            }
        }
        return null;
    }

    /** A manifest of the items whose nr_Documento is in the list, under the header of the first one's manifest. */
    private void porDocumento(HttpExchange troca, JsonObject empresa, String conhecimentos) throws IOException {
        List<String> documentos = new ArrayList<>();
        for (String documento : String.valueOf(conhecimentos).split(",")) {
            documentos.add(documento.trim());
        }
        JsonObject cabecalho = null;
        JsonArray itens = new JsonArray();
        for (JsonElement manifesto : empresa.getAsJsonArray("manifestos")) {
            for (JsonElement item : manifesto.getAsJsonObject().getAsJsonArray("itens")) {
                if (documentos.contains(item.getAsJsonObject().get("nr_Documento").getAsString())) {
                    cabecalho = cabecalho == null ? manifesto.getAsJsonObject() : cabecalho;
                    itens.add(item);
                }
            }
        }
        if (cabecalho == null) {
            erro(troca, "Nenhum documento localizado");
        } else {
            responder(troca, 200, manifestoTexto(empresa, cabecalho, itens));
        }
    }

    /**
     * Keeps an occurrence the app sent (OcorrenciaBL) as the item's integrated occurrence, with the
     * catalogue's description and a protocol number and date of its own.
     */
    private void receberOcorrencia(JsonObject empresa, Map<String, String> campos) throws Exception {
        JsonObject ocorrencia = new JsonObject();
        for (String campo : new String[]{"id_OcorrenciaSistema", "cd_Ocorrencia", "hr_Ocorrencia", "ds_Recebedor", "ds_DocumentoRecebedor", "cm_Entrega"}) {
            ocorrencia.addProperty(campo, campos.get(campo));
        }
        for (JsonElement catalogo : empresa.getAsJsonArray("ocorrencias")) {
            if (catalogo.getAsJsonObject().get("id_OcorrenciaSistema").getAsString().equals(campos.get("id_OcorrenciaSistema"))) {
                ocorrencia.add("ds_Ocorrencia", catalogo.getAsJsonObject().get("ds_Ocorrencia"));
                ocorrencia.add("tp_BaixarEntrega", catalogo.getAsJsonObject().get("tp_BaixarEntrega"));
            }
        }
        ocorrencia.addProperty("dt_Ocorrencia", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(campos.get("dt_Ocorrencia"))));
        ocorrencia.addProperty("tp_Integrado", "S");
        synchronized (ocorrenciasRecebidas) {
            ocorrencia.addProperty("ds_ProtocoloIntegracao", String.format("PRT-%06d", ++protocolos));
            ocorrencia.addProperty("dt_ProtocoloIntegracao", new SimpleDateFormat(FORMATO_JSON).format(new Date()));
            ocorrenciasRecebidas.put(campos.get("id_ManifestoItem"), ocorrencia);
        }
    }

    /** The items of the driver's manifests, each with the occurrence received for it (and its protocol), if any. */
    private JsonArray protocolos(JsonObject empresa, JsonElement id_Motorista) {
        JsonArray itens = new JsonArray();
        for (JsonElement manifesto : empresa.getAsJsonArray("manifestos")) {
            if (!manifesto.getAsJsonObject().get("id_MotoristaSistema").equals(id_Motorista)) {
                continue;
            }
            for (JsonElement elemento : manifesto.getAsJsonObject().getAsJsonArray("itens")) {
                JsonObject item = elemento.getAsJsonObject().deepCopy();
                item.remove("notas");
                item.remove("ocorrencias");
                JsonArray ocorrencias = new JsonArray();
                if (ocorrenciasRecebidas.containsKey(item.get("id_ManifestoItem").getAsString())) {
                    ocorrencias.add(ocorrenciasRecebidas.get(item.get("id_ManifestoItem").getAsString()));
                }
                item.add("ManifestoItemOcorrenciaLista", ocorrencias);
                itens.add(item);
            }
        }
        return itens;
    }

    private JsonObject empresa(String id) {
        for (JsonElement elemento : dados.getAsJsonArray("empresas")) {
            JsonObject empresa = elemento.getAsJsonObject();
            if (empresa.getAsJsonObject("configuracao").get("id_Cliente").getAsString().equals(id)) {
                return empresa;
            }
        }
        return null;
    }

    private static Map<String, String> formulario(String texto) throws IOException {
        Map<String, String> campos = new LinkedHashMap<>();
        if (texto != null && !texto.isEmpty()) {
            for (String par : texto.split("&")) {
                int igual = par.indexOf('=');
                campos.put(URLDecoder.decode(igual < 0 ? par : par.substring(0, igual), "UTF-8"),
                        igual < 0 ? "" : URLDecoder.decode(par.substring(igual + 1), "UTF-8"));
            }
        }
        return campos;
    }

    static String ler(InputStream in) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            saida.write(buffer, 0, n);
        }
        return new String(saida.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void erro(HttpExchange troca, String mensagem) throws IOException {
        JsonObject corpo = new JsonObject();
        corpo.addProperty("error", "invalid_grant");
        corpo.addProperty("error_description", mensagem);
        responder(troca, 400, corpo.toString());
    }

    static void responder(HttpExchange troca, int codigo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        OutputStream out = troca.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
