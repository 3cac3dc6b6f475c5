/*
 * Wraps a private SharedPreferences file that stores session state: company, active user, tokens,
 * usage type, current manifest and its item ids, and a JSON list of remembered credentials, one
 * entry per company. It also defines fixed API path constants and builds request URLs from a
 * configurable base. It derives image and log folder paths under the app's external files
 * directory. Every setter writes through the one shared editor and commits at once, so later
 * getters see the value as soon as the setter returns.
 */
package com.br.ellenia.Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.br.ellenia.Entities.Usuario;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeliveryPreferences
{
    /**
     * The preferences file is named after the class's simple name, so renaming the class would
     * point every instance at a new, empty file.
     */
    private static final String APP_SHARED_PREFS = DeliveryPreferences.class.getSimpleName();
    private SharedPreferences _sharedPrefs;
    /**
     * One editor is reused by all setters. Each commit writes synchronously and returns only after
     * the write has finished.
     */
    private SharedPreferences.Editor _prefsEditor;

    private static final String KEY_PREFS_USUARIO = "usuario";
    private static final String KEY_PREFS_OKENTREGA = "tokenOKEntrega";
    private static final String KEY_PREFS_USERNAME = "username";
    private static final String KEY_PREFS_PASSWORD = "password";
    private static final String KEY_PREFS_TOKEN = "token";
    private static final String KEY_PREFS_TOKEN_GCM = "tokenGCM";
    private static final String KEY_PREFS_EMPRESA = "empresa";
    private static final String KEY_PREFS_TIPOUTILIZACAO = "tp_Utilizacao";
    private static final String KEY_PREFS_AGENTE = "agente";
    private static final String KEY_PREFS_MANIFESTO = "id_manifesto";
    private static final String KEY_PREFS_MANIFESTOITEM = "id_manifestoItem";
    private static final String KEY_PREFS_MANIFESTOITEMLISTA = "lista_manifestoItem";
    private static final String KEY_PREFS_GRAVARUSUARIOSENHA = "gravarUsuarioSenha";
    private static final String KEY_PREFS_USUARIOS = "usuarios";
    private static final String KEY_AGUARDAR_INSTALL_LANGUAGE = "AguardarInstallLanguage";
    private static final String KEY_VERSAOATUAL = "currentVersion";

    public DeliveryPreferences(Context context)
    {
        this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this._prefsEditor = _sharedPrefs.edit();
    }

    /**
     * Each folder helper appends a relative folder, which ends in a slash, to the app's external
     * files directory. The directory is not created here.
     */
    public static String getTmpImageFolder(Context c)
    {
        return c.getExternalFilesDir(null) + File.separator + tmpImageFolder;
    }
    public static String getImageFolderThumb(Context c)
    {
        return c.getExternalFilesDir(null) + File.separator + imageFolderThumb;
    }
    public static final String getLogFolder(Context c) {
        return c.getExternalFilesDir(null) + File.separator + logFolder;

    }
    public static String getImageFolder(Context c)
    {
        return c.getExternalFilesDir(null) + File.separator + imageFolder;
    }
    public static String getImageFolderAEnviar(Context c)
    {
        return c.getExternalFilesDir(null) + File.separator + imageFolderAEnviar;
    }
    public static String getImageFolderCanhotos(Context c)
    {
        return c.getExternalFilesDir(null) + File.separator + imageFolderCanhoto;
    }

    // OKEntrega
    public String getUsuarioOkEntrega() {
        return this._sharedPrefs.getString(KEY_PREFS_OKENTREGA, "");
    }

    public void setUsuarioOKEntrega(String okUsuario) {
        this._prefsEditor.putString(KEY_PREFS_OKENTREGA, okUsuario);
        this._prefsEditor.commit();
    }


    public static final boolean OKEntregaProducao = true;
    public static final String URL_VERIFICARSEFOTOEXISTE = "VerificarSeFotoExiste";
    public static final String URL_LOGSISTEMA = "LogSistema";
    public static final String URL_MAPLINKOBTERROTA = "MapLink/ObterRota";

    /**
     * Default base that getUrlServidor returns when no server URL preference is stored. The URL
     * builders add no separator after it, so it ends with a slash.
     */
    public static final String URL_BASE = "https://delivery.api.logistica.example/";
    public static final String URL_BASE_OKEntrega = "https://api.okentrega.com.br:3000/api/";


    // região api
    public static final String URL_LOGIN = "token";
    /**
     * Path segment that getUrl inserts between the base and the endpoint for every call except
     * login.
     */
    public static final String URL_API = "api/";
    public static final String URL_ARQUIVO = "Arquivo";
    public static final String URL_CONFIGURACAO = "ConfiguracaoCliente";
    public static final String URL_MENSAGEM = "Mensagem";
    /**
     * Composite paths prepend the controller name, which here gives Mensagem/GravarDataLeitura.
     */
    public static final String URL_MENSAGEM_GRAVARDATALEITURA = URL_MENSAGEM + "/" + "GravarDataLeitura";
    public static final String URL_MANIFESTO = "Manifesto";
    public static final String URL_MANIFESTOPORDOCUMENTO = URL_MANIFESTO + "/" + "ObterManifestoPorDocumento";
    public static final String URL_MANIFESTOITEMINICIOSERVICO = "ManifestoItemInicioServico";
    public static String getUrlManifestoiteminicioservico()
    {
        return URL_MANIFESTOITEMINICIOSERVICO;
    }
    public static final String URL_MANIFESTOITEMFIMSERVICO = "ManifestoItemFimServico";
    public static String getUrlManifestoitemfimservico()
    {
        return URL_MANIFESTOITEMFIMSERVICO;
    }
    public static final String URL_MANIFESTOITEMCHEGADA = "ManifestoItemChegada";
    public static final String URL_MANIFESTOITEMSAIDA = "ManifestoItemSaida";
    public static final String URL_MANIFESTOITEMOCORRENCIA = "ManifestoItemOcorrencia";
    public static final String URL_VERIFICARMANIFESTOFINALIZADO = URL_MANIFESTO + "/" + "VerificarManifestoFinalizado";
    public static final String URL_POST_TOKENCGM = "Usuario/TokenGCM";
    public static final String URL_LOCALIZACAO = "Localizacao";
    public static final String URL_OCORRENCIA = "Ocorrencia";
    public static final String URL_MANIFESTOITEMLATLONG = URL_MANIFESTO + "/" + "ManifestoItemLatLong";


    public static final String TIPO_JSON = "application/json";
    public static final String TIPO_XML = "application/xml";

    private static final String imageFolder = "fotosDelivery/";
    private static final String imageFolderThumb = "fotosDelivery/thumb/";
    private static final String imageFolderCanhoto = "fotosDelivery/canhotos/";
    private static final String imageFolderAEnviar = "fotosDelivery/saida/";
    private static final String tmpImageFolder = "fotosDelivery/temp/";
    private static final String logFolder = "fotosDelivery/log/";

    /**
     * Each getter returns a fixed default when its key is absent: an empty string for text, 0 for
     * ids, false for flags.
     */
    public String getToken() {
        return this._sharedPrefs.getString(KEY_PREFS_TOKEN, "");
    }

    public void setToken(String token) {
        this._prefsEditor.putString(KEY_PREFS_TOKEN, token);
        this._prefsEditor.commit();
    }

    public String getTokenGCM() {
        return this._sharedPrefs.getString(KEY_PREFS_TOKEN_GCM, "");
    }

    public void setTokenGCM(String tokenGCM) {
        this._prefsEditor.putString(KEY_PREFS_TOKEN_GCM, tokenGCM);
        this._prefsEditor.commit();
    }

    public long getEmpresa()
    {
        // Zero means no company is saved. LoginFragment relies on this to leave its company field
        // blank and to hide manifest search.
        return this._sharedPrefs.getLong(KEY_PREFS_EMPRESA, 0);
    }

    public void setEmpresa(long empresa)
    {
        this._prefsEditor.putLong(KEY_PREFS_EMPRESA, empresa);
        this._prefsEditor.commit();
    }

    /**
     * Obtém a url (do servidor) que a api está ativa.
     *
     * @return url da api ativa
     */
    private static final String APP_URL_API = "url";
    /** Company server; URL_BASE unless preference "urlServidor" points elsewhere. */
    private static final String APP_URL_SERVIDOR = "urlServidor";
    public String getUrlServidor()
    {
        return this._sharedPrefs.getString(APP_URL_SERVIDOR, URL_BASE);
    }

    /** OKEntrega's API; URL_BASE_OKEntrega unless preference "urlOKEntrega" points elsewhere. */
    private static final String APP_URL_OKENTREGA = "urlOKEntrega";
    public String getUrlOKEntrega()
    {
        return this._sharedPrefs.getString(APP_URL_OKENTREGA, URL_BASE_OKEntrega);
    }

    public String getUrlAPI()
    {
        // Empty by default, which makes getUrl fall back to the server URL.
        return this._sharedPrefs.getString(APP_URL_API, "");
    }

    public void setUrlAPI(String url)
    {
        this._prefsEditor.putString(APP_URL_API, url);
        this._prefsEditor.commit();
    }

    public long getUsuarioAtivo()
    {
        return this._sharedPrefs.getLong(KEY_PREFS_USUARIO, 0);
    }

    public void setUsuarioAtivo(long usuario)
    {
        this._prefsEditor.putLong(KEY_PREFS_USUARIO, usuario);
        this._prefsEditor.commit();
    }

    public boolean getGravarUsuarioSenha()
    {
        return this._sharedPrefs.getBoolean(KEY_PREFS_GRAVARUSUARIOSENHA, false);
    }

    public void setGravarUsuarioSenha(boolean gravarSenha)
    {
        this._prefsEditor.putBoolean(KEY_PREFS_GRAVARUSUARIOSENHA, gravarSenha);
        this._prefsEditor.commit();
    }

    /**
     * Nothing remembered yet is stored as an empty string, which Gson turns into null; malformed
     * JSON throws into the catch. Both cases yield a new empty list.
     */
    public List<Usuario> getRememberedUsers()
    {
        try {
            String jsonUsuarios = this._sharedPrefs.getString(KEY_PREFS_USUARIOS, "");
            Type listType = new TypeToken<List<Usuario>>(){}.getType();
            List<Usuario> lstUsuarios = new Gson().fromJson(jsonUsuarios, listType);

            if (lstUsuarios != null)
                return lstUsuarios;
        }
        catch (Exception ex)
        {

        }
        return new ArrayList<>();
    }

    /**
     * Reads and rewrites the whole JSON list. A user whose client id matches gets the new login
     * and password; otherwise the user is appended. For example, with client 5 stored, adding
     * client 5 with a new password leaves one entry, while adding client 7 makes two. Unlike
     * getRememberedUsers, a parsing error here reaches the caller.
     */
    public void addUserToRemember(Usuario usuario)
    {
        String jsonUsuarios = this._sharedPrefs.getString(KEY_PREFS_USUARIOS, "");
        Type listType = new TypeToken<List<Usuario>>(){}.getType();
        List<Usuario> lstUsuarios = new Gson().fromJson(jsonUsuarios, listType);

        if(lstUsuarios == null)
            lstUsuarios = new ArrayList<>();

        boolean achou = false;
        for(Usuario usuarioExistente : lstUsuarios)
        {
            // Objects.equals compares the ids by value and treats two null ids as equal. Every
            // match is updated, not only the first.
            if(Objects.equals(usuarioExistente.getId_Cliente(), usuario.getId_Cliente()))
            {
                achou = true;
                usuarioExistente.setDs_Senha(usuario.getDs_Senha());
                usuarioExistente.setDs_Login(usuario.getDs_Login());
            }
        }

        if(!achou)
            lstUsuarios.add(usuario);

        this._prefsEditor.putString(KEY_PREFS_USUARIOS, new Gson().toJson(lstUsuarios));
        this._prefsEditor.commit();
    }

    /**
     * Returns the first entry whose client id equals the company, or else a new blank Usuario.
     * With nothing stored, Gson yields null, the loop throws, and the catch also returns a blank
     * Usuario, so callers never get null.
     */
    public Usuario getRememberedUserByCompany(long idEmpresa)
    {
        try {
            String jsonUsuarios = this._sharedPrefs.getString(KEY_PREFS_USUARIOS, "");
            Type listType = new TypeToken<List<Usuario>>(){}.getType();
            List<Usuario> lstUsuarios = new Gson().fromJson(jsonUsuarios, listType);

            for(Usuario usuarioExistente : lstUsuarios)
            {
                if(usuarioExistente.getId_Cliente() == idEmpresa)
                {
                    return  usuarioExistente;
                }
            }
            return new Usuario();
        }
        catch (Exception ex)
        {

        }
        return new Usuario();
    }

    public long getAgente() {
        return this._sharedPrefs.getLong(KEY_PREFS_AGENTE, 0);
    }

    public void setAgente(long agente) {
        this._prefsEditor.putLong(KEY_PREFS_AGENTE, agente);
        this._prefsEditor.commit();
    }

    public boolean isWaitingLanguageInstall() {
        return this._sharedPrefs.getBoolean(KEY_AGUARDAR_INSTALL_LANGUAGE, false);
    }

    public void setWaitingLanguageInstall(boolean aguardar) {
        this._prefsEditor.putBoolean(KEY_AGUARDAR_INSTALL_LANGUAGE, aguardar);
        this._prefsEditor.commit();
    }

    public String getTipoUtilizacao()
    {
        return this._sharedPrefs.getString(KEY_PREFS_TIPOUTILIZACAO, "");
    }

    public void setTipoUtilizacao(String tipoUtilizacao) {
        this._prefsEditor.putString(KEY_PREFS_TIPOUTILIZACAO, tipoUtilizacao);
        this._prefsEditor.commit();
    }

    /**
     * The ids are kept as one comma-separated string. Parts that are not valid longs are skipped,
     * so 12,x,30 reads back as [12, 30].
     */
    public List<Long> getLista_ManifestoItem()
    {
        String lista =   this._sharedPrefs.getString(KEY_PREFS_MANIFESTOITEMLISTA, "");
        List<Long> retorno = new ArrayList<Long>();

        if(lista.equals(""))
            return retorno;

        for(String l: lista.split(","))
        {
            try {
                retorno.add(Long.valueOf(l));
            }
            catch (Exception ex)
            {

            }

        }
        return retorno;
    }

    public void setLista_ManifestoItem(List<Long> itens) {
        String lista = "";
        // Null stores an empty string, which the getter reads as an empty list. Otherwise a list
        // such as [12, 30] is stored as 12,30.
        if(itens == null)
            lista = "";
        else
            lista = TextUtils.join(",", itens);

        this._prefsEditor.putString(KEY_PREFS_MANIFESTOITEMLISTA, lista);
        this._prefsEditor.commit();
    }

    public long getId_Manifesto() {
        return this._sharedPrefs.getLong(KEY_PREFS_MANIFESTO, 0);
    }

    public void setId_Manifesto(long id_manifesto) {
        // Changing the manifest clears its saved item list first, while setting the same id keeps
        // the list. The clear and the new id are committed separately.
        if(getId_Manifesto() != id_manifesto)
        {
            setLista_ManifestoItem(null);
        }

        this._prefsEditor.putLong(KEY_PREFS_MANIFESTO, id_manifesto);
        this._prefsEditor.commit();
    }

    public long getId_Versao() {
        // Stored under the currentVersion key, and 0 when never set.
        return this._sharedPrefs.getLong(KEY_VERSAOATUAL, 0);
    }

    public void setId_Versao(long id_Versao) {
        this._prefsEditor.putLong(KEY_VERSAOATUAL, id_Versao);
        this._prefsEditor.commit();
    }

    /**
     * Takes the url preference when it is set, and the server URL otherwise. It adds the api
     * segment unless urlLogin is true. With only defaults, getUrl(URL_MANIFESTO, false) gives the
     * default base followed by api/Manifesto, and getUrl(URL_LOGIN, true) gives the base followed
     * by token. urlLogin is unboxed, so it must not be null.
     */
    public String getUrl(String urlParam, Boolean urlLogin)
    {
        String urlBase = getUrlAPI().equals("") ? getUrlServidor() : getUrlAPI();
        String url = urlBase + (!urlLogin ? URL_API : "") + urlParam;
        return url;
    }

    /**
     * Joins the same way as getUrl but always starts from the server URL, ignoring the url
     * preference.
     */
    public String getUrlServidorESL(String url, Boolean bServidorAPI)
    {
        url = getUrlServidor() + (!bServidorAPI ? URL_API : "") + url;
        return url;
    }

}
