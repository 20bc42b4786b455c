/*
 * Binds the search activity's input box, result list, no-network view and null-data view to their
 * layout ids, and wires the tv_short_video_serch_fnish click to onViewClicked. The clicked view is
 * kept in finishSerchView only so unbind can remove its listener. unbind clears the fields and
 * throws if called a second time.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

/**
 * 视频搜索
 */
public class ShortVideoVideoSerchActivity_ViewBinding implements Unbinder {
    private ShortVideoVideoSerchActivity target;

    private View finishSerchView;

    public ShortVideoVideoSerchActivity_ViewBinding(ShortVideoVideoSerchActivity target) {
        // Looks up views under the decor view, so binding must happen after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ShortVideoVideoSerchActivity_ViewBinding(final ShortVideoVideoSerchActivity target, View source) {
        this.target = target;

        target.etShortVideoSerchSerch = Utils.findRequiredViewAsType(source, R.id.et_short_video_serch_serch, "field 'etShortVideoSerchSerch'", EditText.class);
        target.rvShortVideoSerchSerch = Utils.findRequiredViewAsType(source, R.id.rv_short_video_serch_serch, "field 'rvShortVideoSerchSerch'", RecyclerView.class);
        target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
        target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
        // The close text has no field. It is looked up only to attach the click.
        View view = Utils.findRequiredView(source, R.id.tv_short_video_serch_fnish, "method 'onViewClicked'");
        finishSerchView = view;
        // A debounced click. The view argument is dropped because onViewClicked takes no
        // parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShortVideoVideoSerchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw above.
        this.target = null;

        target.etShortVideoSerchSerch = null;
        target.rvShortVideoSerchSerch = null;
        target.vwNoNetWorkView = null;
        target.vwNullDataView = null;

        finishSerchView.setOnClickListener(null);
        finishSerchView = null;
    }
}
