/*
 * Lists fixed price items read from a string array. Each row is bound from a PiceItem, whose
 * selected flag drives the row's selected state, and a tap on a row goes to PiceItemClickListener
 * with the adapter and the position. The chosen item is kept in selectedItem through select, and
 * the locked pay button hands off to PayClickListener. The loading dialog is built here for later
 * use.
 */
package com.online.video.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.coorchice.library.LockableTextView
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.view.TitleBarView

/**
 * 我的金扣: the balance and the price items; the pay button unlocks once an item is selected.
 */
class MyPiceActivity : BaseActivity() {

    /**
     * Set first thing in onCreate; reading it before then throws.
     */
    lateinit var loadingDialog: ProgressDialog
    /**
     * Null until an item is picked; select(null) clears it again.
     */
    var selectedItem: PiceItem? = null

    fun select(item: PiceItem?) {
        selectedItem = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_pice)
        loadingDialog = ProgressDialog(this)
        // Neither back nor a touch outside dismisses the dialog, so it can only be closed in code.
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setTitle("提示")
        loadingDialog.setMessage("请稍等...")

        val titleBar = findViewById<TitleBarView>(R.id.mTitleBar)
        titleBar.findViewById<TextView>(R.id.mTitleTv).text = "我的金扣"
        titleBar.findViewById<TextView>(R.id.mTitleTv).setTextColor(resources.getColor(R.color.black))
        titleBar.setBackgroundResource(R.color.white)
        titleBar.fitsSystemWindow()

        // Read once, so a balance that changes while the screen is open is not shown.
        findViewById<TextView>(R.id.myprice).text = VideoApp.instance.userInfo.data.balance

        // Locked until PiceItemClickListener selects an item.
        val ok = findViewById<LockableTextView>(R.id.ok)
        ok.a()
        ok.setOnClickListener(PayClickListener(this))

        // Each entry of the array is a price; the item id is its place in the list, from 1.
        val items = resources.getStringArray(R.array.pice_items).mapIndexed { index, price ->
            PiceItem((index + 1).toString(), price)
        }
        // The adapter keeps the same item objects, so a changed selected flag shows on the next
        // rebind. For example, entries "6" and "30" become items "1" at price 6 and "2" at price
        // 30.
        findViewById<RecyclerView>(R.id.myprice_rv).apply {
            layoutManager = LinearLayoutManager(this@MyPiceActivity)
            adapter = PiceAdapter(this@MyPiceActivity, items)
        }
    }

    /**
     * itemId is the item's one-based place in the array, and bind reads selected to set the row's
     * state.
     */
    class PiceItem(val itemId: String, val price: String) {
        var selected = false
    }

    class PiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class PiceAdapter(val activity: MyPiceActivity, val items: List<PiceItem>) : RecyclerView.Adapter<PiceHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PiceHolder {
            // Inflating with a null root drops the layout_* attributes of the item's root, so
            // RecyclerView gives it default layout params.
            return PiceHolder(View.inflate(parent.context, R.layout.item_pice, null))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: PiceHolder, position: Int) {
            val item = items[position]
            // For example, price "6" shows as "6金扣" and "¥6": the coin count equals the yuan
            // price.
            holder.itemView.findViewById<TextView>(R.id.jinbi).text = item.price + "金扣"
            holder.itemView.findViewById<TextView>(R.id.price).text = "¥" + item.price
            // Applied on each bind, so the highlight moves only after the changed rows are
            // notified.
            holder.itemView.isSelected = item.selected
            // A new listener on each bind captures the position at bind time.
            holder.itemView.setOnClickListener(PiceItemClickListener(this, position))
        }
    }
}
