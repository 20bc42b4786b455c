/*
 * Builds a three-level category tree out of an outer expandable list. Each outer group is a
 * top-level category; each of its child rows is a freshly created inner ExpandableListView holding
 * exactly one second-level category as its single group, with that category's own children
 * (rendered by ChildInstituteOfAdpater) as the third level. The inner list's height is set
 * explicitly, starting at the collapsed height and growing on expand to fit the header plus all
 * third-level rows. Clicks at the second and third levels are passed on, with their outer
 * positions, to the listener registered by the list activity.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.CloudCollegeListActivity;

import java.util.ArrayList;
import java.util.List;

public class InstituteOfCloudClassAdpter extends BaseExpandableListAdapter {

    /**
     * Top-level categories; both this list and each entry's getCourselCategories() list must be
     * non-null, because the count and lookup methods index into them without checks.
     */
    private ArrayList<InstituteOfCloudClassIfyEntity> instituteOfCloudApplyEntity;
    private Context context;
    /**
     * Stays null until setOnChidTreeViewClickListener is called; the click handlers check it
     * before forwarding.
     */
    private OnChidTreeViewClickListener mTreeViewClickListener;

    public InstituteOfCloudClassAdpter(ArrayList<InstituteOfCloudClassIfyEntity> instituteOfCloudApplyEntity,
                                       Context context) {
        this.instituteOfCloudApplyEntity = instituteOfCloudApplyEntity;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return instituteOfCloudApplyEntity.size();
    }

    @Override
    public int getChildrenCount(int groupPostion) {
        return instituteOfCloudApplyEntity.get(groupPostion).getCourselCategories().size();
    }

    @Override
    public Object getGroup(int groupPostion) {
        return instituteOfCloudApplyEntity.get(groupPostion);
    }

    @Override
    public Object getChild(int groupPostion, int childPostion) {
        return instituteOfCloudApplyEntity.get(groupPostion).getCourselCategories().get(childPostion);
    }

    @Override
    public long getGroupId(int groupPostion) {
        //重写此方法，返回每个组的id
        return groupPostion;
    }

    @Override
    public long getChildId(int groupPostion, int childPostion) {
        return childPostion;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are only as stable as the list order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPostion, int childPostion) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPostion, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        //重写此方法，添加组元素样式
        ViewHould viewHould = null;
        // Group rows are inflated once and reuse the holder stored in the view's tag afterwards.
        if (convertView == null) {
            viewHould = new ViewHould();
            convertView = View.inflate(context, R.layout.parent_group_item, null);
            viewHould.titleName = (TextView) convertView.findViewById(R.id.childGroupTV);
            convertView.setTag(viewHould);
        } else {
            viewHould = (ViewHould) convertView.getTag();
        }
        String name = instituteOfCloudApplyEntity.get(groupPostion).getName();
        viewHould.titleName.setText(name);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPostion, final int itemgroupPostion, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        //重写此方法，添加子元素样式
        final ExpandableListView exList = getExpandableListView();

        // The single-element list makes the inner list show the second-level category as its only
        // group, so the nested adapter's group index is always 0.
        List<InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX> mChilds=new ArrayList<>();
        final InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX courselCategoriesBeanX = (InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX) getChild(groupPostion, itemgroupPostion);
        mChilds.add(courselCategoriesBeanX);
        // convertView is ignored and a new inner list and adapter are built on every call, so no
        // nested expand state survives a rebind.
        exList.setAdapter(new ChildInstituteOfAdpater(context,mChilds));

        // 子元素的item点击事件
        exList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // The inner list's own group index is not needed because it has only one group;
                // the outer group and child positions identify the second-level category.
                if(mTreeViewClickListener!=null){
                    mTreeViewClickListener.onSecondPosition(groupPostion, itemgroupPostion);
                }
                // Returning false lets the inner list carry out its normal expand or collapse,
                // which then fires the height listeners below.
                return false;
            }
        });
        exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int childPostion, long l) {
                if(mTreeViewClickListener!=null){
                    // childPostion is the index within the third-level list, reported together
                    // with both outer positions.
                    mTreeViewClickListener.onClickPosition(groupPostion, itemgroupPostion, childPostion);
                }
                return false;
            }

        });

        exList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){

            @Override
            public void onGroupExpand(int groupPosition) {
                // One row of height is reserved for the header and one per third-level item; with
                // 3 items and a 48 px dimension the height is (3 + 1) * 48 = 192 px.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        ((courselCategoriesBeanX.getCourselCategories().size()+1) * (int) context.getResources().getDimension(R.dimen.parent_expandable_list_height1)));
                exList.setLayoutParams(params);
            }
        });
        exList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener(){

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing brings the list back to the single collapsed height used when it was
                // created.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        ((int) context.getResources().getDimension(R.dimen.parent_expandable_list_height)));
                exList.setLayoutParams(params);}

        });
        // The inner list itself is returned as the child row view.
        return exList;
    }

    //添加ExpandableListView并设置布局样式
    public ExpandableListView getExpandableListView() {
        // The inner list starts at the collapsed height, so a row first shows only its
        // second-level header.
        ExpandableListView exList = new ExpandableListView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.parent_expandable_list_height));
        exList.setLayoutParams(layoutParams);

        return exList;
    }

    //给每行的子元素设置点击事件
    public void setOnChidTreeViewClickListener(CloudCollegeListActivity mActivity) {
        // Only the list activity can be registered, so that activity has to implement
        // OnChidTreeViewClickListener.
        this.mTreeViewClickListener = mActivity;
    }

    /**
     * onSecondPosition reports a tap on a second-level header; onClickPosition reports a tap on a
     * third-level item.
     */
    public interface OnChidTreeViewClickListener {
        void onClickPosition(int groupPostion, int itemPostion, int childPostion);
        void onSecondPosition(int groupPostion, int itemPostion);
    }

    class ViewHould{
        public TextView titleName;
    }
}
