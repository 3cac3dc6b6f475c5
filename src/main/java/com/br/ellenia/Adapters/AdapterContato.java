/*
 * Declares a view-holder type that groups the layouts, text views and images of one list row, next
 * to private context and inflater fields; the class has no constructor or methods of its own.
 */
package com.br.ellenia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdapterContato {

    private Context _context;
    private LayoutInflater _inflater;

    /**
     * Only public view fields with no behaviour; code that inflates a matching row fills them in
     * and reads them back later.
     */
    public static class ItemViewHolder {
        public LinearLayout container;
        public RelativeLayout containerFoto;
        public RelativeLayout containerDados;
        public TextView destinatario;
        public TextView documento;
        public TextView tipoDocumento;
        public TextView endereco;
        public ImageView imgFoto;
        public TextView notaFiscal;
        public ImageView status;
        public TextView tempoEstimado;
        public TextView quantidadeFotos;
    }
}
