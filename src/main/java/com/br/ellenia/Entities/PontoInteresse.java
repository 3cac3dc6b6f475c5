/*
 * Holds one record's name, address parts, registration date, two coordinate pairs, city and state
 * ids and an icon string, each as a nullable field with a plain getter and setter. Every field is
 * a reference type, so null can stand for an absent value, and nothing here validates, converts or
 * cross-checks any field. The full constructor assigns its arguments directly, including the Date
 * reference.
 */
package com.br.ellenia.Entities;

import java.util.Date;

public class PontoInteresse implements IBaseClass {

    private Long id_PontoInteresse;
    private Long id_Cliente;
    private String ds_Nome;
    private String ds_Endereco;
    /**
     * Number and postal code are Strings, so leading zeros and any non-digit characters are kept
     * exactly as given.
     */
    private String nr_Endereco;
    private String nr_CEP;
    private String ds_Bairro;
    private String ds_Cidade;
    private String ds_Estado;
    /**
     * Stored as the reference passed in, so later changes to that Date object show through this
     * field.
     */
    private java.util.Date dt_Cadastro;
    /**
     * Two coordinate pairs are held side by side, the DD pair and the plain pair; no code here
     * derives one from the other or keeps them consistent, so each must be set on its own.
     */
    private Double nr_LatitudeDD;
    private Double nr_LongitudeDD;
    private Double nr_Latitude;
    private Double nr_Longitude;
    /**
     * The numeric city and state ids sit alongside the ds_Cidade and ds_Estado names and are
     * independent of them; updating one does not update the other.
     */
    private Long id_Cidade;
    private Long id_Estado;
    private String ds_Icone;

    /**
     * Leaves every field null, so callers fill the object through the setters.
     */
    public PontoInteresse() {
    }

    /**
     * Arguments are positional in field order, and several neighbours share a type, such as the
     * four Doubles, so swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public PontoInteresse(Long id_PontoInteresse, Long id_Cliente, String ds_Nome, String ds_Endereco, String nr_Endereco, String nr_CEP, String ds_Bairro, String ds_Cidade, String ds_Estado, java.util.Date dt_Cadastro, Double nr_LatitudeDD, Double nr_LongitudeDD, Double nr_Latitude, Double nr_Longitude, Long id_Cidade, Long id_Estado, String ds_Icone) {
        this.id_PontoInteresse = id_PontoInteresse;
        this.id_Cliente = id_Cliente;
        this.ds_Nome = ds_Nome;
        this.ds_Endereco = ds_Endereco;
        this.nr_Endereco = nr_Endereco;
        this.nr_CEP = nr_CEP;
        this.ds_Bairro = ds_Bairro;
        this.ds_Cidade = ds_Cidade;
        this.ds_Estado = ds_Estado;
        this.dt_Cadastro = dt_Cadastro;
        this.nr_LatitudeDD = nr_LatitudeDD;
        this.nr_LongitudeDD = nr_LongitudeDD;
        this.nr_Latitude = nr_Latitude;
        this.nr_Longitude = nr_Longitude;
        this.id_Cidade = id_Cidade;
        this.id_Estado = id_Estado;
        this.ds_Icone = ds_Icone;
    }


    public Long getId_PontoInteresse() {
        return id_PontoInteresse;
    }

    public void setId_PontoInteresse(Long id_PontoInteresse) {
        this.id_PontoInteresse = id_PontoInteresse;
    }

    public Long getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public String getDs_Nome() {
        return ds_Nome;
    }

    public void setDs_Nome(String ds_Nome) {
        this.ds_Nome = ds_Nome;
    }

    public String getDs_Endereco() {
        return ds_Endereco;
    }

    public void setDs_Endereco(String ds_Endereco) {
        this.ds_Endereco = ds_Endereco;
    }

    public String getNr_Endereco() {
        return nr_Endereco;
    }

    public void setNr_Endereco(String nr_Endereco) {
        this.nr_Endereco = nr_Endereco;
    }

    public String getNr_CEP() {
        return nr_CEP;
    }

    public void setNr_CEP(String nr_CEP) {
        this.nr_CEP = nr_CEP;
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

    public String getDs_Estado() {
        return ds_Estado;
    }

    public void setDs_Estado(String ds_Estado) {
        this.ds_Estado = ds_Estado;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object's value.
     */
    public java.util.Date getDt_Cadastro() {
        return dt_Cadastro;
    }

    /**
     * Keeps the caller's Date instance rather than a copy; null clears the date.
     */
    public void setDt_Cadastro(java.util.Date dt_Cadastro) {
        this.dt_Cadastro = dt_Cadastro;
    }

    public Double getNr_LatitudeDD() {
        return nr_LatitudeDD;
    }

    public void setNr_LatitudeDD(Double nr_LatitudeDD) {
        this.nr_LatitudeDD = nr_LatitudeDD;
    }

    public Double getNr_LongitudeDD() {
        return nr_LongitudeDD;
    }

    public void setNr_LongitudeDD(Double nr_LongitudeDD) {
        this.nr_LongitudeDD = nr_LongitudeDD;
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

    public Long getId_Cidade() {
        return id_Cidade;
    }

    public void setId_Cidade(Long id_Cidade) {
        this.id_Cidade = id_Cidade;
    }

    public Long getId_Estado() {
        return id_Estado;
    }

    public void setId_Estado(Long id_Estado) {
        this.id_Estado = id_Estado;
    }

    public String getDs_Icone() {
        return ds_Icone;
    }

    public void setDs_Icone(String ds_Icone) {
        this.ds_Icone = ds_Icone;
    }

}
