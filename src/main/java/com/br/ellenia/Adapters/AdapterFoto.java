/*
 * Binds a list of photo records to rows that show a thumbnail, a capture time and a send button,
 * and passes taps to the callback with an event code. The constructor copies the given items into
 * the public list, which getCount, getItem, setItem and getView all read. getProximaLetra and
 * getOrdem derive a letter and a number from the current photo count, and both stop at a count of
 * 13. Each new row stores its holder as the view tag, and each button carries the row's current
 * photo as its own tag, so a recycled row reports the right photo.
 */
package com.br.ellenia.Adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.br.ellenia.Entities.AsyncTaskListener;
import com.br.ellenia.Entities.Foto;
import com.br.ellenia.R;
import com.br.ellenia.Utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterFoto extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    public List<Foto> lista = new ArrayList<Foto>();
    private int mLayoutResourceId;
    private AsyncTaskListener _callback;
    private ImageUtils iu;
    /**
     * getProximaLetra indexes this string by photo count, so index 0 gives 'm', 3 gives 'p' and 13
     * gives 'z'.
     */
    private String valores = "mnopqrstuvwxyzdefghijkl";
    private ItemViewHolder itemViewHolder;


    /**
     * The elements are added one by one into this adapter's own list, so adding to or removing
     * from the caller's list later does not change it. A null items list throws in the for-each.
     */
    public AdapterFoto(Context context, int layoutResourceId,
                       List<Foto> items, AsyncTaskListener callback) {

        for (Foto i : items) {
            lista.add(i);
        }
        this._callback = callback;
        this.context = context;
        inflater = LayoutInflater.from(context);
        mLayoutResourceId = layoutResourceId;
        iu = new ImageUtils(context);
    }

    /**
     * The empty case gives the same result as the general path would, 'm'. With 5 photos it
     * returns charAt(5), 'r'. With 14 or more it returns the null character rather than going past
     * 'z'.
     */
    public char getProximaLetra() {
        if (getCount() == 0) {
            return valores.charAt(0);
        } else {
            long novaPosicao = getCount();
            if(novaPosicao > 13){
                return '\0';
            }else {
                return valores.charAt((int) novaPosicao);
            }
        }
    }
    /**
     * Returns the photo count while it is 0 to 13, and 0 above 13.
     */
    public long getOrdem() {


        // A return of 0 can mean either no photos or more than 13, so callers cannot tell those
        // two cases apart.
        if (getCount() == 0) {
            return 0;
        } else {
            long novaPosicao = getCount();
            if(novaPosicao > 13){
                return 0;
            }else {
                return novaPosicao;
            }
        }
    }



    @Override
    public int getCount() {
        // The null check matters because lista is public and can be replaced from outside.
        return lista == null ? 0 : lista.size();
    }

    @Override
    public Foto getItem(int position) {
        return lista.get(position);
    }

    /**
     * Replaces the element in place without notifying the view, so the caller has to call
     * notifyDataSetChanged for the row to redraw.
     */
    public void setItem(int position, Foto foto) {
        lista.set(position, foto);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // With a null parent the root layout parameters of the row XML are not applied.
                convertView = inflater.inflate(mLayoutResourceId, null);
                itemViewHolder = new ItemViewHolder();
                itemViewHolder.imagem = (ImageView) convertView
                        .findViewById(R.id.ivCanhoto);
                itemViewHolder.enviar = (ImageView) convertView
                        .findViewById(R.id.ivEnviar);
                itemViewHolder.nome = (TextView) convertView
                        .findViewById(R.id.tvNomeFoto);
                convertView.setTag(itemViewHolder);

                // Listeners are attached only when a row is first inflated. They read the photo
                // from the clicked view's tag at tap time, so they stay correct after the row is
                // recycled for another position. The send button reports code 1 and the image
                // reports code 0.
                itemViewHolder.enviar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Foto foto = (Foto) view.getTag();
                        _callback.onEventCallback(1, foto);
                    }
                });

                itemViewHolder.imagem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Foto foto = (Foto) view.getTag();
                        _callback.onEventCallback(0, foto);
                    }
                });
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }

            if (lista.size() > 0) {

                Foto item = getItem(position);

                // The tags carry the row's photo to the click handlers. Texts are set only for
                // photos with a URI.
                itemViewHolder.enviar.setTag(item);
                itemViewHolder.imagem.setTag(item);
                if(item.getUri() != null) {
                    // The thumbnail URI is decoded at 75 by 75 pixels.
                    itemViewHolder.imagem.setImageBitmap(iu.decodeImageFromUri(item.getUriThumb(), 75, 75));
                    itemViewHolder.nome.setText("Tirada em: " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(item.getDt_UltimaModificacao()));
                    // INVISIBLE keeps the button's space in the layout, so rows line up whether or
                    // not the photo is integrated.
                    itemViewHolder.enviar.setVisibility(item.getTp_Integrado() ? View.INVISIBLE : View.VISIBLE);
                }else{
                    // Without a URI the row shows the app launcher drawable, sized from the width
                    // of R.id.image and the height of R.id.icon in the row. Any exception here
                    // ends up in the catch below.
                    itemViewHolder.imagem.setImageBitmap(iu.decodeImageFromUri(Uri.parse("android.resource://" + context.getPackageName() + "/drawable/ic_launcher"), convertView.findViewById(R.id.image).getWidth(), convertView.findViewById(R.id.icon).getHeight()));
                }
            }
        } catch (Exception ex) {
            // A failure is logged and the row is still returned, showing whatever was bound before
            // the exception.
            Log.e(getClass().getName(), "getView" + ex.toString());
        }
        return convertView;
    }

    /**
     * The holder is kept as the row's view tag so later getView calls skip the findViewById
     * lookups.
     */
    public static class ItemViewHolder {
        public ImageView imagem;
        public ImageView enviar;
        ProgressBar progressBar;
        public TextView nome;
    }
}
