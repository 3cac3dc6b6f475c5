/*
 * Static helpers for an Android delivery app. They convert dates between the "yyyy-MM-dd HH:mm:ss"
 * database text, display text and parsed values, probe connectivity, device data and runtime
 * permissions, and run short view animations. The largest path parses a manifest message whose
 * lines are split by "<br/>" and whose fields are split by "|". It turns that message into
 * Manifesto, ManifestoItem, ManifestoNotaFiscal and ManifestoItemOcorrencia entities, then
 * replaces the matching rows through the DatabaseManager session. The pending-delivery checks and
 * Log read the current manifest id and item list from DeliveryPreferences, and the checks may
 * overwrite that list.
 */
package com.br.ellenia.Utils;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.br.ellenia.Entities.ConfiguracaoCliente;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.LogSistema;
import com.br.ellenia.Entities.Manifesto;
import com.br.ellenia.Entities.ManifestoDao;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemDao;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Entities.ManifestoItemOcorrenciaDao;
import com.br.ellenia.Entities.ManifestoNotaFiscal;
import com.br.ellenia.Entities.ManifestoNotaFiscalDao;
import com.br.ellenia.Entities.Usuario;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Helpers.NotificationHelper;
import com.br.ellenia.Services.BL.FotoBL;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    public static final String CHANNEL_ID = "delivery_channel";
    public static final String CHANEL_NAME = "delivery_channel";
    public static final String CHANEL_DESCRIPTION = "delivery_channel_description";

    public static final String ID = "id";
    public static final String COMMAND = "command";
    public static final String RECEIVER = "receiver";
    public static final String CLASSE = "classe";
    public static final String RETORNO = "retorno";
    public static final String NOME = "nome";
    /**
     * Apart from being a key string, this value is the log tag that Conectado writes its
     * connection status under.
     */
    public static final String CONECTADO = "conectado";

    public static final int ID_FOTOSERVICE = 1;
    public static final int RESOLUTION_REQUEST = 1000;

    public static final int ID_Assinatura = 1001;
    public static final int ALARMID = 1002;
    public static final int  NOTIFICATIONID = 1003;

    public static final int ID_LOGSERVICE = 1;
    public static final int ID_LOCALIZACAOSERVICE = 1;
    public static final int ID_MENSAGEMSERVICE = 1;
    public static final int ID_MANIFESTOSERVICE = 1;

    public static final int ID_FOTO_CANHOTO = 10;
    public static final int ID_OCORRENCIASERVICE = 1;

    /**
     * Parses the input with the database pattern and renders it through DateUtils with time, year,
     * date and abbreviated month. A null or unparsable input returns an empty string rather than
     * throwing, even though the signature declares ParseException.
     */
    public static String formatDateTime(Context context, String timeToFormat) throws ParseException {

        String finalDateTime = "";

        SimpleDateFormat iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Date date = null;
        if (timeToFormat != null) {
            try {
                date = iso8601Format.parse(timeToFormat);
            } catch (ParseException e) {
                date = null;
            }

            if (date != null) {
                long when = date.getTime();
                int flags = 0;
                flags |= DateUtils.FORMAT_SHOW_TIME;
                flags |= DateUtils.FORMAT_SHOW_YEAR;
                flags |= DateUtils.FORMAT_SHOW_DATE;
                flags |= DateUtils.FORMAT_ABBREV_MONTH;
                // The epoch value passed on to DateUtils is the parsed instant plus the default
                // zone's offset at that instant. For example, in a zone 3 hours behind UTC it is
                // shifted back 10,800,000 ms.
                long SystemTimeMillis = when
                        + TimeZone.getDefault().getOffset(when);
                finalDateTime = android.text.format.DateUtils.formatDateTime(
                        context, SystemTimeMillis, flags);
            }

        }

        return finalDateTime;
    }


    /**
     * Produces the text form stored in the database. If formatting throws, for example on a null
     * date, the current time is formatted instead, so the result is never empty.
     */
    public static String DateTimeToDBFormat(Date data) {

        SimpleDateFormat iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return iso8601Format.format(data);
        } catch (Exception ex) {
            return iso8601Format.format(new Date());
        }
    }

    /**
     * Inverse of DateTimeToDBFormat. Text that does not match the pattern logs the stack trace and
     * returns null, so callers must check for null.
     */
    public static Date DBFormatToDateTime(String data) {

        SimpleDateFormat iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return iso8601Format.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The dialog spins indefinitely and cannot be dismissed by the user, so the caller must keep
     * the returned instance and dismiss it itself.
     */
    public static ProgressDialog showDialog(Context context, String title,
                                            String Mensagem) {


        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(Mensagem);

        progressDialog.setTitle(title);

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        return progressDialog;

    }


    /**
     * Checks the mobile network first and falls back to Wi-Fi only when mobile is not connected.
     * Each branch logs the status it found.
     */
    public static boolean Conectado(Context _context) {

        boolean retorno = false;

        try {

            ConnectivityManager conectivtyManager =
                    (ConnectivityManager) _context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            // A device without a mobile radio has no mobile network info.
            retorno = conectivtyManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conectivtyManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE).isConnected();


            if (retorno == true) {

                String isConectado = "Status de conexão 3G: " +
                        conectivtyManager.getNetworkInfo(
                                ConnectivityManager.TYPE_MOBILE).isConnected();

                Log.d(CONECTADO, isConectado);

            } else {

                // Unlike the mobile check, this lookup has no null guard. If it throws, the catch
                // below turns the result into false.
                retorno = conectivtyManager.getNetworkInfo(
                        ConnectivityManager.TYPE_WIFI).isConnected();

                if (retorno == true) {

                    String isConectado = "Status de conexão Wifi: " +
                            conectivtyManager.getNetworkInfo(
                                    ConnectivityManager.TYPE_WIFI).isConnected();

                    Log.d(CONECTADO, isConectado);

                } else {

                    String isConectado = "Status de conexão Wifi: " +
                            conectivtyManager.getNetworkInfo(
                                    ConnectivityManager.TYPE_WIFI).isConnected();

                    Log.e(CONECTADO, isConectado);

                    isConectado = "Status de conexão 3G: " +
                            conectivtyManager.getNetworkInfo(
                                    ConnectivityManager.TYPE_MOBILE).isConnected();

                    Log.e(CONECTADO, isConectado);

                }
            }

        } catch (Exception ex) {

            retorno = false;
            Log.e(CONECTADO, ex.getMessage());


        }
        return retorno;

    }

    public static String getHora() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        return sdf.format(new Date());
    }

    /**
     * Strips every non-digit run, so "12.345-678" becomes "12345678". The text must not be null.
     */
    public static String onlyNumbers(String text) {
        text = text.replaceAll("\\D+", "");
        return text;
    }



    /**
     * Accepts an optional leading minus and at most one dot-separated fraction. "-12.5" matches,
     * while "1.", "1,5" and "" do not.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The prefix test is case-sensitive. Manufacturer "maker" with model "maker M1" gives "Maker
     * M1", and manufacturer "maker" with model "M1" gives "Maker M1" by joining the two.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character changes: "abc" becomes "Abc". Null or empty input gives "", and
     * text already starting with an upper-case letter is returned unchanged.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Parses the message, deletes the stored rows it supersedes, inserts the parsed entities and
     * returns the manifest reloaded by Id_Manifesto. Any NumberFormatException, ParseException or
     * index error in a required column propagates to the caller, and the database steps only run
     * after the whole message has parsed.
     */
    public static Manifesto DeserializarManifesto(String msgManifesto, Context context) throws Exception {

        DeliveryPreferences preferences = new DeliveryPreferences(context);
        DatabaseManager dm = DatabaseManager.getInstance(context);
        dm.openReadableDb();


        String[] linhas = msgManifesto.split("<br/>");

        // This split has no limit, so trailing empty fields are dropped. The header must still
        // reach index 11 after trimming.
        String[] colunasManifesto = linhas[0].trim().split("\\|");

        Manifesto manifesto = new Manifesto();

        // Header dates use "dd/MM/yyyy HH:mm:ss", not the database pattern. An empty date at index
        // 4 falls back to the current time.
        manifesto.setId_Manifesto(Long.parseLong(colunasManifesto[1]));
        manifesto.setId_Cliente(Long.parseLong(colunasManifesto[2]));
        manifesto.setId_ManifestoSistema(Long.parseLong(colunasManifesto[3]));
        if (!colunasManifesto[4].trim().equals("")) {
            manifesto.setDt_Manifesto(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(colunasManifesto[4]));
        } else {
            manifesto.setDt_Manifesto(new Date());
        }
        manifesto.setDs_FilialOrigem(colunasManifesto[5]);
        manifesto.setDs_FilialDestino(colunasManifesto[6]);
        manifesto.setId_MotoristaSistema(Long.parseLong(colunasManifesto[7]));
        manifesto.setDs_Motorista(colunasManifesto[8]);
        manifesto.setCd_Placa(colunasManifesto[9]);
        manifesto.setTp_Manifesto(colunasManifesto[10]);
        manifesto.setQt_TempoEntrega(Long.parseLong(colunasManifesto[11]));

        List<ManifestoItem> itens = new ArrayList<>();
        List<ManifestoItemOcorrencia> baixas = new ArrayList<>();
        List<ManifestoNotaFiscal> notas = new ArrayList<>();

        // Fallback position for items whose order column is empty. It counts "02" lines from 1, so
        // the third item line with an empty column 18 gets order 3.
        long ordem = 1;

        for (String linha : linhas) {

            // A limit of -1 keeps trailing empty fields, so fixed indexes such as 13 or 21 still
            // exist when those values are blank.
            String[] coluna = linha.split("\\|", -1);

            if (coluna != null) {
                if (coluna[0].trim().equals("02")) {
                    ManifestoItem item = new ManifestoItem();

                    item.setId_Manifesto(Long.parseLong(coluna[1]));
                    item.setId_ManifestoItem(Long.parseLong(coluna[2]));
                    item.setId_DocumentoSistema(Long.parseLong(coluna[3]));
                    item.setTp_Documento(coluna[4]);
                    item.setNr_Documento(coluna[5]);
                    item.setNr_NotaFiscal(coluna[6]);
                    item.setDs_Remetente(coluna[7]);
                    item.setDs_Destinatario(coluna[8]);
                    item.setDs_Endereco(coluna[9]);
                    item.setDs_Bairro(coluna[10]);
                    item.setDs_Cidade(coluna[11]);
                    item.setCd_CEP(coluna[12]);
                    if (!coluna[13].trim().equals("")) {
                        // Decimal commas are turned into dots before parsing, so "12,5" becomes
                        // 12.5. The same conversion is used for every decimal column below.
                        item.setNr_Latitude(Double.parseDouble(coluna[13].replace(',', '.')));
                    }
                    if (!coluna[14].trim().equals("")) {
                        item.setNr_Longitude(Double.parseDouble(coluna[14].replace(',', '.')));
                    }
                    // Starts as "S" and drops to "N" when either coordinate is missing or exactly
                    // zero. For example, latitude "-23,5" with an empty longitude gives "N".
                    item.setTp_IntegradoLatLong("S");

                    if (item.getNr_Latitude() == null || item.getNr_Latitude() == 0) {
                        item.setTp_IntegradoLatLong("N");
                    }

                    if (item.getNr_Longitude() == null || item.getNr_Longitude() == 0) {
                        item.setTp_IntegradoLatLong("N");
                    }

                    item.setQt_Volume(Long.parseLong(coluna[15]));

                    if (!coluna[16].trim().equals("")) {
                        item.setKg_Mercadoria(Double.parseDouble(coluna[16].replace(',', '.')));
                    }
                    if (!coluna[17].trim().equals("")) {
                        item.setVl_NotaFiscal(Double.parseDouble(coluna[17].replace(',', '.')));
                    }

                    if (!coluna[18].trim().equals("")) {
                        item.setNr_Ordem(Long.parseLong(coluna[18]));
                    } else {
                        item.setNr_Ordem(ordem);
                    }

                    if (!coluna[19].trim().equals("")) {
                        item.setDt_ChegadaLocal(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[19]));
                        item.setTp_IntegradoChegada("S");
                    } else {
                        item.setTp_IntegradoChegada("N");
                    }

                    if (!coluna[20].trim().equals("")) {
                        item.setDt_SaidaLocal(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[20]));
                        item.setTp_IntegradoSaida("S");
                    } else {
                        item.setTp_IntegradoSaida("N");
                    }

                    // An empty status becomes "N". This guarantees a non-null status for the
                    // comparison after the optional block.
                    if (!coluna[21].trim().equals("")) {
                        item.setTp_Status(coluna[21]);
                    } else {
                        item.setTp_Status("N");
                    }

                    // Columns 23 to 26 may be absent. An index error stops the block at the first
                    // missing column and keeps the fields already set. A 25-column line sets the
                    // service start, then fails at index 24, leaving the end-of-service date and
                    // its flag unset.
                    try {
                        if (!coluna[23].trim().equals("")) {
                            item.setDt_InicioServico(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[23]));
                            item.setTp_IntegradoInicioServico("S");
                        } else {
                            item.setTp_IntegradoInicioServico("N");
                        }

                        if (!coluna[24].trim().equals("")) {
                            item.setDt_FimServico(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[24]));
                            item.setTp_IntegradoFimServico("S");
                        } else {
                            item.setTp_IntegradoFimServico("N");
                        }

                        if (!coluna[25].trim().equals("")) {
                            item.setDt_LimiteInicial(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[25]));
                        }

                        if (!coluna[26].trim().equals("")) {
                            item.setDt_LimiteFinal(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[26]));
                        }
                    } catch (Exception e) {
                        // colunas opcionais: linhas sem esses campos são ignoradas
                    }

                    // Status "F" or "O" shifts the order by 1000, so an item at order 3 becomes
                    // 1003. Sorting by Nr_Ordem then places these items after the others, as long
                    // as ordinary orders stay below 1000.
                    if (item.getTp_Status().equals("F") || item.getTp_Status().equals("O")) {
                        item.setNr_Ordem(item.getNr_Ordem() + 1000);
                    }

                    itens.add(item);

                    ++ordem;
                }

                // Invoice lines reference their item by Id_ManifestoItem. Blank optional fields
                // become "", 0 or "N" instead of being left null.
                if (coluna[0].trim().equals("03")) {

                    ManifestoNotaFiscal notaFiscal = new ManifestoNotaFiscal();

                    notaFiscal.setId_ManifestoNotaFiscal(Long.parseLong(coluna[1]));
                    notaFiscal.setId_ManifestoItem(Long.parseLong(coluna[2]));
                    notaFiscal.setNr_NotaFiscal((coluna[3].trim().equals("") ? "" : coluna[3].trim()));
                    notaFiscal.setQt_Volume((coluna[4].trim().equals("") ? 0 : Long.parseLong(coluna[4])));
                    notaFiscal.setKg_Mercadoria((coluna[5].trim().equals("") ? 0 : Double.parseDouble(coluna[5].replace(',', '.'))));
                    notaFiscal.setVl_NotaFiscal((coluna[6].trim().equals("") ? 0 : Double.parseDouble(coluna[6].replace(',', '.'))));
                    notaFiscal.setDs_ChaveNFe((coluna[7].trim().equals("") ? "" : coluna[7].trim()));
                    notaFiscal.setTp_IntegrarOKEntrega((coluna[8].trim().equals("") ? "N" : coluna[8].trim()));

                    if (!coluna[9].trim().equals("")) {
                        notaFiscal.setTp_IntegradoOKEntrega(coluna[9].trim());
                    } else {
                        notaFiscal.setTp_IntegradoOKEntrega("N");
                    }

                    if (!coluna[10].trim().equals("")) {
                        notaFiscal.setDt_IntegradoOKEntrega(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[10]));
                    }

                    notas.add(notaFiscal);

                }
                // Index 1 of these lines is not read. The manifest, item and client ids come from
                // indexes 2 to 4, and the invoice id is only set when index 5 is non-empty.
                if (coluna[0].trim().equals("04")) {
                    ManifestoItemOcorrencia baixa = new ManifestoItemOcorrencia();

                    baixa.setId_Cliente(Long.parseLong(coluna[2]));
                    baixa.setId_Manifesto(Long.parseLong(coluna[3]));
                    baixa.setId_ManifestoItem(Long.parseLong(coluna[4]));
                    if (!coluna[5].trim().equals("")) {
                        baixa.setId_ManifestoNotaFiscal(Long.parseLong(coluna[5]));
                    }
                    baixa.setId_OcorrenciaSistema(Long.parseLong(coluna[6]));
                    baixa.setCd_Ocorrencia(coluna[7]);
                    baixa.setDs_Ocorrencia(coluna[8]);

                    if (!coluna[9].trim().equals("")) {
                        baixa.setDt_Ocorrencia(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(coluna[9]));
                    } else {
                        baixa.setDt_Ocorrencia(new Date());
                    }

                    baixa.setHr_Ocorrencia(coluna[10]);
                    baixa.setDs_Recebedor(coluna[11]);
                    baixa.setDs_DocumentoRecebedor(coluna[12]);
                    baixa.setCm_Entrega(coluna[13]);
                    if (!coluna[14].trim().equals("")) {
                        baixa.setNr_Latitude(Double.parseDouble(coluna[14].replace(',', '.')));
                    }
                    if (!coluna[15].trim().equals("")) {
                        baixa.setNr_Longitude(Double.parseDouble(coluna[15].replace(',', '.')));
                    }
                    // The integration flag is copied as received. The delete step below removes
                    // only stored rows whose flag equals 'S'.
                    baixa.setTp_Integrado(coluna[16]);
                    baixa.setTp_BaixarEntrega(coluna[17]);
                    baixas.add(baixa);
                }
            }
        }

        // The old header is removed by system manifest id and the company stored in preferences,
        // not by the parsed client id. The delete runs in the database while entities already
        // loaded in the session stay attached.
        dm.getDaoSession().getManifestoDao().queryBuilder().where(ManifestoDao.Properties.Id_ManifestoSistema.eq(manifesto.getId_ManifestoSistema())).where(ManifestoDao.Properties.Id_Cliente.eq(preferences.getEmpresa())).buildDelete().executeDeleteWithoutDetachingEntities();

        dm.getDaoSession().getManifestoDao().insertOrReplace(manifesto);

        // Every stored item of this manifest is replaced, so items missing from the new message
        // disappear locally.
        dm.getDaoSession().getManifestoItemDao().queryBuilder().where(ManifestoItemDao.Properties.Id_Manifesto.eq(manifesto.getId_Manifesto())).buildDelete().executeDeleteWithoutDetachingEntities();

        dm.getDaoSession().getManifestoItemDao().insertOrReplaceInTx(itens);

        // Only occurrences already flagged 'S' are cleared. Other local rows survive unless a
        // parsed occurrence replaces them through insertOrReplace.
        dm.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder().where(ManifestoItemOcorrenciaDao.Properties.Id_Manifesto.eq(manifesto.getId_Manifesto())).where(ManifestoItemOcorrenciaDao.Properties.Tp_Integrado.eq('S')).buildDelete().executeDeleteWithoutDetachingEntities();

        dm.getDaoSession().getManifestoItemOcorrenciaDao().insertOrReplaceInTx(baixas);

        // Invoices are cleared per parsed item, one delete per item. Invoices of items that no
        // longer appear in the message are not touched here.
        for(ManifestoItem item : itens) {
            dm.getDaoSession().getManifestoNotaFiscalDao().queryBuilder().where(ManifestoNotaFiscalDao.Properties.Id_ManifestoItem.eq(item.getId_ManifestoItem())).buildDelete().executeDeleteWithoutDetachingEntities();
        }

        dm.getDaoSession().getManifestoNotaFiscalDao().insertOrReplaceInTx(notas);

        // Loading by primary key returns the row just inserted, read through the session.
        return dm.getDaoSession().getManifestoDao().load(manifesto.getId_Manifesto());
    }

    /**
     * Returns the package versionCode widened to long, or 0 if the package lookup fails.
     */
    public static long getApplicationVersion(Context context) {
        long retorno = 0;

        try {

            retorno = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;

        } catch (Exception ex) {
            return 0;
        }
        return retorno;
    }

    /**
     * True when the version id stored in preferences differs from the installed versionCode. Any
     * lookup failure reports no update.
     */
    public static Boolean checkUpdateInstall(Context context) {
        try {
            int versaoApk = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;

            DeliveryPreferences preferences = new DeliveryPreferences(context);

            return preferences.getId_Versao() != versaoApk;

        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * All four checks must pass. Each storage check also accepts READ_MEDIA_IMAGES in place of the
     * legacy external-storage permission.
     */
    public static boolean canAccessEverything(Context context) {

        return canAccessCamera(context)
                && canAccessLocation(context)
                && canAccessReadStorage(context)
                && canAccessWriteStorage(context);

    }

    private static boolean canAccessNotifications (Context context){
        return hasPermission(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    private static boolean canAccessLocation (Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean canCoarseLocation (Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean canAccessCamera (Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }



    private static boolean canAccessWriteStorage (Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static boolean canAccessReadStorage (Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ||hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static boolean canAccessContacts (Context context) {
        return hasPermission(context, Manifest.permission.READ_CONTACTS);
    }


    /**
     * Below API 23 (M) permissions are granted at install, so this returns true without asking the
     * system.
     */
    private static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                context.getApplicationContext().checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkCameraHarware (Context context){
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            //this device has a camera
            return true;
        } else {
            //no camera on this device
            return false;
        }
    }

    /**
     * Despite the name, this fades the view in, taking alpha from 0 to 1 over 500 ms. At the end
     * the animation is cleared and the view is set VISIBLE.
     */
    public static void slideToBottom(final View view) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Moves the view up by the height it has when called, over 500 ms, then hides it with GONE. A
     * view that has not been laid out has height 0 and does not move.
     */
    public static void slideToTop(final View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0,
                -view.getHeight());
        animate.setDuration(500);
        // Without fill-after, the view returns to its original position at the end, but it is
        // already GONE by then.
        animate.setFillAfter(false);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animate);
    }
    /**
     * Settings.Global has held AUTO_TIME since API 17, and older versions read Settings.System. A
     * missing setting defaults to 0, which counts as disabled.
     */
    public static boolean checkAutoTime(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
        } else {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME, 0) == 1;
        }
    }

    public static Date concatenarDataHora(Date data, String hora) {

        Calendar dt = Calendar.getInstance();

        dt.setTime(data);

        return dt.getTime();
    }

    /**
     * Answers whether the current manifest still has deliveries without an occurrence. It returns
     * false when preferences hold no manifest id or the manifest is not stored.
     */
    public static Boolean ExisteBaixasPendentes(Context c) {
        DeliveryPreferences preferences = new DeliveryPreferences(c);
        DatabaseManager dm = DatabaseManager.getInstance(c);

        ConfiguracaoCliente configuracaoCliente = dm.getDaoSession().getConfiguracaoClienteDao().load(preferences.getEmpresa());

        if (preferences.getId_Manifesto() == 0) return false;

        Manifesto manifesto = dm.getDaoSession().getManifestoDao().load(Long.valueOf(preferences.getId_Manifesto()));

        if (manifesto == null) return false;

        List<ManifestoItem> lstItens = manifesto.getManifestoItemLista();

        // Every occurrence of the manifest is loaded, whatever its integration flag. The counts
        // below compare this list against the item list.
        List<ManifestoItemOcorrencia> itensBaixados = dm.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder().
                where(ManifestoItemOcorrenciaDao.Properties.Id_Manifesto.eq(manifesto.getId_Manifesto())).
                list();

        if (lstItens == null) return false;

        if (itensBaixados == null) itensBaixados = new ArrayList();

        //somente entregas com foto

        if (configuracaoCliente.getOBrigarBaixa()) {

            for(ManifestoItem i : lstItens){

                List<Foto> lista = FotoBL.getFotoList(c, i.getTp_Documento(), i.getId_DocumentoSistema());

                if (lista == null) lista = new ArrayList<Foto>();

                if (lista.size() > 0) {

                    boolean existe = false;
                    // An item counts as done if any occurrence shares its Id_ManifestoItem. The
                    // scan does not stop at the first match.
                    for (ManifestoItemOcorrencia itens : itensBaixados) {
                        if (itens.getId_ManifestoItem().longValue() == i.getId_ManifestoItem().longValue()) {
                            existe = true;
                        }
                    }

                    if (!existe) {
                        List<Long> itensAtual = new ArrayList<Long>();
                        itensAtual.add(i.getId_ManifestoItem());

                        preferences.setLista_ManifestoItem(itensAtual);

                        return true;
                    }

                }
            }
            return false;
        }

        // Without the photo rule, the check compares counts. For example, 5 items with 3
        // occurrences gives true, while any manifest with no occurrences yet gives false.
        if (itensBaixados.size() == 0) return false;

        return lstItens.size() > itensBaixados.size();
    }

    /**
     * Like ExisteBaixasPendentes, but limited to the item ids already held in preferences. An
     * empty or null id list returns false.
     */
    public static Boolean BaixaAtualpendente(Context c) {

        DeliveryPreferences preferences = new DeliveryPreferences(c);
        DatabaseManager dm = DatabaseManager.getInstance(c);

        ConfiguracaoCliente configuracaoCliente = dm.getDaoSession().getConfiguracaoClienteDao().load(preferences.getEmpresa());

        if (preferences.getId_Manifesto() == 0) return false;

        if (preferences.getLista_ManifestoItem() == null || preferences.getLista_ManifestoItem().size() == 0 ) return false;

        Manifesto manifesto = dm.getDaoSession().getManifestoDao().load(Long.valueOf(preferences.getId_Manifesto()));

        if (manifesto == null) return false;

        List<ManifestoItem> lstItens = dm.getDaoSession().getManifestoItemDao().queryBuilder().
                where(ManifestoItemDao.Properties.Id_ManifestoItem.in(preferences.getLista_ManifestoItem())).
                list();

        List<ManifestoItemOcorrencia> itensBaixados = dm.getDaoSession().getManifestoItemOcorrenciaDao().queryBuilder().
                where(ManifestoItemOcorrenciaDao.Properties.Id_Manifesto.eq(manifesto.getId_Manifesto())).
                list();

        if (lstItens == null) return false;

        if (itensBaixados == null) itensBaixados = new ArrayList();

        //somente entregas com foto

        if (configuracaoCliente.getOBrigarBaixa()) {

            for(ManifestoItem i : lstItens){

                List<Foto> lista = FotoBL.getFotoList(c, i.getTp_Documento(), i.getId_DocumentoSistema());

                if (lista == null) lista = new ArrayList<Foto>();

                if (lista.size() > 0) {

                    boolean existe = false;
                    for (ManifestoItemOcorrencia itens : itensBaixados) {
                        if (itens.getId_ManifestoItem().longValue() == i.getId_ManifestoItem().longValue()) {
                            existe = true;
                        }
                    }

                    if (!existe) {
                        List<Long> itensAtual = new ArrayList<Long>();
                        itensAtual.add(i.getId_ManifestoItem());

                        // The list is narrowed to the first pending item with photos, replacing
                        // any other ids held there.
                        preferences.setLista_ManifestoItem(itensAtual);

                        return true;
                    }

                }
            }
        }

        return false;
    }

    /**
     * Writes a manual-level LogSistema row flagged "N" for integration. The row carries device,
     * Android and app versions, the current manifest and item ids, and the active user.
     */
    public static void Log(Context context, String ds_Log){
        DeliveryPreferences preferences = new DeliveryPreferences(context);
        DatabaseManager dm = DatabaseManager.getInstance(context);

        dm.openReadableDb();

        try {
            Usuario usuario = dm.getDaoSession().getUsuarioDao().load(preferences.getUsuarioAtivo());

            LogSistema log = new LogSistema();
            log.setDt_Log(new Date());
            log.setTp_Integrado("N");
            log.setDs_Dispositivo(Utils.getDeviceName());
            log.setDs_VersaoAndroid(Utils.getAndroidVersion());
            log.setDs_Level("Manual");
            log.setDs_Mensagem(ds_Log);
            log.setId_Manifesto(preferences.getId_Manifesto());
            // The preferences item ids are stored as one comma-joined string, for example "4,7".
            log.setDs_ListaManifestoItem(TextUtils.join(",", preferences.getLista_ManifestoItem()));
            log.setTp_Sistema("A");
            log.setNr_VersaoSistema(Utils.getApplicationVersion(context));
            // Without a stored active user, the ids fall back to 0 and the user type to "".
            log.setId_Usuario(usuario != null ? usuario.getId_Usuario() : 0l);
            log.setTp_Usuario(usuario != null ? usuario.getTp_Usuario() : "");
            log.setId_Cliente(usuario != null ? usuario.getId_Cliente() : 0l);
            log.setId_Motorista(usuario != null ? usuario.getId_Motorista() : 0l);
            dm.getDaoSession().getLogSistemaDao().insert(log);
        }catch (Exception ex){
            Log.e(Utils.class.getName(), "Log: " + ex.toString());
        }
    }


    /**
     * Shows a persistent notification through NotificationHelper. Any exception is swallowed, so a
     * failed notification never interrupts the caller.
     */
    public static final void Notificacao(Context c, String msg) {
        try {
            NotificationHelper notificationHelper = new NotificationHelper();
            notificationHelper.sendPersistentNotification(c, msg);
        }catch (Exception e){
        }
    }

}
