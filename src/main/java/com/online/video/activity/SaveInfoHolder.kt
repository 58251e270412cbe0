/*
 * Carries the edit screen to SaveInfoCallback.
 */
package com.online.video.activity

class SaveInfoHolder(val activity: EditUserInfo)
