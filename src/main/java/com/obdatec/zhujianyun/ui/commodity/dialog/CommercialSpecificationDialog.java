/*
 * Bottom dialog where a shopper picks one value per product attribute group and a quantity, then
 * moves on to order confirmation. show() fetches the attribute groups into mSpuList, which the
 * adapter shows. Each tap on a value toggles it in spuMap, spuValue and the list's select flags,
 * then requests the matching SKU. That SKU response sets per-value stock, price, stock, the
 * quantity limit and the picture. The buy button needs one selection per group and a priced SKU
 * with positive stock before it starts ConfirmAnOrderActivity; initData uses the views looked up
 * in initView, so initView must run first.
 */
package com.obdatec.zhujianyun.ui.commodity.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.base.dialog.BottomDialog;
import com.obdatec.zhujianyun.lib.bean.ConfirmOrderEntity;
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity;
import com.obdatec.zhujianyun.lib.bean.SkuByProductIdEntity;
import com.obdatec.zhujianyun.lib.bean.SpuByProductIdEntity;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.widgets.AddDecreaseView;
import com.obdatec.zhujianyun.ui.commodity.activity.ConfirmAnOrderActivity;
import com.obdatec.zhujianyun.ui.commodity.adapter.CommercialSpecificationDialogAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommercialSpecificationDialog extends BottomDialog {
    AppCompatImageView ivPicature;
    AppCompatTextView tvPrice;
    AppCompatTextView tvIntroduce;
    RecyclerView recyclerView;
    AppCompatTextView tvNumBer;

    private CommercialSpecificationDialogAdapter commercialSpecificationDialogAdapter;
    private final List<SpuByProductIdEntity> mSpuList = new ArrayList<>();
    /**
     * May be null, in which case initData returns early and no adapter is installed; otherwise it
     * supplies the fallback picture, starting stock and the second extra passed to the order
     * screen.
     */
    private final ProductInfoEntity productInfoEntityData;
    private String priceLadder; //价格区间
    /**
     * Set only from a SKU response with a non-empty price and cleared on every new response,
     * failure or dismiss; null blocks buying.
     */
    private String price;
    private Context mContext;
    View inflateFooterView;
    AddDecreaseView addDecreaseView;
    private String mGoodsId;
    ArrayList<String> attrIds = new ArrayList<>();
    ArrayList<String> childIds = new ArrayList<>();
    /**
     * Keyed by attribute group ID, so a group holds at most one chosen value and the map size
     * counts the groups that have a choice.
     */
    Map<String, String> spuMap = new HashMap<>();//存储选中的属性ID和子ID
    Map<String, String> spuValue = new HashMap<>();//存储选中的属性ID和子属性的value
    private int mNum = 1;//加减数量
    private int mType;
    /**
     * Starts at 0 and becomes -1 whenever a SKU response or failure arrives, until a priced SKU
     * supplies the real count; buying requires a value above 0.
     */
    private int stock = 0;
    /**
     * Filled only when a priced SKU arrives: the SKU image if it has one, otherwise the product
     * picture.
     */
    String pic;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_commercia_specification;
    }


    /**
     * goodsId is used for both the attribute and SKU requests and is copied into the order; type
     * is passed through unchanged as the order type.
     */
    public CommercialSpecificationDialog(Context context, final ProductInfoEntity productInfoEntityData, String goodsId, int type) {
        super(context, R.style.dialogStyleByGeneral);
        mContext = context;
        mGoodsId = goodsId;
        mType = type;
        this.productInfoEntityData = productInfoEntityData;
    }

    @Override
    public void initView() {
        ivPicature = (AppCompatImageView) getView(R.id.iv_commoditydetails_dialog_picture);
        tvPrice = (AppCompatTextView) getView(R.id.tv_commoditydetails_dialog_price);
        tvIntroduce = (AppCompatTextView) getView(R.id.tv_commoditydetails_dialog_introduce);
        tvNumBer = (AppCompatTextView) getView(R.id.tv_commoditydetails_dialog_number);
        recyclerView = (RecyclerView) getView(R.id.rv_commoditydetails_dialog_layout);
        // initData overwrites this text whenever product data is present.
        if (!TextUtils.isEmpty(priceLadder)) {
            tvPrice.setText(priceLadder);
        }
        getView(R.id.iv_commoditydetails_dialog_clone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        getView(R.id.bt_commoditydetails_dialog_buyitbow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fewer map entries than groups means some group has no choice; for example, with
                // 3 groups and 2 chosen values, 2 < 3 shows the prompt.
                if (spuMap!=null&&spuMap.size() < mSpuList.size()) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                // Both values come from the most recent SKU response; a stock of -1 or 0 lands in
                // the out-of-stock branch.
                if (!TextUtils.isEmpty(price) && stock > 0) {
                    ConfirmOrderEntity confirmOrderEntity = new ConfirmOrderEntity();
                    confirmOrderEntity.setGoodsId(mGoodsId);
                    confirmOrderEntity.setNum(mNum);
                    confirmOrderEntity.setPrice(price);
                    // The ID and value lists follow HashMap iteration order, not the group order
                    // of mSpuList.
                    confirmOrderEntity.setSpuList(new ArrayList<>(spuMap.values()));
                    confirmOrderEntity.setSpuValueList(new ArrayList<>(spuValue.values()));
                    confirmOrderEntity.setType(mType);
                    confirmOrderEntity.setGoodsPic(pic);
                    confirmOrderEntity.setStock(stock);
                    // Both entities travel as Intent extras, so they must be Serializable or
                    // Parcelable types.
                    mContext.startActivity(new Intent(mContext, ConfirmAnOrderActivity.class).putExtra("bundle_value", confirmOrderEntity)
                            .putExtra("bundle_value2", productInfoEntityData));
                    // Dismissing clears spuMap and price, so reopening requires choosing again
                    // before buying.
                    dismissDialog();
                } else {
                    ToastUtil.show("该商品库存不足");
                }
            }
        });

        initRecyclerView();
    }


    @Override
    public void initData() {
        // With no product there is nothing to bind, and initAdapter is skipped as well.
        if (productInfoEntityData == null) {
            return;
        }
        if (!TextUtils.isEmpty(productInfoEntityData.getPic())) {
            GlideImageUtils.getsInstance().loadCornersImage(productInfoEntityData.getPic(), ivPicature, R.mipmap.ic_default, 6);
        } else {
            ivPicature.setImageResource(R.mipmap.ic_default);

        }
        if (!TextUtils.isEmpty(productInfoEntityData.getPrice())) {
            tvPrice.setText("￥" + productInfoEntityData.getPrice());
        } else {
            tvPrice.setText("...");

        }
        if (!TextUtils.isEmpty(productInfoEntityData.getName())) {
            tvIntroduce.setText(productInfoEntityData.getName());
        } else {
            tvIntroduce.setText("...");

        }
        // Shows the product's total stock until a priced SKU response replaces it with that SKU's
        // remaining count.
        tvNumBer.setText(mContext.getResources().getString(R.string.txt_commodity_details_text6) + productInfoEntityData.getStock());
        initAdapter();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void initAdapter() {
        inflateFooterView = LayoutInflater.from(mContext).inflate(R.layout.layout_commercialspecofication_dialog_bottom, null, false);
        addDecreaseView = inflateFooterView.findViewById(R.id.add_commercialspecofication_dialog_view);
        // The adapter and its footer are created only once; on later calls the existing adapter is
        // simply set on the list again.
        if (commercialSpecificationDialogAdapter == null) {
            commercialSpecificationDialogAdapter = new CommercialSpecificationDialogAdapter(R.layout.rv_commercialspecofication_dialog_show, mSpuList);
            commercialSpecificationDialogAdapter.addFooterView(inflateFooterView);
        }
        recyclerView.setAdapter(commercialSpecificationDialogAdapter);
        // The quantity limit starts at the product's total stock and is narrowed to the SKU stock
        // once a priced SKU is resolved.
        addDecreaseView.setMaxCount(productInfoEntityData.getStock());
        addDecreaseView.setOnAddDecreaseClickListener(new AddDecreaseView.OnAddDecreaseClickListener() {
            @Override
            public void add(int number) {
                // mNum tracks the counter so the buy button can read the chosen quantity.
                mNum = number;
            }

            @Override
            public void decrease(int number) {
                mNum = number;
            }
        });
        commercialSpecificationDialogAdapter.setOnAttrClickListener(new CommercialSpecificationDialogAdapter.OnAttrClickListener() {
            @Override
            public void attrChildClick(final String childId, final String value, final String attrId, final boolean select) {
                // Finds the tapped group, flips the tapped value and clears every other value in
                // that group, then stops searching with break. For example, if Red is chosen and
                // Blue is tapped, Red loses its flag and the group maps to Blue. Tapping Blue
                // again removes the group from both maps.
                childIds.clear();
                for (int i = 0; i < mSpuList.size(); i++) {
                    SpuByProductIdEntity spuByProductIdEntity = mSpuList.get(i);
                    if (TextUtils.equals(spuByProductIdEntity.getAttrId(), attrId)){
                        for (int j = 0; j < spuByProductIdEntity.getInputList().size(); j++) {
                            if (TextUtils.equals(childId,spuByProductIdEntity.getInputList().get(j).getId())) {
                                if (spuByProductIdEntity.getInputList().get(j).isSelect()){
                                    spuMap.remove(attrId);
                                    spuValue.remove(attrId);
                                    mSpuList.get(i).getInputList().get(j).setSelect(false);
                                }else {
                                    spuMap.put(attrId, childId);
                                    spuValue.put(attrId,value);
                                    mSpuList.get(i).getInputList().get(j).setSelect(true);
                                }
                            }else {
                                spuByProductIdEntity.getInputList().get(j).setSelect(false);
                            }
                        }
                        break;
                    }
                }
                // A SKU request is sent after every tap, including one that removes a choice, with
                // the currently chosen value IDs.
                getSkuData(mGoodsId, new ArrayList<>(spuMap.values()));
            }
        });
    }

    @Override
    public void dismissDialog() {
        // Only spuMap and price are reset here; spuValue and the list's select flags keep their
        // state.
        spuMap.clear();
        price=null;
        super.dismissDialog();
    }

    public void getSpuData(String goodsId) {
        RetrofitApi retrofitApi = RetrofitManager.getDefault(mContext).create(RetrofitApi.class);
        // Runs the request on the IO scheduler and handles the result on the main thread, so the
        // list and adapter change on the UI thread.
        retrofitApi.getSpuByProductId(goodsId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new APIResponse<ArrayList<SpuByProductIdEntity>>(mContext) {
                    @Override
                    public void success(ArrayList<SpuByProductIdEntity> data) {
                        // The old groups are cleared first; if data is null the list stays empty
                        // and the adapter is not notified.
                        if (mSpuList != null) {
                            mSpuList.clear();
                        }
                        if (mSpuList != null && data != null) {
                            mSpuList.addAll(data);
                            if (null != commercialSpecificationDialogAdapter) {
                                commercialSpecificationDialogAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // A failed request leaves mSpuList as it was.
                    @Override
                    public void failure(Throwable t) {

                    }
                });

    }


    public void getSkuData(String goodsId, List<String> skuList) {
        RetrofitApi retrofitApi = RetrofitManager.getDefault(mContext).create(RetrofitApi.class);
        // Same threading as getSpuData; every callback runs on the main thread, where it updates
        // views.
        retrofitApi.getSkuByProAndAttr(goodsId, skuList).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new APIResponse<SkuByProductIdEntity>(mContext, false) {
                    @Override
                    public void success(SkuByProductIdEntity data) {
                        // Reset first, so a response without a price leaves buying blocked instead
                        // of keeping the previous SKU's price and stock.
                        price = null;
                        stock = -1;
                        // Every value's stock is zeroed, then matching IDs from the response copy
                        // their stock back, so values the response omits end at 0. For example, if
                        // the response lists only Red with stock 5, Red gets 5 and Blue gets 0.
                        if (data != null && data.getAttribute().size() != 0) {
                            for (int k = 0; k < mSpuList.size(); k++) {
                                for (int l = 0; l < mSpuList.get(k).getInputList().size(); l++) {
                                    mSpuList.get(k).getInputList().get(l).setStock(0);
                                }
                            }
                            for (int i = 0; i < data.getAttribute().size(); i++) {
                                for (int j = 0; j < data.getAttribute().get(i).getInputList().size(); j++) {
                                    String id = data.getAttribute().get(i).getInputList().get(j).getId();
                                    for (int k = 0; k < mSpuList.size(); k++) {
                                        for (int l = 0; l < mSpuList.get(k).getInputList().size(); l++) {
                                            if (TextUtils.equals(id, mSpuList.get(k).getInputList().get(l).getId())) {
                                                mSpuList.get(k).getInputList().get(l).setStock(data.getAttribute().get(i).getInputList().get(j).getStock());
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // Only a priced SKU updates the limit, the remaining-count label and the
                        // price, and resets the counter to 1.
                        if (data != null && !TextUtils.isEmpty(data.getPrice())) {
                            price = data.getPrice();
                            stock = data.getStock();
                            addDecreaseView.setMaxCount(stock);
                            tvNumBer.setText("剩余" + data.getStock() + "件");
                            tvPrice.setText("￥" + data.getPrice());
                            addDecreaseView.setNum(1);
                            // Falls back to the product picture when the SKU has no image of its
                            // own.
                            if (!TextUtils.isEmpty(data.getImage())) {
                                pic = data.getImage();
                                GlideImageUtils.getsInstance().loadCornersImage(data.getImage(), ivPicature, R.mipmap.ic_default, 6);
                            } else {
                                pic =productInfoEntityData.getPic();
                                GlideImageUtils.getsInstance().loadCornersImage(productInfoEntityData.getPic(), ivPicature, R.mipmap.ic_default, 6);

                            }
                        }

                    }

                    @Override
                    public void failure(Throwable t) {
                        // A failed lookup blocks buying the same way a response without a price
                        // does.
                        price = null;
                        stock = -1;
                    }
                });

    }

    @Override
    public void show() {
        // The attribute request starts before the dialog is shown, but its result arrives
        // asynchronously, usually after it is on screen.
        getSpuData(mGoodsId);
        super.show();
    }

}
