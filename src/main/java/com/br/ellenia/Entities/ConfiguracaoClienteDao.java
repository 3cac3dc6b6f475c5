/*
 * Maps ConfiguracaoCliente to the CONFIGURACAO_CLIENTE table for greenDAO through 19 properties,
 * one per column, with id_Cliente stored in "_id". createTable and dropTable manage the schema.
 * Both bindValues forms copy an entity into statement parameters 1 to 19 in property order, and
 * both readEntity forms read the same columns back from a cursor starting at an offset. Every
 * field is a nullable wrapper: a null field is left unbound and stored as SQL NULL, and a NULL
 * column reads back as null. The column order in createTable, the ordinals, the bind indexes and
 * the cursor indexes must all stay aligned.
 */
package com.br.ellenia.Entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONFIGURACAO_CLIENTE".
 * Keyed by id_Cliente, so each company has one row, loaded by the company id.
*/
public class ConfiguracaoClienteDao extends AbstractDao<ConfiguracaoCliente, Long> {

    /**
     * Matches the quoted name written out in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "CONFIGURACAO_CLIENTE";

    /**
     * Properties of entity ConfiguracaoCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the cursor index added to offset in readEntity, and ordinal + 1 is the
         * parameter index in bindValues. Only Id_Cliente has the key flag, and it uses the column
         * "_id".
         */
        public final static Property Id_Cliente = new Property(0, Long.class, "id_Cliente", true, "_id");
        /**
         * Column names come from the field name with its underscore doubled and each new word
         * marked by one underscore, so id_OcorrenciaPadraoEntrega becomes
         * ID__OCORRENCIA_PADRAO_ENTREGA. A run of capitals stays joined, so ds_EnderecoAPICliente
         * becomes DS__ENDERECO_APICLIENTE.
         */
        public final static Property Id_OcorrenciaPadraoEntrega = new Property(1, Long.class, "id_OcorrenciaPadraoEntrega", false, "ID__OCORRENCIA_PADRAO_ENTREGA");
        public final static Property Id_OcorrenciaPadraoTransferencia = new Property(2, Long.class, "id_OcorrenciaPadraoTransferencia", false, "ID__OCORRENCIA_PADRAO_TRANSFERENCIA");
        public final static Property Ds_Cliente = new Property(3, String.class, "ds_Cliente", false, "DS__CLIENTE");
        public final static Property Ds_Senha = new Property(4, String.class, "ds_Senha", false, "DS__SENHA");
        /**
         * Fields typed Long are stored in INTEGER columns and fields typed String in TEXT columns,
         * as createTable declares.
         */
        public final static Property Qt_TempoAtualizacaoPosicao = new Property(5, Long.class, "qt_TempoAtualizacaoPosicao", false, "QT__TEMPO_ATUALIZACAO_POSICAO");
        public final static Property Qt_RaioAvisoProximidade = new Property(6, Long.class, "qt_RaioAvisoProximidade", false, "QT__RAIO_AVISO_PROXIMIDADE");
        public final static Property Tp_CapturarFoto = new Property(7, String.class, "tp_CapturarFoto", false, "TP__CAPTURAR_FOTO");
        public final static Property Tp_LeituraVolume = new Property(8, String.class, "tp_LeituraVolume", false, "TP__LEITURA_VOLUME");
        public final static Property Tp_PariarLeitorPorServico = new Property(9, String.class, "tp_PariarLeitorPorServico", false, "TP__PARIAR_LEITOR_POR_SERVICO");
        public final static Property Tp_CalcularProximaEntrega = new Property(10, String.class, "tp_CalcularProximaEntrega", false, "TP__CALCULAR_PROXIMA_ENTREGA");
        public final static Property Qt_RaioBaixa = new Property(11, Long.class, "qt_RaioBaixa", false, "QT__RAIO_BAIXA");
        public final static Property Tp_ControlaEntradaSaida = new Property(12, String.class, "tp_ControlaEntradaSaida", false, "TP__CONTROLA_ENTRADA_SAIDA");
        public final static Property Tp_ControlaServico = new Property(13, String.class, "tp_ControlaServico", false, "TP__CONTROLA_SERVICO");
        public final static Property Ds_EnderecoAPICliente = new Property(14, String.class, "ds_EnderecoAPICliente", false, "DS__ENDERECO_APICLIENTE");
        public final static Property Tp_IntegrarOKEntrega = new Property(15, String.class, "tp_IntegrarOKEntrega", false, "TP__INTEGRAR_OKENTREGA");
        public final static Property Tp_ObrigarBaixa = new Property(16, String.class, "tp_ObrigarBaixa", false, "TP__OBRIGAR_BAIXA");
        public final static Property Tp_ObrigarAssinatura = new Property(17, String.class, "tp_ObrigarAssinatura", false, "TP__OBRIGAR_ASSINATURA");
        public final static Property Tp_ObrigarDadosRecebedor = new Property(18, String.class, "tp_ObrigarDadosRecebedor", false, "TP__OBRIGAR_DADOS_RECEBEDOR");
    }


    /**
     * Builds the DAO from its config alone; the constructor below also passes the DaoSession that
     * holds it on to AbstractDao.
     */
    public ConfiguracaoClienteDao(DaoConfig config) {
        super(config);
    }
    
    public ConfiguracaoClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite rowid, so a row inserted
        // without an id gets one from SQLite. The column order here is the order in which
        // readEntity reads.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURACAO_CLIENTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_Cliente
                "\"ID__OCORRENCIA_PADRAO_ENTREGA\" INTEGER," + // 1: id_OcorrenciaPadraoEntrega
                "\"ID__OCORRENCIA_PADRAO_TRANSFERENCIA\" INTEGER," + // 2: id_OcorrenciaPadraoTransferencia
                "\"DS__CLIENTE\" TEXT," + // 3: ds_Cliente
                "\"DS__SENHA\" TEXT," + // 4: ds_Senha
                "\"QT__TEMPO_ATUALIZACAO_POSICAO\" INTEGER," + // 5: qt_TempoAtualizacaoPosicao
                "\"QT__RAIO_AVISO_PROXIMIDADE\" INTEGER," + // 6: qt_RaioAvisoProximidade
                "\"TP__CAPTURAR_FOTO\" TEXT," + // 7: tp_CapturarFoto
                "\"TP__LEITURA_VOLUME\" TEXT," + // 8: tp_LeituraVolume
                "\"TP__PARIAR_LEITOR_POR_SERVICO\" TEXT," + // 9: tp_PariarLeitorPorServico
                "\"TP__CALCULAR_PROXIMA_ENTREGA\" TEXT," + // 10: tp_CalcularProximaEntrega
                "\"QT__RAIO_BAIXA\" INTEGER," + // 11: qt_RaioBaixa
                "\"TP__CONTROLA_ENTRADA_SAIDA\" TEXT," + // 12: tp_ControlaEntradaSaida
                "\"TP__CONTROLA_SERVICO\" TEXT," + // 13: tp_ControlaServico
                "\"DS__ENDERECO_APICLIENTE\" TEXT," + // 14: ds_EnderecoAPICliente
                "\"TP__INTEGRAR_OKENTREGA\" TEXT," + // 15: tp_IntegrarOKEntrega
                "\"TP__OBRIGAR_BAIXA\" TEXT," + // 16: tp_ObrigarBaixa
                "\"TP__OBRIGAR_ASSINATURA\" TEXT," + // 17: tp_ObrigarAssinatura
                "\"TP__OBRIGAR_DADOS_RECEBEDOR\" TEXT);"); // 18: tp_ObrigarDadosRecebedor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURACAO_CLIENTE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Each non-null field is bound at its
     * ordinal plus one, using bindLong for Long fields and bindString for String fields.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfiguracaoCliente entity) {
        // Clearing first matters when a statement is reused. Without it, a field that is null now
        // would keep the value bound for the previous entity instead of the NULL an unbound
        // parameter stands for.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which on insert lets SQLite pick the rowid that
        // updateKeyAfterInsert then copies back.
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(1, id_Cliente);
        }
 
        Long id_OcorrenciaPadraoEntrega = entity.getId_OcorrenciaPadraoEntrega();
        if (id_OcorrenciaPadraoEntrega != null) {
            stmt.bindLong(2, id_OcorrenciaPadraoEntrega);
        }
 
        Long id_OcorrenciaPadraoTransferencia = entity.getId_OcorrenciaPadraoTransferencia();
        if (id_OcorrenciaPadraoTransferencia != null) {
            stmt.bindLong(3, id_OcorrenciaPadraoTransferencia);
        }
 
        String ds_Cliente = entity.getDs_Cliente();
        if (ds_Cliente != null) {
            stmt.bindString(4, ds_Cliente);
        }
 
        String ds_Senha = entity.getDs_Senha();
        if (ds_Senha != null) {
            stmt.bindString(5, ds_Senha);
        }
 
        // The null check comes before binding because passing a null Long to bindLong would unbox
        // it and throw.
        Long qt_TempoAtualizacaoPosicao = entity.getQt_TempoAtualizacaoPosicao();
        if (qt_TempoAtualizacaoPosicao != null) {
            stmt.bindLong(6, qt_TempoAtualizacaoPosicao);
        }
 
        Long qt_RaioAvisoProximidade = entity.getQt_RaioAvisoProximidade();
        if (qt_RaioAvisoProximidade != null) {
            stmt.bindLong(7, qt_RaioAvisoProximidade);
        }
 
        String tp_CapturarFoto = entity.getTp_CapturarFoto();
        if (tp_CapturarFoto != null) {
            stmt.bindString(8, tp_CapturarFoto);
        }
 
        String tp_LeituraVolume = entity.getTp_LeituraVolume();
        if (tp_LeituraVolume != null) {
            stmt.bindString(9, tp_LeituraVolume);
        }
 
        String tp_PariarLeitorPorServico = entity.getTp_PariarLeitorPorServico();
        if (tp_PariarLeitorPorServico != null) {
            stmt.bindString(10, tp_PariarLeitorPorServico);
        }
 
        String tp_CalcularProximaEntrega = entity.getTp_CalcularProximaEntrega();
        if (tp_CalcularProximaEntrega != null) {
            stmt.bindString(11, tp_CalcularProximaEntrega);
        }
 
        // qt_RaioBaixa, ordinal 11, binds to parameter 12 and is read back from offset + 11.
        Long qt_RaioBaixa = entity.getQt_RaioBaixa();
        if (qt_RaioBaixa != null) {
            stmt.bindLong(12, qt_RaioBaixa);
        }
 
        String tp_ControlaEntradaSaida = entity.getTp_ControlaEntradaSaida();
        if (tp_ControlaEntradaSaida != null) {
            stmt.bindString(13, tp_ControlaEntradaSaida);
        }
 
        String tp_ControlaServico = entity.getTp_ControlaServico();
        if (tp_ControlaServico != null) {
            stmt.bindString(14, tp_ControlaServico);
        }
 
        String ds_EnderecoAPICliente = entity.getDs_EnderecoAPICliente();
        if (ds_EnderecoAPICliente != null) {
            stmt.bindString(15, ds_EnderecoAPICliente);
        }
 
        String tp_IntegrarOKEntrega = entity.getTp_IntegrarOKEntrega();
        if (tp_IntegrarOKEntrega != null) {
            stmt.bindString(16, tp_IntegrarOKEntrega);
        }
 
        String tp_ObrigarBaixa = entity.getTp_ObrigarBaixa();
        if (tp_ObrigarBaixa != null) {
            stmt.bindString(17, tp_ObrigarBaixa);
        }
 
        String tp_ObrigarAssinatura = entity.getTp_ObrigarAssinatura();
        if (tp_ObrigarAssinatura != null) {
            stmt.bindString(18, tp_ObrigarAssinatura);
        }
 
        // The last column, ordinal 18, is parameter 19: indexes run one above the ordinals because
        // SQL parameters count from 1.
        String tp_ObrigarDadosRecebedor = entity.getTp_ObrigarDadosRecebedor();
        if (tp_ObrigarDadosRecebedor != null) {
            stmt.bindString(19, tp_ObrigarDadosRecebedor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfiguracaoCliente entity) {
        // Uses the same order, indexes and null rules as the DatabaseStatement form above; the two
        // must change together when a column is added or moved.
        stmt.clearBindings();
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(1, id_Cliente);
        }
 
        Long id_OcorrenciaPadraoEntrega = entity.getId_OcorrenciaPadraoEntrega();
        if (id_OcorrenciaPadraoEntrega != null) {
            stmt.bindLong(2, id_OcorrenciaPadraoEntrega);
        }
 
        Long id_OcorrenciaPadraoTransferencia = entity.getId_OcorrenciaPadraoTransferencia();
        if (id_OcorrenciaPadraoTransferencia != null) {
            stmt.bindLong(3, id_OcorrenciaPadraoTransferencia);
        }
 
        String ds_Cliente = entity.getDs_Cliente();
        if (ds_Cliente != null) {
            stmt.bindString(4, ds_Cliente);
        }
 
        String ds_Senha = entity.getDs_Senha();
        if (ds_Senha != null) {
            stmt.bindString(5, ds_Senha);
        }
 
        Long qt_TempoAtualizacaoPosicao = entity.getQt_TempoAtualizacaoPosicao();
        if (qt_TempoAtualizacaoPosicao != null) {
            stmt.bindLong(6, qt_TempoAtualizacaoPosicao);
        }
 
        Long qt_RaioAvisoProximidade = entity.getQt_RaioAvisoProximidade();
        if (qt_RaioAvisoProximidade != null) {
            stmt.bindLong(7, qt_RaioAvisoProximidade);
        }
 
        String tp_CapturarFoto = entity.getTp_CapturarFoto();
        if (tp_CapturarFoto != null) {
            stmt.bindString(8, tp_CapturarFoto);
        }
 
        String tp_LeituraVolume = entity.getTp_LeituraVolume();
        if (tp_LeituraVolume != null) {
            stmt.bindString(9, tp_LeituraVolume);
        }
 
        String tp_PariarLeitorPorServico = entity.getTp_PariarLeitorPorServico();
        if (tp_PariarLeitorPorServico != null) {
            stmt.bindString(10, tp_PariarLeitorPorServico);
        }
 
        String tp_CalcularProximaEntrega = entity.getTp_CalcularProximaEntrega();
        if (tp_CalcularProximaEntrega != null) {
            stmt.bindString(11, tp_CalcularProximaEntrega);
        }
 
        Long qt_RaioBaixa = entity.getQt_RaioBaixa();
        if (qt_RaioBaixa != null) {
            stmt.bindLong(12, qt_RaioBaixa);
        }
 
        String tp_ControlaEntradaSaida = entity.getTp_ControlaEntradaSaida();
        if (tp_ControlaEntradaSaida != null) {
            stmt.bindString(13, tp_ControlaEntradaSaida);
        }
 
        String tp_ControlaServico = entity.getTp_ControlaServico();
        if (tp_ControlaServico != null) {
            stmt.bindString(14, tp_ControlaServico);
        }
 
        String ds_EnderecoAPICliente = entity.getDs_EnderecoAPICliente();
        if (ds_EnderecoAPICliente != null) {
            stmt.bindString(15, ds_EnderecoAPICliente);
        }
 
        String tp_IntegrarOKEntrega = entity.getTp_IntegrarOKEntrega();
        if (tp_IntegrarOKEntrega != null) {
            stmt.bindString(16, tp_IntegrarOKEntrega);
        }
 
        String tp_ObrigarBaixa = entity.getTp_ObrigarBaixa();
        if (tp_ObrigarBaixa != null) {
            stmt.bindString(17, tp_ObrigarBaixa);
        }
 
        String tp_ObrigarAssinatura = entity.getTp_ObrigarAssinatura();
        if (tp_ObrigarAssinatura != null) {
            stmt.bindString(18, tp_ObrigarAssinatura);
        }
 
        String tp_ObrigarDadosRecebedor = entity.getTp_ObrigarDadosRecebedor();
        if (tp_ObrigarDadosRecebedor != null) {
            stmt.bindString(19, tp_ObrigarDadosRecebedor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is the first of
        // them. With offset 0 the key is column 0; with offset 3 it is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConfiguracaoCliente readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position, in ordinal order. Each isNull test keeps a
        // NULL column as null, since getLong on a NULL column yields a number rather than null.
        ConfiguracaoCliente entity = new ConfiguracaoCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_Cliente
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_OcorrenciaPadraoEntrega
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_OcorrenciaPadraoTransferencia
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ds_Cliente
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ds_Senha
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // qt_TempoAtualizacaoPosicao
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // qt_RaioAvisoProximidade
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tp_CapturarFoto
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tp_LeituraVolume
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tp_PariarLeitorPorServico
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tp_CalcularProximaEntrega
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // qt_RaioBaixa
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tp_ControlaEntradaSaida
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tp_ControlaServico
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ds_EnderecoAPICliente
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tp_IntegrarOKEntrega
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tp_ObrigarBaixa
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tp_ObrigarAssinatura
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // tp_ObrigarDadosRecebedor
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConfiguracaoCliente entity, int offset) {
        // Refills an existing entity in place, with the same columns and null handling as the
        // constructor form, replacing every field including the key.
        entity.setId_Cliente(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_OcorrenciaPadraoEntrega(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_OcorrenciaPadraoTransferencia(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDs_Cliente(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDs_Senha(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQt_TempoAtualizacaoPosicao(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setQt_RaioAvisoProximidade(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTp_CapturarFoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTp_LeituraVolume(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTp_PariarLeitorPorServico(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Indexes are offset + ordinal: with offset 0, tp_CalcularProximaEntrega comes from column
        // 10 and qt_RaioBaixa from column 11.
        entity.setTp_CalcularProximaEntrega(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQt_RaioBaixa(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTp_ControlaEntradaSaida(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTp_ControlaServico(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDs_EnderecoAPICliente(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTp_IntegrarOKEntrega(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTp_ObrigarBaixa(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTp_ObrigarAssinatura(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTp_ObrigarDadosRecebedor(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConfiguracaoCliente entity, long rowId) {
        // After an insert, the new rowid becomes the entity's id_Cliente. Since "_id" is the
        // rowid, an entity inserted with id 42 keeps 42, and one inserted with null gets the value
        // SQLite chose.
        entity.setId_Cliente(rowId);
        return rowId;
    }
    
    /**
     * The key is the value held in the "_id" column, that is id_Cliente.
     */
    @Override
    public Long getKey(ConfiguracaoCliente entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId_Cliente();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfiguracaoCliente entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. Only the
        // presence of an id is tested, not whether a row with that id exists.
        return entity.getId_Cliente() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as updateable, so greenDAO allows update calls for it.
        return true;
    }
    
}
