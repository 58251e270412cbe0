/*
 * Screen for writing either a comment on a moment or a new topic, chosen by the integer "type"
 * extra that the two companion launchers set. onCreate reads that extra once into isHuati, then
 * sets the title, hint and button listeners. Only in topic mode does it build a three-column image
 * grid backed by ImagAdapter. optionImg opens the Matisse picker, whose result comes back through
 * onActivityResult and is appended to the adapter's list as ImageSate entries. uploadImage then
 * sends one such image, reading its file from the image loader's disk cache.
 */
package com.online.video.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.api.Services
import com.online.video.api.createBody
import com.online.video.baseview.BaseDividerDecoration
import com.online.video.baseview.GridDividerDecoration
import com.online.video.baseview.ImmersiveUtil
import com.online.video.baseview.StatusBarUtil
import com.online.video.view.DividerDrawable
import com.online.video.view.SuperRecyclerView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

//发评论或话题
class PingLunHuati : BaseActivity() {

    /**
     * Assigned only in onCreate when isHuati is true, so in comment mode it stays uninitialized
     * and any access throws UninitializedPropertyAccessException.
     */
    lateinit var imagAdapter: ImagAdapter

    /**
     * Requires that a file is already stored in ImageLoader's disk cache under image.uploadUri.
     * The request goes through enqueueUntilDestroy with this activity's lifecycle, and
     * UploadImageCallback receives the result.
     */
    fun uploadImage(image: ImageSate) {
        val loader = ImageLoader.getInstance()
        // the picked image is looked up in the disk cache under its upload key
        val file: File = loader.diskCache.get(image.uploadUri)
        Services.uploadService.uploadFile(createBody(file.absolutePath)).enqueueUntilDestroy(lifecycle).enqueue(UploadImageCallback(this))
    }


    /**
     * Set from the type extra in onCreate before any view setup reads it.
     */
    var isHuati = false

    companion object {
        /**
         * onActivityResult matches this code to recognize the picker's result.
         */
        private val REQUEST_CODE_CHOOSE = 23
        /**
         * Comment mode: type 2, plus the moment id and the recipient user id as extras.
         */
        fun launchPinglun(context: Context, momentId: String, to_userId: String) {
            val intent = Intent(context, PingLunHuati::class.java)
            intent.putExtra("moment_id", momentId)
            intent.putExtra("type", 2)
            intent.putExtra("to_user", to_userId)
            context.startActivity(intent)
        }

        /**
         * Topic mode sends only type 1. onCreate also falls back to 1 when the extra is absent, so
         * an Intent without it opens topic mode too.
         */
        fun launchHuati(context: Context) {
            val intent = Intent(context, PingLunHuati::class.java)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }
    }

    lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_pinglun_huati)
        // Not cancelable by back press or outside touch, so it stays up until code dismisses it.
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setTitle("提示")
        progressDialog.setMessage("发表中...")
        // For example, launchPinglun puts 2, giving false; a missing extra defaults to 1, giving
        // true.
        isHuati = intent.getIntExtra("type", 1) == 1
        StatusBarUtil.setStatusBarTranslucent(this)
        ImmersiveUtil.setImmersive(this)
        findViewById<LinearLayout>(R.id.mTitleBar).post(TitleBarPaddingRunnable(this))
        findViewById<TextView>(R.id.mtitle).text = if (isHuati) "发表话题" else "写评论"
        findViewById<TextView>(R.id.quxiao).setOnClickListener(CancelClickListener(this))
        findViewById<TextView>(R.id.fabiao).setOnClickListener(SendCommentClickListener(this))
        (findViewById<EditText>(R.id.content)).hint = if (isHuati) "我也分享点新鲜事" else "我也说一句"
        if (isHuati) {
            // Three cells per row.
            val layoutManager = GridLayoutManager(this, 3)
            val decoration = BaseDividerDecoration.newBuilder(this).setDividerColor(R.color.transparent)
                    .setDividerSize(R.dimen.dimen_12_dip).setOrientation(3).applyTo(GridDividerDecoration())

            (findViewById<SuperRecyclerView>(R.id.recyclerView)).layoutManager = layoutManager
            findViewById<SuperRecyclerView>(R.id.recyclerView).addItemDecoration(decoration)
            imagAdapter = ImagAdapter()
            findViewById<SuperRecyclerView>(R.id.recyclerView).adapter = imagAdapter
        }
    }


    /**
     * Icon for the add cell: a 130 by 130 grey drawable with stroke width 16, with one instance
     * shared by every add cell.
     */
    val plusMinusDrawable = DividerDrawable.newBuilder().setWidth(130).setColor(Color.parseColor("#c8c8c8")).setStrokeWidth(16).setHeight(130).build(true)

    /**
     * Positions 0 until list.size show picked images, and position list.size is the add cell. With
     * two images there are three cells, and position 2 is the add cell.
     */
    inner class ImagAdapter : RecyclerView.Adapter<VH>() {
        var list: MutableList<ImageSate> = mutableListOf<ImageSate>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(View.inflate(parent.context, R.layout.item_pinglun_huati, null))
        }

        // one extra cell for the "add image" button
        override fun getItemCount(): Int = list.size + 1

        // Both overlays are hidden on every bind, because recycled holders could otherwise keep
        // them from an earlier item.
        override fun onBindViewHolder(holder: VH, position: Int) {
            val itemView = holder.itemView
            (itemView.findViewById<View>(R.id.uploding)).visibility = View.GONE
            (itemView.findViewById<View>(R.id.error)).visibility = View.GONE
            val image = itemView.findViewById<ImageView>(R.id.image)
            if (position == list.size) {
                image.setImageDrawable(plusMinusDrawable)
                image.scaleType = ImageView.ScaleType.CENTER
                image.setOnClickListener(AddImageClickListener(this, position))
            } else {
                // Set explicitly because a recycled holder may come from the add cell, which uses
                // CENTER.
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                list[position].let {
                    image.setOnClickListener(ImagePreviewClickListener(image, it))
                    val uri = it.uri
                    // Disk caching follows VideoApp.diskCacheEnabled, and ImageCacheProcessor
                    // receives this cell's ImageSate.
                    val options = DisplayImageOptions.Builder().cacheOnDisk(VideoApp.diskCacheEnabled).postProcessor(ImageCacheProcessor(it)).build()
                    ImageLoader.getInstance().displayImage(uri, image, options)
                }
            }
        }
    }


    /**
     * Allows JPEG and PNG, at most five per pick, with camera capture through the app's file
     * provider authority. The chosen uris return to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    fun optionImg() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                .countable(true)
                .capture(true).captureStrategy(CaptureStrategy(false, "com.online.video.fileprovider"))
                .maxSelectable(5).gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dimen_240_dip))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .setOnSelectedListener(ImageSelectedListener)
                .showPreview(true)
                .maxOriginalSize(10)
                .setOnCheckedListener(CheckedLogListener.instance)
                .forResult(REQUEST_CODE_CHOOSE)
    }


    /**
     * uploadUri is the source uri with "upload" appended, which gives it a disk-cache key separate
     * from the uri itself. state starts as SUCC.
     */
    class ImageSate(val uri: String, val index: Int) {
        enum class State { ERROR, LOADING, SUCC }
        val uploadUri=uri+"upload"
        var state = State.SUCC
    }

    class VH(itemView: View): RecyclerView.ViewHolder(itemView)
    val succfiles= mutableListOf<String>()
    var imageConunt = 0

    /**
     * Each batch is appended to the existing list, so the five-per-pick limit does not cap the
     * total. index is the position within its batch, so two picks of two images yield indices 0,
     * 1, 0, 1 rather than 0 to 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val list = Matisse.obtainResult(data)
            list.forEachIndexed { index, uri ->
                imagAdapter.list.add(ImageSate(uri.toString(),index))
            }
            imagAdapter.notifyDataSetChanged()
        }
    }
}
