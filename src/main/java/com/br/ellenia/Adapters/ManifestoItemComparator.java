/*
 * Which field is compared is fixed at construction. Both fields are compared ascending with
 * compareTo, so a null distance or order number throws NullPointerException.
 */
package com.br.ellenia.Adapters;

import com.br.ellenia.Entities.ManifestoItem;

import java.util.Comparator;

// Ordena pela distância quando usa GPS, senão pelo número de ordem
public class ManifestoItemComparator implements Comparator<ManifestoItem>{
    private boolean _useGPS;
    public ManifestoItemComparator(boolean useGPS){
        _useGPS=useGPS;
    }
    @Override
    public int compare(ManifestoItem doc1,
                       ManifestoItem doc2) {
        if(_useGPS)
            return doc1.getDistancia().compareTo(doc2.getDistancia());
        else
           return doc1.getNr_Ordem().compareTo(doc2.getNr_Ordem());
    }

}
