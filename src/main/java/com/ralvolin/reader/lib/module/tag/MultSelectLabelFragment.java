/*
 * Shows a list of books filtered by tag rows that sit in the list header. The first page-zero load
 * reads category labels from BookDetailCache and turns them into up to four rows of selectable
 * tags. Each row's default choice is stored in labelValue, isEndValue, wordsValue or typeValue,
 * and only then is the first page of books requested. Picking a tag updates the matching field and
 * refetches page one, while later pages reuse the same four fields. tagCallback converts each
 * response into list rows, and onDestroy cancels tagged requests and the cache load.
 */
package com.ralvolin.reader.lib.module.tag;

import app.reader.sdk.core.cache.disk.BookDetailCache;
import app.net.VolleyHelper;
import app.reader.lib.core.widget.tag.OnTagSelectedListener;
import app.reader.lib.core.widget.tag.TagAdapter;
import app.reader.lib.core.widget.tag.TagItem;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.api.ListDataCallback;
import app.net.request.RequestParams;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.RxUtils;
import app.reader.util.Task;

import com.android.volley.VolleyError;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseMyListFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.CategoryLabelData;
import com.ralvolin.reader.lib.data.TagDetailData;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.LabelMd;
import com.ralvolin.reader.lib.data.model.LabelParentMd;
import com.ralvolin.reader.lib.weight.HdMultiStateView;
import com.ralvolin.reader.lib.weight.tag.TagMostText;
import com.ralvolin.reader.lib.weight.tag.TagNewFlowLayout;
import com.ralvolin.reader.lib.weight.tag.TagSortText;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MultSelectLabelFragment extends BaseMyListFragment implements BaseRecyclerAdapter.OnItemClickListener
{

	/**
	 * Current filter values sent as label, isend, type and words in every list request; they stay
	 * empty until category data fills them.
	 */
	public String	labelValue	= "";
	public String	isEndValue	= "";
	public String	typeValue	= "";
	public String	wordsValue	= "";
	/**
	 * Name of the tag to preselect, read from the arguments; a row item with exactly this name
	 * becomes the selection.
	 */
	public String	labelName;

	public Disposable loadDisposable;

	/**
	 * Chooses which parent label group feeds the label row; an argument bundle overwrites this
	 * default.
	 */
	public String tafType = "tag_style";

	@Override
	public int getLayoutId()
	{
		return R.layout.hd_fragment_tag;
	}

	@Override
	public BaseRecyclerAdapter createAdapter()
	{
		return new MultSelectLabelAdapter(this);
	}

	@Override
	public ListDataCallback getTagCallback()
	{
		return tagCallback;
	}

	@Override
	public boolean isPagingEnabled()
	{
		return true;
	}

	/**
	 * Stays null until the filter rows are built; loadPage uses this to decide whether categories
	 * must be read first.
	 */
	public LinearLayout tagContainer;

	@Override
	public void onViewCreated(View view)
	{
		super.onViewCreated(view);
		// Adds a 20dp gap below every row, header included.
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
		{
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
			{
				outRect.bottom = DimenUtil.dpToPx(20.0F);
			}});
		listAdapter.setOnItemClickListener(this);
		Bundle arguments = getArguments();
		if (arguments != null)
		{
			// A missing key gives null, and then no branch in bindCategoryData matches, so no
			// label row is built.
			tafType = arguments.getString("taf_type");
			//默认选中的标签名
			labelName = arguments.getString("label_name");
		}
	}

	@Override
	public void onItemClick(View itemView, int position)
	{
		//防止点击头部的时候取的对象有问题
		if (position > 0)
		{
			Object object = listAdapter.getItem(position);
			if (object instanceof BookDetailMd)
			{
				BookDetailMd detail = (BookDetailMd) object;
				// Type 3 books render as empty rows in the adapter and are not opened.
				if(3 != detail.getBookType())
				{
					BookDetailLauncher.open(getActivity(), detail.getNovelCode());
				}
			}
		}
	}

	@Override
	public void loadPage(int pageIndex)
	{
		// Page 0 either reads categories first, when the header is not built yet, or requests
		// books directly. Page 1 requests the next page. Any other index does nothing.
		if (pageIndex == 0)
		{
			if (tagCallback != null)
			{
				tagCallback.startLoad(pageIndex);
			}
			if (tagContainer == null)
			{
				loadLabelData();
			}
			else
			{
				requestTagPage(pageIndex);
			}
		}
		else if (pageIndex == 1)
		{
			requestTagPage(pageIndex);
		}
	}

	/**
	 * 加载分类标签数据
	 */
	public final void loadLabelData()
	{
		// The disposable is kept so onDestroy can stop the cache read. The cached category is
		// passed to categoryCallback by hand, onSuccess and then onFinish, as the listener would
		// be called for a response.
		loadDisposable = RxUtils.execute(new Task<CategoryLabelData>()
		{
			@Override
			public CategoryLabelData run() throws Exception
			{
				//从缓存中获取栏目数据
				CategoryLabelData category = (CategoryLabelData) BookDetailCache.get("label_id");
				return category;
			}

			@Override
			public void onResult(CategoryLabelData category)
			{
				super.onResult(category);
				categoryCallback.onSuccess(category);
				categoryCallback.onFinish();
			}
		});
	}


	/**
	 * A null response or null data gives an empty list, which still creates an empty header
	 * container. Success and error both end in reloadTags, so the book list loads even without
	 * filter rows.
	 */
	public ApiResponseListener<CategoryLabelData> categoryCallback = new ApiResponseListener<CategoryLabelData>()
	{
		@Override
		public void onSuccess(CategoryLabelData response)
		{
			super.onSuccess(response);
			//设置分类数据
			ArrayList<CategoryLabelData.Data> categoryList = new ArrayList<>();
			if (response != null && response.data != null)
			{
				categoryList.add(response.data);
			}

			bindCategoryList(MultSelectLabelFragment.this, categoryList);

			//分类数据加载完成再去加载标签列表
			reloadTags();
		}

		@Override
		public void onError(VolleyError error)
		{
			super.onError(error);
			//分类数据加载完成再去加载标签列表
			reloadTags();
		}
	};

	public static ApiResponseListener getCategoryCallback(MultSelectLabelFragment instance)
	{
		return instance.categoryCallback;
	}


	/**
	 * Resets tagCallback's page-zero state and fetches the first page with the current filter
	 * fields.
	 */
	public void reloadTags()
	{
		if (tagCallback != null)
		{
			tagCallback.startLoad(0);
		}
		requestTagPage(0);
	}

	/**
	 * 请求标签列表数据
	 */
	public final void requestTagPage(int pageIndex)
	{
		RequestParams params = CommonParams.buildCommonParams();
		// Page 0 is sent as page_index 1; other pages use getPageIndex from the base fragment.
		if (pageIndex == 0)
		{
			params.addParam("page_index", 1);
		}
		else
		{
			params.addParam("page_index", getPageIndex());
		}
		params.addParam("page_size", "20");
		params.addParam("label", labelValue);
		params.addParam("isend", isEndValue);
		params.addParam("type", typeValue);
		params.addParam("words", wordsValue);


		// The request tag is what lets onDestroy cancel this request.
		VolleyHelper.RequestBuilder.of(TagDetailData.class).setUrl(ApiUrls.labelDetailUrl).setParams(params).setTag(getRequestTag()).setListener(tagCallback).send();
	}

	public ListDataCallback<TagDetailData> tagCallback = new ListDataCallback<TagDetailData>(this)
	{
		@Override
		public void onSuccess(TagDetailData response)
		{
			super.onSuccess(response);

			HdMultiStateView multiStateView = MultSelectLabelFragment.this.getMultiStateView();

			// The content state is set only when the header exists and a response arrived. A null
			// response shows the empty state on the first page and keeps content on later pages.
			if (tagContainer != null && response != null)
			{
				multiStateView.setViewState(HdMultiStateView.STATE_CONTENT);
			}else if (response == null){
				multiStateView.setViewState(pageIndex == 0 ? HdMultiStateView.STATE_EMPTY : HdMultiStateView.STATE_CONTENT);
			}

		}

		@Override
		public void onError(VolleyError error)
		{
			super.onError(error);
		}

		@Override
		public List toList(TagDetailData response)
		{
			List<BookDetailMd> bookList = new ArrayList<>();
			// On the first page the adapter is cleared before new rows arrive, so results for a
			// new filter replace the old ones instead of being appended.
			if (listAdapter != null && listAdapter.getItems() != null && pageIndex == 0)
			{
				listAdapter.replaceAll(null);
				//设置一个空对象给创建头部填充属性
				if (tagContainer != null && listAdapter.getItems().size() == 0)
				{
					bookList.add(new BookDetailMd());
				}
			}

			// Only a non-empty tagDetails list is appended. An empty first page returns just the
			// placeholder, and the adapter then shows its empty view because it holds one item and
			// the header has rows.
			if (response != null && response.data != null && response.data.tagDetails.size() > 0)
			{
				bookList.addAll(response.data.tagDetails);
			}

			return bookList;
		}
	};

	public final void bindCategoryData(ArrayList<CategoryLabelData.Data> list)
	{
		// The container is created once and later only emptied, so the adapter's header keeps
		// wrapping the same view.
		if (tagContainer == null)
		{
			tagContainer = new LinearLayout(getActivity());
			ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tagContainer.setOrientation(LinearLayout.VERTICAL);
			tagContainer.setLayoutParams(vp);
			tagContainer.setBackgroundColor(Color.WHITE);
		}
		else
		{
			tagContainer.removeAllViews();
		}

		if (list != null && list.size() > 0)
		{
			// Only the first category entry is used.
			CategoryLabelData.Data category = list.get(0);
			ArrayList<LabelParentMd> firstLabels = category.label;
			// The parent group comes from tafType: tag_style uses index 0, tag_schools index 1,
			// tag_element index 2. Each branch checks that the group exists and has children
			// before defaulting labelValue to the first child.
			if ("tag_style".equals(tafType))
			{
				if (firstLabels != null && firstLabels.size() > 0 &&
						firstLabels.get(0).getChildren() != null && firstLabels.get(0).getChildren().size() > 0)
				{
					labelValue = ((LabelMd) firstLabels.get(0).getChildren().get(0)).getValue();
					buildTagRow("label", firstLabels.get(0).getChildren());
				}
			}
			else if ("tag_schools".equals(tafType))
			{
				if (firstLabels != null && firstLabels.size() > 1 &&
						firstLabels.get(1).getChildren() != null && firstLabels.get(1).getChildren().size() > 0)
				{
					labelValue = ((LabelMd) firstLabels.get(1).getChildren().get(0)).getValue();
					buildTagRow("label", firstLabels.get(1).getChildren());
				}
			}
			else if ("tag_element".equals(tafType))
			{
				if (firstLabels != null && firstLabels.size() > 2 &&
						firstLabels.get(2).getChildren() != null && firstLabels.get(2).getChildren().size() > 0)
				{
					labelValue = ((LabelMd) firstLabels.get(2).getChildren().get(0)).getValue();
					buildTagRow("label", firstLabels.get(2).getChildren());
				}
			}


			// The remaining rows are built in the order isend, words, type, each defaulting its
			// field to the first value, and they stack vertically in that order.
			ArrayList<LabelMd> sixthLabels = category.isEnd;
			if (sixthLabels != null && sixthLabels.size() > 0)
			{
				isEndValue = sixthLabels.get(0).getValue();
				buildTagRow("isend", sixthLabels);
			}

			ArrayList<LabelMd> seventhLabels = category.words;
			if (seventhLabels != null && seventhLabels.size() > 0)
			{
				wordsValue = seventhLabels.get(0).getValue();
				buildTagRow("words", seventhLabels);
			}

			ArrayList<LabelMd> eighthLabels = category.type;
			if (eighthLabels != null && eighthLabels.size() > 0)
			{
				typeValue = eighthLabels.get(0).getValue();
				buildTagRow("type", eighthLabels);
			}
		}

		((MultSelectLabelAdapter) listAdapter).setHeaderView(tagContainer);
	}

	public final void buildTagRow(final String key, ArrayList<LabelMd> items)
	{
		if (items == null || items.size() == 0)
		{
			return;
		}

		// Nameless items are skipped, so selectedIndex counts only kept items. Example: names "",
		// "X", "Y" with labelName "Y" give selectedIndex 1, not 2.
		List<TagItem> tagItems = new ArrayList();
		int selectedIndex = 0;
		if (items != null && items.size() > 0)
		{
			for (LabelMd labelMd : items)
			{
				String value = labelMd.getValue();
				String name = labelMd.getName();
				if (TextUtils.isEmpty(name))
				{
					continue;
				}

				// A name match replaces the labelValue default the caller just set.
				if (name.equals(labelName))
				{
					selectedIndex = tagItems.size();
					labelValue = value;
				}

				tagItems.add(new TagItem(value, name));
			}
		}
		TagNewFlowLayout tablayout = new TagNewFlowLayout(getActivity());

		tablayout.setAnimationDuration(0);

		TagAdapter adapter;

		//标签分类单独设置间距并支持展开，其他分类不展开
		if ("label".equals(key))
		{
			// The label row uses wider horizontal spacing and collapses past 3 lines; the other
			// rows never collapse.
			adapter = new SortTagAdapter();
			tablayout.setTagsVerticalSpace(12);
			tablayout.setTagsHorizontalSpace(30);
			tablayout.setIsSupportExpand(true);
			tablayout.setExpandLines(3);
		}
		else
		{
			adapter = new MostTagAdapter();
			tablayout.setTagsVerticalSpace(12);
			tablayout.setTagsHorizontalSpace(10);
			tablayout.setIsSupportExpand(false);
		}

		adapter.setData(tagItems);
		tablayout.setTagAdapter(adapter);
		// The first selected item's value is written to the field for this row's key, and then
		// page 0 is refetched with all four filters.
		tablayout.setSelectedListener(new OnTagSelectedListener()
		{
			@Override
			public void onTagSelected(View view, int position, List<TagItem> selectedItems)
			{
				if (selectedItems != null && selectedItems.size() > 0)
				{
					TagItem tagItem = selectedItems.get(0);
					if (tagItem != null)
					{
						String value = tagItem.getValue();

						if ("label".equals(key))
						{
							labelValue = value;
						}
						else if ("isend".equals(key))
						{
							isEndValue = value;
						}
						else if ("type".equals(key))
						{
							typeValue = value;
						}
						else if ("words".equals(key))
						{
							wordsValue = value;
						}
						reloadTags();
					}
				}
			}
		});
		tablayout.setItemModel(100002);
		// Called after the adapter is set, so the preselected index refers to an existing tag.
		tablayout.setSingleSelect(selectedIndex);
		// tagContainer is not null here because bindCategoryData creates it before building any
		// row.
		tagContainer.addView(tablayout);
	}

	/**
	 * Tags for the label row, drawn with TagSortText.
	 */
	public class SortTagAdapter extends TagAdapter<TagItem>
	{
		@Override
		public View getView(int position, View parent, ViewGroup view)
		{
			AppCompatTextView tv;
			tv = new TagSortText(getActivity());
			TagItem tag = (TagItem) getItem(position);
			tv.setText(tag.getName());
			return tv;
		}
	}

	/**
	 * Tags for the isend, words and type rows, drawn with TagMostText.
	 */
	public class MostTagAdapter extends TagAdapter<TagItem>
	{
		@Override
		public View getView(int position, View parent, ViewGroup view)
		{
			TagMostText tv;
			tv = new TagMostText(getActivity());
			TagItem tag = (TagItem) getItem(position);
			tv.setText(tag.getName());
			tv.setPressedBackgroundColor(R.color.hd_color_E02020);
			return tv;
		}
	}

	public static void bindCategoryList(MultSelectLabelFragment instance, ArrayList list)
	{
		instance.bindCategoryData(list);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cancels requests sent with this fragment's tag and disposes the cache load, so their
		// callbacks stop reaching the destroyed fragment.
		VolleyHelper.cancelAll(getRequestTag());

		RxUtils.dispose(loadDisposable);
	}

	/**
	 * Each static setter assigns the field on the given instance and returns the same value.
	 */
	public static String setLabelValue(MultSelectLabelFragment instance, String labelValue)
	{
		instance.labelValue = labelValue;
		return labelValue;
	}

	public static String setIsEndValue(MultSelectLabelFragment instance, String isEnd)
	{
		instance.isEndValue = isEnd;
		return isEnd;
	}

	public static String setTypeValue(MultSelectLabelFragment instance, String type)
	{
		instance.typeValue = type;
		return type;
	}

	public static String setWordsValue(MultSelectLabelFragment instance, String words)
	{
		instance.wordsValue = words;
		return words;
	}
}
