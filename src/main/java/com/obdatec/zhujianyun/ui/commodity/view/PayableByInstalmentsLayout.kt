/*
 * An instalment editor: a checkbox shows or hides a group holding rows, each an InstalmentsEntity
 * with a date and an amount. InstalmentsAdapter shares mList as its data, and rows are added,
 * deleted and redated through it. updateTotalMoney sets the total that the rows split, and new
 * rows take the part not yet allocated. isOpenInstalment, isEqualTotal and isHasEqualAddress let
 * the caller check the entries.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.utils.PickerUtils
import com.obdatec.zhujianyun.lib.utils.time.DateUtils
import java.math.BigDecimal
import java.util.LinkedHashSet

/**
分期
 **/
class PayableByInstalmentsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Runs first, so the views exist for findViewById in initRecyclerView and initListener below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_payabe_by_instalments, this, true)
    }

    var mList: ArrayList<InstalmentsEntity> = ArrayList()
    var mAdapter: InstalmentsAdapter? = null
    /**
     * Kept as a string and parsed with BigDecimal on each use; it is "0" until updateTotalMoney is
     * called.
     */
    private var mTotalMoney: String = "0"

    init {
        mAdapter = InstalmentsAdapter(R.layout.item_instalment, mList)
        initRecyclerView()
        initListener()
    }

    fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_add_item).setOnClickListener(this)
        findViewById<AppCompatCheckBox>(R.id.tv_is_instalment).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<Group>(R.id.group_instalments)
                        .visibility = View.VISIBLE
                    // Checking the box the first time adds one row that carries the whole total;
                    // unchecking only hides the group and keeps the rows.
                    if (mList.isEmpty()) addItemData()
                } else {
                    findViewById<Group>(R.id.group_instalments)
                        .visibility = View.GONE
                }
            }
        })
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_instalment).layoutManager = LinearLayoutManager(context);
        findViewById<RecyclerView>(R.id.rv_instalment).adapter = mAdapter
        mAdapter?.addChildClickViewIds(R.id.iv_delete_instalment, R.id.tv_set_data)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete_instalment -> {
                    adapter.removeAt(position)
                    adapter.data
                }
                R.id.tv_set_data -> {
                    // A row's picker range starts at the previous row's date, or at its own date
                    // for the first row; for example, tapping row 2 starts from row 1's date.
                    val startRow = if (position > 0) position - 1 else 0
                    PickerUtils.getPickerByTimeForRang(
                        this@PayableByInstalmentsLayout.context, "",
                        mList.get(startRow).date,
                        "yyyy-MM-dd", object : PickerUtils.OnPickerButtonClickListener<Any?> {
                            override fun onPickerClick(time: Any?) {
                                if (time != null) {
                                    mList.get(position).date = time.toString()
                                }
                                // The refresh runs even when the picker returns null.
                                adapter.notifyDataSetChanged()
                            }
                        })
                }
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_item -> {
                addItemData()
            }
        }
    }

    private fun addItemData() {
        val allMoney = getAllMoney()
        // The local value is the unallocated remainder. For example, a total of 100 with rows of
        // 30 and 20 gives a new row of 50. It goes negative if the rows exceed the total, and the
        // field keeps its value.
        val mTotalMoney = BigDecimal(mTotalMoney).subtract(allMoney)
        // A first row is dated today; each later row copies the last row's date.
        val date = if (mList.isEmpty())
            DateUtils.getStringDateShort()
        else mList.last().date
        mAdapter?.addData(InstalmentsEntity(date, mTotalMoney.toPlainString()))
        mAdapter?.data
    }

    fun updateTotalMoney(money: String) {
        mTotalMoney = money
    }

    fun isOpenInstalment(): Boolean {
        return findViewById<AppCompatCheckBox>(R.id.tv_is_instalment).isChecked
    }

    fun isEqualTotal(): Boolean {
        // compareTo ignores scale, so "100" equals "100.00".
        return BigDecimal(mTotalMoney).compareTo(getAllMoney()) == 0

    }

    /**
     * True when no two rows share a date. For example, dates a, b, a put two entries in the set
     * against three rows and give false.
     */
    fun isHasEqualAddress(): Boolean {
        val set = LinkedHashSet<String>()
        mAdapter?.data?.forEach {
            set.add(it.date)
        }
        return set.size == mAdapter?.data?.size
    }

    private fun getAllMoney(): BigDecimal {
        var money = BigDecimal("0")
        // Each amount must parse as a number, or the BigDecimal constructor throws
        // NumberFormatException; an empty list sums to 0.
        mAdapter!!.data.forEach {
            money = BigDecimal(it.money).add(money)
        }

        return money;
    }
}
