package com.br.ellenia.Entities;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity(nameInDb = "ManifestoItemOcorrencia")
public class ManifestoItemOcorrencia implements IBaseClass {

    public ManifestoItemOcorrencia() {
    }


    @Id
    public Long id_ManifestoItemOcorrencia;
    public Long id_Cliente;
    public Long id_Manifesto;
    public Long id_ManifestoItem;
    public Long id_ManifestoNotaFiscal;
    public Long id_OcorrenciaSistema;
    public String cd_Ocorrencia;
    public String ds_Ocorrencia;
    public Date dt_Ocorrencia;
    public String hr_Ocorrencia;
    public String ds_Recebedor;
    public String ds_DocumentoRecebedor;
    public String cm_Entrega;
    public Double nr_Latitude;
    public Double nr_Longitude;
    public String tp_Integrado;
    public String tp_BaixarEntrega;
    @Transient
    public Date dt_ProtocoloIntegracao;
    @Transient
    public String ds_ProtocoloIntegracao;

    @Generated(hash = 1309355806)
    public ManifestoItemOcorrencia(Long id_ManifestoItemOcorrencia, Long id_Cliente, Long id_Manifesto,
                                   Long id_ManifestoItem, Long id_ManifestoNotaFiscal, Long id_OcorrenciaSistema, String cd_Ocorrencia,
                                   String ds_Ocorrencia, Date dt_Ocorrencia, String hr_Ocorrencia, String ds_Recebedor,
                                   String ds_DocumentoRecebedor, String cm_Entrega, Double nr_Latitude, Double nr_Longitude,
                                   String tp_Integrado, String tp_BaixarEntrega) {
        this.id_ManifestoItemOcorrencia = id_ManifestoItemOcorrencia;
        this.id_Cliente = id_Cliente;
        this.id_Manifesto = id_Manifesto;
        this.id_ManifestoItem = id_ManifestoItem;
        this.id_ManifestoNotaFiscal = id_ManifestoNotaFiscal;
        this.id_OcorrenciaSistema = id_OcorrenciaSistema;
        this.cd_Ocorrencia = cd_Ocorrencia;
        this.ds_Ocorrencia = ds_Ocorrencia;
        this.dt_Ocorrencia = dt_Ocorrencia;
        this.hr_Ocorrencia = hr_Ocorrencia;
        this.ds_Recebedor = ds_Recebedor;
        this.ds_DocumentoRecebedor = ds_DocumentoRecebedor;
        this.cm_Entrega = cm_Entrega;
        this.nr_Latitude = nr_Latitude;
        this.nr_Longitude = nr_Longitude;
        this.tp_Integrado = tp_Integrado;
        this.tp_BaixarEntrega = tp_BaixarEntrega;
    }

    public Long getId_ManifestoItemOcorrencia() {
        return id_ManifestoItemOcorrencia;
    }

    public void setId_ManifestoItemOcorrencia(Long id_ManifestoItemOcorrencia) {
        this.id_ManifestoItemOcorrencia = id_ManifestoItemOcorrencia;
    }

    public Long getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public Long getId_Manifesto() {
        return id_Manifesto;
    }

    public void setId_Manifesto(Long id_Manifesto) {
        this.id_Manifesto = id_Manifesto;
    }

    public Long getId_ManifestoItem() {
        return id_ManifestoItem;
    }

    public void setId_ManifestoItem(Long id_ManifestoItem) {
        this.id_ManifestoItem = id_ManifestoItem;
    }

    public Long getId_ManifestoNotaFiscal() {
        return id_ManifestoNotaFiscal;
    }

    public void setId_ManifestoNotaFiscal(Long id_ManifestoNotaFiscal) {
        this.id_ManifestoNotaFiscal = id_ManifestoNotaFiscal;
    }

    public Long getId_OcorrenciaSistema() {
        return id_OcorrenciaSistema;
    }

    public void setId_OcorrenciaSistema(Long id_OcorrenciaSistema) {
        this.id_OcorrenciaSistema = id_OcorrenciaSistema;
    }

    public String getCd_Ocorrencia() {
        return cd_Ocorrencia;
    }

    public void setCd_Ocorrencia(String cd_Ocorrencia) {
        this.cd_Ocorrencia = cd_Ocorrencia;
    }

    public String getDs_Ocorrencia() {
        return ds_Ocorrencia;
    }

    public void setDs_Ocorrencia(String ds_Ocorrencia) {
        this.ds_Ocorrencia = ds_Ocorrencia;
    }

    public Date getDt_Ocorrencia() {
        return dt_Ocorrencia;
    }

    public void setDt_Ocorrencia(Date dt_Ocorrencia) {
        this.dt_Ocorrencia = dt_Ocorrencia;
    }

    public String getHr_Ocorrencia() {
        return hr_Ocorrencia;
    }

    public void setHr_Ocorrencia(String hr_Ocorrencia) {
        this.hr_Ocorrencia = hr_Ocorrencia;
    }

    public String getDs_Recebedor() {
        return ds_Recebedor;
    }

    public void setDs_Recebedor(String ds_Recebedor) {
        this.ds_Recebedor = ds_Recebedor;
    }

    public String getDs_DocumentoRecebedor() {
        return ds_DocumentoRecebedor;
    }

    public void setDs_DocumentoRecebedor(String ds_DocumentoRecebedor) {
        this.ds_DocumentoRecebedor = ds_DocumentoRecebedor;
    }

    public String getCm_Entrega() {
        return cm_Entrega;
    }

    public void setCm_Entrega(String cm_Entrega) {
        this.cm_Entrega = cm_Entrega;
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

    public String getTp_Integrado() {
        return tp_Integrado;
    }

    public void setTp_Integrado(String tp_Integrado) {
        this.tp_Integrado = tp_Integrado;
    }

    public String getTp_BaixarEntrega() {
        return tp_BaixarEntrega;
    }

    public void setTp_BaixarEntrega(String tp_BaixarEntrega) {
        this.tp_BaixarEntrega = tp_BaixarEntrega;
    }

    @ToOne(joinProperty = "id_ManifestoItem")
    public ManifestoItem ManifestoItem;


    @Generated(hash = 98606093)
    private transient Long ManifestoItem__resolvedKey;


    /**
     * Used to resolve relations
     */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;


    /**
     * Used for active entity operations.
     */
    @Generated(hash = 1029706369)
    private transient ManifestoItemOcorrenciaDao myDao;


    /** To-one relationship, resolved on first access. */
    @Generated(hash = 580769349)
    public ManifestoItem getManifestoItem() {
        Long __key = this.id_ManifestoItem;
        if (ManifestoItem__resolvedKey == null
                || !ManifestoItem__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ManifestoItemDao targetDao = daoSession.getManifestoItemDao();
            ManifestoItem ManifestoItemNew = targetDao.load(__key);
            synchronized (this) {
                ManifestoItem = ManifestoItemNew;
                ManifestoItem__resolvedKey = __key;
            }
        }
        return ManifestoItem;
    }


    @Generated(hash = 469765959)
    public void setManifestoItem(ManifestoItem ManifestoItem) {
        synchronized (this) {
            this.ManifestoItem = ManifestoItem;
            id_ManifestoItem = ManifestoItem == null ? null : ManifestoItem.getId_ManifestoItem();
            ManifestoItem__resolvedKey = id_ManifestoItem;
        }
    }


    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }


    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }


    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1420343580)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getManifestoItemOcorrenciaDao() : null;
    }
}
