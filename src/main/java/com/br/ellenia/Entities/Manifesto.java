/*
 * Holds one manifest row with its 19 columns as nullable fields, plus a lazily loaded list of its
 * ManifestoItem rows. The DAO attaches a DaoSession through __setDaoSession. getManifestoItemLista
 * then uses that session's ManifestoItemDao to query items by id_Manifesto, and it caches the
 * result until resetManifestoItemLista clears it. An entity built by hand and never attached
 * cannot load its items.
 */
package com.br.ellenia.Entities;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "MANIFESTO"; its items are the ManifestoItem rows whose id_Manifesto is this id_Manifesto.
 */
public class Manifesto implements IBaseClass {

    /**
     * Key used by getManifestoItemLista for the item query; changing it after the list has been
     * loaded does not reload the list until resetManifestoItemLista is called.
     */
    private Long id_Manifesto;
    private Long id_Cliente;
    private Long id_ManifestoSistema;
    private Date dt_Manifesto;
    private String ds_FilialOrigem;
    private String ds_FilialDestino;
    private Long id_MotoristaSistema;
    private String ds_Motorista;
    private String cd_Placa;
    private String tp_Manifesto;
    private Long qt_TempoEntrega;
    private Date dt_PrevisaoEntrega;
    /**
     * Kept as a plain id; this class resolves no ManifestoItem object from it.
     */
    private Long id_ManifestoItemProximaEntrega;
    private String ds_KMProximaEntrega;
    private String ds_TempoProximaEntrega;
    private Date dt_PrevisaoProximaEntrega;
    private String tp_Agente;
    /**
     * Boxed Double, so an unset distance is null rather than 0.0, and unboxing it without a check
     * throws NullPointerException.
     */
    private Double km_Percorrido;
    private String nr_IDCelular;

    /**
     * Leaves every field null and no session attached, so getManifestoItemLista throws
     * DaoException until the entity is attached.
     */
    public Manifesto() {
    }

    /**
     * Arguments follow the field order above; several neighbours share a type (ds_FilialOrigem and
     * ds_FilialDestino, for instance), so swapping them still compiles.
     */
    public Manifesto(Long id_Manifesto, Long id_Cliente, Long id_ManifestoSistema, Date dt_Manifesto, String ds_FilialOrigem, String ds_FilialDestino, Long id_MotoristaSistema, String ds_Motorista, String cd_Placa, String tp_Manifesto, Long qt_TempoEntrega, Date dt_PrevisaoEntrega, Long id_ManifestoItemProximaEntrega, String ds_KMProximaEntrega, String ds_TempoProximaEntrega, Date dt_PrevisaoProximaEntrega, String tp_Agente, Double km_Percorrido, String nr_IDCelular) {
        this.id_Manifesto = id_Manifesto;
        this.id_Cliente = id_Cliente;
        this.id_ManifestoSistema = id_ManifestoSistema;
        this.dt_Manifesto = dt_Manifesto;
        this.ds_FilialOrigem = ds_FilialOrigem;
        this.ds_FilialDestino = ds_FilialDestino;
        this.id_MotoristaSistema = id_MotoristaSistema;
        this.ds_Motorista = ds_Motorista;
        this.cd_Placa = cd_Placa;
        this.tp_Manifesto = tp_Manifesto;
        this.qt_TempoEntrega = qt_TempoEntrega;
        this.dt_PrevisaoEntrega = dt_PrevisaoEntrega;
        this.id_ManifestoItemProximaEntrega = id_ManifestoItemProximaEntrega;
        this.ds_KMProximaEntrega = ds_KMProximaEntrega;
        this.ds_TempoProximaEntrega = ds_TempoProximaEntrega;
        this.dt_PrevisaoProximaEntrega = dt_PrevisaoProximaEntrega;
        this.tp_Agente = tp_Agente;
        this.km_Percorrido = km_Percorrido;
        this.nr_IDCelular = nr_IDCelular;
    }

    public Long getId_Manifesto() {
        return id_Manifesto;
    }

    /**
     * Does not clear the cached item list, which still holds the items of the previous id.
     */
    public void setId_Manifesto(Long id_Manifesto) {
        this.id_Manifesto = id_Manifesto;
    }

    public Long getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public Long getId_ManifestoSistema() {
        return id_ManifestoSistema;
    }

    public void setId_ManifestoSistema(Long id_ManifestoSistema) {
        this.id_ManifestoSistema = id_ManifestoSistema;
    }

    public Date getDt_Manifesto() {
        return dt_Manifesto;
    }

    public void setDt_Manifesto(Date dt_Manifesto) {
        this.dt_Manifesto = dt_Manifesto;
    }

    public String getDs_FilialOrigem() {
        return ds_FilialOrigem;
    }

    public void setDs_FilialOrigem(String ds_FilialOrigem) {
        this.ds_FilialOrigem = ds_FilialOrigem;
    }

    public String getDs_FilialDestino() {
        return ds_FilialDestino;
    }

    public void setDs_FilialDestino(String ds_FilialDestino) {
        this.ds_FilialDestino = ds_FilialDestino;
    }

    public Long getId_MotoristaSistema() {
        return id_MotoristaSistema;
    }

    public void setId_MotoristaSistema(Long id_MotoristaSistema) {
        this.id_MotoristaSistema = id_MotoristaSistema;
    }

    public String getDs_Motorista() {
        return ds_Motorista;
    }

    public void setDs_Motorista(String ds_Motorista) {
        this.ds_Motorista = ds_Motorista;
    }

    public String getCd_Placa() {
        return cd_Placa;
    }

    public void setCd_Placa(String cd_Placa) {
        this.cd_Placa = cd_Placa;
    }

    public String getTp_Manifesto() {
        return tp_Manifesto;
    }

    public void setTp_Manifesto(String tp_Manifesto) {
        this.tp_Manifesto = tp_Manifesto;
    }

    public Long getQt_TempoEntrega() {
        return qt_TempoEntrega;
    }

    public void setQt_TempoEntrega(Long qt_TempoEntrega) {
        this.qt_TempoEntrega = qt_TempoEntrega;
    }

    public Date getDt_PrevisaoEntrega() {
        return dt_PrevisaoEntrega;
    }

    public void setDt_PrevisaoEntrega(Date dt_PrevisaoEntrega) {
        this.dt_PrevisaoEntrega = dt_PrevisaoEntrega;
    }

    public Long getId_ManifestoItemProximaEntrega() {
        return id_ManifestoItemProximaEntrega;
    }

    public void setId_ManifestoItemProximaEntrega(Long id_ManifestoItemProximaEntrega) {
        this.id_ManifestoItemProximaEntrega = id_ManifestoItemProximaEntrega;
    }

    public String getDs_KMProximaEntrega() {
        return ds_KMProximaEntrega;
    }

    public void setDs_KMProximaEntrega(String ds_KMProximaEntrega) {
        this.ds_KMProximaEntrega = ds_KMProximaEntrega;
    }

    public String getDs_TempoProximaEntrega() {
        return ds_TempoProximaEntrega;
    }

    public void setDs_TempoProximaEntrega(String ds_TempoProximaEntrega) {
        this.ds_TempoProximaEntrega = ds_TempoProximaEntrega;
    }

    public Date getDt_PrevisaoProximaEntrega() {
        return dt_PrevisaoProximaEntrega;
    }

    public void setDt_PrevisaoProximaEntrega(Date dt_PrevisaoProximaEntrega) {
        this.dt_PrevisaoProximaEntrega = dt_PrevisaoProximaEntrega;
    }

    public String getTp_Agente() {
        return tp_Agente;
    }

    public void setTp_Agente(String tp_Agente) {
        this.tp_Agente = tp_Agente;
    }

    public Double getKm_Percorrido() {
        return km_Percorrido;
    }

    public void setKm_Percorrido(Double km_Percorrido) {
        this.km_Percorrido = km_Percorrido;
    }

    public String getNr_IDCelular() {
        return nr_IDCelular;
    }

    public void setNr_IDCelular(String nr_IDCelular) {
        this.nr_IDCelular = nr_IDCelular;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    private List<ManifestoItem> ManifestoItemLista;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ManifestoItem> getManifestoItemLista() {
        // Unlocked fast path: once the list is cached it is returned without a query, even if the
        // item table has changed since.
        if (ManifestoItemLista == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached by an entity that never went through __setDaoSession, such as one made
                // with a constructor, or one whose transient session was lost in Java
                // serialization.
                throw new DaoException("Entity is detached from DAO context");
            }
            ManifestoItemDao targetDao = daoSession.getManifestoItemDao();
            // The query runs outside the lock, so two threads can both query; only the first to
            // reach the synchronized block keeps its result.
            List<ManifestoItem> ManifestoItemListaNew = targetDao._queryManifesto_ManifestoItemLista(id_Manifesto);
            synchronized (this) {
                // This second check stops a later thread from replacing a list that another thread
                // already stored, so every caller ends up sharing one instance.
                if (ManifestoItemLista == null) {
                    ManifestoItemLista = ManifestoItemListaNew;
                }
            }
        }
        // Returns the cached list itself, not a copy.
        return ManifestoItemLista;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetManifestoItemLista() {
        // Synchronized on this, the same lock the getter uses, so a reset cannot interleave with
        // the getter's store.
        ManifestoItemLista = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stored in a transient field, so it does not survive Java serialization.
        this.daoSession = daoSession;
    }
}
