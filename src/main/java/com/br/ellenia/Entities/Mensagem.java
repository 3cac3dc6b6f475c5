/*
 * Holds one message's data: identifiers, header and body text, three dates, sender and recipient
 * data, and status codes. There is no logic or validation, and every field is an object type that
 * may be null. An instance is made either through the all-args constructor or through the no-arg
 * constructor followed by setters.
 */
package com.br.ellenia.Entities;

import java.util.Date;

public class Mensagem implements IBaseClass {

    /**
     * Kept separate from id_Mensagem; nothing here links the two values or requires either one to
     * be set.
     */
    private Long id;
    private Long     id_Mensagem;
    private Long     id_Cliente;
    private Long     id_Manifesto;
    private Long     id_ManifestoItem;
    private String   ds_Cabecalho;
    private String   ds_Mensagem;
    /**
     * The three Date fields are mutable objects stored and returned by reference, so changing a
     * Date obtained from a getter also changes this message.
     */
    private Date     dt_Mensagem;
    private Date     dt_Envio;
    private Date     dt_Leitura;
    private String   tp_Dispositivo;
    private Long     id_Motorista;
    private Long     nr_comando;
    private String   ds_Extra;
    /**
     * Unlike the other id_ fields, which are Long, the sender and recipient ids are Strings.
     */
    private String   id_Remetente;
    private String   id_Destinatario;
    private String   tp_Destinatario;
    private String   tp_Remetente;
    private String   tp_StatusEnvio;



    private String   tp_Integrado;

    /**
     * Construtor
     * @param id
     * @param id_Mensagem
     * @param id_Cliente
     * @param id_Manifesto
     * @param id_ManifestoItem
     * @param ds_Cabecalho
     * @param ds_Mensagem
     * @param dt_Mensagem
     * @param dt_Envio
     * @param dt_Leitura
     * @param tp_Dispositivo
     * @param id_Motorista
     * @param nr_comando
     * @param ds_Extra
     * @param id_Remetente
     * @param id_Destinatario
     * @param tp_Destinatario
     * @param tp_Remetente
     * @param tp_StatusEnvio
     * @param tp_Integrado
     */
    public Mensagem(Long id, Long id_Mensagem, Long id_Cliente, Long id_Manifesto, Long id_ManifestoItem, String ds_Cabecalho, String ds_Mensagem, Date dt_Mensagem, Date dt_Envio, Date dt_Leitura, String tp_Dispositivo, Long id_Motorista, Long nr_comando, String ds_Extra, String id_Remetente, String id_Destinatario, String tp_Destinatario, String tp_Remetente, String tp_StatusEnvio, String tp_Integrado) {
        // The parameters are assigned purely by position, and many share a type, so swapping two
        // of them (for example id_Cliente and id_Manifesto) still compiles and silently stores the
        // values in the wrong fields.
        this.id = id;
        this.id_Mensagem = id_Mensagem;
        this.id_Cliente = id_Cliente;
        this.id_Manifesto = id_Manifesto;
        this.id_ManifestoItem = id_ManifestoItem;
        this.ds_Cabecalho = ds_Cabecalho;
        this.ds_Mensagem = ds_Mensagem;
        this.dt_Mensagem = dt_Mensagem;
        this.dt_Envio = dt_Envio;
        this.dt_Leitura = dt_Leitura;
        this.tp_Dispositivo = tp_Dispositivo;
        this.id_Motorista = id_Motorista;
        this.nr_comando = nr_comando;
        this.ds_Extra = ds_Extra;
        this.id_Remetente = id_Remetente;
        this.id_Destinatario = id_Destinatario;
        this.tp_Destinatario = tp_Destinatario;
        this.tp_Remetente = tp_Remetente;
        this.tp_StatusEnvio = tp_StatusEnvio;
        this.tp_Integrado = tp_Integrado;
    }

    /**
     * Construtor Padrão
     */
    public Mensagem() { }

    public Long getId() {
        return id;
    }

    /**
     * Setters store any value, null included, without checks.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId_Mensagem() {
        return id_Mensagem;
    }

    public void setId_Mensagem(Long id_Mensagem) {
        this.id_Mensagem = id_Mensagem;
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

    public String getDs_Cabecalho() {
        return ds_Cabecalho;
    }

    public void setDs_Cabecalho(String ds_Cabecalho) {
        this.ds_Cabecalho = ds_Cabecalho;
    }

    public String getDs_Mensagem() {
        return ds_Mensagem;
    }

    public void setDs_Mensagem(String ds_Mensagem) {
        this.ds_Mensagem = ds_Mensagem;
    }

    /**
     * Returns the stored instance itself, not a copy.
     */
    public Date getDt_Mensagem() {
        return dt_Mensagem;
    }

    /**
     * Keeps the caller's instance, so later changes the caller makes to it show up here.
     */
    public void setDt_Mensagem(Date dt_Mensagem) {
        this.dt_Mensagem = dt_Mensagem;
    }

    public Date getDt_Envio() {
        return dt_Envio;
    }

    public void setDt_Envio(Date dt_Envio) {
        this.dt_Envio = dt_Envio;
    }

    public Date getDt_Leitura() {
        return dt_Leitura;
    }

    public void setDt_Leitura(Date dt_Leitura) {
        this.dt_Leitura = dt_Leitura;
    }

    public String getTp_Dispositivo() {
        return tp_Dispositivo;
    }

    public void setTp_Dispositivo(String tp_Dispositivo) {
        this.tp_Dispositivo = tp_Dispositivo;
    }

    public Long getId_Motorista() {
        return id_Motorista;
    }

    public void setId_Motorista(Long id_Motorista) {
        this.id_Motorista = id_Motorista;
    }

    /**
     * Long, so null stands for "no value" and is distinct from 0.
     */
    public Long getNr_comando() {
        return nr_comando;
    }

    public void setNr_comando(Long nr_comando) {
        this.nr_comando = nr_comando;
    }

    public String getDs_Extra() {
        return ds_Extra;
    }

    public void setDs_Extra(String ds_Extra) {
        this.ds_Extra = ds_Extra;
    }

    public String getId_Remetente() {
        return id_Remetente;
    }

    public void setId_Remetente(String id_Remetente) {
        this.id_Remetente = id_Remetente;
    }

    public String getId_Destinatario() {
        return id_Destinatario;
    }

    public void setId_Destinatario(String id_Destinatario) {
        this.id_Destinatario = id_Destinatario;
    }

    public String getTp_Destinatario() {
        return tp_Destinatario;
    }

    public void setTp_Destinatario(String tp_Destinatario) {
        this.tp_Destinatario = tp_Destinatario;
    }

    public String getTp_Remetente() {
        return tp_Remetente;
    }

    public void setTp_Remetente(String tp_Remetente) {
        this.tp_Remetente = tp_Remetente;
    }

    public String getTp_StatusEnvio() {
        return tp_StatusEnvio;
    }

    public void setTp_StatusEnvio(String tp_StatusEnvio) {
        this.tp_StatusEnvio = tp_StatusEnvio;
    }

    public String getTp_Integrado() {
        return tp_Integrado;
    }

    /**
     * Like every setter here, this replaces the value without checks; a null is accepted and
     * stored.
     */
    public void setTp_Integrado(String tp_Integrado) {
        this.tp_Integrado = tp_Integrado;
    }
}
