/*
 * Lists every stored read record and lets the user select and delete entries. loadData reads all
 * records on an io thread into the records field, then on the main thread calls dataLoader, whose
 * toList returns that field, so records must be set before onSuccess. Edit mode is the selection
 * support's choice mode: MULTIPLE while editing, NONE otherwise. Entering or leaving edit mode and
 * select-all notify the adapter so rows re-slide, then updateActionButtons redraws the header
 * label and the delete count. Deleting removes rows from the adapter right away and hands the
 * database delete to RxUtils.execute.
 */
package com.ralvolin.reader.lib.module.history;

import app.api.ListDataCallback;
import app.database.ReadRecordDao;
import app.reader.util.BookDetailLauncher;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;
import app.reader.util.Task;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseMyListFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.BaseData;
import com.ralvolin.reader.lib.data.model.ReadRecordMd;
import com.ralvolin.reader.lib.weight.recyclerview.ItemSelectionSupport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryFragment extends BaseMyListFragment
        implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    public ItemSelectionSupport selectionSupport;
    public TextView titleView, actionTextView, deleteAllView;
    public View actionGroup;
    public AppBarLayout appBarLayout;
    public List<ReadRecordMd> records;

    /**
     * The BaseData argument is ignored (loadData passes null); the list comes from the records
     * field.
     */
    public ListDataCallback dataLoader = new ListDataCallback(this) {
        @Override
        public List toList(BaseData data) {
            return records;
        }
    };

    /**
     * Returns 0 only because fromCallable must emit a non-null value; the real result is the
     * records field.
     */
    private Integer loadRecords() throws Exception {
        records = ReadRecordDao.getInstance().listAll();
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_book_menu_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        appBarLayout = view.findViewById(R.id.app_bar);
        titleView=view.findViewById(R.id.title);
        actionTextView =view.findViewById(R.id.text_action);
        actionGroup =view.findViewById(R.id.action_group);
        deleteAllView =view.findViewById(R.id.action1);
        actionTextView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.hd_read_history);

        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.action0).setOnClickListener(this);
        actionTextView.setOnClickListener(this);
        deleteAllView.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        // Starts in NONE, so the list opens in browse mode and rows are not shifted.
        selectionSupport= RxObserver.createSelectionSupport(ItemSelectionSupport.ChoiceMode.NONE);
        adapter.setSelectionSupport(selectionSupport);
        // Must run after the header views are found, because it writes their text and visibility.
        updateActionButtons();
    }

    public void finishActivity(){
        if (getActivity()!=null)
            getActivity().finish();
    }

    public void toggleEditMode(){
        if (isEditMode())exitEditMode();
        else enterEditMode();
    }

    public final void enterEditMode(){
        selectionSupport.setChoiceMode(ItemSelectionSupport.ChoiceMode.MULTIPLE);
        selectionSupport.clearChoices();
        adapter.notifyDataSetChanged();
        updateActionButtons();
    }

    public final void exitEditMode(){
        selectionSupport.setChoiceMode(ItemSelectionSupport.ChoiceMode.NONE);
        adapter.notifyDataSetChanged();
        updateActionButtons();
    }

    /**
     * Walks the checked positions and keeps those that RxObserver.isSelectedKey accepts, skipping
     * positions with no item; returns null when the selection support reports no array.
     */
    public final ArrayList<String> getSelectedNovelCodes(){
        SparseBooleanArray array=selectionSupport.getCheckedItemPositions();
        if (array==null)return null;
        ArrayList<String>novelCodes=new ArrayList<>();
        for (int i = 0; i < array.size(); i++)
            if (RxObserver.isSelectedKey(array.keyAt(i))) {
                ReadRecordMd record = (ReadRecordMd)adapter.getItem(array.keyAt(i));
                if (record!=null)
                    novelCodes.add(record.getNovelCode());
            }
        return novelCodes;
    }

    /**
     * Reads the same checked positions as getSelectedNovelCodes, so both lists describe the same
     * rows while the adapter is unchanged.
     */
    public final ArrayList<ReadRecordMd> getSelectedRecords(){
        SparseBooleanArray array=selectionSupport.getCheckedItemPositions();
        if (array==null)return null;
        ArrayList<ReadRecordMd>selectedRecords=new ArrayList<>();
        for (int i = 0; i < array.size(); i++)
            if (RxObserver.isSelectedKey(array.keyAt(i)))
                selectedRecords.add((ReadRecordMd)adapter.getItem(array.keyAt(i)));
        return selectedRecords;
    }

    public final boolean isEditMode(){
        return selectionSupport.getChoiceMode()!= ItemSelectionSupport.ChoiceMode.NONE;
    }

    /**
     * Checks every row unless all are already checked, in which case it clears them all: with 5
     * rows and 3 checked, 3 < 5 checks all 5; with all 5 checked, every row is unchecked.
     */
    public void toggleSelectAll() {
        int selectionCount=selectionSupport.getCheckedItemCount();
        boolean select=selectionCount< adapter.getItemCount();
        if (select)
            adapter.notifyDataSetChanged();
        for (int i=0;i<adapter.getItemCount();i++)
            selectionSupport.setItemChecked(i,select);
        adapter.notifyDataSetChanged();
        updateActionButtons();
    }

    /**
     * Both lists are built here, before any row is removed, because removing rows shifts the
     * positions they are read from.
     */
    public void deleteSelected() {
        if (selectionSupport.getCheckedItemCount() >0)
            removeRecords(getSelectedRecords(),getSelectedNovelCodes());
    }

    public final void expandAppBar(){
        try {
            appBarLayout.setExpanded(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The delete label is formatted with the current selection count, and its color switches
     * between two resources depending on whether at least one row is selected.
     */
    public final void updateActionButtons() {
        boolean isEdit=isEditMode();
        actionTextView.setText(isEdit ? R.string.hd_cancel :R.string.hd_read_history_edit);
        actionGroup.setVisibility(isEdit ? View.VISIBLE :View.GONE);
        int selectionCount= selectionSupport.getCheckedItemCount();
        deleteAllView.setText(getString(R.string.hd_delete_all,selectionCount));
        if (selectionCount>0)
            deleteAllView.setTextColor(getResources().getColor(R.color.hd_color_E60000));
        else
            deleteAllView.setTextColor(getResources().getColor(R.color.hd_color_404040));
    }

    @Override
    public void loadData(int page){
        // Expands the app bar so the reloaded list is seen from the top.
        expandAppBar();
        // loadRecords blocks on the database, so it runs on the io scheduler, and results are
        // delivered on the main thread, where the adapter is updated.
        Observable.fromCallable(this::loadRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        dataLoader.onSuccess(null);
                        dataLoader.onFinish();
                    }
                });
    }

    @Override
    public ListDataCallback getDataCallback() {
        return dataLoader;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ReadHistoryAdapter(this);
    }

    /**
     * listAll returns every record in one call, so there is no further page to request.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!isEditMode()){
            Object object=adapter.getItem(position);
            if (object instanceof ReadRecordMd) {
                ReadRecordMd record = (ReadRecordMd) object;
                // Outside edit mode, only records of type 0 or 1 open the detail screen, and only
                // while the fragment still has a context.
                if ((0 == record.getType()||1 ==record.getType())&&getContext()!=null)
                    BookDetailLauncher.openBookDetail(getContext(),record.getNovelCode(), 3);
            }
        }else{
            // In edit mode a click reports the position and its current checked state, then
            // refreshes the count shown on the delete button.
            RxObserver.onSelectionChanged(position,selectionSupport.isItemChecked(position));
            updateActionButtons();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId=view.getId();
        if (R.id.back==viewId)
            finishActivity();
        else if (R.id.text_action ==viewId)
            toggleEditMode();
        else if (R.id.action0==viewId)
            toggleSelectAll();
        else if (R.id.action1==viewId)
            deleteSelected();
    }

    public final void deleteFromDatabase(ArrayList<String> novelCodes){
        try {
            // Failures are caught and printed, so a failed delete does not stop the list from
            // updating.
            ReadRecordDao.getInstance().deleteByIds(novelCodes);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs in this order: expand the app bar, delete from the database, drop the rows from the
     * adapter, refresh, and leave edit mode so the remaining rows slide back.
     */
    public final void removeRecords(ArrayList<ReadRecordMd> selectedRecords,ArrayList<String> novelCodes) {
        expandAppBar();
        try {
            RxUtils.execute(new Task<Integer>() {
                @Override
                public Integer run() throws Exception {
                    deleteFromDatabase(novelCodes);
                    return 0;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter.removeItems(selectedRecords);
        adapter.notifyDataSetChanged();
        exitEditMode();
    }
}
