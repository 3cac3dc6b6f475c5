/*
 * Public-field data record with string dates and coordinates, integer ids and a list of
 * OKEntregaOcorrenciaEntregaFoto entries.
 */
package com.br.ellenia.Entities.OKEntrega;

import java.util.List;

public class OKEntregaOcorrencia {

    public String alteracaoData;
    public String alteracaoToken;
    public String criacaoData;
    public String criacaoToken;
    public String documento;
    public String dtentrega;
    public String dtreentrega;
    public String dtregistro;
    public String dtsinistro;
    public int entregadorId;
    public String latitude;
    public String longitude;
    public String mensagempendencia;
    /**
     * Boxed Integer, so it can be null; the primitive int ids default to 0 instead.
     */
    public Integer motivoocorrenciaId;
    public String ocorrenciaentregaId;
    public List<OKEntregaOcorrenciaEntregaFoto> ocorrenciaentregafoto;
    public String pendencia;
    public String status;
    public String tipoentrada;
    public int tipoocorrenciaId;
}
