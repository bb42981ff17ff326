package com.planproductive.nopox.features.blockerPage.data

/** One item of a settings page: its text and whether it is enabled. */
data class SettingPageItemModel(val text: String, val enabled: Boolean)
