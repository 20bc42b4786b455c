/*
 * Feeds a RecyclerView of tagged books: position 0 is always a header slot holding the shared
 * headerContainer, and later rows are book cards, an empty-state view or a baseline footer.
 * getItemCount and getItemViewType must agree on this layout, because onCreateViewHolder picks a
 * holder only from the type number. Each book card asks BookShelfDao whether its book is shelved
 * and styles its button to match. Tapping the button saves the book in the background and then
 * rebinds every row, so the button switches to the in-shelf style. The owning fragment puts its
 * filter rows into the header through setHeaderView.
 */
package com.ralvolin.reader.lib.module.tag;

import app.reader.lib.core.widget.RoundDelegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.database.BookShelfDao;
import app.reader.util.RxUtils;
import app.reader.util.Task;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.databinding.HdItemTagListBinding;
import com.ralvolin.reader.lib.weight.HdRoundTextView;

public class MultSelectLabelAdapter extends BaseRecyclerAdapter {

	/**
	 * One FrameLayout reused as the header row; setHeaderView swaps its child, so the view the
	 * header holder wraps keeps the same identity.
	 */
	public FrameLayout headerContainer;

	public MultSelectLabelAdapter(MultSelectLabelFragment fragment)
	{
		initHeaderContainer();
	}

	@Override
	public int getItemCount()
	{
		// Counts one header slot plus the item rows. With no items the result is 2: the header and
		// one more row. With exactly one item no footer is added. Otherwise the baseline footer is
		// added only when no more data is to come. Example: 5 items with no more data gives 5 + 1
		// + 1 = 7, and with pages pending it gives 6.
		int footerCount;
		if (getItems() == null || getItems().size() <= 0)
		{
			return 1 + 1;
		}
		footerCount = getItems().size() == 1 ?
				getItems().size() : (hasFooter() && isNoMoreData() ? getItems().size() + 1 : getItems().size());
		return footerCount + 1;
	}

	@Override
	public boolean hasFooter()
	{
		// Always true, so whether the footer row appears depends only on isNoMoreData.
		return true;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Checks run in a fixed order: the header at 0, then the lone-item empty view, then the
		// footer on the last position, then the book type. Example: one item and a header with
		// filter rows gives a count of 2, so position 1 returns 3 and shows the non-refresh empty
		// layout.
		if (position == 0)
		{
			return 0;
		}

		if (getItems().size() == 1 && headerContainer.getChildCount() > 0)
		{
			return 3;
		}

		// This type number is matched in onCreateViewHolder and must stay apart from the small
		// book types.
		if ((position + 1) == getItemCount() && hasFooter() && isNoMoreData())
		{
			// 底部底线条目
			return 123456789;
		}

		Object object = getItem(position);
		if (object instanceof BookDetailMd)
		{
			int bookType = ((BookDetailMd) object).getBookType();
			// Type 3 books get view type 2, and onCreateViewHolder has no branch for 2, so they
			// reach the else branch like type 4 and use the plain empty item layout.
			if (3 == bookType)
			{
				return 2;
			}
			else
			{
				return 1;
			}
		}

		return 4;
	}

	public final void initHeaderContainer()
	{
		// Uses the library-wide context because the container is built in the constructor, before
		// any parent view exists.
		headerContainer = new FrameLayout(ReaderLib.get().getContext());
		ViewGroup.LayoutParams vp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerContainer.setLayoutParams(vp);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 123456789 && hasFooter())
		{
			View view = View.inflate(parent.getContext(), R.layout.hd_footer_item_baseline, null);
			return new BaseLineHolder(view);
		}

		if (viewType == 0)
		{
			// Every header holder wraps the same headerContainer instance, and a view can have
			// only one parent at a time, so this holder is kept out of the recycle pool.
			HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerContainer);
			headerViewHolder.setIsRecyclable(false);
			return headerViewHolder;
		}

		if (viewType == 1)
		{
			HdItemTagListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_tag_list, parent, false);
			return new SearchListHolder(itemBinding);
		}
		if (viewType == 3)
		{
			ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_empty_view_not_refresh, parent, false);
			return new EmptyHolder(itemBinding);
		}
		else
		{
			ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_empty, parent, false);
			return new EmptyHolder2(itemBinding);
		}
	}

	public class HeaderViewHolder extends BaseItemHolder
	{
		public HeaderViewHolder(View itemView)
		{
			super(itemView);
		}

		@Override
		public void bindData(int position)
		{
		}
	}

	public class SearchListHolder extends BaseItemHolder
	{

		public SearchListHolder(ViewDataBinding itemBinding)
		{
			super(itemBinding);
		}

		private void onAddShelfClick(HdItemTagListBinding binding, BookDetailMd detail, View view)
		{
			//添加到书架
			MultSelectLabelAdapter.bindAddToShelf(MultSelectLabelAdapter.this, binding.bookAddTv, detail);
		}

		@Override
		public void bindData(int position)
		{
			BookDetailMd detail = (BookDetailMd) MultSelectLabelAdapter.this.getItem(position);

			HdItemTagListBinding binding = (HdItemTagListBinding) getBinding();
			binding.setDetail(detail);
			binding.tvDescribed.setText(detail.getDescribed());
			binding.ivCover.setImageURI(detail.getImgVertical());
			// Shelf state is looked up again on every bind, which is what lets the full rebind
			// after a save flip the button.
			boolean inShelf = MultSelectLabelAdapter.isBookInShelf(MultSelectLabelAdapter.this, detail);
			MultSelectLabelAdapter.setShelfButtonState(MultSelectLabelAdapter.this, binding.bookAddTv, inShelf);
			binding.bookAddTv.setOnClickListener((view) -> onAddShelfClick(binding, detail, view));
			// Applies the binding at once so the row has its final content before RecyclerView
			// measures it.
			binding.executePendingBindings();
		}
	}


	public class EmptyHolder2 extends BaseItemHolder
	{
		public EmptyHolder2(ViewDataBinding itemBinding)
		{
			super(itemBinding);
		}

		@Override
		public void bindData(int position)
		{
			getBinding().executePendingBindings();
		}
	}


	public class EmptyHolder extends BaseItemHolder
	{
		public EmptyHolder(ViewDataBinding itemBinding)
		{
			super(itemBinding);
		}

		@Override
		public void bindData(int position)
		{
			getBinding().executePendingBindings();
		}
	}

	public void setHeaderView(View view)
	{
		if (headerContainer == null)
		{
			initHeaderContainer();
			return;
		}

		// Clearing first makes repeated calls replace the header content instead of stacking it;
		// the full rebind matters because getItemViewType reads the container's child count.
		headerContainer.removeAllViews();
		headerContainer.addView(view);

		notifyDataSetChanged();
	}

	/**
	 * Returns false without touching the DAO when the detail is null or its novel code is empty.
	 */
	public final Boolean checkBookInShelf(BookDetailMd detail)
	{
		if (detail != null)
		{
			String novelCode = detail.getNovelCode();
			if (!TextUtils.isEmpty(novelCode))
			{
				BookShelfDao bookShelfDao = BookShelfDao.getInstance();
				return bookShelfDao.contains(novelCode);
			}
		}

		return false;
	}

	/**
	 * Checks membership on the calling thread and then runs the DAO save as an RxUtils task. Its
	 * onFinish rebinds every row so bindData reads the new state. A book already on the shelf is
	 * left as it is.
	 */
	public final void addToShelf(HdRoundTextView bookAddTv, BookDetailMd detail)
	{
		//添加到书架
		boolean inShelf = BookShelfDao.getInstance().contains(detail.getNovelCode());
		if (!inShelf)
		{
			RxUtils.execute(new Task<Object>()
			{
				@Override
				public Object run()
				{
					BookShelfDao bookShelfDao = BookShelfDao.getInstance();
					bookShelfDao.saveFromDetail(detail);
					return 0;
				}

				@Override
				public void onFinish()
				{
					MultSelectLabelAdapter.this.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * inShelf true shows the in-shelf style, false the add style.
	 */
	public final void setShelfState(HdRoundTextView tv, boolean inShelf)
	{
		// %3s left-pads the shelf label to at least three characters after the + or check-mark
		// prefix. The add style draws a red outline on white. The in-shelf style fills red with
		// white text and sets no stroke color, so the stroke keeps its earlier value.
		String format;
		RoundDelegate delegate = tv.getDelegate();
		if (!inShelf)
		{
			format = String.format("+%3s", getContext().getString(R.string.hd_book_shelf));
			tv.setText(format);
			tv.setTextColor(getContext().getColor(R.color.hd_color_E60000));
			delegate.setBackgroundColor(getContext().getColor(R.color.hd_white));
			delegate.setStrokeColor(getContext().getColor(R.color.hd_color_E60000));
		}
		else
		{
			format = String.format("✓%3s", getContext().getString(R.string.hd_book_shelf));
			tv.setText(format);
			tv.setTextColor(getContext().getColor(R.color.hd_white));
			delegate.setBackgroundColor(getContext().getColor(R.color.hd_color_E60000));
		}
	}

	/**
	 * These static helpers forward to the instance methods, so the inner holders pass the adapter
	 * explicitly.
	 */
	public static void bindAddToShelf(MultSelectLabelAdapter adapter, HdRoundTextView bookAddTv, BookDetailMd detail)
	{
		adapter.addToShelf(bookAddTv, detail);
	}

	public static Boolean isBookInShelf(MultSelectLabelAdapter adapter, BookDetailMd detail)
	{
		return adapter.checkBookInShelf(detail);
	}

	public static void setShelfButtonState(MultSelectLabelAdapter adapter, HdRoundTextView tv, boolean inShelf)
	{
		adapter.setShelfState(tv, inShelf);
	}

}
