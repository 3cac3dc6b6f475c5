/*
 * Holds one public text field, ds_busca, with no behaviour of its own.
 */
package com.br.ellenia.Entities;

public class Filtro {
    public String ds_busca;
}
