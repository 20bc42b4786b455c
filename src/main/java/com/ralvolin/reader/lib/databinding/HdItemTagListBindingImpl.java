/*
 * Binds the tag list row: it maps five views into slots, passes three up to the superclass and
 * keeps the root and a name label privately. The detail's name is the one bound value. setDetail
 * sets bit 0x1 and invalidateAll sets bit 0x2, and both schedule a rebind. executeBindings
 * snapshots and clears the bits under the lock, then copies the name when either bit was set.
 */
package com.ralvolin.reader.lib.databinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class HdItemTagListBindingImpl extends HdItemTagListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids cover slots 2 to 4. Slot 0, the root, and slot 1, the name label, are found by their
        // binding tags.
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_described, 3);
        sViewsWithIds.put(R.id.book_add_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HdItemTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, name label, cover, description and add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HdItemTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor order: the add button from slot 4, the cover
        // from slot 2 and the description from slot 3.
        super(bindingComponent, root, 0
            , (com.ralvolin.reader.lib.weight.HdRoundTextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the name label's binding tag, as was done for the root; setRootTag then records
        // this binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the constructor calls invalidateAll, until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR has no id for "detail": it is set through its setter only.
        variableSet = false;
            return variableSet;
    }

    public void setDetail(@Nullable com.ralvolin.reader.lib.data.model.BookDetailMd Detail) {
        // Stores the detail before marking bit 0x1 under the lock, so the pass that sees the bit
        // also reads this detail. The rebind runs later, and several calls before it collapse into
        // one update.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setDetail made during the
            // text write leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailName = null;
        com.ralvolin.reader.lib.data.model.BookDetailMd detail = mDetail;

        // Example: setDetail(null) gives dirtyFlags 0x1, and 0x1 & 0x3 is 1. detailName stays null
        // and the label is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (detail != null) {
                    // read detail.name
                    detailName = detail.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
