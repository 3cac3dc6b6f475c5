/*
 * Builds and owns the data-access objects for thirteen entity tables over one Database, giving
 * each its own copy of a shared table configuration. The constructor takes prepared DaoConfig
 * objects keyed by DAO class, clones each, attaches an identity scope of the requested type,
 * creates the DAO with this session, and registers it against its entity class. That registration
 * lets the generic methods inherited from AbstractDaoSession route an entity to its DAO. clear()
 * empties the identity scope of every clone, and the getters hand out the same DAO instances for
 * the session's lifetime.
 */
package com.br.ellenia.Entities;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each with its own cloned config and identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the shared configs. Each holds the identity scope its DAO caches
     * entities in, and clear() reaches those caches through these fields.
     */
    private final DaoConfig configuracaoClienteDaoConfig;
    private final DaoConfig fotoDaoConfig;
    private final DaoConfig logSistemaDaoConfig;
    private final DaoConfig manifestoDaoConfig;
    private final DaoConfig manifestoItemDaoConfig;
    private final DaoConfig manifestoItemOcorrenciaDaoConfig;
    private final DaoConfig manifestoItemVolumeDaoConfig;
    private final DaoConfig manifestoLocalizacaoDaoConfig;
    private final DaoConfig manifestoNotaFiscalDaoConfig;
    private final DaoConfig mensagemDaoConfig;
    private final DaoConfig ocorrenciaDaoConfig;
    private final DaoConfig pontoInteresseDaoConfig;
    private final DaoConfig usuarioDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and returned unchanged by the getters, so
     * all callers share the same instance and its cache.
     */
    private final ConfiguracaoClienteDao configuracaoClienteDao;
    private final FotoDao fotoDao;
    private final LogSistemaDao logSistemaDao;
    private final ManifestoDao manifestoDao;
    private final ManifestoItemDao manifestoItemDao;
    private final ManifestoItemOcorrenciaDao manifestoItemOcorrenciaDao;
    private final ManifestoItemVolumeDao manifestoItemVolumeDao;
    private final ManifestoLocalizacaoDao manifestoLocalizacaoDao;
    private final ManifestoNotaFiscalDao manifestoNotaFiscalDao;
    private final MensagemDao mensagemDao;
    private final OcorrenciaDao ocorrenciaDao;
    private final PontoInteresseDao pontoInteresseDao;
    private final UsuarioDao usuarioDao;

    /**
     * daoConfigMap must hold an entry for each of the thirteen DAO classes. A missing key makes
     * get return null, and the following clone() then throws NullPointerException before the
     * session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps identity scopes apart: two sessions built from the same map each get their
        // own cache instead of sharing the map's config object. The scope type decides whether
        // loaded entities are cached by key.
        configuracaoClienteDaoConfig = daoConfigMap.get(ConfiguracaoClienteDao.class).clone();
        configuracaoClienteDaoConfig.initIdentityScope(type);

        fotoDaoConfig = daoConfigMap.get(FotoDao.class).clone();
        fotoDaoConfig.initIdentityScope(type);

        logSistemaDaoConfig = daoConfigMap.get(LogSistemaDao.class).clone();
        logSistemaDaoConfig.initIdentityScope(type);

        manifestoDaoConfig = daoConfigMap.get(ManifestoDao.class).clone();
        manifestoDaoConfig.initIdentityScope(type);

        manifestoItemDaoConfig = daoConfigMap.get(ManifestoItemDao.class).clone();
        manifestoItemDaoConfig.initIdentityScope(type);

        manifestoItemOcorrenciaDaoConfig = daoConfigMap.get(ManifestoItemOcorrenciaDao.class).clone();
        manifestoItemOcorrenciaDaoConfig.initIdentityScope(type);

        manifestoItemVolumeDaoConfig = daoConfigMap.get(ManifestoItemVolumeDao.class).clone();
        manifestoItemVolumeDaoConfig.initIdentityScope(type);

        manifestoLocalizacaoDaoConfig = daoConfigMap.get(ManifestoLocalizacaoDao.class).clone();
        manifestoLocalizacaoDaoConfig.initIdentityScope(type);

        manifestoNotaFiscalDaoConfig = daoConfigMap.get(ManifestoNotaFiscalDao.class).clone();
        manifestoNotaFiscalDaoConfig.initIdentityScope(type);

        mensagemDaoConfig = daoConfigMap.get(MensagemDao.class).clone();
        mensagemDaoConfig.initIdentityScope(type);

        ocorrenciaDaoConfig = daoConfigMap.get(OcorrenciaDao.class).clone();
        ocorrenciaDaoConfig.initIdentityScope(type);

        pontoInteresseDaoConfig = daoConfigMap.get(PontoInteresseDao.class).clone();
        pontoInteresseDaoConfig.initIdentityScope(type);

        usuarioDaoConfig = daoConfigMap.get(UsuarioDao.class).clone();
        usuarioDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope set up, because each DAO is
        // handed its config at construction.
        configuracaoClienteDao = new ConfiguracaoClienteDao(configuracaoClienteDaoConfig, this);
        fotoDao = new FotoDao(fotoDaoConfig, this);
        logSistemaDao = new LogSistemaDao(logSistemaDaoConfig, this);
        manifestoDao = new ManifestoDao(manifestoDaoConfig, this);
        manifestoItemDao = new ManifestoItemDao(manifestoItemDaoConfig, this);
        manifestoItemOcorrenciaDao = new ManifestoItemOcorrenciaDao(manifestoItemOcorrenciaDaoConfig, this);
        manifestoItemVolumeDao = new ManifestoItemVolumeDao(manifestoItemVolumeDaoConfig, this);
        manifestoLocalizacaoDao = new ManifestoLocalizacaoDao(manifestoLocalizacaoDaoConfig, this);
        manifestoNotaFiscalDao = new ManifestoNotaFiscalDao(manifestoNotaFiscalDaoConfig, this);
        mensagemDao = new MensagemDao(mensagemDaoConfig, this);
        ocorrenciaDao = new OcorrenciaDao(ocorrenciaDaoConfig, this);
        pontoInteresseDao = new PontoInteresseDao(pontoInteresseDaoConfig, this);
        usuarioDao = new UsuarioDao(usuarioDaoConfig, this);

        // Each entity class is mapped to its DAO, so the session's generic calls such as insert or
        // load can find the right DAO from an entity object or class alone. An unregistered entity
        // class would have no DAO to route to.
        registerDao(ConfiguracaoCliente.class, configuracaoClienteDao);
        registerDao(Foto.class, fotoDao);
        registerDao(LogSistema.class, logSistemaDao);
        registerDao(Manifesto.class, manifestoDao);
        registerDao(ManifestoItem.class, manifestoItemDao);
        registerDao(ManifestoItemOcorrencia.class, manifestoItemOcorrenciaDao);
        registerDao(ManifestoItemVolume.class, manifestoItemVolumeDao);
        registerDao(ManifestoLocalizacao.class, manifestoLocalizacaoDao);
        registerDao(ManifestoNotaFiscal.class, manifestoNotaFiscalDao);
        registerDao(Mensagem.class, mensagemDao);
        registerDao(Ocorrencia.class, ocorrenciaDao);
        registerDao(PontoInteresse.class, pontoInteresseDao);
        registerDao(Usuario.class, usuarioDao);
    }
    
    /**
     * Empties the identity scope of all thirteen configs, so later loads build fresh objects from
     * the database rather than returning cached ones. Entity objects that callers already hold are
     * not changed.
     */
    public void clear() {
        configuracaoClienteDaoConfig.clearIdentityScope();
        fotoDaoConfig.clearIdentityScope();
        logSistemaDaoConfig.clearIdentityScope();
        manifestoDaoConfig.clearIdentityScope();
        manifestoItemDaoConfig.clearIdentityScope();
        manifestoItemOcorrenciaDaoConfig.clearIdentityScope();
        manifestoItemVolumeDaoConfig.clearIdentityScope();
        manifestoLocalizacaoDaoConfig.clearIdentityScope();
        manifestoNotaFiscalDaoConfig.clearIdentityScope();
        mensagemDaoConfig.clearIdentityScope();
        ocorrenciaDaoConfig.clearIdentityScope();
        pontoInteresseDaoConfig.clearIdentityScope();
        usuarioDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter only returns the DAO built in the constructor; none creates anything or touches
     * the database.
     */
    public ConfiguracaoClienteDao getConfiguracaoClienteDao() {
        return configuracaoClienteDao;
    }

    public FotoDao getFotoDao() {
        return fotoDao;
    }

    public LogSistemaDao getLogSistemaDao() {
        return logSistemaDao;
    }

    public ManifestoDao getManifestoDao() {
        return manifestoDao;
    }

    public ManifestoItemDao getManifestoItemDao() {
        return manifestoItemDao;
    }

    public ManifestoItemOcorrenciaDao getManifestoItemOcorrenciaDao() {
        return manifestoItemOcorrenciaDao;
    }

    public ManifestoItemVolumeDao getManifestoItemVolumeDao() {
        return manifestoItemVolumeDao;
    }

    public ManifestoLocalizacaoDao getManifestoLocalizacaoDao() {
        return manifestoLocalizacaoDao;
    }

    public ManifestoNotaFiscalDao getManifestoNotaFiscalDao() {
        return manifestoNotaFiscalDao;
    }

    public MensagemDao getMensagemDao() {
        return mensagemDao;
    }

    public OcorrenciaDao getOcorrenciaDao() {
        return ocorrenciaDao;
    }

    public PontoInteresseDao getPontoInteresseDao() {
        return pontoInteresseDao;
    }

    public UsuarioDao getUsuarioDao() {
        return usuarioDao;
    }

}
