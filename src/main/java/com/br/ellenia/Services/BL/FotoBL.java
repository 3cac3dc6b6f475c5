package com.br.ellenia.Services.BL;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.FotoDao;
import com.br.ellenia.Entities.ResultadoOperacao;
import com.br.ellenia.Enums.Status;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.HttpHelper;
import com.br.ellenia.Utils.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Photos of the documents. BitmapWorkerTask files each photo as EMPRESA_NAME in the image folder
 * (shown), in saida/ (still to send) and in thumb/, and inserts its FOTO row.
 */
public class FotoBL
{
    public static final String AUTORIDADE = "com.br.ellenia.fileprovider";

    private DeliveryPreferences _prefs;
    private DatabaseManager _db;
    private Context _context;

    public FotoBL(Context context, DeliveryPreferences prefs, DatabaseManager db)
    {
        this._prefs = prefs;
        this._db = db;
        _context = context;
    }

    /** The photo's file name in each photo folder: EMPRESA_NAME. */
    public static String NomeArquivo(Foto foto)
    {
        return foto.getId_Empresa() + "_" + foto.getNome();
    }

    /**
     * The document's photos whose image file exists, in order, with uri and uriThumb as content://
     * of the app's FileProvider and tp_Integrado never null. Never returns null.
     */
    public static List<Foto> getFotoList(Context c, String tp_Documento, Long id_DocumentoSistema)
    {
        List<Foto> lista = new ArrayList<>();
        DatabaseManager db = DatabaseManager.getInstance(c);
        for (Foto foto : db.getDaoSession().getFotoDao().queryBuilder()
                .where(FotoDao.Properties.Tp_Documento.eq(tp_Documento), FotoDao.Properties.Id_DocumentoSistema.eq(id_DocumentoSistema))
                .orderAsc(FotoDao.Properties.Ordem).list()) {
            File imagem = new File(DeliveryPreferences.getImageFolder(c) + NomeArquivo(foto));
            if (imagem.exists()) {
                foto.setUri(FileProvider.getUriForFile(c, AUTORIDADE, imagem));
                foto.setUriThumb(FileProvider.getUriForFile(c, AUTORIDADE, new File(DeliveryPreferences.getImageFolderThumb(c) + NomeArquivo(foto))));
                foto.setTp_Integrado(Boolean.TRUE.equals(foto.getTp_Integrado()));
                lista.add(foto);
            }
        }
        return lista;
    }

    private List<Foto> ObterPendentes()
    {
        return _db.getDaoSession().getFotoDao().queryBuilder()
                .whereOr(FotoDao.Properties.Tp_Integrado.isNull(), FotoDao.Properties.Tp_Integrado.eq(false)).list();
    }

    /** Uploads every photo not sent yet. */
    public boolean EnviarImagens()
    {
        for (Foto foto : ObterPendentes()) {
            Enviar(foto);
        }
        return true;
    }

    /** Uploads the unsent photo whose getNome() is nome; true when it was sent. */
    public boolean EnviarImagem(String nome)
    {
        for (Foto foto : ObterPendentes()) {
            if (foto.getNome().equals(nome)) {
                return Enviar(foto);
            }
        }
        return false;
    }

    /**
     * Asks the server whether it already has the file (VerificarSeFotoExiste answers true or
     * false), else posts it as Base64 to Arquivo. A sent photo is marked integrated and its copy
     * in saida/ deleted.
     */
    private boolean Enviar(Foto foto)
    {
        File arquivo = new File(DeliveryPreferences.getImageFolderAEnviar(_context) + NomeArquivo(foto));
        ContentValues params = new ContentValues();
        params.put("ds_NomeArquivo", NomeArquivo(foto));
        try {
            ResultadoOperacao retorno = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_VERIFICARSEFOTOEXISTE, false), "GET", params, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);
            boolean enviada = retorno.get_retorno() == Status.OK && retorno.get_mensagem().trim().equalsIgnoreCase("true");

            if (!enviada && retorno.get_retorno() == Status.OK && arquivo.exists()) {
                params.put("id_DocumentoSistema", String.valueOf(foto.getId_DocumentoSistema()));
                params.put("tp_Documento", String.valueOf(foto.getTp_Documento()));
                if (foto.getChaveNFE() != null) {
                    params.put("chaveNFE", foto.getChaveNFE());
                }
                params.put("dt_UltimaModificacao", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(foto.getDt_UltimaModificacao()));
                params.put("ds_Arquivo", ImageUtils.EncodeBitmapToBase64(arquivo.getPath()));
                retorno = HttpHelper.makeRequest(_prefs.getUrl(DeliveryPreferences.URL_ARQUIVO, false), "POST", params, null, _prefs.getToken(), DeliveryPreferences.TIPO_JSON);
                enviada = retorno.get_retorno() == Status.OK;
            }
            if (retorno.get_retorno() == Status.Unauthorized) {
                _prefs.setToken("");
            }
            if (enviada) {
                foto.setTp_Integrado(true);
                _db.getDaoSession().getFotoDao().update(foto);
                arquivo.delete();
            }
            return enviada;
        } catch (Exception ex) {
            Log.e(getClass().getName(), "EnviarImagem : " + ex.toString());
            return false;
        }
    }
}
