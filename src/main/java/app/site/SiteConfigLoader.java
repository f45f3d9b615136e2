/*
 * Applies a site configuration response from the server to local storage. applyConfig saves the
 * raw response, then, for code 1 with data, writes site settings to preferences. It syncs stored
 * ConfigEntry lists (type 0 for stores, 1 for the live list address, 2 for background images),
 * rebuilds the api_parse name-to-url map and seeds home shortcuts. The outcome goes to the main
 * thread as a ConfigResultTask or ConfigActionTask. Image downloads in updateSettings run
 * synchronously on the calling thread. The sites field is scratch state shared by refreshSites and
 * updateSiteGroups and is overwritten on each read.
 */
package app.site;

import android.text.TextUtils;

import app.config.ApiResponse;
import app.config.ConfigEntry;
import app.config.HomeShortcut;

import com.zennovio.android.tv.App;

import app.util.FileUtil;
import net.RetrofitClient;
import app.storage2.PrefsUtil;
import util.ByteUtil;
import util.StorageUtil;
import app.util.TextUtil;
import app.tv.callback.TaskCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SiteConfigLoader {
    /**
     * Holds one shared loader, created when the holder class is first initialised.
     */
    public static final class InstanceHolder {
        public static volatile SiteConfigLoader INSTANCE = new SiteConfigLoader();
    }

    /**
     * Last list read from ConfigEntry.getAll; no caller here reads it afterwards.
     */
    public List<ConfigEntry> sites;

    public final void applyConfig(ApiResponse apiResponse, TaskCallback callback) {
        // The raw response is stored before any check, as an empty string when null, so even a
        // rejected response replaces the previous copy.
        PrefsUtil.put("basic_config", apiResponse == null ? "" : App.instance.gson.toJson(apiResponse));
        // Only code 1 with non-null data is applied; anything else posts ConfigResultTask code 0,
        // the invalid-data error, and changes nothing more.
        if (apiResponse == null || apiResponse.getCode() != 1 || apiResponse.getData() == null) {
            App.postToMain(new ConfigResultTask(callback, 0));
            return;
        }
        // Settings, store groups, parse map and shortcuts are written in that order. Any throw,
        // such as a null parse list reaching size(), posts ConfigActionTask code 2 (parse
        // failure), and steps already done stay saved.
        try {
            updateSettings(apiResponse.getData().getSite());
            updateSiteGroups(apiResponse.getData().getStoreConfig());
            List<ApiResponse.ResponseData.ParseConfig> parsesConfig = apiResponse.getData().getParsesConfig();
            // The map is rebuilt from scratch; a name that appears twice keeps the url of its
            // later entry.
            PrefsUtil.delete("api_parse");
            HashMap hashMap = new HashMap();
            for (int i = 0; i < parsesConfig.size(); i++) {
                hashMap.put(parsesConfig.get(i).getName(), parsesConfig.get(i).getUrl());
            }
            PrefsUtil.put("api_parse", hashMap);
            updateShortcuts(apiResponse.getData().getHomeConfig());
            App.postToMain(new ConfigResultTask(callback, 1));
        } catch (Throwable e) {
            e.printStackTrace();
            App.postToMain(new ConfigActionTask(callback, 2));
        }
    }

    /**
     * Writes only when the key is absent, so a value that is already saved is kept.
     */
    public final void putDefault(String key, Object value) {
        if (!PrefsUtil.contains(key)) {
            PrefsUtil.put(key, value);
        }
    }

    /**
     * Clears every entry of the given type: the current entries are read into sites, then each is
     * deleted by url and type, so sites ends up holding the deleted list. A null or empty list
     * does nothing.
     */
    public final void refreshSites(int type) {
        List<ConfigEntry> groups = ConfigEntry.getAll(type);
        sites = groups;
        if (groups == null || groups.size() <= 0) {
            return;
        }
        for (int index = 0; index < sites.size(); index++) {
            ConfigEntry.delete(sites.get(index).getUrl(), type);
        }
    }

    /**
     * A url shorter than 8 characters means no image, and the file is deleted. Otherwise the image
     * is fetched synchronously, its bytes passed through ByteUtil.decode and written over the
     * file. Network failures reach the caller as IOException.
     */
    public final void saveImage(File file, String url) throws IOException {
        if (url.length() < 8) {
            file.delete();
        } else {
            FileUtil.writeBytes(file, ByteUtil.decode(RetrofitClient.newCall(TextUtil.convertUrl(url)).execute().body().bytes()));
        }
    }

    public final void updateSettings(ApiResponse.ResponseData.SiteConfig siteConfig) {
        PrefsUtil.put("update_api", TextUtil.buildUrl("api/update/index"));
        // replaceAll removes every "/b" from the url built for "b", leaving the base address.
        PrefsUtil.put("website", TextUtil.buildUrl("b").replaceAll("/b", ""));
        // Keeps the text before the first "|", which is escaped because split takes a regex:
        // "111|222" gives "111". A value without "|" is stored whole.
        PrefsUtil.put("adm_group", siteConfig.getQqGroup().contains("|") ? siteConfig.getQqGroup().split("\\|")[0] : siteConfig.getQqGroup());
        PrefsUtil.put("mailbox", siteConfig.getPayErrorNotice());
        PrefsUtil.put("other_bg_img_api", siteConfig.getOtherBgImgApi());
        PrefsUtil.put("other_epginfo_api", siteConfig.getOtherEpgInfoApi());
        PrefsUtil.put("operate_mode", siteConfig.getOperateMode());
        PrefsUtil.put("operate_login_mode", siteConfig.getOperateLoginMode());
        PrefsUtil.put("operate_reg_gift_money", siteConfig.getOperateRegGiftMoney());
        PrefsUtil.put("operate_reg_gift_vip", siteConfig.getOperateRegGiftVip());
        PrefsUtil.put("pay_collection_platform", siteConfig.getPayCollectionPlatform());
        PrefsUtil.put("picture_service_url", siteConfig.getServiceUrl());
        PrefsUtil.put("pay_qrcode_rule", siteConfig.getPayQrcodeRule());
        PrefsUtil.put("pay_type_list", siteConfig.getPayTypeList());
        PrefsUtil.put("other_hot_search_list", siteConfig.getOtherHotSearchList());
        PrefsUtil.put("other_resource_blocking", siteConfig.getOtherResourceBlocking());
        PrefsUtil.put("other_class_blocking", siteConfig.getOtherClassBlocking());
        PrefsUtil.put("other_vodapi_blocking", siteConfig.getOtherVodApiBlocking());
        PrefsUtil.put("other_rename_play_source", siteConfig.getOtherRenamePlaySource());
        PrefsUtil.put("other_video_detail_key", siteConfig.getOtherVideoDetailKey());
        PrefsUtil.put("picture_customer_service", siteConfig.getCustomerServiceImg());
        PrefsUtil.put("pay_qr_code_generator", siteConfig.getPayQrCodeGenerator());
        PrefsUtil.put("picture_logo_img", siteConfig.getLogoImg());
        PrefsUtil.put("county_key", siteConfig.getOtherHfKey());
        String otherLiveListApi = siteConfig.getOtherLiveListApi();
        // A non-empty live list address replaces all type-1 entries with a single entry for it; an
        // empty one leaves them untouched.
        if (!TextUtils.isEmpty(otherLiveListApi)) {
            refreshSites(1);
            ConfigEntry.create(1, otherLiveListApi, "默认");
        }
        String otherBgImgApi = siteConfig.getOtherBgImgApi();
        if (!TextUtils.isEmpty(otherBgImgApi)) {
            // Background-image entries (type 2) are replaced the same way, using the converted
            // url.
            refreshSites(2);
            ConfigEntry.create(2, TextUtil.convertUrl(otherBgImgApi), "默认");
            // An address containing auto=true also starts a cache load unless lock_background is
            // set; its result is dropped through NoopCallback.
            if (!PrefsUtil.get("lock_background", Boolean.FALSE).booleanValue() && otherBgImgApi.contains("auto=true")) {
                CacheSettings.Holder.INSTANCE.load(new NoopCallback());
            }
        }
        // The player background is downloaded only when its url differs from the saved one. The
        // saved url changes only after saveImage succeeds, so a failed download is retried with
        // the next config. Failures are logged, not rethrown.
        if (!siteConfig.getBackgroundPlayerImg().equals(PrefsUtil.get("picture_bg_player_img", ""))) {
            try {
                saveImage(StorageUtil.getImageFile(888), siteConfig.getBackgroundPlayerImg());
                PrefsUtil.put("picture_bg_player_img", siteConfig.getBackgroundPlayerImg());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The startup image follows the same rule; an unchanged url ends the method here.
        if (siteConfig.getHorizontalStartupImg().equals(PrefsUtil.get("picture_horizontal_startup_img", ""))) {
            return;
        }
        try {
            saveImage(StorageUtil.getImageFile(999), siteConfig.getHorizontalStartupImg());
            PrefsUtil.put("picture_horizontal_startup_img", siteConfig.getHorizontalStartupImg());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void updateShortcuts(List<ApiResponse.ResponseData.VodItem> list) {
        // A null or empty list leaves the shortcuts unchanged.
        if (list == null || list.size() <= 0) {
            return;
        }
        // items whose parameter starts with "bot===" fill the first four home shortcut slots that are still unset
        int i = 0;
        for (int index = 0; index < list.size(); index++) {
            String vodName = list.get(index).getVodName();
            String parameter = list.get(index).getParameter();
            String vodUrl = list.get(index).getVodUrl();
            String coverImage = list.get(index).getCoverImage();
            if (parameter.startsWith("bot===")) {
                // The count advances even when the slot is already set, so a set slot 1 does not
                // push the first item into slot 2. Example: A (bot===), B (other), C (bot===) fill
                // slot 1 with A and slot 2 with C. A fifth matching item is ignored.
                i++;
                HomeShortcut shortcut = new HomeShortcut();
                shortcut.vodName = vodName;
                shortcut.parameter = parameter;
                shortcut.vodUrl = vodUrl;
                shortcut.coverImage = coverImage;
                if (i == 1 && !PrefsUtil.contains("home_shortcut_1")) {
                    putDefault("home_shortcut_1", shortcut);
                } else if (i == 2 && !PrefsUtil.contains("home_shortcut_2")) {
                    putDefault("home_shortcut_2", shortcut);
                } else if (i == 3 && !PrefsUtil.contains("home_shortcut_3")) {
                    putDefault("home_shortcut_3", shortcut);
                } else if (i == 4 && !PrefsUtil.contains("home_shortcut_4")) {
                    putDefault("home_shortcut_4", shortcut);
                }
            }
        }
    }

    /**
     * Syncs type-0 entries with the received stores, matched by name. A new name gets an entry
     * with its built url; an existing name keeps its stored url even if the received url differs.
     * An empty list skips all work and keeps every stored entry.
     */
    public final void updateSiteGroups(List<ApiResponse.ResponseData.StoreConfig> list) {
        boolean exists;
        if (list.size() > 0) {
            sites = ConfigEntry.getAll(0);
            Set<String> names = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                String storeName = list.get(i).getStoreName();
                String storeUrl = TextUtil.buildUrl(list.get(i).getStoreUrl());
                if (sites == null || sites.size() <= 0) {
                    exists = false;
                } else {
                    exists = false;
                    for (int siteIndex = 0; siteIndex < sites.size(); siteIndex++) {
                        if (storeName.equals(sites.get(siteIndex).getName())) {
                            exists = true;
                            break;
                        }
                    }
                }
                if (!exists) {
                    ConfigEntry.create(0, storeUrl, storeName);
                }
                // Every received name is collected, whether new or already present, so the pass
                // below keeps it.
                names.add(storeName);
            }
            // drop stored groups that are no longer in the received list
            sites = ConfigEntry.getAll(0);
            if (sites == null || sites.size() <= 0) {
                return;
            }
            for (int index = 0; index < sites.size(); index++) {
                // Entries with a null name are deleted as well.
                if (sites.get(index).getName() == null || !names.contains(sites.get(index).getName())) {
                    ConfigEntry.delete(sites.get(index).getUrl(), 0);
                }
            }
        }
    }
}
