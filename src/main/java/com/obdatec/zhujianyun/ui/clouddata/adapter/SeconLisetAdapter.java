/*
 * Feeds a two-level ExpandableListView of categories. Each group row shows a
 * CloudDataClassIfyEntity's name, and each child row is a new nested ExpandableListView whose
 * single group is that child category, rendered by ChildAdapter. Clicks inside a nested list go to
 * the listener set through setOnChidTreeViewClickListener, with the outer group position and the
 * child index. Item clicks also pass the inner child position. Each nested list starts at one
 * collapsed row height, grows with its child count when expanded, and shrinks back when collapsed.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;

import java.util.ArrayList;
import java.util.List;

public class SeconLisetAdapter extends BaseExpandableListAdapter {
    /**
     * Backs both levels: groups are its entries, and children are each entry's son list. The
     * constructor keeps this reference rather than a copy.
     */
    private ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyEntity;

    private Context context;

    public SeconLisetAdapter(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyEntity, Context context) {
        this.cloudDataClassIfyEntity = cloudDataClassIfyEntity;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return cloudDataClassIfyEntity.size();
    }

    @Override
    //获取开始列表下的项目个数
    public int getChildrenCount(int groupPosition) {
        // Each entity's son list must be non-null. Its size is the number of nested lists shown
        // under the group.
        return cloudDataClassIfyEntity.get(groupPosition).getSonMaterialCategoryList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cloudDataClassIfyEntity.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cloudDataClassIfyEntity.get(groupPosition).getSonMaterialCategoryList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. A recycled view brings its
        // holder back through the tag, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.parent_group_item, null);
            holder.titleName = (TextView)convertView.findViewById(R.id.childGroupTV);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleName.setText(cloudDataClassIfyEntity.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int itemgroupPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        //获取孩子列表,重新生成
        final ExpandableListView  eListView = getExpandableListView();
        // The list holds only this one child, so the nested list always has exactly one group.
        List<CloudDataClassIfyEntity.SonMaterialCategoryListBeanX> list = new ArrayList<>();
        final CloudDataClassIfyEntity.SonMaterialCategoryListBeanX child = (CloudDataClassIfyEntity.SonMaterialCategoryListBeanX) getChild(groupPosition, itemgroupPosition);
        list.add(child);
        eListView.setAdapter(new ChildAdapter(context,list));

        //第二列表分组的点击监听
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if (mTreeViewClickListener != null) {
                    mTreeViewClickListener.onSecondPosition(groupPosition,itemgroupPosition);
                }
                // Returning false lets the nested list run its default expand or collapse, which
                // triggers the height listeners set below.
                return false;
            }
        });

        //孩子列表的点击监听
        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int childPosition, long l) {
                if (mTreeViewClickListener != null) {
                    // The outer group and child indices are captured from this getChildView call,
                    // and the inner position comes from the nested list.
                    mTreeViewClickListener.onClickPosition(groupPosition,itemgroupPosition,childPosition); //子列表的点击实际是对外接的父列表的点击监听
                }
                return false;
            }
        });
        //当第二列表展开时，重新设置高度（父列表+孩子列表）
        eListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The height covers the nested group row plus one row per grandchild. For example,
                // 3 grandchildren and a 40px height1 dimension give (3+1)*40 = 160px.
                // AbsListView.LayoutParams are used because the nested list sits as a row of the
                // outer list.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        (child.getSonMaterialCategoryList().size()+1)* (int)context.getResources().getDimension(R.dimen.parent_expandable_list_height1));
                eListView.setLayoutParams(params); //重新设置高度
            }
        });
        //当第二列表隐藏时，重新设置高度
        eListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // This restores the same collapsed height that getExpandableListView sets at
                // creation.
                AbsListView.LayoutParams  params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int)context.getResources().getDimension(R.dimen.parent_expandable_list_height));
                eListView.setLayoutParams(params); //重新设置高度
            }
        });
        return eListView;
    }
    /**
     * Holds the group row's title view in the row's tag, so a recycled row skips the lookup.
     */
    class ViewHolder {

        public TextView TextTop;
        public TextView TextBottom;

        public TextView Text;
        public TextView TextType;

        public TextView titleName;
    }
    //重新获取孩子列表
    public ExpandableListView  getExpandableListView() {
        // The list starts with LinearLayout.LayoutParams at the collapsed height. The expand and
        // collapse listeners replace them with AbsListView.LayoutParams.
        ExpandableListView eListView = new ExpandableListView(context);
        LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,(int) context.getResources().getDimension(R.dimen.parent_expandable_list_height));
        eListView.setLayoutParams(lp);
        return eListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolderChild {

        public LinearLayout sub_child_LinearLayout;

        public TextView sonTitle;
    }

    /**
     * The listener field is read only when a click happens, so it can be set after rows have been
     * built; a null listener means clicks are ignored.
     */
    public void setOnChidTreeViewClickListener (OnChidTreeViewClickListener mTreeViewClickListener) {
        this.mTreeViewClickListener=mTreeViewClickListener;
    }
    private OnChidTreeViewClickListener mTreeViewClickListener;

    /**
     * groupPosition is the outer group, itemgroupPosition is the child's index within it, and
     * childPosition is the position inside the nested list.
     */
    public interface  OnChidTreeViewClickListener{
        //点击条目的回调事件
        public  void onClickPosition(int groupPosition, int itemgroupPosition, int childPosition);
         //回调分组事件
        public void onSecondPosition(int groupPosition, int itemgroupPosition);
    }



}
