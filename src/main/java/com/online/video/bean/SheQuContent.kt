/*
 * Holds one community post that Gson reads from the JSON keys named in the annotations, with the
 * author's avatar and nickname and counts of upvotes and comments. Equality and hashing both cover
 * every property, the local showPinglun flag included, so two posts match only when all fields
 * agree. copyFrom overwrites this instance in place from another post.
 */
package com.online.video.bean

import com.google.gson.annotations.SerializedName

class SheQuContent {

    @SerializedName("id")
    var id: Int = 0
    @SerializedName("user_id")
    var userId: String = ""
    @SerializedName("message")
    var message: String = ""
    @SerializedName("pictures")
    var pictures: String = ""
    @SerializedName("audit")
    var audit: Int = 0
    @SerializedName("create_date")
    var createDate: String = ""
    @SerializedName("moment_id")
    var momentId: String = ""
    @SerializedName("follow")
    var follow: Int = 0
    @SerializedName("upvote")
    var upvote: Int = 0
    @SerializedName("upvote_num")
    var upvateNum: Int = 0
        set(value) {
            // Clamps negative counts to zero, so setting -3 stores 0; Kotlin assignments such as
            // those in copyFrom pass through here.
            field = if (value < 0) 0 else value
        }
    @SerializedName("comment_num")
    var commentNum: Int = 0//	评论数量
    @SerializedName("user_avatar")
    var userAvatar: String = ""//	头像
    @SerializedName("nick_name")
    var nickName: String = ""//	昵称
    /**
     * Has no SerializedName, so Gson maps it by its own name; it starts as true.
     */
    var showPinglun = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheQuContent) return false
        if (id != other.id) return false
        if (audit != other.audit) return false
        if (follow != other.follow) return false
        if (upvote != other.upvote) return false
        if (upvateNum != other.upvateNum) return false
        if (commentNum != other.commentNum) return false
        if (showPinglun != other.showPinglun) return false
        if (userId != other.userId) return false
        if (message != other.message) return false
        if (pictures != other.pictures) return false
        if (createDate != other.createDate) return false
        if (momentId != other.momentId) return false
        if (userAvatar != other.userAvatar) return false
        if (nickName != other.nickName) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds with id and folds in each field with a multiplier of 31, letting Int overflow
        // wrap; it uses the same fields as equals, so equal posts get equal hashes.
        var result = id
        result = 31 * result + userId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + pictures.hashCode()
        result = 31 * result + audit
        result = 31 * result + createDate.hashCode()
        result = 31 * result + momentId.hashCode()
        result = 31 * result + follow
        result = 31 * result + upvote
        result = 31 * result + upvateNum
        result = 31 * result + commentNum
        result = 31 * result + userAvatar.hashCode()
        result = 31 * result + nickName.hashCode()
        // Maps the flag to 1 or 0 so it can join the integer sum.
        result = 31 * result + (if (showPinglun) 1 else 0)
        return result
    }

    /**
     * Copies every field except showPinglun, so equals can still fail afterwards when the two
     * flags differ.
     */
    fun copyFrom(sheQuContent: SheQuContent) {
        this.id = sheQuContent.id
        this.userId = sheQuContent.userId
        this.message = sheQuContent.message
        this.pictures = sheQuContent.pictures
        this.audit = sheQuContent.audit
        this.createDate = sheQuContent.createDate
        this.momentId = sheQuContent.momentId
        this.follow = sheQuContent.follow
        this.upvote = sheQuContent.upvote
        this.upvateNum = sheQuContent.upvateNum//	点赞数量
        this.commentNum = sheQuContent.commentNum//	评论数量
        this.userAvatar = sheQuContent.userAvatar//	头像
        this.nickName = sheQuContent.nickName//	昵称
    }
}
