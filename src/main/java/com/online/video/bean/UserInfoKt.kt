/*
 * Single top-level UserInfo whose inner bean gets two empty strings.
 */
package com.online.video.bean

val noLoginUser = UserInfo(UserInfo.UserInfoBean("", ""))
