// Stand-in for LitePal's LitePalSupport (org.litepal.crud): base of the stored entities; save() writes one row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
