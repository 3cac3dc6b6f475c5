/*
 * Holds one occurrence record as nine fields, filled either by the full constructor or by the
 * no-argument constructor plus setters, with getBaixarEntrega as the only derived value.
 */
package com.br.ellenia.Entities;

import java.util.Date;

/**
 * Entity mapped to table "OCORRENCIA": one entry of the occurrence catalogue that the company server sends (api/Ocorrencia).
 */
public class Ocorrencia implements IBaseClass {

    /**
     * Boxed Long, like the other two ids, so each can be null until set.
     */
    private Long id_Ocorrencia;
    private Long id_Cliente;
    private Long id_OcorrenciaSistema;
    private String cd_Ocorrencia;
    private String ds_Ocorrencia;
    /**
     * Only this of the three text flags is read in this class.
     */
    private String tp_BaixarEntrega;
    private String tp_ObrigarFotoMobile;
    private String tp_ObrigarObservacao;
    /**
     * Getter and setter pass the same Date object through, so changing it outside changes this
     * entity.
     */
    private Date dt_Gravacao;

    /**
     * Leaves every field null, so getBaixarEntrega returns false until tp_BaixarEntrega is set.
     */
    public Ocorrencia() {
    }

    /**
     * Arguments follow field declaration order; swapping the adjacent Long ids or the adjacent
     * String flags still compiles.
     */
    public Ocorrencia(Long id_Ocorrencia, Long id_Cliente, Long id_OcorrenciaSistema, String cd_Ocorrencia, String ds_Ocorrencia, String tp_BaixarEntrega, String tp_ObrigarFotoMobile, String tp_ObrigarObservacao, Date dt_Gravacao) {
        this.id_Ocorrencia = id_Ocorrencia;
        this.id_Cliente = id_Cliente;
        this.id_OcorrenciaSistema = id_OcorrenciaSistema;
        this.cd_Ocorrencia = cd_Ocorrencia;
        this.ds_Ocorrencia = ds_Ocorrencia;
        this.tp_BaixarEntrega = tp_BaixarEntrega;
        this.tp_ObrigarFotoMobile = tp_ObrigarFotoMobile;
        this.tp_ObrigarObservacao = tp_ObrigarObservacao;
        this.dt_Gravacao = dt_Gravacao;
    }

    public Long getId_Ocorrencia() {
        return id_Ocorrencia;
    }

    public void setId_Ocorrencia(Long id_Ocorrencia) {
        this.id_Ocorrencia = id_Ocorrencia;
    }

    public Long getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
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

    public String getTp_BaixarEntrega() {
        return tp_BaixarEntrega;
    }

    public void setTp_BaixarEntrega(String tp_BaixarEntrega) {
        this.tp_BaixarEntrega = tp_BaixarEntrega;
    }

    public String getTp_ObrigarFotoMobile() {
        return tp_ObrigarFotoMobile;
    }

    public void setTp_ObrigarFotoMobile(String tp_ObrigarFotoMobile) {
        this.tp_ObrigarFotoMobile = tp_ObrigarFotoMobile;
    }

    public String getTp_ObrigarObservacao() {
        return tp_ObrigarObservacao;
    }

    public void setTp_ObrigarObservacao(String tp_ObrigarObservacao) {
        this.tp_ObrigarObservacao = tp_ObrigarObservacao;
    }

    public Date getDt_Gravacao() {
        return dt_Gravacao;
    }

    public void setDt_Gravacao(Date dt_Gravacao) {
        this.dt_Gravacao = dt_Gravacao;
    }

    /**
     * Boolean view of tp_BaixarEntrega: true only when the stored flag is exactly "S", that is when
     * the occurrence writes the delivery off.
     */
    public boolean getBaixarEntrega() {
        // Calling equals on the literal keeps a null flag from throwing. The match is
        // case-sensitive and exact: "S" gives true, while "s", " S" or null give false.
        return "S".equals(this.tp_BaixarEntrega);
    }
}
