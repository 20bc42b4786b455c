/*
 * Binds a list of second-level course categories to an expandable list: each entry becomes a group
 * row showing its name, and that entry's own nested categories become child rows showing their
 * names. Group and child rows inflate their layouts once and keep a small holder in the view's
 * tag, so recycled views only get their text refreshed. Item ids are the positions themselves.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;

import java.util.List;

public class ChildInstituteOfAdpater extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Each element is one group; its getCourselCategories() list supplies that group's children
     * and may be null.
     */
    private List<InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX> mChilds;

    public ChildInstituteOfAdpater(Context context,List<InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX> mChilds) {
        this.context = context;
        this.mChilds = mChilds;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null nested list counts as zero children, so a group without sub-categories shows no
        // child rows.
        return mChilds.get(groupPosition).getCourselCategories()!=null ? mChilds.get(groupPosition).getCourselCategories().size() : 0;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Returns null for a null or empty nested list; otherwise the child's name is read
        // directly, so childPosition must lie within the nested list.
        if (mChilds.get(groupPosition).getCourselCategories() != null) {
            if (mChilds.get(groupPosition).getCourselCategories().size() > 0) {
                return mChilds.get(groupPosition).getCourselCategories().get(childPosition).getName();
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and are unique only within one group, which is why hasStableIds
        // reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildInstituteOf childInstituteOf;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder is stored in the tag; a reused row just gets its holder back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.child_child_item, null);
            childInstituteOf = new ChildInstituteOf(convertView);
            convertView.setTag(childInstituteOf);
        }else{
            childInstituteOf = (ChildInstituteOf) convertView.getTag();
        }
        childInstituteOf.update(getChild(groupPosition,childPosition));
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null for a null or empty list instead of indexing into it.
        if(mChilds == null || mChilds.size() <= 0)
            return null;
        return mChilds.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mChilds!=null ? mChilds.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupInstitHolder holder ;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.child_group_item,null);
            holder = new GroupInstitHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GroupInstitHolder) convertView.getTag();
        }
        // Unlike getGroup, this reads the list directly, so it relies on groupPosition being below
        // getGroupCount().
        holder.update(mChilds.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Positions are reused as ids, so ids do not follow the data when the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupInstitHolder{
        private TextView childGroupTV;

        public GroupInstitHolder(View view) {
            childGroupTV = view.findViewById(R.id.childGroupTV);
        }

        public void update(InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX category){
            childGroupTV.setText(category.getName());
        }
    }

    class ChildInstituteOf{
        private TextView childChildTV;

        public ChildInstituteOf(View view) {
            childChildTV = view.findViewById(R.id.childChildTV);
        }

        public void update(String str){
            childChildTV.setText(str);
        }
    }
}
