/*
 * Enumerates background scaling modes and restores them from their stored names.
 */
package com.branomex.fanqiedl.data

/**
 * 背景图缩放模式
 * FIT：完整显示（无法识别的存储值时的默认值）
 * CROP：铺满屏幕
 */
enum class BackgroundScale(val label: String) {
    FIT("完整显示"),
    CROP("铺满屏幕");

    companion object {
        /**
         * Matching is case-sensitive on the enum name, so null, "fit" or unknown text falls back
         * to FIT.
         */
        fun fromStorage(raw: String?): BackgroundScale =
            entries.find { it.name == raw } ?: FIT
    }
}
