/*
 * Lists document kinds, each with a display label that toString returns and an integer code from 0
 * to 5.
 */
package com.br.ellenia.Enums;

public enum TipoDocumento {

    NENHUM("", 0),
    ENTREGA("Entrega", 1),
    COLETA("Coleta", 2),
    AWB("AWB", 3),
    CTRC("CTRC", 4),
    TG30("TG 30", 5);

    private String stringValue;

    private int intValue;

    TipoDocumento(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
