/*
 * Backs a filterable list of manifest items. Each row shows recipient, document and invoice
 * numbers, address, time window, status icon, distance and photo counts. updateItems copies and
 * sorts the items, clears their selection and loads each document's photos into one flat list,
 * which the count and thumbnail lookups scan by document system id. orig holds the full sorted
 * list and _lista the rows currently shown; ItemFilter reads orig and publishes its result into
 * _lista. Selection flags live on the item objects themselves, and the occurrence list decides
 * both whether bulk selection may change an item and which status icon it shows.
 */
package com.br.ellenia.Adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.br.ellenia.Entities.Foto;
import com.br.ellenia.Entities.ManifestoItem;
import com.br.ellenia.Entities.ManifestoItemOcorrencia;
import com.br.ellenia.Enums.TipoDocumento;
import com.br.ellenia.R;
import com.br.ellenia.Services.BL.FotoBL;
import com.br.ellenia.Utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterManifestoItem extends BaseAdapter implements Filterable {
    /**
     * Rows actually displayed; after filtering this is a subset of orig holding the same item
     * objects.
     */
    private List<ManifestoItem> _lista = new ArrayList<ManifestoItem>();
    private Context _context;
    private LayoutInflater _inflater;
    private int _mLayoutResourceId;
    private ImageUtils _iu;
    /**
     * Photos for every loaded document, rebuilt on each updateItems.
     */
    private List<Foto> _listaFoto = new ArrayList<Foto>();
    /**
     * Stays null until a non-null list is passed. The occurrence lookups iterate it directly, so
     * callers must supply one before those methods or getView run.
     */
    private List<ManifestoItemOcorrencia> _listaManifestoItemOCorrencia;
    private ItemViewHolder _itemViewHolder;
    private ItemFilter filter;
    /**
     * Full sorted list that the filter and the selection counts read, so hidden rows still count.
     */
    List<ManifestoItem> orig;//original content

    /**
     * The first load always passes false for useGPS to the comparator.
     */
    public AdapterManifestoItem(Context context, int layoutResourceId,
                                List<ManifestoItem> items, List<ManifestoItemOcorrencia> manifestoItemOcorrencia) {
        _context = context;
        _inflater = LayoutInflater.from(context);
        _mLayoutResourceId = layoutResourceId;
        _iu = new ImageUtils(_context);
        updateItems(items, manifestoItemOcorrencia,false);
    }

    /**
     * Clears the selection flag on the caller's item objects, not on copies. It also replaces both
     * lists, so any earlier filter result is discarded.
     */
    public void updateItems(List<ManifestoItem> items, List<ManifestoItemOcorrencia> manifestoItemOcorrencia, Boolean useGPS) {

        _lista = new ArrayList<ManifestoItem>();
        _listaFoto = new ArrayList<Foto>();

        for (ManifestoItem it : items) {
            it.setSelecionado(false);
            _lista.add(it);
        }
        // Here orig and _lista are the same list object, so sorting orig also orders the displayed
        // rows. They only diverge once a filter publishes.
        orig = _lista;
        Collections.sort(orig, new ManifestoItemComparator(useGPS));


        // Each document's photos are loaded once, however many items share it.
        Set<String> documentos = new HashSet<>();
        for (ManifestoItem m : _lista) {
            // The key joins type and id. For example, type "1" with id 42 gives "1_42", so a type
            // "2" document with id 42 is still loaded separately.
            if (documentos.add(m.getTp_Documento() + "_" + m.getId_DocumentoSistema()))
                _listaFoto.addAll(FotoBL.getFotoList(_context, m.getTp_Documento(), m.getId_DocumentoSistema()));
        }
        // A null argument keeps the previous occurrence list instead of clearing it.
        if (manifestoItemOcorrencia != null) {
            _listaManifestoItemOCorrencia = manifestoItemOcorrencia;
        }
        notifyDataSetChanged();
    }

    /**
     * Acts only on visible rows, and skips items that have an integrated occurrence. It does not
     * call notifyDataSetChanged, so the caller must refresh the list.
     */
    public void setAllSelected(boolean selected){
        for (ManifestoItem m : _lista) {
            if(!getOcorrenciaIntegrada(m.getId_ManifestoItem())){
                m.setSelecionado(selected);
            }

        }

    }

    /**
     * A null flag counts as unselected. Since orig is scanned, an item hidden by the filter but
     * still selected is returned too.
     */
    public List<Long> getSelectedCItems(){
        List<Long> selecteds = new ArrayList<>();
        for (int i = 0; i < orig.size(); i++){
            if(orig.get(i).getSelecionado() != null)
                if (orig.get(i).getSelecionado() == true) {
                    selecteds.add(orig.get(i).getId_ManifestoItem());
                }
        }
        return selecteds;
    }

    /**
     * Counts the same items getSelectedCItems would return, including filtered-out ones.
     */
    public int getSelectedCount(){
        int count = 0;
        for (int i = 0; i < orig.size(); i++){
            if(orig.get(i).getSelecionado() != null)
                if (orig.get(i).getSelecionado() == true) {
                    count++;
                }
        }
        return count;
    }

    /**
     * True as soon as any occurrence refers to this manifest item, whatever its integration state.
     */
    public Boolean getManifestoItemOcorrenciaByIdManifestoItem(long id) {

        for (int i = 0; i < _listaManifestoItemOCorrencia.size(); i++) {
            if (_listaManifestoItemOCorrencia.get(i).getId_ManifestoItem().equals(id)){
                return true;
            };
        }
        return false;
    }

    /**
     * True only if some occurrence for the id has Tp_Integrado equal to "S". An earlier
     * non-integrated match does not stop the scan.
     */
    public Boolean getOcorrenciaIntegrada(long id) {

        for (int i = 0; i < _listaManifestoItemOCorrencia.size(); i++) {
            if (_listaManifestoItemOCorrencia.get(i).getId_ManifestoItem().equals(id)){
                if(_listaManifestoItemOCorrencia.get(i).getTp_Integrado().equals("S")) {
                    return true;
                }
            };
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        return new ItemFilter();
    }

    @Override
    public int getCount() {
        return _lista.size();
    }

    @Override
    public ManifestoItem getItem(int position) {
        return _lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the manifest item id, so the id follows the item rather than its row position.
        return _lista.get(position).getId_ManifestoItem();
    }

    /**
     * Scans every loaded photo on each call and matches by document system id alone, so binding a
     * row costs time proportional to the photo count.
     */
    public int getImageCount(int position) {
        // busca a foto pelo documento
        Long idDocumentoSistema;

        idDocumentoSistema = getItem(position).getId_DocumentoSistema();

        int cont = 0;

        for (Foto f : _listaFoto) {
            if (f.getId_DocumentoSistema().equals(idDocumentoSistema)) {
                cont++;
            }
        }

        return cont;
    }


    /**
     * Counts the document's photos whose Tp_Integrado is false; getView labels this number as
     * pending.
     */
    public int getImageSentCount(int position) {
        // busca a foto pelo documento
        Long idDocumentoSistema;

        idDocumentoSistema = getItem(position).getId_DocumentoSistema();

        int cont = 0;

        for (Foto f : _listaFoto) {
            if (f.getId_DocumentoSistema().equals(idDocumentoSistema) && !f.getTp_Integrado()) {
                cont++;
            }
        }

        return cont;
    }

    /**
     * Returns the thumbnail of the first matching photo in load order, or null if the document has
     * none.
     */
    public Uri getUriFirstImage(int position) {
        // busca a foto pelo documento
        Long idDocumentoSistema;

        idDocumentoSistema = getItem(position).getId_DocumentoSistema();

        for (Foto f : _listaFoto) {
            if (f.getId_DocumentoSistema().equals(idDocumentoSistema)) {
                return f.getUriThumb();
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // With a null parent the root layout parameters of the row XML are not applied.
                convertView = _inflater.inflate(_mLayoutResourceId, null);
                _itemViewHolder = new ItemViewHolder();
                _itemViewHolder.container = (LinearLayout) convertView
                        .findViewById(R.id.llItem);
                _itemViewHolder.containerDados = (RelativeLayout) convertView
                        .findViewById(R.id.containerDados);
                _itemViewHolder.containerFoto = (RelativeLayout) convertView
                        .findViewById(R.id.containerFoto);
                _itemViewHolder.destinatario = (TextView) convertView
                        .findViewById(R.id.tvItemDestinatario);
                _itemViewHolder.documento = (TextView) convertView
                        .findViewById(R.id.tvItemDocumento);
                _itemViewHolder.endereco = (TextView) convertView
                        .findViewById(R.id.tvItemEndereco);
                _itemViewHolder.imgFoto = (ImageView) convertView
                        .findViewById(R.id.ivItemFoto);
                _itemViewHolder.notaFiscal = (TextView) convertView
                        .findViewById(R.id.tvItemNotaFiscal);
                _itemViewHolder.tempoEstimado = (TextView) convertView
                        .findViewById(R.id.tvItemTempoEstimado);
                _itemViewHolder.tipoDocumento = (TextView) convertView
                        .findViewById(R.id.tvItemTipoDocumento);
                _itemViewHolder.status = (ImageView) convertView
                        .findViewById(R.id.ivItemStatus);
                _itemViewHolder.quantidadeFotos = (TextView) convertView
                        .findViewById(R.id.tvqItemQuantidadeFotos);
                _itemViewHolder.quantidadeFotosIntegradas = (TextView) convertView
                        .findViewById(R.id.tvItemFotosIntegradas);
                _itemViewHolder.check = (ImageView) convertView
                        .findViewById(R.id.ivChecked);
                _itemViewHolder.tempoInicial = (TextView) convertView
                        .findViewById(R.id.tvTempoInicial);
                _itemViewHolder.tempoFinal= (TextView) convertView
                        .findViewById(R.id.tvTempoFinal);
                _itemViewHolder.ivTempoInicial = (ImageView) convertView
                        .findViewById(R.id.ivTempoInicial);
                _itemViewHolder.ivTempoFinal= (ImageView) convertView
                        .findViewById(R.id.ivTempoFinal);

                convertView.setTag(_itemViewHolder);
            } else {
                _itemViewHolder = (ItemViewHolder) convertView.getTag();
            }

            if (_lista.size() == 0) {
                _itemViewHolder.documento.setText("Sem itens");
            } else {

                ManifestoItem item = _lista.get(position);
                _itemViewHolder.destinatario.setText(item.getDs_Destinatario());
                _itemViewHolder.documento.setText("Doc: " + item.getNr_Documento());
                _itemViewHolder.endereco.setText(item.getDs_Endereco());
                _itemViewHolder.notaFiscal.setText("NF: " + item.getNr_NotaFiscal());
                // The type string is parsed and used as an enum ordinal. A non-numeric or
                // out-of-range value throws, and the outer catch handles it.
                _itemViewHolder.tipoDocumento.setText(GetEnumDescriptionByTipoDocumento(Integer.parseInt(item.getTp_Documento())));
                // GONE collapses the start-time slot when there is no start limit, while the
                // end-time slot below uses INVISIBLE and keeps its space.
                if(item.getDt_LimiteInicial() != null) {
                    _itemViewHolder.tempoInicial.setText(new SimpleDateFormat("HH:mm").format(item.getDt_LimiteInicial()));
                    _itemViewHolder.tempoInicial.setVisibility(View.VISIBLE);
                    _itemViewHolder.ivTempoInicial.setVisibility(View.VISIBLE);
                }else{
                    _itemViewHolder.tempoInicial.setVisibility(View.GONE);
                    _itemViewHolder.ivTempoInicial.setVisibility(View.GONE);
                }
                if(item.getDt_LimiteFinal() != null) {
                    _itemViewHolder.tempoFinal.setText(new SimpleDateFormat("HH:mm").format(item.getDt_LimiteFinal()));
                    _itemViewHolder.tempoFinal.setVisibility(View.VISIBLE);
                    _itemViewHolder.ivTempoFinal.setVisibility(View.VISIBLE);
                }else{
                    _itemViewHolder.tempoFinal.setVisibility(View.INVISIBLE);
                    _itemViewHolder.ivTempoFinal.setVisibility(View.INVISIBLE);
                }
                _itemViewHolder.check.setVisibility(item.getSelecionado() != null && item.getSelecionado() == true ? View.VISIBLE : View.INVISIBLE);
                // The switch below overwrites this background with the type-specific shape, and
                // the selected look is applied again after it.
                _itemViewHolder.container.setBackgroundResource(item.getSelecionado() != null && item.getSelecionado() == true ?  R.drawable.bg_card_selected :R.drawable.bg_card);
                // Status "F" or "O" shows integrated or finalised depending on the occurrence
                // state. Any other status shows pending if an arrival time is set, otherwise the
                // arrival icon. A null status throws into the outer catch.
                if (item.getTp_Status().equals("F") || item.getTp_Status().equals("O")) {
                    _itemViewHolder.status
                            .setImageResource((getOcorrenciaIntegrada(item.getId_ManifestoItem())) ? R.drawable.ic_integrado : R.drawable.ic_finalizado);
                } else {
                    if( item.getDt_ChegadaLocal() != null) {
                        _itemViewHolder.status
                                .setImageResource(R.drawable.ic_pendente);
                    }else{
                        _itemViewHolder.status
                                .setImageResource(R.drawable.chegada);
                    }
                }

                // A null distance prints as zero. String.format uses the device locale, so 3.456
                // shows as "3.46" or "3,46" depending on it.
                _itemViewHolder.tempoEstimado.setText("Km aprox.: " + String.format("%.2f",item.getDistancia() != null ? item.getDistancia() : 0));
                _itemViewHolder.imgFoto.setImageBitmap(_iu.decodeImageFromUri(getUriFirstImage(position), 75, 75));

                _itemViewHolder.quantidadeFotos.setText(getImageCount(position) + " Foto(s)");
                _itemViewHolder.quantidadeFotosIntegradas.setText(getImageSentCount(position) + " Pendentes");

                try {
                    // Types "1" to "4" get their own shapes, and "5" or anything else gets the
                    // tg30 shape. If the switch throws, for example on a null type, the inner
                    // catch falls back to the entrega shape.
                    switch (item.getTp_Documento()) {
                        case "1":
                            _itemViewHolder.container.setBackgroundResource(R.drawable.shapeentrega);
                            break;
                        case "2":
                            _itemViewHolder.container.setBackgroundResource(R.drawable.shapecoleta);
                            break;
                        case "3":
                            _itemViewHolder.container.setBackgroundResource(R.drawable.shapeawb);
                            break;
                        case "4":
                            _itemViewHolder.container.setBackgroundResource(R.drawable.shapectrc);
                            break;
                        case "5":
                            _itemViewHolder.container.setBackgroundResource(R.drawable.shapetg30);
                            break;
                        default:
                            _itemViewHolder.container.setBackgroundResource(R.drawable.shapetg30);
                            break;
                    }
                } catch (Exception ex) {
                    _itemViewHolder.container.setBackgroundResource(R.drawable.shapeentrega);
                }
                // Applied last so that a selected item's highlight wins over the type colour.
                if (item.getSelecionado() != null && item.getSelecionado() == true)
                    _itemViewHolder.container.setBackgroundResource(R.drawable.bg_card_selected);
            }
        } catch (Exception ex) {
            // A binding failure is logged and the partly bound row is still returned.
            Log.e(getClass().getName(), "getView" + ex.toString());
        }
        return convertView;
    }

    private class ItemFilter extends Filter {

        public ItemFilter() {
            super();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ManifestoItem> filteredList = new ArrayList<ManifestoItem>();
            if (orig == null) {
                orig =  _lista;
            }


            if (constraint == null) {
                for ( ManifestoItem mi: orig) {
                    filteredList.add(mi);

                }
                results.values = filteredList;
            } else {
                // An empty orig produces an empty result list.
                if (orig != null &&  orig.size() > 0) {
                    for (final ManifestoItem m : orig) {
                        if (m.getNr_Documento().toLowerCase()
                                .contains(((String) constraint).toLowerCase()) || m.getNr_NotaFiscal().toLowerCase()
                                .contains(((String) constraint).toLowerCase()) || m.getDs_Destinatario().toLowerCase()
                                .contains(((String) constraint).toLowerCase()) || m.getDs_Endereco().toLowerCase()
                                .contains(((String) constraint).toLowerCase())) {
                            filteredList.add(m);
                        }
                    }
                }
                results.values = filteredList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here _lista is a separate list from orig. Later sorting in updateItems no
            // longer aliases the two until updateItems runs again.
            _lista = (List<ManifestoItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * The id must be a valid ordinal of TipoDocumento, or the array access throws. For example, 2
     * returns values()[2].
     */
    private String GetEnumDescriptionByTipoDocumento(int id) {
        return TipoDocumento.values()[id].toString();
    }

    /**
     * Cached as the row's view tag so rebinding a recycled row skips every findViewById.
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
        public TextView quantidadeFotosIntegradas;
        public ImageView check;
        public TextView tempoInicial;
        public TextView tempoFinal;
        public ImageView ivTempoInicial;
        public ImageView ivTempoFinal;
    }
}
