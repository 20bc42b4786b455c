package com.ralvolin.reader.lib.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.weight.recyclerview.ItemSelectionSupport;
import com.ralvolin.reader.lib.weight.recyclerview.RecyclerArrayAdapter;

import java.util.List;

/**
 * Base of the reader's list adapters: rows are any objects, each holder binds its row by position,
 * and a click on a row goes to the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter extends RecyclerArrayAdapter<Object, BaseRecyclerAdapter.BaseViewHolder> {

    public OnItemClickListener onItemClickListener;
    public boolean noMoreData;
    public boolean footerEnabled;
    /** The checked rows while the list is in edit mode; null outside it. */
    public ItemSelectionSupport selectionSupport;
    public Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A row that is no model: its type, plus what it shows. */
    public static class TypedItem {
        public int type;
        public int viewType;
        public String title;
        public Object data;
        public boolean flag;
        public boolean loaded;
        public boolean exposed;
        /** Columns the row takes in a grid; 0 leaves it to the list. */
        public int spanSize;

        public TypedItem(int type) {
            this.type = type;
            this.viewType = type;
        }
    }

    public static class Section extends TypedItem {
        public Section(int type) {
            super(type);
        }
    }

    public static class TypeItem extends Section {
        public TypeItem(int type) {
            super(type);
        }
    }

    public static class SectionItem extends Section {
        public SectionItem(int type) {
            super(type);
        }
    }

    public static class TitleItem extends SectionItem {
        public TitleItem(int type) {
            super(type);
        }
    }

    public static class ItemData extends TypedItem {
        public ItemData(int viewType) {
            super(viewType);
        }
    }

    public static class Item extends ItemData {
        public Item(int viewType) {
            super(viewType);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The base line row comes and goes with this flag, so the list is told. */
    public void setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            notifyDataSetChanged();
        }
    }

    /** The rows, plus the base line row after them once no more data is left. */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count > 0 && showBaseLine() && isNoMoreData() ? count + 1 : count;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setData(List<?> items) {
        replaceAll(items);
    }

    public List<Object> getData() {
        return getItems();
    }

    public void setSelectionSupport(ItemSelectionSupport selectionSupport) {
        this.selectionSupport = selectionSupport;
    }

    /** A footer row shows the end of a paged list. */
    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    public boolean hasFooter() {
        return footerEnabled;
    }

    public boolean hasLoadMoreFooter() {
        return hasFooter();
    }

    /** Whether the list ends with the "no more" base line row. */
    public boolean showBaseLine() {
        return false;
    }

    /** The label the fast scroller shows for a position. */
    public String getSectionTitle(int position) {
        return "";
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            holder.bind(position);
        } else {
            holder.bind(position, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {
            bindData(position);
        }

        /** Holders bind their row here or in bind(int). */
        public void bindData(int position) {
        }

        public void bind(int position, List<Object> payloads) {
            bind(position);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public android.content.res.Resources getResources() {
            return itemView.getResources();
        }

        /** The row left the screen and its holder goes back to the pool. */
        public void onRecycled() {
        }
    }

    /** The "no more" row at the end of a list. */
    public static class BaseLineHolder extends BaseViewHolder {
        public BaseLineHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row holder over a data binding; a click on the row reaches the adapter's listener. */
    public class BaseItemHolder extends BaseViewHolder {
        public ViewDataBinding binding;
        public boolean exposed;

        /** A row without data binding. */
        public BaseItemHolder(View itemView) {
            super(itemView);
            setClickListener();
        }

        public BaseItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setClickListener();
        }

        public void setClickListener() {
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // In a choice mode a tap toggles the row first; the listener then reads the new state.
                if (selectionSupport != null && position != RecyclerView.NO_POSITION
                        && selectionSupport.getChoiceMode() != ItemSelectionSupport.ChoiceMode.NONE) {
                    selectionSupport.setItemChecked(position, !selectionSupport.isItemChecked(position));
                }
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        /** The row is on screen; visibility tells whether it just became visible. */
        public void expose(boolean visibility) {
            exposed = true;
            onExposure(visibility);
        }

        /** Rows that report their exposure override this. */
        public void onExposure(boolean visibility) {
        }
    }
}
