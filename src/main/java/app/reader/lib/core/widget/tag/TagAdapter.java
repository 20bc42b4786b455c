package app.reader.lib.core.widget.tag;

import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.reader.lib.weight.tag.HdMyFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tags of a tag flow layout and the view of each. A layout asks either getView form;
 * notifyDataSetChanged makes the attached layout build its tags again.
 */
public class TagAdapter<T> {

    public final List<T> data = new ArrayList<>();
    public Runnable changeListener;

    public TagAdapter() {
    }

    public TagAdapter(T[] items) {
        data.addAll(Arrays.asList(items));
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setTags(List<T> items) {
        setData(items);
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public View getView(HdMyFlowLayout parent, int position, T item) {
        return getView(position, null, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void notifyDataSetChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
