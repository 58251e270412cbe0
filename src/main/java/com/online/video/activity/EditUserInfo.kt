/*
 * Lets the signed-in user edit their avatar, nickname, gender, introduction and birthday, starting
 * from the profile held in VideoApp.instance.userInfo.data. onCreate fills the views and attaches
 * one listener class per editable view. When request 10004 returns successfully, the file at
 * filepath is uploaded while a blocking progress dialog is shown, and EditUserInfoCallback handles
 * the reply. putUserInfo sends all fields in one update call, so anything left blank keeps its
 * stored value.
 */
package com.online.video.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.h.extension.showToast
import com.framework.MySimpleCallback
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer
import com.nostra13.universalimageloader.utils.StorageUtils
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.api.Services
import com.online.video.api.createBody
import com.online.video.bean.HttpResult
import kotlinx.android.synthetic.main.activity_edit_userinfo.*
import kotlinx.android.synthetic.main.view_title_bar.view.*

class EditUserInfo :BaseActivity(){

    // Built in onCreate as non-cancelable, so the user cannot dismiss it while an avatar upload is
    // pending.
    lateinit var progressDialog : ProgressDialog
    // Fixed cache location of the picked avatar, and onActivityResult uploads whatever file sits
    // there; it is set in onCreate, which must run before any result arrives.
    lateinit var filepath:String
    // Starts as the stored avatar URL and is shown in the circular header view.
    lateinit var headerFile: String
    // Copies the app-wide circle options and replaces only the displayer.
    val options = DisplayImageOptions.Builder()
                .cloneFrom(VideoApp.circle_option)
                .displayer(CircleBitmapDisplayer(-1, 5f))
                .build()

    companion object {

        fun launch(context:Context){
            context.startActivity(Intent(context, EditUserInfo::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_userinfo)
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setTitle("提示")
        progressDialog.setMessage("请稍等...")
        filepath = StorageUtils.getCacheDirectory(this).absolutePath + "/header.jpg"
        mTitleBar.mTitleBar.mTitleTv.text = "编辑资料"
        mTitleBar.fitsSystemWindow()
        mTitleBar.mTitleBar.mTitleTv.setTextColor(mTitleBar.context.resources.getColor(R.color.black))
        mTitleBar.setBackgroundResource(R.color.white)
        headerFile = VideoApp.instance.userInfo.data.avatar
        header.setOnClickListener(AvatarClickListener(this))
        ImageLoader.getInstance().displayImage(headerFile, header, options)
        // Stored values go into hints, not text, so an untouched field reads as empty and
        // putUserInfo falls back to the stored value.
        nick_name.hint = VideoApp.instance.userInfo.data.nick_name
        gender.text = VideoApp.instance.userInfo.data.transformGender()
        // The tag keeps the raw gender value, and that value is sent to the server; the text shows
        // the readable form.
        gender.tag = VideoApp.instance.userInfo.data.gender
        gender.setOnClickListener(GenderClickListener(this))
        // The introduction hint is set only when a stored introduction exists.
        if(VideoApp.instance.userInfo.data.introduction.isNullOrEmpty()){
        }else{
            introduction.hint = VideoApp.instance.userInfo.data.introduction
        }
        if(VideoApp.instance.userInfo.data.birthday.isNullOrEmpty()){
        }else{
            birthday.hint = VideoApp.instance.userInfo.data.birthday
        }
        birthday.setOnClickListener(BirthdayClickListener(this))
        ok.setOnClickListener(SaveClickListener(this))
    }

    // The headerFile parameter shadows the field of the same name, so the caller chooses which
    // avatar reference is sent.
    fun putUserInfo(headerFile: String, callback: MySimpleCallback<HttpResult>){
        // Empty fields fall back to the values already stored for the user
        val nickname = nick_name.text.toString()
        // Blankness is checked after trimming, but the untrimmed text is sent: "  " keeps the
        // stored nickname, while " Bob " is sent with its spaces.
        val nicknameToSend = if(nickname.trim().isNullOrEmpty())VideoApp.instance.userInfo.data.nick_name else nickname
        val desc = introduction.text.toString()
        val descToSend = if(desc.trim().isNullOrEmpty()) VideoApp.instance.userInfo.data.introduction else desc

        val birth = birthday.text.toString()
        val birthToSend = if(birth.trim().isNullOrEmpty()) VideoApp.instance.userInfo.data.birthday else birth
        Services.loginService.updateUserInfo(VideoApp.instance.userInfo.data.userId, nicknameToSend, gender.tag.toString(), descToSend, headerFile, birthToSend).enqueueUntilDestroy(lifecycle).enqueue(callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if(requestCode == 10004){
            if(resultCode == Activity.RESULT_OK){
                progressDialog.show()
                Services.uploadService.uploadFile(createBody(filepath)).enqueueUntilDestroy(lifecycle).enqueue(EditUserInfoCallback(this))

            }else{
                // A cancel and any other non-OK result show different toasts.
                if(resultCode == Activity.RESULT_CANCELED){
                    showToast("取消")
                }else{
                    showToast("失败")
                }
            }
        }
    }

}
