/*
 * Holds one system log record as sixteen nullable fields: ids of the related user, client, driver,
 * manifest and manifest item, plus a timestamp, level, message, device and version data and an
 * integration flag. LogSistemaDao moves these fields to and from the LOG_SISTEMA table. It builds
 * new objects with the full constructor when reading rows, fills existing ones through the
 * setters, and reads every field back through the getters when binding an insert or update. No
 * field is checked or derived here, so any value, including null, is stored exactly as given.
 */
package com.br.ellenia.Entities;

import java.util.Date;

/**
 * IBaseClass declares no members, so implementing it adds no behaviour and only marks the type as
 * a persisted entity.
 */
public class LogSistema implements IBaseClass {

    /**
     * Primary key mapped to the "_id" column; it stays null for a record that has not been
     * inserted yet, and LogSistemaDao.updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private Long id_Usuario;
    private Long id_Cliente;
    private Long id_Motorista;
    private Long id_Manifesto;
    private Long id_ManifestoItem;
    private String ds_ListaManifestoItem;
    /**
     * Saved as epoch milliseconds, so only the instant survives a round trip: new Date(1000) is
     * stored as 1000 and read back as new Date(1000).
     */
    private Date dt_Log;
    private String ds_Level;
    private String tp_Usuario;
    private String tp_Sistema;
    private String ds_Mensagem;
    private String ds_Dispositivo;
    private Long nr_VersaoSistema;
    private String ds_VersaoAndroid;
    private String tp_Integrado;

    /**
     * Parameter order must match the column order 0 to 15 that LogSistemaDao.readEntity passes
     * positionally; many neighbours share a type (six Longs in a row), so swapping two would
     * compile and silently put values in the wrong fields.
     */
    public LogSistema(Long id, Long id_Usuario, Long id_Cliente, Long id_Motorista,
            Long id_Manifesto, Long id_ManifestoItem, String ds_ListaManifestoItem,
            Date dt_Log, String ds_Level, String tp_Usuario, String tp_Sistema,
            String ds_Mensagem, String ds_Dispositivo, Long nr_VersaoSistema,
            String ds_VersaoAndroid, String tp_Integrado) {
        this.id = id;
        this.id_Usuario = id_Usuario;
        this.id_Cliente = id_Cliente;
        this.id_Motorista = id_Motorista;
        this.id_Manifesto = id_Manifesto;
        this.id_ManifestoItem = id_ManifestoItem;
        this.ds_ListaManifestoItem = ds_ListaManifestoItem;
        this.dt_Log = dt_Log;
        this.ds_Level = ds_Level;
        this.tp_Usuario = tp_Usuario;
        this.tp_Sistema = tp_Sistema;
        this.ds_Mensagem = ds_Mensagem;
        this.ds_Dispositivo = ds_Dispositivo;
        this.nr_VersaoSistema = nr_VersaoSistema;
        this.ds_VersaoAndroid = ds_VersaoAndroid;
        this.tp_Integrado = tp_Integrado;
    }

    /**
     * Leaves every field null, including id, so an object built this way counts as unsaved until
     * the DAO assigns its key.
     */
    public LogSistema() {
    }



    public Long getId() {
        return this.id;
    }

    /**
     * Also called by LogSistemaDao.updateKeyAfterInsert, which is how an inserted record learns
     * its row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId_Usuario() {
        return this.id_Usuario;
    }

    public void setId_Usuario(Long id_Usuario) {
        this.id_Usuario = id_Usuario;
    }

    public Long getId_Cliente() {
        return this.id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public Long getId_Motorista() {
        return this.id_Motorista;
    }

    public void setId_Motorista(Long id_Motorista) {
        this.id_Motorista = id_Motorista;
    }

    public Long getId_Manifesto() {
        return this.id_Manifesto;
    }

    public void setId_Manifesto(Long id_Manifesto) {
        this.id_Manifesto = id_Manifesto;
    }

    public Long getId_ManifestoItem() {
        return this.id_ManifestoItem;
    }

    public void setId_ManifestoItem(Long id_ManifestoItem) {
        this.id_ManifestoItem = id_ManifestoItem;
    }

    public String getDs_ListaManifestoItem() {
        return this.ds_ListaManifestoItem;
    }

    public void setDs_ListaManifestoItem(String ds_ListaManifestoItem) {
        this.ds_ListaManifestoItem = ds_ListaManifestoItem;
    }

    public Date getDt_Log() {
        return this.dt_Log;
    }

    /**
     * Keeps the caller's Date reference as is, so changing that Date later also changes this
     * record's timestamp before it is saved.
     */
    public void setDt_Log(Date dt_Log) {
        this.dt_Log = dt_Log;
    }

    public String getDs_Level() {
        return this.ds_Level;
    }

    public void setDs_Level(String ds_Level) {
        this.ds_Level = ds_Level;
    }

    public String getTp_Usuario() {
        return this.tp_Usuario;
    }

    public void setTp_Usuario(String tp_Usuario) {
        this.tp_Usuario = tp_Usuario;
    }

    public String getTp_Sistema() {
        return this.tp_Sistema;
    }

    public void setTp_Sistema(String tp_Sistema) {
        this.tp_Sistema = tp_Sistema;
    }

    public String getDs_Mensagem() {
        return this.ds_Mensagem;
    }

    public void setDs_Mensagem(String ds_Mensagem) {
        this.ds_Mensagem = ds_Mensagem;
    }

    public String getDs_Dispositivo() {
        return this.ds_Dispositivo;
    }

    public void setDs_Dispositivo(String ds_Dispositivo) {
        this.ds_Dispositivo = ds_Dispositivo;
    }

    public Long getNr_VersaoSistema() {
        return this.nr_VersaoSistema;
    }

    public void setNr_VersaoSistema(Long nr_VersaoSistema) {
        this.nr_VersaoSistema = nr_VersaoSistema;
    }

    public String getDs_VersaoAndroid() {
        return this.ds_VersaoAndroid;
    }

    public void setDs_VersaoAndroid(String ds_VersaoAndroid) {
        this.ds_VersaoAndroid = ds_VersaoAndroid;
    }

    public String getTp_Integrado() {
        return this.tp_Integrado;
    }

    public void setTp_Integrado(String tp_Integrado) {
        this.tp_Integrado = tp_Integrado;
    }
}
