/*
 * Holds one record with a file name, extension, base URL, document key, order and several ids.
 * Twelve of its values are mapped by FotoDao to the FOTO table; the two Uri fields are not mapped.
 * FotoDao fills an instance through the twelve-argument constructor when reading a row, or through
 * the setters when refreshing one. It reads the values back through the getters when binding an
 * insert or update. getNome builds its result from two persisted fields.
 */
package com.br.ellenia.Entities;

import android.net.Uri;

import java.util.Date;

/**
 * Entity mapped to table "FOTO".
 */
public class Foto implements IBaseClass  {

    /**
     * Primary key, stored in the _id column. After an insert, FotoDao writes the row id that
     * SQLite assigned into this field.
     */
    private Long Id;
    private Long id_ImagemMovimento;
    private Long id_Empresa;
    private Long id_DocumentoSistema;
    private String ds_NomeArquivo;
    private String ds_Extensao;
    private String ds_URLBase;
    /**
     * FotoDao stores this as milliseconds since the epoch in an INTEGER column.
     */
    private Date dt_UltimaModificacao;
    private String tp_Documento;
    private String chaveNFE;
    private Long Ordem;
    /**
     * Stored as 1 or 0, or as NULL when this is null. On reading, any non-zero value becomes true.
     */
    private Boolean tp_Integrado;

    /**
     * Neither this nor uriThumb is among FotoDao's columns, so both stay null on every object
     * FotoDao builds from a row.
     */
    private Uri uri;

    private Uri uriThumb;

    private String Nome;

    /**
     * Used by FotoDao.readEntity. The arguments follow the column order, Id first and tp_Integrado
     * last.
     */
    public Foto(Long Id ,
                Long id_ImagemMovimento ,
                Long id_Empresa ,
                Long id_DocumentoSistema ,
                String ds_NomeArquivo ,
                String ds_Extensao ,
                String ds_URLBase ,
                Date dt_UltimaModificacao ,
                String tp_Documento ,
                String chaveNFE ,
                Long Ordem ,
                Boolean tp_Integrado )
    {
        this.Id=Id ;
        this.id_ImagemMovimento=id_ImagemMovimento ;
        this.id_Empresa=id_Empresa ;
        this.id_DocumentoSistema=id_DocumentoSistema ;
        this.ds_NomeArquivo=ds_NomeArquivo ;
        this.ds_Extensao=ds_Extensao ;
        this.ds_URLBase=ds_URLBase ;
        this.dt_UltimaModificacao=dt_UltimaModificacao ;
        this.tp_Documento=tp_Documento ;
        this.chaveNFE=chaveNFE ;
        this.Ordem=Ordem;
        this.tp_Integrado=tp_Integrado ;

   }

    /**
     * Leaves every field null, for building a new record with setters before it is inserted.
     */
    public Foto() {

    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getId_ImagemMovimento() {
        return id_ImagemMovimento;
    }

    public void setId_ImagemMovimento(Long id_ImagemMovimento) {
        this.id_ImagemMovimento = id_ImagemMovimento;
    }

    public Long getId_Empresa() {
        return id_Empresa;
    }

    public void setId_Empresa(Long id_Empresa) {
        this.id_Empresa = id_Empresa;
    }

    public Long getId_DocumentoSistema() {
        return id_DocumentoSistema;
    }

    public void setId_DocumentoSistema(Long id_DocumentoSistema) {
        this.id_DocumentoSistema = id_DocumentoSistema;
    }

    public String getDs_NomeArquivo() {
        return ds_NomeArquivo;
    }

    public void setDs_NomeArquivo(String ds_NomeArquivo) {
        this.ds_NomeArquivo = ds_NomeArquivo;
    }

    public String getDs_Extensao() {
        return ds_Extensao;
    }

    public void setDs_Extensao(String ds_Extensao) {
        this.ds_Extensao = ds_Extensao;
    }

    public String getDs_URLBase() {
        return ds_URLBase;
    }

    public void setDs_URLBase(String ds_URLBase) {
        this.ds_URLBase = ds_URLBase;
    }

    public Date getDt_UltimaModificacao() {
        return dt_UltimaModificacao;
    }

    public void setDt_UltimaModificacao(Date dt_UltimaModificacao) {
        this.dt_UltimaModificacao = dt_UltimaModificacao;
    }

    public String getTp_Documento() {
        return tp_Documento;
    }

    public void setTp_Documento(String tp_Documento) {
        this.tp_Documento = tp_Documento;
    }

    public Boolean getTp_Integrado() {
        return tp_Integrado;
    }

    public void setTp_Integrado(Boolean tp_Integrado) {
        this.tp_Integrado = tp_Integrado;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUriThumb() {
        return uriThumb;
    }

    public void setUriThumb(Uri uriThumb) {
        this.uriThumb = uriThumb;
    }

    /**
     * Joins the file name and the extension with nothing between them: "nota" and ".jpg" give
     * "nota.jpg". A null part appears as the text "null".
     */
    public String getNome() {
        return ds_NomeArquivo+ds_Extensao;
    }

    public Long getOrdem() {
        return Ordem;
    }

    public void setOrdem(Long ordem) {
        Ordem = ordem;
    }

    public String getChaveNFE() {
        return chaveNFE;
    }

    public void setChaveNFE(String chaveNFE) {
        this.chaveNFE = chaveNFE;
    }
}
