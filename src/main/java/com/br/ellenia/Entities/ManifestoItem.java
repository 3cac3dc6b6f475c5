package com.br.ellenia.Entities;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity(nameInDb = "ManifestoItem")
public class ManifestoItem implements IBaseClass {

    public ManifestoItem() {
    }

    @Id(autoincrement = true)
    private Long id_ManifestoItem;

    private Long id_DocumentoSistema;
    private String tp_Documento;
    private String nr_Documento;
    private String nr_NotaFiscal;
    private String ds_Remetente;
    private String ds_Destinatario;
    private String ds_Endereco;
    private String ds_Bairro;
    private String ds_Cidade;
    private String cd_CEP;
    private Double nr_Latitude;
    private Double nr_Longitude;
    private Double kg_Mercadoria;
    private Long qt_Volume;
    private Double vl_NotaFiscal;
    private Long nr_Ordem;
    private String tp_VolumeLido;
    private String tp_Status;
    private Date dt_ChegadaLocal;
    private Date dt_SaidaLocal;
    private Date dt_InicioServico;
    private Date dt_FimServico;
    private Date dt_LimiteInicial;
    private Date dt_LimiteFinal;
    private String ds_TipoLocalizacao;
    private String ds_CidadeCompleta;
    private String tp_FotoTirada;
    private Double Distancia;
    private String tp_IntegradoChegada;
    private String tp_IntegradoSaida;
    private String tp_IntegradoInicioServico;
    private String tp_IntegradoFimServico;
    private String tp_IntegradoLatLong;
    private Boolean selecionado;
    private long id_Manifesto;

    @Generated(hash = 1408278903)
    public ManifestoItem(Long id_ManifestoItem, Long id_DocumentoSistema,
                         String tp_Documento, String nr_Documento, String nr_NotaFiscal,
                         String ds_Remetente, String ds_Destinatario, String ds_Endereco,
                         String ds_Bairro, String ds_Cidade, String cd_CEP, Double nr_Latitude,
                         Double nr_Longitude, Double kg_Mercadoria, Long qt_Volume,
                         Double vl_NotaFiscal, Long nr_Ordem, String tp_VolumeLido,
                         String tp_Status, Date dt_ChegadaLocal, Date dt_SaidaLocal,
                         Date dt_InicioServico, Date dt_FimServico, Date dt_LimiteInicial,
                         Date dt_LimiteFinal, String ds_TipoLocalizacao, String ds_CidadeCompleta,
                         String tp_FotoTirada, Double Distancia, String tp_IntegradoChegada,
                         String tp_IntegradoSaida, String tp_IntegradoInicioServico,
                         String tp_IntegradoFimServico, String tp_IntegradoLatLong,
                         Boolean selecionado, long id_Manifesto) {
        this.id_ManifestoItem = id_ManifestoItem;
        this.id_DocumentoSistema = id_DocumentoSistema;
        this.tp_Documento = tp_Documento;
        this.nr_Documento = nr_Documento;
        this.nr_NotaFiscal = nr_NotaFiscal;
        this.ds_Remetente = ds_Remetente;
        this.ds_Destinatario = ds_Destinatario;
        this.ds_Endereco = ds_Endereco;
        this.ds_Bairro = ds_Bairro;
        this.ds_Cidade = ds_Cidade;
        this.cd_CEP = cd_CEP;
        this.nr_Latitude = nr_Latitude;
        this.nr_Longitude = nr_Longitude;
        this.kg_Mercadoria = kg_Mercadoria;
        this.qt_Volume = qt_Volume;
        this.vl_NotaFiscal = vl_NotaFiscal;
        this.nr_Ordem = nr_Ordem;
        this.tp_VolumeLido = tp_VolumeLido;
        this.tp_Status = tp_Status;
        this.dt_ChegadaLocal = dt_ChegadaLocal;
        this.dt_SaidaLocal = dt_SaidaLocal;
        this.dt_InicioServico = dt_InicioServico;
        this.dt_FimServico = dt_FimServico;
        this.dt_LimiteInicial = dt_LimiteInicial;
        this.dt_LimiteFinal = dt_LimiteFinal;
        this.ds_TipoLocalizacao = ds_TipoLocalizacao;
        this.ds_CidadeCompleta = ds_CidadeCompleta;
        this.tp_FotoTirada = tp_FotoTirada;
        this.Distancia = Distancia;
        this.tp_IntegradoChegada = tp_IntegradoChegada;
        this.tp_IntegradoSaida = tp_IntegradoSaida;
        this.tp_IntegradoInicioServico = tp_IntegradoInicioServico;
        this.tp_IntegradoFimServico = tp_IntegradoFimServico;
        this.tp_IntegradoLatLong = tp_IntegradoLatLong;
        this.selecionado = selecionado;
        this.id_Manifesto = id_Manifesto;
    }

    public Long getId_ManifestoItem() {
        return id_ManifestoItem;
    }

    public void setId_ManifestoItem(Long id_ManifestoItem) {
        this.id_ManifestoItem = id_ManifestoItem;
    }

    public Long getId_DocumentoSistema() {
        return id_DocumentoSistema;
    }

    public void setId_DocumentoSistema(Long id_DocumentoSistema) {
        this.id_DocumentoSistema = id_DocumentoSistema;
    }

    public String getTp_Documento() {
        return tp_Documento;
    }

    public void setTp_Documento(String tp_Documento) {
        this.tp_Documento = tp_Documento;
    }

    public String getNr_Documento() {
        return nr_Documento;
    }

    public void setNr_Documento(String nr_Documento) {
        this.nr_Documento = nr_Documento;
    }

    public String getNr_NotaFiscal() {
        return nr_NotaFiscal;
    }

    public void setNr_NotaFiscal(String nr_NotaFiscal) {
        this.nr_NotaFiscal = nr_NotaFiscal;
    }

    public String getDs_Remetente() {
        return ds_Remetente;
    }

    public void setDs_Remetente(String ds_Remetente) {
        this.ds_Remetente = ds_Remetente;
    }

    public String getDs_Destinatario() {
        return ds_Destinatario;
    }

    public void setDs_Destinatario(String ds_Destinatario) {
        this.ds_Destinatario = ds_Destinatario;
    }

    public String getDs_Endereco() {
        return ds_Endereco;
    }

    public void setDs_Endereco(String ds_Endereco) {
        this.ds_Endereco = ds_Endereco;
    }

    public String getDs_Bairro() {
        return ds_Bairro;
    }

    public void setDs_Bairro(String ds_Bairro) {
        this.ds_Bairro = ds_Bairro;
    }

    public String getDs_Cidade() {
        return ds_Cidade;
    }

    public void setDs_Cidade(String ds_Cidade) {
        this.ds_Cidade = ds_Cidade;
    }

    public String getCd_CEP() {
        return cd_CEP;
    }

    public void setCd_CEP(String cd_CEP) {
        this.cd_CEP = cd_CEP;
    }

    public Double getNr_Latitude() {
        return nr_Latitude;
    }

    public void setNr_Latitude(Double nr_Latitude) {
        this.nr_Latitude = nr_Latitude;
    }

    public Double getNr_Longitude() {
        return nr_Longitude;
    }

    public void setNr_Longitude(Double nr_Longitude) {
        this.nr_Longitude = nr_Longitude;
    }

    public Double getKg_Mercadoria() {
        return kg_Mercadoria;
    }

    public void setKg_Mercadoria(Double kg_Mercadoria) {
        this.kg_Mercadoria = kg_Mercadoria;
    }

    public Long getQt_Volume() {
        return qt_Volume;
    }

    public void setQt_Volume(Long qt_Volume) {
        this.qt_Volume = qt_Volume;
    }

    public Double getVl_NotaFiscal() {
        return vl_NotaFiscal;
    }

    public void setVl_NotaFiscal(Double vl_NotaFiscal) {
        this.vl_NotaFiscal = vl_NotaFiscal;
    }

    public Long getNr_Ordem() {
        return nr_Ordem;
    }

    public void setNr_Ordem(Long nr_Ordem) {
        this.nr_Ordem = nr_Ordem;
    }

    public String getTp_VolumeLido() {
        return tp_VolumeLido;
    }

    public void setTp_VolumeLido(String tp_VolumeLido) {
        this.tp_VolumeLido = tp_VolumeLido;
    }

    public String getTp_Status() {
        return tp_Status;
    }

    public void setTp_Status(String tp_Status) {
        this.tp_Status = tp_Status;
    }

    public Date getDt_ChegadaLocal() {
        return dt_ChegadaLocal;
    }

    public void setDt_ChegadaLocal(Date dt_ChegadaLocal) {
        this.dt_ChegadaLocal = dt_ChegadaLocal;
    }

    public Date getDt_SaidaLocal() {
        return dt_SaidaLocal;
    }

    public void setDt_SaidaLocal(Date dt_SaidaLocal) {
        this.dt_SaidaLocal = dt_SaidaLocal;
    }

    public Date getDt_InicioServico() {
        return dt_InicioServico;
    }

    public void setDt_InicioServico(Date dt_InicioServico) {
        this.dt_InicioServico = dt_InicioServico;
    }

    public Date getDt_FimServico() {
        return dt_FimServico;
    }

    public void setDt_FimServico(Date dt_FimServico) {
        this.dt_FimServico = dt_FimServico;
    }

    public Date getDt_LimiteInicial() {
        return dt_LimiteInicial;
    }

    public void setDt_LimiteInicial(Date dt_LimiteInicial) {
        this.dt_LimiteInicial = dt_LimiteInicial;
    }

    public Date getDt_LimiteFinal() {
        return dt_LimiteFinal;
    }

    public void setDt_LimiteFinal(Date dt_LimiteFinal) {
        this.dt_LimiteFinal = dt_LimiteFinal;
    }

    public String getDs_TipoLocalizacao() {
        return ds_TipoLocalizacao;
    }

    public void setDs_TipoLocalizacao(String ds_TipoLocalizacao) {
        this.ds_TipoLocalizacao = ds_TipoLocalizacao;
    }

    public String getDs_CidadeCompleta() {
        return ds_CidadeCompleta;
    }

    public void setDs_CidadeCompleta(String ds_CidadeCompleta) {
        this.ds_CidadeCompleta = ds_CidadeCompleta;
    }

    public String getTp_FotoTirada() {
        return tp_FotoTirada;
    }

    public void setTp_FotoTirada(String tp_FotoTirada) {
        this.tp_FotoTirada = tp_FotoTirada;
    }

    public Double getDistancia() {
        return Distancia;
    }

    public void setDistancia(Double distancia) {
        Distancia = distancia;
    }

    public String getTp_IntegradoChegada() {
        return tp_IntegradoChegada;
    }

    public void setTp_IntegradoChegada(String tp_IntegradoChegada) {
        this.tp_IntegradoChegada = tp_IntegradoChegada;
    }

    public String getTp_IntegradoSaida() {
        return tp_IntegradoSaida;
    }

    public void setTp_IntegradoSaida(String tp_IntegradoSaida) {
        this.tp_IntegradoSaida = tp_IntegradoSaida;
    }

    public String getTp_IntegradoInicioServico() {
        return tp_IntegradoInicioServico;
    }

    public void setTp_IntegradoInicioServico(String tp_IntegradoInicioServico) {
        this.tp_IntegradoInicioServico = tp_IntegradoInicioServico;
    }

    public String getTp_IntegradoFimServico() {
        return tp_IntegradoFimServico;
    }

    public void setTp_IntegradoFimServico(String tp_IntegradoFimServico) {
        this.tp_IntegradoFimServico = tp_IntegradoFimServico;
    }

    public String getTp_IntegradoLatLong() {
        return tp_IntegradoLatLong;
    }

    public void setTp_IntegradoLatLong(String tp_IntegradoLatLong) {
        this.tp_IntegradoLatLong = tp_IntegradoLatLong;
    }

    public Boolean getSelecionado() {
        return selecionado;
    }

    public void setSelecionado(Boolean selecionado) {
        this.selecionado = selecionado;
    }

    public long getId_Manifesto() {
        return id_Manifesto;
    }

    public void setId_Manifesto(long id_Manifesto) {
        this.id_Manifesto = id_Manifesto;
    }

    /** Not persisted; filled by the caller. */
    @Transient
    public List<ManifestoItemOcorrencia> ManifestoItemOcorrenciaLista;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @ToMany(referencedJoinProperty = "id_ManifestoItem")
    public List<ManifestoNotaFiscal> ManifestoNotaFiscalLista;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @ToMany(referencedJoinProperty = "id_ManifestoItem")
    public List<ManifestoItemVolume> ManifestoItemVolumelLista;

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 181662728)
    public synchronized void resetManifestoNotaFiscalLista() {
        ManifestoNotaFiscalLista = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1072011393)
    public synchronized void resetManifestoItemVolumelLista() {
        ManifestoItemVolumelLista = null;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 803962695)
    private transient ManifestoItemDao myDao;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated(hash = 176499312)
    public List<ManifestoNotaFiscal> getManifestoNotaFiscalLista() {
        if (ManifestoNotaFiscalLista == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ManifestoNotaFiscalDao targetDao = daoSession.getManifestoNotaFiscalDao();
            List<ManifestoNotaFiscal> ManifestoNotaFiscalListaNew = targetDao
                    ._queryManifestoItem_ManifestoNotaFiscalLista(id_ManifestoItem);
            synchronized (this) {
                if (ManifestoNotaFiscalLista == null) {
                    ManifestoNotaFiscalLista = ManifestoNotaFiscalListaNew;
                }
            }
        }
        return ManifestoNotaFiscalLista;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated(hash = 1718958914)
    public List<ManifestoItemVolume> getManifestoItemVolumelLista() {
        if (ManifestoItemVolumelLista == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ManifestoItemVolumeDao targetDao = daoSession.getManifestoItemVolumeDao();
            List<ManifestoItemVolume> ManifestoItemVolumelListaNew = targetDao
                    ._queryManifestoItem_ManifestoItemVolumelLista(id_ManifestoItem);
            synchronized (this) {
                if (ManifestoItemVolumelLista == null) {
                    ManifestoItemVolumelLista = ManifestoItemVolumelListaNew;
                }
            }
        }
        return ManifestoItemVolumelLista;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1048165932)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getManifestoItemDao() : null;
    }
}
