/*
 * Maps ManifestoItem objects to rows of the MANIFESTO_ITEM SQLite table for greenDAO, in both
 * directions. The Properties ordinals, the column order in createTable, the bind indexes in
 * bindValues and the cursor offsets in readEntity all use the same numbering, so one column list
 * ties them together. Writes go through bindValues, which leaves null fields unbound so they are
 * stored as NULL. After an insert, updateKeyAfterInsert copies the row id back into the object.
 * Reads go through readEntity, and attachEntity then links each loaded object to the session. The
 * per-manifesto lookup builds its query once, caches it, and gives each calling thread its own
 * copy.
 */
package com.br.ellenia.Entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MANIFESTO_ITEM".
*/
public class ManifestoItemDao extends AbstractDao<ManifestoItem, Long> {

    /**
     * Table name exposed to callers. createTable and dropTable write the same name as a literal
     * inside their SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MANIFESTO_ITEM";

    /**
     * Properties of entity ManifestoItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the property's ordinal. It must equal the column's
         * position in the CREATE TABLE statement, so the bind index in bindValues is ordinal + 1
         * and the cursor column in readEntity is offset + ordinal. Only this property passes true
         * as the primary-key flag. It maps to the "_id" column, which SQLite treats as the rowid
         * alias because it is declared INTEGER PRIMARY KEY.
         */
        public final static Property Id_ManifestoItem = new Property(0, Long.class, "id_ManifestoItem", true, "_id");
        /**
         * Column names double the underscore that follows a lowercase prefix (id_DocumentoSistema
         * becomes ID__DOCUMENTO_SISTEMA). Query code must use these exact strings or these
         * Property objects, not the field names.
         */
        public final static Property Id_DocumentoSistema = new Property(1, Long.class, "id_DocumentoSistema", false, "ID__DOCUMENTO_SISTEMA");
        public final static Property Tp_Documento = new Property(2, String.class, "tp_Documento", false, "TP__DOCUMENTO");
        public final static Property Nr_Documento = new Property(3, String.class, "nr_Documento", false, "NR__DOCUMENTO");
        public final static Property Nr_NotaFiscal = new Property(4, String.class, "nr_NotaFiscal", false, "NR__NOTA_FISCAL");
        public final static Property Ds_Remetente = new Property(5, String.class, "ds_Remetente", false, "DS__REMETENTE");
        public final static Property Ds_Destinatario = new Property(6, String.class, "ds_Destinatario", false, "DS__DESTINATARIO");
        public final static Property Ds_Endereco = new Property(7, String.class, "ds_Endereco", false, "DS__ENDERECO");
        public final static Property Ds_Bairro = new Property(8, String.class, "ds_Bairro", false, "DS__BAIRRO");
        public final static Property Ds_Cidade = new Property(9, String.class, "ds_Cidade", false, "DS__CIDADE");
        public final static Property Cd_CEP = new Property(10, String.class, "cd_CEP", false, "CD__CEP");
        /**
         * Latitude and longitude are nullable Doubles stored in REAL columns. A missing coordinate
         * is stored as NULL and read back as null, not as 0.0.
         */
        public final static Property Nr_Latitude = new Property(11, Double.class, "nr_Latitude", false, "NR__LATITUDE");
        public final static Property Nr_Longitude = new Property(12, Double.class, "nr_Longitude", false, "NR__LONGITUDE");
        public final static Property Kg_Mercadoria = new Property(13, Double.class, "kg_Mercadoria", false, "KG__MERCADORIA");
        public final static Property Qt_Volume = new Property(14, Long.class, "qt_Volume", false, "QT__VOLUME");
        public final static Property Vl_NotaFiscal = new Property(15, Double.class, "vl_NotaFiscal", false, "VL__NOTA_FISCAL");
        public final static Property Nr_Ordem = new Property(16, Long.class, "nr_Ordem", false, "NR__ORDEM");
        public final static Property Tp_VolumeLido = new Property(17, String.class, "tp_VolumeLido", false, "TP__VOLUME_LIDO");
        public final static Property Tp_Status = new Property(18, String.class, "tp_Status", false, "TP__STATUS");
        /**
         * All six Date properties live in INTEGER columns holding milliseconds since the epoch.
         * bindValues writes Date.getTime(), and readEntity rebuilds the value with new Date(long).
         */
        public final static Property Dt_ChegadaLocal = new Property(19, java.util.Date.class, "dt_ChegadaLocal", false, "DT__CHEGADA_LOCAL");
        public final static Property Dt_SaidaLocal = new Property(20, java.util.Date.class, "dt_SaidaLocal", false, "DT__SAIDA_LOCAL");
        public final static Property Dt_InicioServico = new Property(21, java.util.Date.class, "dt_InicioServico", false, "DT__INICIO_SERVICO");
        public final static Property Dt_FimServico = new Property(22, java.util.Date.class, "dt_FimServico", false, "DT__FIM_SERVICO");
        public final static Property Dt_LimiteInicial = new Property(23, java.util.Date.class, "dt_LimiteInicial", false, "DT__LIMITE_INICIAL");
        public final static Property Dt_LimiteFinal = new Property(24, java.util.Date.class, "dt_LimiteFinal", false, "DT__LIMITE_FINAL");
        public final static Property Ds_TipoLocalizacao = new Property(25, String.class, "ds_TipoLocalizacao", false, "DS__TIPO_LOCALIZACAO");
        public final static Property Ds_CidadeCompleta = new Property(26, String.class, "ds_CidadeCompleta", false, "DS__CIDADE_COMPLETA");
        public final static Property Tp_FotoTirada = new Property(27, String.class, "tp_FotoTirada", false, "TP__FOTO_TIRADA");
        /**
         * Unlike its neighbours, this property name starts with a capital letter, and its column
         * is plain DISTANCIA with no doubled underscore.
         */
        public final static Property Distancia = new Property(28, Double.class, "Distancia", false, "DISTANCIA");
        public final static Property Tp_IntegradoChegada = new Property(29, String.class, "tp_IntegradoChegada", false, "TP__INTEGRADO_CHEGADA");
        public final static Property Tp_IntegradoSaida = new Property(30, String.class, "tp_IntegradoSaida", false, "TP__INTEGRADO_SAIDA");
        public final static Property Tp_IntegradoInicioServico = new Property(31, String.class, "tp_IntegradoInicioServico", false, "TP__INTEGRADO_INICIO_SERVICO");
        public final static Property Tp_IntegradoFimServico = new Property(32, String.class, "tp_IntegradoFimServico", false, "TP__INTEGRADO_FIM_SERVICO");
        public final static Property Tp_IntegradoLatLong = new Property(33, String.class, "tp_IntegradoLatLong", false, "TP__INTEGRADO_LAT_LONG");
        /**
         * The Boolean is stored in an INTEGER column as 1 or 0, and as NULL when the field is
         * null. Reading treats any nonzero value as true.
         */
        public final static Property Selecionado = new Property(34, Boolean.class, "selecionado", false, "SELECIONADO");
        /**
         * Declared with primitive long.class, so this is the one non-key column that is never
         * null. It matches the NOT NULL constraint in createTable and the unconditional bind and
         * read below.
         */
        public final static Property Id_Manifesto = new Property(35, long.class, "id_Manifesto", false, "ID__MANIFESTO");
    }

    /**
     * Cached, lazily built query behind _queryManifesto_ManifestoItemLista. It starts null, is
     * created on the first call under the DAO's monitor, and is then reused for the life of this
     * DAO.
     */
    private Query<ManifestoItem> manifesto_ManifestoItemListaQuery;
    /**
     * Session passed to every entity in attachEntity. It is assigned only by the two-argument
     * constructor.
     */
    private DaoSession daoSession;


    /**
     * With this constructor the daoSession field stays null, and attachEntity then passes that
     * null to each entity it attaches.
     */
    public ManifestoItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes both to AbstractDao and into the local field, which attachEntity needs so
     * loaded entities can reach the session.
     */
    public ManifestoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "MANIFESTO_ITEM"
        // and does nothing when the table already exists. With false, it raises an SQL error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the ordinals used everywhere else. A column added or moved
        // must be changed at the same position in Properties, both bindValues methods and both
        // readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"MANIFESTO_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_ManifestoItem
                "\"ID__DOCUMENTO_SISTEMA\" INTEGER," + // 1: id_DocumentoSistema
                "\"TP__DOCUMENTO\" TEXT," + // 2: tp_Documento
                "\"NR__DOCUMENTO\" TEXT," + // 3: nr_Documento
                "\"NR__NOTA_FISCAL\" TEXT," + // 4: nr_NotaFiscal
                "\"DS__REMETENTE\" TEXT," + // 5: ds_Remetente
                "\"DS__DESTINATARIO\" TEXT," + // 6: ds_Destinatario
                "\"DS__ENDERECO\" TEXT," + // 7: ds_Endereco
                "\"DS__BAIRRO\" TEXT," + // 8: ds_Bairro
                "\"DS__CIDADE\" TEXT," + // 9: ds_Cidade
                "\"CD__CEP\" TEXT," + // 10: cd_CEP
                "\"NR__LATITUDE\" REAL," + // 11: nr_Latitude
                "\"NR__LONGITUDE\" REAL," + // 12: nr_Longitude
                "\"KG__MERCADORIA\" REAL," + // 13: kg_Mercadoria
                "\"QT__VOLUME\" INTEGER," + // 14: qt_Volume
                "\"VL__NOTA_FISCAL\" REAL," + // 15: vl_NotaFiscal
                "\"NR__ORDEM\" INTEGER," + // 16: nr_Ordem
                "\"TP__VOLUME_LIDO\" TEXT," + // 17: tp_VolumeLido
                "\"TP__STATUS\" TEXT," + // 18: tp_Status
                "\"DT__CHEGADA_LOCAL\" INTEGER," + // 19: dt_ChegadaLocal
                "\"DT__SAIDA_LOCAL\" INTEGER," + // 20: dt_SaidaLocal
                "\"DT__INICIO_SERVICO\" INTEGER," + // 21: dt_InicioServico
                "\"DT__FIM_SERVICO\" INTEGER," + // 22: dt_FimServico
                "\"DT__LIMITE_INICIAL\" INTEGER," + // 23: dt_LimiteInicial
                "\"DT__LIMITE_FINAL\" INTEGER," + // 24: dt_LimiteFinal
                "\"DS__TIPO_LOCALIZACAO\" TEXT," + // 25: ds_TipoLocalizacao
                "\"DS__CIDADE_COMPLETA\" TEXT," + // 26: ds_CidadeCompleta
                "\"TP__FOTO_TIRADA\" TEXT," + // 27: tp_FotoTirada
                "\"DISTANCIA\" REAL," + // 28: Distancia
                "\"TP__INTEGRADO_CHEGADA\" TEXT," + // 29: tp_IntegradoChegada
                "\"TP__INTEGRADO_SAIDA\" TEXT," + // 30: tp_IntegradoSaida
                "\"TP__INTEGRADO_INICIO_SERVICO\" TEXT," + // 31: tp_IntegradoInicioServico
                "\"TP__INTEGRADO_FIM_SERVICO\" TEXT," + // 32: tp_IntegradoFimServico
                "\"TP__INTEGRADO_LAT_LONG\" TEXT," + // 33: tp_IntegradoLatLong
                "\"SELECIONADO\" INTEGER," + // 34: selecionado
                "\"ID__MANIFESTO\" INTEGER NOT NULL );"); // 35: id_Manifesto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true the SQL is DROP TABLE IF EXISTS "MANIFESTO_ITEM". With false, dropping
        // a missing table makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANIFESTO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManifestoItem entity) {
        // greenDAO reuses the insert and update statements across entities. Clearing the bindings
        // stops a value from the previous entity from leaking into a column whose field is null
        // here, because each null field below is simply left unbound and so becomes NULL.
        stmt.clearBindings();
 
        // When the id is null it stays unbound, so the insert gives NULL for the INTEGER PRIMARY
        // KEY and SQLite assigns the next rowid. updateKeyAfterInsert then writes that rowid back,
        // for example 7 when the table's largest rowid was 6.
        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(1, id_ManifestoItem);
        }
 
        Long id_DocumentoSistema = entity.getId_DocumentoSistema();
        if (id_DocumentoSistema != null) {
            stmt.bindLong(2, id_DocumentoSistema);
        }
 
        // String columns follow the same rule: a null field is skipped, so the column is stored as
        // NULL rather than as an empty string.
        String tp_Documento = entity.getTp_Documento();
        if (tp_Documento != null) {
            stmt.bindString(3, tp_Documento);
        }
 
        String nr_Documento = entity.getNr_Documento();
        if (nr_Documento != null) {
            stmt.bindString(4, nr_Documento);
        }
 
        String nr_NotaFiscal = entity.getNr_NotaFiscal();
        if (nr_NotaFiscal != null) {
            stmt.bindString(5, nr_NotaFiscal);
        }
 
        String ds_Remetente = entity.getDs_Remetente();
        if (ds_Remetente != null) {
            stmt.bindString(6, ds_Remetente);
        }
 
        String ds_Destinatario = entity.getDs_Destinatario();
        if (ds_Destinatario != null) {
            stmt.bindString(7, ds_Destinatario);
        }
 
        String ds_Endereco = entity.getDs_Endereco();
        if (ds_Endereco != null) {
            stmt.bindString(8, ds_Endereco);
        }
 
        String ds_Bairro = entity.getDs_Bairro();
        if (ds_Bairro != null) {
            stmt.bindString(9, ds_Bairro);
        }
 
        String ds_Cidade = entity.getDs_Cidade();
        if (ds_Cidade != null) {
            stmt.bindString(10, ds_Cidade);
        }
 
        String cd_CEP = entity.getCd_CEP();
        if (cd_CEP != null) {
            stmt.bindString(11, cd_CEP);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(12, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(13, nr_Longitude);
        }
 
        Double kg_Mercadoria = entity.getKg_Mercadoria();
        if (kg_Mercadoria != null) {
            stmt.bindDouble(14, kg_Mercadoria);
        }
 
        // The Long is unboxed only after the null check, so a null quantity never throws here. It
        // is stored as NULL.
        Long qt_Volume = entity.getQt_Volume();
        if (qt_Volume != null) {
            stmt.bindLong(15, qt_Volume);
        }
 
        Double vl_NotaFiscal = entity.getVl_NotaFiscal();
        if (vl_NotaFiscal != null) {
            stmt.bindDouble(16, vl_NotaFiscal);
        }
 
        Long nr_Ordem = entity.getNr_Ordem();
        if (nr_Ordem != null) {
            stmt.bindLong(17, nr_Ordem);
        }
 
        String tp_VolumeLido = entity.getTp_VolumeLido();
        if (tp_VolumeLido != null) {
            stmt.bindString(18, tp_VolumeLido);
        }
 
        String tp_Status = entity.getTp_Status();
        if (tp_Status != null) {
            stmt.bindString(19, tp_Status);
        }
 
        // A date is bound as its millisecond count. For example, a Date one second after the epoch
        // is bound as 1000 in parameter 20, column DT__CHEGADA_LOCAL.
        java.util.Date dt_ChegadaLocal = entity.getDt_ChegadaLocal();
        if (dt_ChegadaLocal != null) {
            stmt.bindLong(20, dt_ChegadaLocal.getTime());
        }
 
        java.util.Date dt_SaidaLocal = entity.getDt_SaidaLocal();
        if (dt_SaidaLocal != null) {
            stmt.bindLong(21, dt_SaidaLocal.getTime());
        }
 
        java.util.Date dt_InicioServico = entity.getDt_InicioServico();
        if (dt_InicioServico != null) {
            stmt.bindLong(22, dt_InicioServico.getTime());
        }
 
        java.util.Date dt_FimServico = entity.getDt_FimServico();
        if (dt_FimServico != null) {
            stmt.bindLong(23, dt_FimServico.getTime());
        }
 
        java.util.Date dt_LimiteInicial = entity.getDt_LimiteInicial();
        if (dt_LimiteInicial != null) {
            stmt.bindLong(24, dt_LimiteInicial.getTime());
        }
 
        java.util.Date dt_LimiteFinal = entity.getDt_LimiteFinal();
        if (dt_LimiteFinal != null) {
            stmt.bindLong(25, dt_LimiteFinal.getTime());
        }
 
        String ds_TipoLocalizacao = entity.getDs_TipoLocalizacao();
        if (ds_TipoLocalizacao != null) {
            stmt.bindString(26, ds_TipoLocalizacao);
        }
 
        String ds_CidadeCompleta = entity.getDs_CidadeCompleta();
        if (ds_CidadeCompleta != null) {
            stmt.bindString(27, ds_CidadeCompleta);
        }
 
        String tp_FotoTirada = entity.getTp_FotoTirada();
        if (tp_FotoTirada != null) {
            stmt.bindString(28, tp_FotoTirada);
        }
 
        Double Distancia = entity.getDistancia();
        if (Distancia != null) {
            stmt.bindDouble(29, Distancia);
        }
 
        String tp_IntegradoChegada = entity.getTp_IntegradoChegada();
        if (tp_IntegradoChegada != null) {
            stmt.bindString(30, tp_IntegradoChegada);
        }
 
        String tp_IntegradoSaida = entity.getTp_IntegradoSaida();
        if (tp_IntegradoSaida != null) {
            stmt.bindString(31, tp_IntegradoSaida);
        }
 
        String tp_IntegradoInicioServico = entity.getTp_IntegradoInicioServico();
        if (tp_IntegradoInicioServico != null) {
            stmt.bindString(32, tp_IntegradoInicioServico);
        }
 
        String tp_IntegradoFimServico = entity.getTp_IntegradoFimServico();
        if (tp_IntegradoFimServico != null) {
            stmt.bindString(33, tp_IntegradoFimServico);
        }
 
        String tp_IntegradoLatLong = entity.getTp_IntegradoLatLong();
        if (tp_IntegradoLatLong != null) {
            stmt.bindString(34, tp_IntegradoLatLong);
        }
 
        // Boolean true binds 1L and false binds 0L. A null Boolean leaves parameter 35 unbound, so
        // SELECIONADO becomes NULL and reads back as null.
        Boolean selecionado = entity.getSelecionado();
        if (selecionado != null) {
            stmt.bindLong(35, selecionado ? 1L: 0L);
        }
        // Bound without a null check because id_Manifesto is a primitive long and the column is
        // NOT NULL. This is the last of the 36 parameters.
        stmt.bindLong(36, entity.getId_Manifesto());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManifestoItem entity) {
        // Overload for a raw Android SQLiteStatement. It must bind the same indexes in the same
        // way as the DatabaseStatement version above; if the two differ, rows written through one
        // path will not match rows written through the other.
        stmt.clearBindings();
 
        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(1, id_ManifestoItem);
        }
 
        Long id_DocumentoSistema = entity.getId_DocumentoSistema();
        if (id_DocumentoSistema != null) {
            stmt.bindLong(2, id_DocumentoSistema);
        }
 
        String tp_Documento = entity.getTp_Documento();
        if (tp_Documento != null) {
            stmt.bindString(3, tp_Documento);
        }
 
        String nr_Documento = entity.getNr_Documento();
        if (nr_Documento != null) {
            stmt.bindString(4, nr_Documento);
        }
 
        String nr_NotaFiscal = entity.getNr_NotaFiscal();
        if (nr_NotaFiscal != null) {
            stmt.bindString(5, nr_NotaFiscal);
        }
 
        String ds_Remetente = entity.getDs_Remetente();
        if (ds_Remetente != null) {
            stmt.bindString(6, ds_Remetente);
        }
 
        String ds_Destinatario = entity.getDs_Destinatario();
        if (ds_Destinatario != null) {
            stmt.bindString(7, ds_Destinatario);
        }
 
        String ds_Endereco = entity.getDs_Endereco();
        if (ds_Endereco != null) {
            stmt.bindString(8, ds_Endereco);
        }
 
        String ds_Bairro = entity.getDs_Bairro();
        if (ds_Bairro != null) {
            stmt.bindString(9, ds_Bairro);
        }
 
        String ds_Cidade = entity.getDs_Cidade();
        if (ds_Cidade != null) {
            stmt.bindString(10, ds_Cidade);
        }
 
        String cd_CEP = entity.getCd_CEP();
        if (cd_CEP != null) {
            stmt.bindString(11, cd_CEP);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(12, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(13, nr_Longitude);
        }
 
        Double kg_Mercadoria = entity.getKg_Mercadoria();
        if (kg_Mercadoria != null) {
            stmt.bindDouble(14, kg_Mercadoria);
        }
 
        Long qt_Volume = entity.getQt_Volume();
        if (qt_Volume != null) {
            stmt.bindLong(15, qt_Volume);
        }
 
        Double vl_NotaFiscal = entity.getVl_NotaFiscal();
        if (vl_NotaFiscal != null) {
            stmt.bindDouble(16, vl_NotaFiscal);
        }
 
        Long nr_Ordem = entity.getNr_Ordem();
        if (nr_Ordem != null) {
            stmt.bindLong(17, nr_Ordem);
        }
 
        String tp_VolumeLido = entity.getTp_VolumeLido();
        if (tp_VolumeLido != null) {
            stmt.bindString(18, tp_VolumeLido);
        }
 
        String tp_Status = entity.getTp_Status();
        if (tp_Status != null) {
            stmt.bindString(19, tp_Status);
        }
 
        java.util.Date dt_ChegadaLocal = entity.getDt_ChegadaLocal();
        if (dt_ChegadaLocal != null) {
            stmt.bindLong(20, dt_ChegadaLocal.getTime());
        }
 
        java.util.Date dt_SaidaLocal = entity.getDt_SaidaLocal();
        if (dt_SaidaLocal != null) {
            stmt.bindLong(21, dt_SaidaLocal.getTime());
        }
 
        java.util.Date dt_InicioServico = entity.getDt_InicioServico();
        if (dt_InicioServico != null) {
            stmt.bindLong(22, dt_InicioServico.getTime());
        }
 
        java.util.Date dt_FimServico = entity.getDt_FimServico();
        if (dt_FimServico != null) {
            stmt.bindLong(23, dt_FimServico.getTime());
        }
 
        java.util.Date dt_LimiteInicial = entity.getDt_LimiteInicial();
        if (dt_LimiteInicial != null) {
            stmt.bindLong(24, dt_LimiteInicial.getTime());
        }
 
        java.util.Date dt_LimiteFinal = entity.getDt_LimiteFinal();
        if (dt_LimiteFinal != null) {
            stmt.bindLong(25, dt_LimiteFinal.getTime());
        }
 
        String ds_TipoLocalizacao = entity.getDs_TipoLocalizacao();
        if (ds_TipoLocalizacao != null) {
            stmt.bindString(26, ds_TipoLocalizacao);
        }
 
        String ds_CidadeCompleta = entity.getDs_CidadeCompleta();
        if (ds_CidadeCompleta != null) {
            stmt.bindString(27, ds_CidadeCompleta);
        }
 
        String tp_FotoTirada = entity.getTp_FotoTirada();
        if (tp_FotoTirada != null) {
            stmt.bindString(28, tp_FotoTirada);
        }
 
        Double Distancia = entity.getDistancia();
        if (Distancia != null) {
            stmt.bindDouble(29, Distancia);
        }
 
        String tp_IntegradoChegada = entity.getTp_IntegradoChegada();
        if (tp_IntegradoChegada != null) {
            stmt.bindString(30, tp_IntegradoChegada);
        }
 
        String tp_IntegradoSaida = entity.getTp_IntegradoSaida();
        if (tp_IntegradoSaida != null) {
            stmt.bindString(31, tp_IntegradoSaida);
        }
 
        String tp_IntegradoInicioServico = entity.getTp_IntegradoInicioServico();
        if (tp_IntegradoInicioServico != null) {
            stmt.bindString(32, tp_IntegradoInicioServico);
        }
 
        String tp_IntegradoFimServico = entity.getTp_IntegradoFimServico();
        if (tp_IntegradoFimServico != null) {
            stmt.bindString(33, tp_IntegradoFimServico);
        }
 
        String tp_IntegradoLatLong = entity.getTp_IntegradoLatLong();
        if (tp_IntegradoLatLong != null) {
            stmt.bindString(34, tp_IntegradoLatLong);
        }
 
        Boolean selecionado = entity.getSelecionado();
        if (selecionado != null) {
            stmt.bindLong(35, selecionado ? 1L: 0L);
        }
        stmt.bindLong(36, entity.getId_Manifesto());
    }

    @Override
    protected final void attachEntity(ManifestoItem entity) {
        // The base class registers the entity first, then the entity gets the session, so that
        // later calls on it can reach other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block in the cursor. A NULL there
        // gives a null key instead of 0, which getLong alone would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ManifestoItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 36 consecutive cursor columns starting at offset. offset is
        // nonzero when these columns follow other columns in a joined row; for offset 10, _id is
        // read from column 10 and id_Manifesto from column 45. Each nullable column is tested with
        // isNull first, because getLong or getDouble on NULL would return 0 and hide the missing
        // value. The only exception is the last column, which is NOT NULL.
        ManifestoItem entity = new ManifestoItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_ManifestoItem
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_DocumentoSistema
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tp_Documento
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nr_Documento
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nr_NotaFiscal
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ds_Remetente
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ds_Destinatario
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ds_Endereco
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ds_Bairro
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ds_Cidade
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cd_CEP
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // nr_Latitude
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // nr_Longitude
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // kg_Mercadoria
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // qt_Volume
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // vl_NotaFiscal
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // nr_Ordem
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tp_VolumeLido
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tp_Status
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // dt_ChegadaLocal
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)), // dt_SaidaLocal
            cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)), // dt_InicioServico
            cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // dt_FimServico
            cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)), // dt_LimiteInicial
            cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)), // dt_LimiteFinal
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ds_TipoLocalizacao
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ds_CidadeCompleta
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tp_FotoTirada
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // Distancia
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // tp_IntegradoChegada
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tp_IntegradoSaida
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tp_IntegradoInicioServico
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tp_IntegradoFimServico
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // tp_IntegradoLatLong
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // selecionado
            cursor.getLong(offset + 35) // id_Manifesto
        );
        // The new object is returned here without attaching it to the session; attachEntity
        // supplies the session.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ManifestoItem entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column-to-field
        // mapping and null handling as the constructor-based readEntity. Fields stored as NULL are
        // set to null, not left at their old values.
        entity.setId_ManifestoItem(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_DocumentoSistema(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTp_Documento(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNr_Documento(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNr_NotaFiscal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDs_Remetente(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDs_Destinatario(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDs_Endereco(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDs_Bairro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDs_Cidade(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCd_CEP(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNr_Latitude(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setNr_Longitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setKg_Mercadoria(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setQt_Volume(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setVl_NotaFiscal(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setNr_Ordem(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setTp_VolumeLido(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTp_Status(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDt_ChegadaLocal(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setDt_SaidaLocal(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
        entity.setDt_InicioServico(cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)));
        entity.setDt_FimServico(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        entity.setDt_LimiteInicial(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setDt_LimiteFinal(cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)));
        entity.setDs_TipoLocalizacao(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDs_CidadeCompleta(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTp_FotoTirada(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDistancia(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setTp_IntegradoChegada(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTp_IntegradoSaida(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTp_IntegradoInicioServico(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTp_IntegradoFimServico(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTp_IntegradoLatLong(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // getShort(...) != 0 turns the stored integer into a Boolean, so 1 gives true and 0 gives
        // false, while NULL gives null.
        entity.setSelecionado(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        // Read with no isNull check, because the NOT NULL column always holds a value.
        entity.setId_Manifesto(cursor.getLong(offset + 35));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ManifestoItem entity, long rowId) {
        // Called after an insert with SQLite's rowid. Because "_id" is the rowid alias, the rowid
        // is the primary key, and storing it lets later updates and deletes find the same row.
        entity.setId_ManifestoItem(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManifestoItem entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId_ManifestoItem();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ManifestoItem entity) {
        // Unlike getKey, this reads the id straight away, so the entity argument must not be null.
        return entity.getId_ManifestoItem() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows of this table in place.
        return true;
    }
    
    /** Internal query to resolve the "ManifestoItemLista" to-many relationship of Manifesto. */
    public List<ManifestoItem> _queryManifesto_ManifestoItemLista(long id_Manifesto) {
        // The lock covers only the lazy construction, so two threads calling at once cannot both
        // build and assign the cached query.
        synchronized (this) {
            if (manifesto_ManifestoItemListaQuery == null) {
                QueryBuilder<ManifestoItem> queryBuilder = queryBuilder();
                // eq(null) only reserves the single placeholder parameter, index 0, which is
                // filled with the real manifesto id on every call.
                queryBuilder.where(Properties.Id_Manifesto.eq(null));
                manifesto_ManifestoItemListaQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so the setParameter
        // below does not change the parameter seen by another thread using the same cached query.
        Query<ManifestoItem> query = manifesto_ManifestoItemListaQuery.forCurrentThread();
        // Index 0 is the only where-clause parameter, set to the manifesto id being looked up.
        query.setParameter(0, id_Manifesto);
        // Returns every row whose ID__MANIFESTO equals the given id, or an empty list when none
        // match. No ordering is set, so the row order is whatever SQLite returns.
        return query.list();
    }

}
