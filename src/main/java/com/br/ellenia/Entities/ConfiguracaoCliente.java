/*
 * Holds one client's configuration as plain fields with getters and setters, filled either through
 * the all-arguments constructor or field by field after the empty one. Nothing here validates,
 * converts or copies what is stored, so each getter returns exactly what was last set, with two
 * kinds of exception. getTp_IntegrarOKEntrega substitutes "N" for a missing value. Three boolean
 * getters turn the text flags tp_ObrigarBaixa, tp_ObrigarAssinatura and tp_ObrigarDadosRecebedor
 * into true or false. There is no shared state beyond the instance's own fields, and no call order
 * is required.
 */
package com.br.ellenia.Entities;

/**
 * BaseClass declares no members, so an instance's whole state is the nineteen fields below.
 */
public class ConfiguracaoCliente extends BaseClass {

    /**
     * The numeric fields are boxed Long, so an unset value is null rather than zero, and code that
     * unboxes a getter's result must check for null first.
     */
    private Long id_Cliente;
    private Long id_OcorrenciaPadraoEntrega;
    private Long id_OcorrenciaPadraoTransferencia;
    private String ds_Cliente;
    private String ds_Senha;
    private Long qt_TempoAtualizacaoPosicao;
    private Long qt_RaioAvisoProximidade;
    /**
     * The tp_ fields are stored as free text. This class interprets only tp_IntegrarOKEntrega and
     * the three flags with boolean getters, and returns the rest unchanged.
     */
    private String tp_CapturarFoto;
    private String tp_LeituraVolume;
    private String tp_PariarLeitorPorServico;
    private String tp_CalcularProximaEntrega;
    private Long qt_RaioBaixa;
    private String tp_ControlaEntradaSaida;
    private String tp_ControlaServico;
    private String ds_EnderecoAPICliente;
    private String tp_IntegrarOKEntrega;
    private String tp_ObrigarBaixa;
    private String tp_ObrigarAssinatura;
    private String tp_ObrigarDadosRecebedor;

    /**
     * Each argument is assigned to the field of the same name, so callers must pass values in
     * exactly this order. Because many neighbouring parameters share a type, for example
     * qt_TempoAtualizacaoPosicao and qt_RaioAvisoProximidade are both Long, swapping two of them
     * still compiles and silently stores values in the wrong fields.
     */
    public ConfiguracaoCliente(Long id_Cliente, Long id_OcorrenciaPadraoEntrega, Long id_OcorrenciaPadraoTransferencia, String ds_Cliente, String ds_Senha, Long qt_TempoAtualizacaoPosicao, Long qt_RaioAvisoProximidade, String tp_CapturarFoto, String tp_LeituraVolume, String tp_PariarLeitorPorServico, String tp_CalcularProximaEntrega, Long qt_RaioBaixa, String tp_ControlaEntradaSaida, String tp_ControlaServico, String ds_EnderecoAPICliente, String tp_IntegrarOKEntrega, String tp_ObrigarBaixa, String tp_ObrigarAssinatura, String tp_ObrigarDadosRecebedor) {
        this.id_Cliente = id_Cliente;
        this.id_OcorrenciaPadraoEntrega = id_OcorrenciaPadraoEntrega;
        this.id_OcorrenciaPadraoTransferencia = id_OcorrenciaPadraoTransferencia;
        this.ds_Cliente = ds_Cliente;
        this.ds_Senha = ds_Senha;
        this.qt_TempoAtualizacaoPosicao = qt_TempoAtualizacaoPosicao;
        this.qt_RaioAvisoProximidade = qt_RaioAvisoProximidade;
        this.tp_CapturarFoto = tp_CapturarFoto;
        this.tp_LeituraVolume = tp_LeituraVolume;
        this.tp_PariarLeitorPorServico = tp_PariarLeitorPorServico;
        this.tp_CalcularProximaEntrega = tp_CalcularProximaEntrega;
        this.qt_RaioBaixa = qt_RaioBaixa;
        this.tp_ControlaEntradaSaida = tp_ControlaEntradaSaida;
        this.tp_ControlaServico = tp_ControlaServico;
        this.ds_EnderecoAPICliente = ds_EnderecoAPICliente;
        this.tp_IntegrarOKEntrega = tp_IntegrarOKEntrega;
        this.tp_ObrigarBaixa = tp_ObrigarBaixa;
        this.tp_ObrigarAssinatura = tp_ObrigarAssinatura;
        this.tp_ObrigarDadosRecebedor = tp_ObrigarDadosRecebedor;
    }

    /**
     * After this constructor every field is null, so the boolean flag getters return false and
     * getTp_IntegrarOKEntrega returns "N" until the matching setters are called.
     */
    public ConfiguracaoCliente() {
    }

    public Long getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Long id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public Long getId_OcorrenciaPadraoEntrega() {
        return id_OcorrenciaPadraoEntrega;
    }

    public void setId_OcorrenciaPadraoEntrega(Long id_OcorrenciaPadraoEntrega) {
        this.id_OcorrenciaPadraoEntrega = id_OcorrenciaPadraoEntrega;
    }

    public Long getId_OcorrenciaPadraoTransferencia() {
        return id_OcorrenciaPadraoTransferencia;
    }

    public void setId_OcorrenciaPadraoTransferencia(Long id_OcorrenciaPadraoTransferencia) {
        this.id_OcorrenciaPadraoTransferencia = id_OcorrenciaPadraoTransferencia;
    }

    public String getDs_Cliente() {
        return ds_Cliente;
    }

    public void setDs_Cliente(String ds_Cliente) {
        this.ds_Cliente = ds_Cliente;
    }

    public String getDs_Senha() {
        return ds_Senha;
    }

    public void setDs_Senha(String ds_Senha) {
        this.ds_Senha = ds_Senha;
    }

    public Long getQt_TempoAtualizacaoPosicao() {
        return qt_TempoAtualizacaoPosicao;
    }

    public void setQt_TempoAtualizacaoPosicao(Long qt_TempoAtualizacaoPosicao) {
        this.qt_TempoAtualizacaoPosicao = qt_TempoAtualizacaoPosicao;
    }

    public Long getQt_RaioAvisoProximidade() {
        return qt_RaioAvisoProximidade;
    }

    public void setQt_RaioAvisoProximidade(Long qt_RaioAvisoProximidade) {
        this.qt_RaioAvisoProximidade = qt_RaioAvisoProximidade;
    }

    public String getTp_CapturarFoto() {
        return tp_CapturarFoto;
    }

    public void setTp_CapturarFoto(String tp_CapturarFoto) {
        this.tp_CapturarFoto = tp_CapturarFoto;
    }

    public String getTp_LeituraVolume() {
        return tp_LeituraVolume;
    }

    public void setTp_LeituraVolume(String tp_LeituraVolume) {
        this.tp_LeituraVolume = tp_LeituraVolume;
    }

    public String getTp_PariarLeitorPorServico() {
        return tp_PariarLeitorPorServico;
    }

    public void setTp_PariarLeitorPorServico(String tp_PariarLeitorPorServico) {
        this.tp_PariarLeitorPorServico = tp_PariarLeitorPorServico;
    }

    public String getTp_CalcularProximaEntrega() {
        return tp_CalcularProximaEntrega;
    }

    public void setTp_CalcularProximaEntrega(String tp_CalcularProximaEntrega) {
        this.tp_CalcularProximaEntrega = tp_CalcularProximaEntrega;
    }

    public Long getQt_RaioBaixa() {
        return qt_RaioBaixa;
    }

    public void setQt_RaioBaixa(Long qt_RaioBaixa) {
        this.qt_RaioBaixa = qt_RaioBaixa;
    }

    public String getTp_ControlaEntradaSaida() {
        return tp_ControlaEntradaSaida;
    }

    public void setTp_ControlaEntradaSaida(String tp_ControlaEntradaSaida) {
        this.tp_ControlaEntradaSaida = tp_ControlaEntradaSaida;
    }

    public String getTp_ControlaServico() {
        return tp_ControlaServico;
    }

    public void setTp_ControlaServico(String tp_ControlaServico) {
        this.tp_ControlaServico = tp_ControlaServico;
    }

    public String getDs_EnderecoAPICliente() {
        return ds_EnderecoAPICliente;
    }

    public void setDs_EnderecoAPICliente(String ds_EnderecoAPICliente) {
        this.ds_EnderecoAPICliente = ds_EnderecoAPICliente;
    }

    public String getTp_IntegrarOKEntrega() {
        // A null value is reported as "N", while any non-null value, including lower case or
        // unexpected text, is returned as stored.
        return tp_IntegrarOKEntrega == null ? "N" : tp_IntegrarOKEntrega;
    }

    /**
     * Passing null here does not clear the flag to null for readers, because the getter above will
     * then report "N".
     */
    public void setTp_IntegrarOKEntrega(String tp_IntegrarOKEntrega) {
        this.tp_IntegrarOKEntrega = tp_IntegrarOKEntrega;
    }

    public String getTp_ObrigarBaixa() {
        return tp_ObrigarBaixa;
    }

    public void setTp_ObrigarBaixa(String tp_ObrigarBaixa) {
        this.tp_ObrigarBaixa = tp_ObrigarBaixa;
    }

    /**
     * The result is true only when tp_ObrigarBaixa is exactly "S". The comparison is
     * case-sensitive, so "S" gives true, while "s", "S " or "N" give false.
     */
    public boolean getOBrigarBaixa() {
        boolean obrigar_baixa = false;
        try {
            // The null check keeps equals from being called on a null reference, so an unset flag
            // reads as false instead of throwing.
            if (this.tp_ObrigarBaixa != null) {
                obrigar_baixa = this.tp_ObrigarBaixa.equals("S");
            }
        } catch (Exception ex) {
        }
        return obrigar_baixa;
    }

    public String getTp_ObrigarAssinatura() {
        return tp_ObrigarAssinatura;
    }

    public void setTp_ObrigarAssinatura(String tp_ObrigarAssinatura) {
        this.tp_ObrigarAssinatura = tp_ObrigarAssinatura;
    }

    /**
     * The same rule applies to tp_ObrigarAssinatura, true only for exactly "S". If the field is
     * null, getTp_ObrigarAssinatura still returns null, while this method returns false.
     */
    public boolean getObrigarAssinatura() {
        boolean obrigar_assinatura = false;
        try {
            if (this.tp_ObrigarAssinatura != null) {
                obrigar_assinatura = this.tp_ObrigarAssinatura.equals("S");
            }
        } catch (Exception ex) {
        }
        return obrigar_assinatura;
    }

    public String getTp_ObrigarDadosRecebedor() {
        return tp_ObrigarDadosRecebedor;
    }

    public void setTp_ObrigarDadosRecebedor(String tp_ObrigarDadosRecebedor) {
        this.tp_ObrigarDadosRecebedor = tp_ObrigarDadosRecebedor;
    }

    /**
     * The same rule applies to tp_ObrigarDadosRecebedor: null or any text other than exactly "S"
     * gives false. The result always comes from that field, whatever the local variable is named.
     */
    public boolean getObrigarDadosRecebedor() {
        boolean trazer_dados_recebedor = false;
        try {
            if (this.tp_ObrigarDadosRecebedor != null) {
                trazer_dados_recebedor = this.tp_ObrigarDadosRecebedor.equals("S");
            }
        } catch (Exception ex) {
        }
        return trazer_dados_recebedor;
    }
}
