/*
 * Carries the outcome of an operation: a success flag, a message, a list of results of type T and
 * a Status code. Because it is Serializable it can be passed as one object, but serializing it
 * only works at run time if the list and its elements are serializable too.
 */
package com.br.ellenia.Entities;

import com.br.ellenia.Enums.Status;

import java.io.Serializable;
import java.util.List;

/**
  * Uma generic class que esta sendo utilizada para montar o retorno das operações.
  * T: classe que sera o tipo de retorno.
 */
public class ResultadoOperacao<T> implements Serializable {

    private boolean _sucesso;
    private String _mensagem;
    private List<T> _listaClasse;
    private Status _retorno;

    public ResultadoOperacao(boolean sucesso, String mensagem, List<T> lista, Status retorno) {
        _sucesso = sucesso;
        _mensagem = mensagem;
        _listaClasse = lista;
        _retorno = retorno;
    }

    /**
     * With no Status given, it is derived from the flag: true gives Status.OK and false gives
     * Status.GENERICERROR.
     */
    public ResultadoOperacao(boolean sucesso, String mensagem, List<T> lista) {
        _sucesso = sucesso;
        _mensagem = mensagem;
        _listaClasse = lista;
        _retorno = sucesso ? Status.OK : Status.GENERICERROR;
    }

    public boolean get_sucesso() {
        return _sucesso;
    }

    /**
     * Changing the flag later does not touch _retorno, so after this call the two can disagree.
     */
    public void set_sucesso(boolean _sucesso) {
        this._sucesso = _sucesso;
    }

    public List<T> get_listaClasse() {
        return _listaClasse;
    }

    public void set_listaClasse(List<T> _listaClasse) {
        this._listaClasse = _listaClasse;
    }

    public String get_mensagem() {
        // Never returns null, so callers can use the message without a null check.
        return _mensagem == null ? "" : _mensagem;
    }

    public void set_mensagem(String _mensagem) {
        this._mensagem = _mensagem;
    }

    public Status get_retorno() {
        return _retorno;
    }

    public void set_retorno(Status _retorno) {
        this._retorno = _retorno;
    }
}
