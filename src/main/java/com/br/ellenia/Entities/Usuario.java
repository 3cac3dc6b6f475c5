/*
 * Holds one user's data as plain fields with getters and setters, with no validation or behaviour
 * of its own. Every field is a Long or a String, so any of them can be null. The getters return
 * exactly what was last set, with no defaults substituted for null.
 */
package com.br.ellenia.Entities;

public class Usuario implements IBaseClass {
    private Long id_Usuario;
    private Long id_Cliente;
    private String ds_Usuario;
    private String ds_Login;
    private String ds_Senha;
    private String tp_Usuario;
    private Long id_Motorista;

    /**
     * Arguments follow the field order. Three are Long and four are String, so the compiler cannot
     * catch a swap within either group: passing ds_Senha where ds_Login belongs would compile but
     * store the values in the wrong fields.
     */
    public Usuario(Long id_Usuario, Long id_Cliente, String ds_Usuario, String ds_Login, String ds_Senha, String tp_Usuario, Long id_Motorista) {
        this.id_Usuario = id_Usuario;
        this.id_Cliente = id_Cliente;
        this.ds_Usuario = ds_Usuario;
        this.ds_Login = ds_Login;
        this.ds_Senha = ds_Senha;
        this.tp_Usuario = tp_Usuario;
        this.id_Motorista = id_Motorista;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public Usuario() {
    }

    public Long getId_Usuario() {
        return id_Usuario;
    }

    public void setId_Usuario(Long id_Usuario) {
        this.id_Usuario = id_Usuario;
    }

    public Long getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public String getDs_Usuario() {
        return ds_Usuario;
    }

    public void setDs_Usuario(String ds_Usuario) {
        this.ds_Usuario = ds_Usuario;
    }

    public String getDs_Login() {
        return ds_Login;
    }

    public void setDs_Login(String ds_Login) {
        this.ds_Login = ds_Login;
    }

    public String getDs_Senha() {
        return ds_Senha;
    }

    public void setDs_Senha(String ds_Senha) {
        this.ds_Senha = ds_Senha;
    }

    public String getTp_Usuario() {
        return tp_Usuario;
    }

    public void setTp_Usuario(String tp_Usuario) {
        this.tp_Usuario = tp_Usuario;
    }

    public Long getId_Motorista() {
        return id_Motorista;
    }

    public void setId_Motorista(Long id_Motorista) {
        this.id_Motorista = id_Motorista;
    }
}
