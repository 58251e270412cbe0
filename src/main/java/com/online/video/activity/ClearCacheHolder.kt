/*
 * Carries the settings activity to the cache-clearing task.
 */
package com.online.video.activity

class ClearCacheHolder(val activity: WoSettingActivity)
