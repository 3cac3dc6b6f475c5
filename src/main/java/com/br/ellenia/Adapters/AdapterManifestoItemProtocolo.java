/*
 * Shows each ManifestoItem in a RecyclerView row with its document and invoice numbers, its
 * recipient, and the integration protocol and occurrence taken from the item's first occurrence
 * entry. The constructor keeps the caller's list itself. updateList swaps in a copy of a new list
 * and redraws every row. Items with no occurrence show a not-integrated message, and their other
 * fields are cleared.
 */
package com.br.ellenia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterManifestoItemProtocolo extends RecyclerView.Adapter<AdapterManifestoItemProtocolo.protocoloViewHolder> {
    private LayoutInflater _inflater;
    private List<ManifestoItem> _lista;
    private Context _context;

    private int _mLayoutResourceId;

    private protocoloViewHolder _itemViewHolder;

    /**
     * Copies into a fresh ArrayList, so later changes to the caller's list only show after the
     * next call. A null argument throws in the loop.
     */
    public void updateList(List<ManifestoItem> _manifestosItem) {
        _lista = new ArrayList<ManifestoItem>();
        for (ManifestoItem item : _manifestosItem) {
            this._lista.add(item);
        }
        // Notify recyclerview that data has changed
        notifyDataSetChanged();
    }

    public AdapterManifestoItemProtocolo(Context _context, int _listViewResourceId, List<ManifestoItem> _item) {
        this._lista = _item;
        this._context = _context;

        this._inflater = LayoutInflater.from(_context);
        this._mLayoutResourceId = _listViewResourceId;

    }

    @Override
    public protocoloViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without being added to it here; RecyclerView attaches it itself.
        View x = _inflater.inflate(R.layout.item_protocolo,viewGroup,false);
        return new protocoloViewHolder(x);
    }

    @Override
    public void onBindViewHolder(final protocoloViewHolder itemViewHolder, int i) {
        ManifestoItem item=_lista.get(i);
        ManifestoItemOcorrencia result = null;
        // Only the first occurrence is shown. A null or empty list leaves result null, which
        // selects the not-integrated branch below.
        if(item.ManifestoItemOcorrenciaLista!=null && item.ManifestoItemOcorrenciaLista.size()>0) {
            result = item.ManifestoItemOcorrenciaLista.get(0);
        }

        itemViewHolder.documento.setText(String.format("Doc: %s, Nf: %s", item.getNr_Documento(), item.getNr_NotaFiscal()));
        itemViewHolder.destinatario.setText(item.getDs_Destinatario());
        if (result != null) {
            try {
                itemViewHolder.protocolo.setText(result.ds_ProtocoloIntegracao);

                // The protocol time is shown as day/month/year with 24-hour hours and minutes. A
                // null timestamp shows as an empty string.
                itemViewHolder.dataProtocolo.setText(result.dt_ProtocoloIntegracao == null
                        ? ""
                        : new SimpleDateFormat("dd/MM/yyyy HH:mm").format(result.dt_ProtocoloIntegracao));

                itemViewHolder.ocorrencia.setText(result.getDs_Ocorrencia());
                // The delivery text joins the formatted date, " - " and the separate hour field.
                // It is empty when the occurrence date is null.
                itemViewHolder.dataEntrega.setText(result.dt_Ocorrencia != null
                        ? new SimpleDateFormat("dd/MM/yyyy").format(result.getDt_Ocorrencia())+" - "+result.getHr_Ocorrencia()
                        : "");
            } catch (Exception ex){}
        } else {
            // Every field is set in this branch too, because holders are recycled and would
            // otherwise keep the text of the row they showed before.
            itemViewHolder.protocolo.setText("Não integrado com servidor!");
            itemViewHolder.dataProtocolo.setText("");
            itemViewHolder.ocorrencia.setText("");
            itemViewHolder.dataEntrega.setText("");
        }

    }

    @Override
    public long getItemId(int position) {
        return _lista.get(position).getId_ManifestoItem();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding is attempted.
        return (_lista!=null)?_lista.size():0;
    }

    /**
     * The six TextViews are looked up once, when a row view is inflated, and reused on every later
     * bind.
     */
    public static class protocoloViewHolder extends RecyclerView.ViewHolder {
        public TextView documento, protocolo, dataProtocolo, dataEntrega, destinatario, ocorrencia;

        public protocoloViewHolder(View x) {
            super(x);

            this.documento=x.findViewById(R.id.tvDocumento);
            this.protocolo=x.findViewById(R.id.tvProtocolo);
            this.dataProtocolo=x.findViewById(R.id.tvDataProtocolo);
            this.destinatario=x.findViewById(R.id.tvDestinatario);
            this.ocorrencia=x.findViewById(R.id.tvOcorrencia);
            this.dataEntrega=x.findViewById(R.id.tvDataEntrega);
        }
    }

}
