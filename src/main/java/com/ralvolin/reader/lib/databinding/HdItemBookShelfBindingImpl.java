/*
 * Binds a BookShelfMd to a bookshelf entry by copying its name into one text view. setBookShelf
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits under the lock and, if either is set, reads the name and writes it. The id
 * table is null, so the text view reaches slot 1 through the layout's binding marker rather than
 * an id.
 */
package com.ralvolin.reader.lib.databinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class HdItemBookShelfBindingImpl extends HdItemBookShelfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.ralvolin.reader.lib.data.model.BookShelfMd mBookShelf;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HdItemBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HdItemBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-rebind flag. It replaces the all-ones start value, so
                // the first pass always rewrites the text.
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
        // Only the bookShelf id is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.bookShelf == variableId) {
            setBookShelf((com.ralvolin.reader.lib.data.model.BookShelfMd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookShelf(@Nullable com.ralvolin.reader.lib.data.model.BookShelfMd BookShelf) {
        this.mBookShelf = BookShelf;
        synchronized(this) {
            // Example: flags are 0 after a pass; setBookShelf makes them 0x1, and since 0x1 & 0x3
            // is nonzero, the next pass reads the name again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookShelf);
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
            mDirtyFlags = 0;
        }
        java.lang.String bookShelfName = null;
        com.ralvolin.reader.lib.data.model.BookShelfMd bookShelf = mBookShelf;
        // Mask 0x3 joins the bookShelf bit and the full-rebind bit. If bookShelf is null, the name
        // stays null and the text view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bookShelf != null) {
                    // read bookShelf.name
                    bookShelfName = bookShelf.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookShelfName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookShelf
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
