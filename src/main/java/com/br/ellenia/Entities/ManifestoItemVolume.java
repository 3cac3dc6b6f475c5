/*
 * Holds one volume row: its own nullable id, a volume number, and the id of the ManifestoItem it
 * belongs to.
 */
package com.br.ellenia.Entities;

/**
 * Entity mapped to table "MANIFESTO_ITEM_VOLUME": one volume of a ManifestoItem.
 */
public class ManifestoItemVolume implements IBaseClass {

    private Long id_manifestoItemVolume;
    private Long nr_Volume;
    /**
     * A primitive long, unlike the other ids: it is never null, and it is 0 after the no-argument
     * constructor, so 0 cannot be told apart from unset.
     */
    private long id_ManifestoItem;

    public ManifestoItemVolume() {
    }

    public ManifestoItemVolume(Long id_manifestoItemVolume, Long nr_Volume, long id_ManifestoItem) {
        this.id_manifestoItemVolume = id_manifestoItemVolume;
        this.nr_Volume = nr_Volume;
        this.id_ManifestoItem = id_ManifestoItem;
    }

    public Long getId_manifestoItemVolume() {
        return id_manifestoItemVolume;
    }

    public void setId_manifestoItemVolume(Long id_manifestoItemVolume) {
        this.id_manifestoItemVolume = id_manifestoItemVolume;
    }

    public Long getNr_Volume() {
        return nr_Volume;
    }

    public void setNr_Volume(Long nr_Volume) {
        this.nr_Volume = nr_Volume;
    }

    public long getId_ManifestoItem() {
        return id_ManifestoItem;
    }

    public void setId_ManifestoItem(long id_ManifestoItem) {
        this.id_ManifestoItem = id_ManifestoItem;
    }

}
