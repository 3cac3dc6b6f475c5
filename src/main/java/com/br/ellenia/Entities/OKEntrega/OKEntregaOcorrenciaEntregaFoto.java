/*
 * Public-field record held in the photo list of OKEntregaOcorrencia, with string dates, status and
 * validation fields and integer ids.
 */
package com.br.ellenia.Entities.OKEntrega;

public class OKEntregaOcorrenciaEntregaFoto {
    public String alteracaoData;
    public String alteracaoToken;
    public String criacaoData;
    public String criacaoToken;
    public String dtvalidacao;
    public String extensao;
    public String foto;
    public String mime;
    /**
     * A String, matching the type of ocorrenciaentregaId in OKEntregaOcorrencia.
     */
    public String ocorrenciaentregaId;
    public int ocorrenciaentregafotoId;
    public int registrodigital;
    public String status;
    public String tipofoto;
    public int usuarioportalId;
    public String validacao;
}
