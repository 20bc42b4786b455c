/*
 * Shows a filterable book list for a category, with tag groups for category, isend, words and type
 * built from a conditions request. loadPage(0) fetches the conditions for topCategory while no tag
 * container exists. categoryCallback2 then builds the tag groups, which seed the filter fields,
 * and calls refresh to request page 1. Later loads and every tag selection go straight to
 * loadDetailPage, which sends the current category, isEnd, type and words fields. Those four
 * fields are the shared state: buildFilterViews sets their defaults and the tag listeners
 * overwrite them.
 */
package com.ralvolin.reader.lib.module.tag;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.net.VolleyHelper;
import app.net.request.RequestParams;
import app.widget.tag.OnTagSelectListener;
import app.reader.lib.core.widget.tag.TagItem;

import com.android.volley.VolleyError;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.CategoryLabelData;
import com.ralvolin.reader.lib.data.TagDetailData;
import com.ralvolin.reader.lib.data.model.LabelMd;
import com.ralvolin.reader.lib.weight.tag.TagNewFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签详情
 */
public class LabelDetailFragment extends MultSelectLabelFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The full category filter sent with each detail request. It is normally topCategory plus ";"
     * plus the selected category value, or topCategory alone when no conditions were loaded.
     */
    public String category = "";
    public String isEnd = "";
    public String type= "";
    public String words = "";
    /**
     * Index of the category tag whose name matches subCategory, used as the first selected
     * category tag; it stays 0 when nothing matches.
     */
    public int selectedIndex = 0;
    /**
     * Set from the "sub" argument only when topCategory is multi-level; otherwise sub is appended
     * to topCategory instead.
     */
    public String subCategory;
    /**
     * True when the "top" argument contains a semicolon.
     */
    public boolean multiLevel;
    /**
     * Sent with the conditions request and used as the base for category. With top "a", sub "b"
     * and no semicolon in top, it becomes "a;b".
     */
    public String topCategory;

    /**
     * Handles the conditions response. Both the success and error paths end in refresh, and when
     * no data arrives the category falls back to topCategory.
     */
    public ApiResponseListener<CategoryLabelData> categoryCallback2 = new ApiResponseListener<CategoryLabelData>() {
        @Override
        public void onSuccess(CategoryLabelData response) {
            super.onSuccess(response);
            ArrayList<CategoryLabelData.Data> dataList = new ArrayList<>();
            if (response != null && response.data != null) {
                dataList.add(response.data);
            } else {
                category = topCategory;
            }
            // An exception while building the tag groups does not skip this refresh, because
            // refresh runs after the try.
            try {
                buildFilterViews(dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            refresh();
        }

        @Override
        public void onError(VolleyError e) {
            super.onError(e);
            category = topCategory;
            refresh();
        }
    };

    /**
     * Restarts the list at page 1: it marks the callback as loading from 0, then requests the
     * first page with the current filters.
     */
    @Override
    public void refresh() {
        if (tagCallback != null) {
            tagCallback.startLoad(0);
        }
        loadDetailPage(0);
    }


    /**
     * Page 0 forces page_index 1, so a refresh or filter change starts over; any other value uses
     * the base page index. Each request asks for 20 items.
     */
    private void loadDetailPage(int page) {
        RequestParams params = CommonParams.buildCommonParams();

        if (page == 0) {
            params.addParam("page_index", 1);
        } else {
            params.addParam("page_index", getPageIndex());
        }
        params.addParam("page_size", "20");
        params.addParam("category", category);
        params.addParam("isend", isEnd);
        params.addParam("type", type);
        params.addParam("words", words);
        VolleyHelper.RequestBuilder.of(TagDetailData.class)
                .setUrl(ApiUrls.categoryDetailUrl)
                .setParams(params)
                .setListener(tagCallback)
                .send();
    }

    @Override
    public void loadPage(int from) {

        // from 0 is an initial or full load, and from 1 loads the next page with the current
        // filters; other values are ignored.
        switch (from) {
            case 0:
                if (tagCallback != null) {
                    tagCallback.startLoad(0);
                }
                // Conditions are fetched only while no tag container exists, that is until
                // buildFilterViews has run once. Later full loads reuse the built tags and the
                // current filters.
                if (tagContainer ==null) {
                    RequestParams params = CommonParams.buildCommonParams();
                    params.addParam("category", topCategory);
                    VolleyHelper.RequestBuilder.of(CategoryLabelData.class)
                            .setUrl(ApiUrls.categoryConditionUrl)
                            .setParams(params)
                            .setListener(categoryCallback2)
                            .send();
                } else {
                    loadDetailPage(from);
                }
                break;
            case 1:
                loadDetailPage(from);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);

        // Arguments are read after the base setup. "top" sets topCategory and multiLevel, and
        // "sub" then becomes either subCategory or a suffix of topCategory.
        Bundle bundle = getArguments();

        if (bundle != null) {

            String top = bundle.getString("top");
            String sub = bundle.getString("sub");

            if (!TextUtils.isEmpty(top)) {
                topCategory = top;

                if (top!= null && top.contains(";")) {
                    multiLevel = true;
                }
            }

            if (!TextUtils.isEmpty(sub)) {

                if (multiLevel) {
                    subCategory = sub;
                }else{
                    // For a single-level top, for example top "x" and sub "y", topCategory becomes
                    // "x;y" and subCategory stays unset.
                    topCategory = top + ";" + sub ;
                }
            }

        }

    }

    /**
     * Creates the tag container on first use and clears it afterwards. It then adds a group for
     * each non-empty list in the first data entry and sets the container as the adapter header.
     */
    private void buildFilterViews(ArrayList<CategoryLabelData.Data> dataList) {

        if(tagContainer ==null){
            tagContainer = new LinearLayout(ReaderLib.get().getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagContainer.setOrientation(LinearLayout.VERTICAL);
            tagContainer.setLayoutParams(lp);
            tagContainer.setBackgroundColor(Color.WHITE);
        }else{
            tagContainer.removeAllViews();
        }

        String initCategory = topCategory;

        if (dataList != null && dataList.size() > 0) {
            CategoryLabelData.Data item = dataList.get(0);
            ArrayList<LabelMd> categoryList = item.category;
            String value;
            if (categoryList != null && categoryList.size() > 0) {
                value = null;

                // A category whose name matches subCategory supplies the value and selectedIndex;
                // otherwise the first category's value is used. For example, a match on the third
                // entry gives selectedIndex 2.
                if (!TextUtils.isEmpty(subCategory)) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        LabelMd categoryMd = categoryList.get(i);
                        if (subCategory.equals(categoryMd.getName())) {
                            value = categoryMd.getValue();
                            selectedIndex = i;
                            break;
                        }
                    }
                }

                if (TextUtils.isEmpty(value)) {
                    value = categoryList.get(0).getValue();
                }

                // category is rebuilt only when topCategory is set, and it stays equal to
                // topCategory when the chosen value is empty.
                if(!TextUtils.isEmpty(topCategory)){
                    category = initCategory;
                    if (!TextUtils.isEmpty(value)) {
                        category = topCategory + ";" + value;
                    }
                }

                addTagGroup("category", categoryList);

            }

            // Each remaining group defaults its filter field to its first entry's value, which
            // matches the tag preselected at position 0.
            ArrayList<LabelMd> isEndList = item.isEnd;

            if (isEndList != null && isEndList.size() > 0) {
                isEnd = isEndList.get(0).getValue();
                addTagGroup("isend", isEndList);
            }

            ArrayList<LabelMd> wordList = item.words;
            if (wordList != null && wordList.size() > 0) {
                words = wordList.get(0).getValue();
                addTagGroup("words", wordList);
            }

            ArrayList<LabelMd> typeList = item.type;
            if (typeList != null && !typeList.isEmpty()) {
                type = typeList.get(0).getValue();
                addTagGroup("type", typeList);
            }
        } else {
            // With no conditions the list filters by topCategory alone, and the header is the
            // empty container.
            category = topCategory;
        }

        ((MultSelectLabelAdapter)adapter).setHeaderView(tagContainer);
    }



    /**
     * Adds one tag row for key and adds it to tagContainer. Picking a tag writes the matching
     * filter field and refreshes the list.
     */
    private void addTagGroup(final String key, ArrayList<LabelMd> tagList) {
        List<TagItem> items = new ArrayList<>();
        if (tagList != null && tagList.size() > 0) {
            for (LabelMd item : tagList) {
                String id = item.getValue();
                String label = item.getName();
                // Entries with an empty name get a tag with an empty label, so tag positions match
                // list indices.
                if (!TextUtils.isEmpty(label)) {
                    items.add(new TagItem(id, label));
                } else {
                    items.add(new TagItem(id, ""));
                }
            }
        }

        TagNewFlowLayout tagFlowLayout = new TagNewFlowLayout(getActivity());

        tagFlowLayout.setAnimationDuration(500);
        final MultSelectLabelFragment.MostTagAdapter adapter = new MultSelectLabelFragment.MostTagAdapter();
        tagFlowLayout.setTagsVerticalSpace(12);
        tagFlowLayout.setTagsHorizontalSpace(10);

        if ("category".equals(key)) {
            // Only the category row can collapse, folded to two lines.
            tagFlowLayout.setExpandLines(2);
            tagFlowLayout.setIsSupportExpand(true);
        } else {
            tagFlowLayout.setIsSupportExpand(false);
        }

        adapter.setTags(items);
        tagFlowLayout.setTagAdapter(adapter);
        adapter.notifyDataSetChanged();

        tagFlowLayout.setSelectedListener(new OnTagSelectListener() {
            @Override
            public void onSelected(View parent, int position, List<TagItem> selectPosSet) {
                // Only the first selected tag is used; a null or empty selection changes nothing.
                if (selectPosSet == null || selectPosSet.size() <= 0) {
                    return;
                }
                TagItem selected = selectPosSet.get(0);
                if (selected == null) {
                    return;
                }
                String value = selected.getValue();
                if ("category".equals(key)) {
                    // Category becomes topCategory plus ";" plus the value, topCategory alone for
                    // an empty value, or empty when topCategory is empty.
                    if (!TextUtils.isEmpty(topCategory)) {
                        category = topCategory;
                        if (!TextUtils.isEmpty(value)) {
                            category = topCategory + ";" + value;
                        }
                    } else {
                        category = "";
                    }
                } else if ("isend".equals(key)) {
                    isEnd = value;
                }else if ("type".equals(key)) {
                    type = value;
                } else if ("words".equals(key)) {
                    words = value;
                }
                refresh();
            }
        });
        tagFlowLayout.setItemModel(100002);
        // The category row starts on selectedIndex and the other rows on their first tag, matching
        // the defaults set in buildFilterViews.
        tagFlowLayout.setSingleSelect("category".equals(key) ? selectedIndex : 0);
        tagContainer.addView(tagFlowLayout);
    }

    @Override
    public void onItemClick(View view, int pos) {
        super.onItemClick(view, pos);
    }
}
