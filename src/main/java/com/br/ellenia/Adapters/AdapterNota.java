/*
 * Fills one list row per invoice (ManifestoNotaFiscal) with its number, weight, volume, value and
 * integration status. It also sets up a thumbnail and a button for the stub ("canhoto") photo.
 * Photo URIs are found by matching the invoice's NF-e key against the Foto list copied at
 * construction. Tapping the thumbnail opens the image in an external viewer. Tapping the button
 * passes the invoice to the listener with event code 2. ExistePendencia checks the same invoice
 * list for any invoice that still lacks a stub image file on disk.
 */
package com.br.ellenia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ManifestoNotaFiscal;
import com.br.ellenia.Helpers.DatabaseManager;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.R;
import com.br.ellenia.Utils.ImageUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterNota extends BaseAdapter {
    private LayoutInflater _inflater;
    private List<ManifestoNotaFiscal> orig;
    private List<ManifestoNotaFiscal> _lista = new ArrayList<>();
    private Context _context;
    public List<Foto> lista;
    public AsyncTaskListener _fragment;

    private int _mLayoutResourceId;
    private DatabaseManager _db;
    /**
     * Shared across getView calls, it only ever holds the holder of the row bound last.
     */
    private ItemViewHolder _itemViewHolder;
    private ImageUtils _iu;
    private DeliveryPreferences _prefs;

    /**
     * Both lists are copied.
     */
    public AdapterNota(Context _context, AsyncTaskListener _fragment, int _listViewResourceId, List<Foto> _foto, List<ManifestoNotaFiscal> _item) {

        this._context = _context;
        this._fragment = _fragment;

        this._inflater = LayoutInflater.from(_context);
        this._mLayoutResourceId = _listViewResourceId;

        this._iu = new ImageUtils(this._context);
        this._prefs = new DeliveryPreferences(_context.getApplicationContext());
        this.lista = new ArrayList<>();

        for (Foto _p: _foto)
            this.lista.add(_p);

        for (ManifestoNotaFiscal _p: _item)
            this._lista.add(_p);
    }

    /**
     * Unlike the constructor, this stores the caller's list itself, so changes made to that list
     * show up here. It does not notify the view, so the caller must trigger a redraw.
     */
    public void UpdateList(List<ManifestoNotaFiscal> _manifestoNF,boolean _useGPS) {
        _lista = _manifestoNF;
    }

    /**
     * Scans the photos in order and returns the URI of the first one whose key equals the given
     * key. Photos with a null key are skipped, and it returns null when nothing matches.
     */
    private Uri getFotoUrl(String _cNFe){


        for(Foto f:lista){
            if(f.getChaveNFE()!=null&&f.getChaveNFE().equals(_cNFe)){
                return f.getUri();
            }
        }
        return null;
    }

    public boolean ExistePendencia() {
        for(ManifestoNotaFiscal _mf :_lista) {

            // A pending invoice is flagged "S", has no integration date, has a non-empty key, and
            // has no "<stub folder><key>.jpg" file. For key "K", the method checks for the file
            // folder + "K.jpg". The first invoice that meets all four conditions ends the scan
            // with true.
            if(_mf.getTp_IntegrarOKEntrega()!=null && _mf.getTp_IntegrarOKEntrega().equals("S")
               && _mf.getDt_IntegradoOKEntrega()==null
               && !_mf.getDs_ChaveNFe().equals("")
               && !new File(DeliveryPreferences.getImageFolderCanhotos(_context)+_mf.getDs_ChaveNFe()+".jpg").exists())
                return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return _lista.size();
    }

    @Override
    public ManifestoNotaFiscal getItem(int _position) {
        return _lista.get(_position);
    }

    @Override
    public long getItemId(int i) {
        return _lista.get(i).getId_ManifestoNotaFiscal();
    }

    @Override
    public View getView(final int i, View _view, ViewGroup viewGroup) {
        View _rowView = _view;
        try {
            // tryReuse the views to increase the performance.
            if (_rowView == null) {

                // Get a new instance of the layout XML into a View

                _rowView = _inflater.inflate(_mLayoutResourceId, null);

                // The holder is stored as the row's tag, so a recycled convertView skips every
                // findViewById.
                _itemViewHolder = new ItemViewHolder();
                _itemViewHolder.notaFiscal = (TextView) _rowView.findViewById(R.id.tvNotaFiscal);
                _itemViewHolder.peso = (TextView) _rowView.findViewById(R.id.tvPeso);
                _itemViewHolder.volume = (TextView) _rowView.findViewById(R.id.tvVolume);
                _itemViewHolder.valor = (TextView) _rowView.findViewById(R.id.tvValor);
                _itemViewHolder.integrado = (TextView) _rowView.findViewById(R.id.tvItemDocumento);
                _itemViewHolder.status = (TextView) _rowView.findViewById(R.id.tvStatusEnvio);
                _itemViewHolder.btCanhoto = (Button) _rowView.findViewById(R.id.btCanhoto);
                _itemViewHolder.ivCanhoto = (ImageView) _rowView.findViewById(R.id.ivCanhoto);

                // Hold a reference to the ItemViewHolder
                _rowView.setTag(_itemViewHolder);

            } else
            // tryReuse existing views
            {
                _itemViewHolder = (ItemViewHolder) _rowView.getTag();
            }

            // Setting item values
            // Se não houver itens, avisa ao usuário
            if(_lista.size()==0) {
                _itemViewHolder.status.setText("Sem Itens");
            } else {
                ManifestoNotaFiscal _mf = _lista.get(i);
                _itemViewHolder.notaFiscal.setText(_mf.getNr_NotaFiscal());
                _itemViewHolder.peso.setText(String.valueOf(_mf.getKg_Mercadoria()));
                _itemViewHolder.volume.setText(String.valueOf(_mf.getQt_Volume()));
                // "%.2f" uses the default locale, so the decimal separator may be a comma. A null
                // value falls back to the literal "0.00".
                _itemViewHolder.valor.setText((_mf.getVl_NotaFiscal()!=null?(String.format("%.2f",_mf.getVl_NotaFiscal())):"0.00"));

                // The label offers replacing the stub once the invoice has an integration date,
                // and taking a first photo otherwise.
                _itemViewHolder.btCanhoto.setText(_mf.getDt_IntegradoOKEntrega()!=null?"Substituir Canhoto":"Foto do canhoto");
                // The status shows only for an integrated invoice.
                if(_mf.getDt_IntegradoOKEntrega()!=null) {
                    _itemViewHolder.status.setText("Integrado em: " + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(_mf.getDt_IntegradoOKEntrega()));
                    _itemViewHolder.status.setVisibility(View.VISIBLE);
                } else {
                    // Hidden explicitly so a recycled row does not keep the status of the invoice
                    // it showed before.
                    _itemViewHolder.status.setVisibility(View.GONE);
                }

                // A null key throws here and the exception is only logged, leaving the row partly
                // filled; a null flag counts as not "S".
                if(!_mf.getDs_ChaveNFe().trim().equals("") && "S".equals(_mf.getTp_IntegrarOKEntrega())) {
                    _itemViewHolder.btCanhoto.setVisibility(View.VISIBLE);
                    _itemViewHolder.ivCanhoto.setVisibility(View.VISIBLE);
                } else {
                    _itemViewHolder.btCanhoto.setVisibility(View.GONE);
                    _itemViewHolder.ivCanhoto.setVisibility(View.GONE);
                }

                // The tags carry this row's invoice and key to the click listeners. The listeners
                // read the tag at click time instead of capturing position i.
                _itemViewHolder.btCanhoto.setTag(_mf);
                _itemViewHolder.ivCanhoto.setTag(_mf.getDs_ChaveNFe());

                // Clearing Picasso's memory cache for this URI makes a replaced photo saved under
                // the same URI load fresh instead of showing the cached image.
                Picasso.get().invalidate(getFotoUrl(_mf.getDs_ChaveNFe()));
                Picasso.get().load(getFotoUrl(_mf.getDs_ChaveNFe())).into(_itemViewHolder.ivCanhoto);

                _itemViewHolder.ivCanhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String _chaveNFe=(String)v.getTag();
                        Uri uri = getFotoUrl(_chaveNFe);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer app read the
                        // content URI for the duration of that activity.
                        intent.setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        _context.startActivity(intent);
                    }
                });

                _itemViewHolder.btCanhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ManifestoNotaFiscal _mf = (ManifestoNotaFiscal) view.getTag();
                        // Event code 2 hands the tapped invoice to the listener, which decides
                        // what the code means.
                        _fragment.onEventCallback(2,_mf);
                    }
                });
            } //endif lista.size

        } catch (Exception Ex) {
            // Any failure while binding is only logged, and the view is returned with whatever it
            // holds so far.
            Log.e(this.getClass().getName(), "getView"+Ex.toString());
        }


        return _rowView;
    }




    /**
     * Holds the row's widgets. The integrado field is looked up but never written in getView.
     */
    public static class ItemViewHolder {
        public TextView notaFiscal, peso, volume, status, integrado, valor;
        public Button btCanhoto;
        public ImageView ivCanhoto;
    }
}
