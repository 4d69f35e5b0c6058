package com.branomex.fanqiedl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject

internal fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

/** The app's settings, kept as strings in a Preferences DataStore. */
class AppSettings(private val store: DataStore<Preferences>) {
    val keyNodes = stringPreferencesKey("nodes")
    val keyLastGood = stringPreferencesKey("last_good_base")
    val keyHitokoto = stringPreferencesKey("hitokoto_url")
    val keyBgMode = stringPreferencesKey("bg_mode")
    val keyBgApi = stringPreferencesKey("bg_api")
    val keyBgImage = stringPreferencesKey("bg_image")
    val keyBgScale = stringPreferencesKey("bg_scale")
    val keyBgCropBlur = stringPreferencesKey("bg_crop_blur")
    val keyCustomBgs = stringPreferencesKey("custom_bgs")
    val keySelectedCustomBg = stringPreferencesKey("selected_custom_bg")
    val keyR18Accepted = stringPreferencesKey("r18_accepted")
    val keyR18HiddenEnabled = stringPreferencesKey("r18_hidden_enabled")
    val keyCustomDownloadSrcs = stringPreferencesKey("custom_download_srcs")
    val keyMirrorInit = stringPreferencesKey("mirror_init")
    val keyAutoUpdateCheck = stringPreferencesKey("auto_update_check")

    val nodes: Flow<List<NodeConfig>> = AppSettingsNodesFlow(store.data, this)
    val lastGood: Flow<String?> = LastGoodFlow(store.data, this)
    val hitokoto: Flow<String> = HitokotoFlow(store.data, this)
    val backgroundMode: Flow<BackgroundMode> = BackgroundModeFlow(store.data, this)
    val bgApi: Flow<String> = BgApiFlow(store.data, this)
    val bgImage: Flow<String> = AppSettingsBgImageFlow(store.data, this)
    val bgScale: Flow<BackgroundScale> = AppSettingsBgScaleFlow(store.data, this)
    val bgCropBlur: Flow<Float> = AppSettingsBgCropBlurFlow(store.data, this)
    val customBgs: Flow<List<CustomBackground>> = AppSettingsCustomBgsFlow(store.data, this)
    val selectedCustomBg: Flow<String?> = AppSettingsSelectedBgFlow(store.data, this)
    val r18Accepted: Flow<Boolean> = AppSettingsR18Flow(store.data, this)
    val r18HiddenEnabled: Flow<Boolean> = AppSettingsR18HiddenFlow(store.data, this)
    val customDownloadSources: Flow<List<DownloadSource>> = CustomDownloadSrcsFlow(store.data, this)
    val autoUpdateCheck: Flow<Boolean> = AutoUpdateCheckFlow(store.data, this)

    private suspend fun put(key: Preferences.Key<String>, value: String) {
        store.edit { it[key] = value }
    }

    /** Changes the stored node list in one edit; a null result restores the defaults. */
    suspend fun updateNodes(change: (List<NodeConfig>) -> List<NodeConfig>?) {
        store.edit { prefs ->
            val list = change(parseNodes(prefs[keyNodes]))
            if (list == null) prefs.remove(keyNodes)
            else prefs[keyNodes] = JSONArray(list.map { JSONObject().put("id", it.id).put("baseUrl", it.baseUrl).put("name", it.name) }).toString()
        }
    }

    suspend fun setLastGoodBase(base: String?) {
        store.edit { AppSettingsSetLastGoodBase(base, this)(it) }
    }

    suspend fun setSelectedCustomBg(id: String?) {
        store.edit { AppSettingsSetSelectedCustomBg(id, this)(it) }
    }

    /** Writes the default mirrors when forced or when they were never written. */
    suspend fun ensureDefaultMirrors(force: Boolean) {
        store.edit { if (force || it[keyMirrorInit] != "1") AppSettingsEnsureDefaultMirrors(this)(it) }
    }

    suspend fun setBackground(mode: BackgroundMode, api: String, local: String) {
        store.edit {
            it[keyBgMode] = mode.name
            it[keyBgApi] = api
            it[keyBgImage] = local
        }
    }

    suspend fun setBgScale(scale: BackgroundScale) = put(keyBgScale, scale.name)

    suspend fun setBgCropBlur(blur: Float) = put(keyBgCropBlur, blur.toString())

    suspend fun setAutoUpdateCheck(on: Boolean) = put(keyAutoUpdateCheck, if (on) "1" else "0")

    /** Turns the hidden feature on; accepted also records the R18 notice as accepted. */
    suspend fun setR18(accepted: Boolean) {
        store.edit {
            it[keyR18HiddenEnabled] = "1"
            if (accepted) it[keyR18Accepted] = "1"
        }
    }

    /** Changes the stored custom backgrounds in one edit, so changes made close together all stay. */
    suspend fun updateCustomBgs(change: (List<CustomBackground>) -> List<CustomBackground>) {
        store.edit { prefs ->
            prefs[keyCustomBgs] = JSONArray(change(parseCustomBgs(prefs[keyCustomBgs]))
                .map { JSONObject().put("id", it.id).put("name", it.name).put("url", it.url) }).toString()
        }
    }

    /** Changes the stored custom download sources in one edit. */
    suspend fun updateDownloadSources(change: (List<DownloadSource>) -> List<DownloadSource>) {
        store.edit { it[keyCustomDownloadSrcs] = serializeDownloadSources(change(parseDownloadSources(it[keyCustomDownloadSrcs]))) }
    }

    /** A missing or unreadable value gives an empty list. */
    fun parseCustomBgs(raw: String?): List<CustomBackground> = runCatching {
        JSONArray(raw!!).objects().map { CustomBackground(it.getString("id"), it.optString("name"), it.optString("url")) }
    }.getOrDefault(emptyList())

    /** A missing or unreadable value gives an empty list. */
    fun parseDownloadSources(raw: String?): List<DownloadSource> = runCatching {
        JSONArray(raw!!).objects().map { DownloadSource(it.getString("id"), it.optString("name"), it.getString("template")) }
    }.getOrDefault(emptyList())

    fun serializeDownloadSources(list: List<DownloadSource>): String =
        JSONArray(list.map { JSONObject().put("id", it.id).put("name", it.name).put("template", it.template) }).toString()

    companion object {
        /** A missing or unreadable value gives the default nodes. */
        fun parseNodes(raw: String?): List<NodeConfig> = runCatching {
            JSONArray(raw!!).objects().map { NodeConfig(it.getString("id"), it.getString("baseUrl"), it.optString("name", it.getString("baseUrl"))) }
        }.getOrDefault(DefaultNodes.NODES)
    }
}
