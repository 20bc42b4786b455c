/*
 * Shows a ReadRecordMd's name and description in two text views inside a root FrameLayout.
 * setRecord stores the record, ORs in dirty bit 0x1 and requests a rebind, while invalidateAll
 * replaces the flags with bit 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads the record and passes both strings to
 * TextViewBindingAdapter.setText. The other six child views are only located by id and are never
 * written here.
 */
package com.ralvolin.reader.lib.databinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class HdItemReadHistoryBindingImpl extends HdItemReadHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids map to slots 3 to 8; slots 0, 1 and 2 (root, name view, descView) have no entry
        // here and are located by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.cover_view, 5);
        sViewsWithIds.put(R.id.mark_view, 6);
        sViewsWithIds.put(R.id.tags_layout, 7);
        sViewsWithIds.put(R.id.progress_view, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HdItemReadHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HdItemReadHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: descView comes from slot 2,
        // markView from 6, tagsLayout from 7 and progressView from 8.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // descView is written by executeBindings, so its tag is cleared like the tags of the two
        // private views.
        this.descView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it lies inside mask 0x3, so an invalidate alone
                // rereads the record and rewrites both texts.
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
        // BR has no id for "record": it is set through its setter only.
        variableSet = false;
            return variableSet;
    }

    public void setRecord(@Nullable com.ralvolin.reader.lib.data.model.ReadRecordMd Record) {
        this.mRecord = Record;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so flags 0x2 become 0x3 and still produce
            // a single rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordName = null;
        java.lang.String recordDescribed = null;
        com.ralvolin.reader.lib.data.model.ReadRecordMd record = mRecord;

        // Example: after setRecord alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // record is read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null record skips both getters, so recordName and recordDescribed stay null.
                if (record != null) {
                    // read record.name
                    recordName = record.getName();
                    // read record.described
                    recordDescribed = record.getDescribed();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordName);
            // Both views are written whenever either bit is set, even if only one of the strings
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, recordDescribed);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
