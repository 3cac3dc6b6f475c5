/*
 * Supplies rows for an occurrence picker. A "Selecione..." placeholder sits at position 0, ahead
 * of the caller's occurrences, so every adapter position is one more than its index in the input
 * list. getPositionByIdOcorrenciaSistema maps a system id back to a position and falls back to 0,
 * the placeholder. Each row shows only the occurrence description.
 */
package com.br.ellenia.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.br.ellenia.Entities.Ocorrencia;
import com.br.ellenia.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterOcorrencia extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Ocorrencia> lista = new ArrayList<>();
    private Context context;

    private int mLayoutResourceId;
    private ItemViewHolder itemViewHolder;

    public AdapterOcorrencia(Context _context, int _listViewResourceId, List<Ocorrencia> _item) {
        //Adiciona o primeiro item solicitando seleção de ocorrência
        Ocorrencia ocor=new Ocorrencia();
        ocor.setId_Ocorrencia((long)0);
        ocor.setCd_Ocorrencia("0");
        ocor.setId_OcorrenciaSistema((long)0);
        ocor.setTp_BaixarEntrega("S");
        ocor.setTp_ObrigarFotoMobile("S");
        ocor.setTp_ObrigarObservacao("S");
        ocor.setDs_Ocorrencia("Selecione...");
        lista.add(ocor);

        for (Ocorrencia i: _item)
            lista.add(i);

        this.context = _context;
        this.inflater = LayoutInflater.from(_context);
        this.mLayoutResourceId = _listViewResourceId;
    }

    public int getPositionByIdOcorrenciaSistema(long id_Ocorrencia) {
        for(int i=0;i<lista.size();i++){
           // Returns the first match. For input [A with system id 7], the list is [placeholder,
           // A], so id 7 gives 1 and id 9 gives 0. A null system id on an entry throws.
           if( lista.get(i).getId_OcorrenciaSistema().equals(id_Ocorrencia)){
             return i;
           }
        }
        return 0;
    }


    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Ocorrencia getItem(int _position) {
        return lista.get(_position);
    }

    @Override
    public long getItemId(int i) {
        // The placeholder reports id 0.
        return lista.get(i).getId_Ocorrencia();
    }

    @Override
    public View getView(final int i, View _view, ViewGroup viewGroup) {
        View _rowView = _view;
        try {
            // tryReuse the views to increase the performance.
            if (_rowView == null) {

                // Get a new instance of the layout XML into a View

                _rowView = inflater.inflate(mLayoutResourceId, null);

                // The holder is stored as the row's tag, so a recycled row skips the lookup.
                itemViewHolder = new ItemViewHolder();
                itemViewHolder.ds_Ocorrencia = _rowView.findViewById(R.id.tvidOcorrencia);

                // Hold a reference to the ItemViewHolder
                _rowView.setTag(itemViewHolder);

            } else
            // tryReuse existing views
            {
                itemViewHolder = (ItemViewHolder) _rowView.getTag();
            }

            // Setting item values

            // Se não houver ocorrências, avisa ao usuário
            if(lista.size()==0) {
                itemViewHolder.ds_Ocorrencia.setText("Ocorrências não baixadas");
            }else {
                Ocorrencia c = lista.get(i);
                itemViewHolder.ds_Ocorrencia.setText(c.getDs_Ocorrencia());
            }
        } catch (Exception Ex) {
            Log.e(this.getClass().getName(), "getView"+Ex.toString());
        }

        return _rowView;
    }

    public static class ItemViewHolder {
        public TextView ds_Ocorrencia;

    }
}
