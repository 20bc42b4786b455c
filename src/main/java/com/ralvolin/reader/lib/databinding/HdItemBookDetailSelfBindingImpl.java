/*
 * Binds a BookDetailMd to the book-detail header. Its name and author go into two unnamed text
 * views, while eight named views are only handed to the base class. A setter or a full
 * invalidation raises a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock and, if either bit was set, reads the item and writes both texts.
 */
package com.ralvolin.reader.lib.databinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class HdItemBookDetailSelfBindingImpl extends HdItemBookDetailSelfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 10. Slots 1 and 2 are left for the two text views that carry
        // expressions; those views are found through the layout's binding markers rather than by
        // id.
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_end_tag, 4);
        sViewsWithIds.put(R.id.tv_chapter_state, 5);
        sViewsWithIds.put(R.id.tv_update_state, 6);
        sViewsWithIds.put(R.id.layout_tags, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.view_extra, 9);
        sViewsWithIds.put(R.id.btn_read, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HdItemBookDetailSelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the two bound text views and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HdItemBookDetailSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each cast names its
        // slot: btnRead comes from slot 10 although it is the first argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.ralvolin.reader.lib.weight.expand.HdExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full rebind. Assigning it replaces whatever bits were
                // set, including the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the item variable id. For any other id nothing is stored and false
        // is returned, so callers can tell the variable was not used.
        if (BR.item == variableId) {
            setItem((com.ralvolin.reader.lib.data.model.BookDetailMd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralvolin.reader.lib.data.model.BookDetailMd Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bit already pending, so a waiting invalidateAll is not lost. Example:
            // after the constructor the flags are 0x2; setItem makes them 0x3, and the next pass
            // rebinds once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // Taking a copy and zeroing it under the lock means a setItem that runs during this
            // pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemAuthor = null;
        com.ralvolin.reader.lib.data.model.BookDetailMd item = mItem;

        // Mask 0x3 covers both the item bit and the full-rebind bit, so either cause rereads the
        // item. With a null item both strings stay null, and null is passed to each text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.author
                    itemAuthor = item.getAuthor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAuthor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
