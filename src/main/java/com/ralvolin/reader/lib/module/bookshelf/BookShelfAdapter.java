/*
 * Maps each shelf row to a view type and a data-bound layout, then binds the row's object into
 * that layout. getItemViewType picks the type from the item's class: books get TYPE_BOOK, a
 * TypedItem gets its own type, and anything else gets TYPE_RECOMMEND. onCreateViewHolder turns
 * that type into a layout, and ShelfHolder.bind sets the binding variable that matches the item's
 * class. While a choice mode is on, book rows also read the adapter's selectionSupport to show
 * whether they are checked.
 */
package com.ralvolin.reader.lib.module.bookshelf;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.BR;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.weight.recyclerview.ItemSelectionSupport;

/**
 * The shelf grid. Rows: SectionItems by type (10 hot lists, 12 system-recommendation header,
 * 2 go-to-store tile, 11 and 15 frame the recommendations), BookShelfMd books and HomeListItemMd
 * recommendations. In edit mode a book row shows whether it is checked.
 */
public class BookShelfAdapter extends BaseRecyclerAdapter {

    /**
     * These values share one number space with TypedItem.type, because onCreateViewHolder switches
     * on both; a new TypedItem type must not reuse 1 or 13.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_RECOMMEND = 13;

    public final BookShelfFragment fragment;

    public BookShelfAdapter(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof BookShelfMd) {
            return TYPE_BOOK;
        } else if (item instanceof TypedItem) {
            return ((TypedItem) item).type;
        }
        // An item that is neither a book nor a TypedItem gets type 13, which onCreateViewHolder
        // sends to the default hd_item_home_v layout.
        return TYPE_RECOMMEND;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout;
        switch (viewType) {
            case TYPE_BOOK:
                layout = R.layout.hd_item_book_shelf;
                break;
            case 10:
                layout = R.layout.hd_item_book_shelf_banners;
                break;
            case 12:
                layout = R.layout.hd_item_book_shelf_header;
                break;
            case 2:
                layout = R.layout.hd_item_book_shelf_plus;
                break;
            case 11:
            case 15:
                layout = R.layout.hd_item_book_shelf_tips;
                break;
            // The default branch catches 13 and also any TypedItem type not listed above.
            default:
                layout = R.layout.hd_item_home_v;
                break;
        }
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        return new ShelfHolder(binding);
    }

    public class ShelfHolder extends BaseItemHolder {

        public ShelfHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            Object item = getItem(position);
            ViewDataBinding binding = getBinding();
            if (item instanceof BookShelfMd) {
                binding.setVariable(BR.bookShelf, item);
                // Edit mode means a selection support exists and its choice mode is not NONE; the
                // null check comes first, so an adapter without selection support never
                // dereferences it.
                boolean editing = selectionSupport != null
                        && selectionSupport.getChoiceMode() != ItemSelectionSupport.ChoiceMode.NONE;
                // Setting false outside edit mode also resets a recycled view that was activated
                // for an earlier row.
                itemView.setActivated(editing && selectionSupport.isItemChecked(position));
            } else if (item instanceof HomeListItemMd) {
                binding.setVariable(BR.item, item);
            } else if (item instanceof TypedItem) {
                // A TypedItem binds its wrapped data, not the wrapper, into the item variable.
                binding.setVariable(BR.item, ((TypedItem) item).data);
            }
            // Bindings are applied now rather than on the next frame, so a recycled row never
            // briefly shows the previous row's data.
            binding.executePendingBindings();
        }
    }
}
