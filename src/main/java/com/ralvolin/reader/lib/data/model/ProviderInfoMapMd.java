/*
 * Holds up to three ProviderInfoMd entries in the slots gdt, pangolin and sogou, and any slot may
 * be null. Nothing here checks that an entry's providerCode matches its slot.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

/**
 * The ad ids of each platform for one ad position.
 */
public class ProviderInfoMapMd implements Serializable {
    private ProviderInfoMd gdt;
    private ProviderInfoMd pangolin;
    private ProviderInfoMd sogou;

    public ProviderInfoMd getGdt() {
        return gdt;
    }

    public void setGdt(ProviderInfoMd gdt) {
        this.gdt = gdt;
    }

    public ProviderInfoMd getPangolin() {
        return pangolin;
    }

    public void setPangolin(ProviderInfoMd pangolin) {
        this.pangolin = pangolin;
    }

    public ProviderInfoMd getSogou() {
        return sogou;
    }

    public void setSogou(ProviderInfoMd sogou) {
        this.sogou = sogou;
    }

    /**
     * The no-argument constructor leaves every slot null.
     */
    public ProviderInfoMapMd() {
    }

    /**
     * Stores the three entries in the given order: gdt, pangolin, sogou.
     */
    public ProviderInfoMapMd(ProviderInfoMd gdt, ProviderInfoMd pangolin, ProviderInfoMd sogou) {
        this.gdt = gdt;
        this.pangolin = pangolin;
        this.sogou = sogou;
    }
}
