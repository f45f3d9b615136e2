/*
 * Gson data model for one configuration response: an envelope with a status code, message, time
 * and a data payload, where ResponseData carries site settings plus lists of home videos, stores
 * and parse entries. Gson fills the private fields by reflection, matching JSON keys through each
 * @SerializedName, so no setters or constructors are needed. A missing key leaves an object field
 * null and an int field 0. Getters hand back the stored references, so any list may be null and is
 * shared with whoever calls.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class representing the response from the API
 */
public final class ApiResponse {
    /**
     * Stays 0 when the key is absent or null, so a missing code reads the same as an explicit 0.
     */
    @SerializedName("code")
    private int code;

    /**
     * The JSON key is msg, and only the annotation ties it to this field: the field may be renamed
     * freely, but the annotation string must match the server.
     */
    @SerializedName("msg")
    private String message;

    /**
     * Kept as the raw string the server sent; no date parsing happens here.
     */
    @SerializedName("time")
    private String time;

    /**
     * Null when the response has no data key, so getData callers must check it before reaching
     * into the lists or site settings.
     */
    @SerializedName("data")
    private ResponseData data;
    public final int getCode() {
        return code;
    }
    public final ResponseData getData() {
        return data;
    }

    /**
     * Contains all the data returned by the API
     */
    public static final class ResponseData {
        /**
         * A single JSON object, not an array; null when absent.
         */
        @SerializedName("site")
        private SiteConfig site;

        /**
         * An empty JSON array yields an empty list, while an absent key yields null.
         */
        @SerializedName("homeConfig")
        private List<VodItem> homeConfig;

        /**
         * Each element is one store, kept in the order the JSON lists them.
         */
        @SerializedName("storeConfig")
        private List<StoreConfig> storeConfig;

        /**
         * Parse entries, in the order the server lists them.
         */
        @SerializedName("parsesConfig")
        private List<ParseConfig> parsesConfig;

        /**
         * Elements are typed Object, so Gson builds generic values for them: LinkedTreeMap for
         * JSON objects, Double for numbers, and String, Boolean or List for the rest.
         */
        @SerializedName("noticeList")
        private List<Object> noticeList;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every later caller.
         */
        public final List<VodItem> getHomeConfig() {
            return homeConfig;
        }

        public final List<ParseConfig> getParsesConfig() {
            return parsesConfig;
        }

        public final SiteConfig getSite() {
            return site;
        }

        public final List<StoreConfig> getStoreConfig() {
            return storeConfig;
        }

        /**
         * Configuration settings related to the site
         */
        public static final class SiteConfig {
            /**
             * Every site setting is a String. Gson's string adapter also accepts JSON numbers and
             * booleans and turns them into text, but a JSON object or array under one of these
             * keys makes the whole parse fail.
             */
            @SerializedName("picture_bg_player_img")
            private String backgroundPlayerImg;

            @SerializedName("picture_customer_service")
            private String customerServiceImg;

            @SerializedName("picture_service_url")
            private String serviceUrl;

            /**
             * The pay_ keys are read as opaque strings; nothing in this class checks or decodes
             * their contents.
             */
            @SerializedName("pay_superadmin")
            private String paySuperAdmin;

            @SerializedName("pay_qr_code_generator")
            private String payQrCodeGenerator;

            @SerializedName("pay_wechat_api")
            private String payWechatApi;

            @SerializedName("pay_wechat_id")
            private String payWechatId;

            @SerializedName("pay_wechat_key")
            private String payWechatKey;

            @SerializedName("pay_alipay_api")
            private String payAlipayApi;

            @SerializedName("pay_alipay_id")
            private String payAlipayId;

            @SerializedName("pay_alipay_key")
            private String payAlipayKey;

            @SerializedName("pay_qrcode_rule")
            private String payQrcodeRule;

            /**
             * A single string, not a JSON array, so any list it holds must be split by the caller.
             */
            @SerializedName("pay_type_list")
            private String payTypeList;

            @SerializedName("name")
            private String siteName;

            @SerializedName("qq_group")
            private String qqGroup;

            /**
             * Mode values arrive as text, so a caller must parse them or compare them as strings.
             */
            @SerializedName("operate_mode")
            private String operateMode;

            @SerializedName("operate_login_mode")
            private String operateLoginMode;

            @SerializedName("operate_repeat_reg")
            private String operateRepeatReg;

            /**
             * Amounts and counts such as gift money, agent price and discount stay strings, so a
             * value that isn't numeric only fails when a caller parses it.
             */
            @SerializedName("operate_reg_gift_money")
            private String operateRegGiftMoney;

            @SerializedName("operate_reg_gift_vip")
            private String operateRegGiftVip;

            @SerializedName("operate_binding_change_time")
            private String operateBindingChangeTime;

            @SerializedName("operate_upgrade_agent_price")
            private String operateUpgradeAgentPrice;

            @SerializedName("operate_agency_discount")
            private String operateAgencyDiscount;

            @SerializedName("pay_collection_platform")
            private String payCollectionPlatform;

            @SerializedName("pay_amount_conflict")
            private String payAmountConflict;

            @SerializedName("other_bg_img_api")
            private String otherBgImgApi;

            @SerializedName("pay_error_notice")
            private String payErrorNotice;

            @SerializedName("other_live_list_api")
            private String otherLiveListApi;

            @SerializedName("other_epginfo_api")
            private String otherEpgInfoApi;

            @SerializedName("other_hot_search_list")
            private String otherHotSearchList;

            /**
             * Blocking and rename rules are kept as one string each; their inner format is not
             * interpreted here.
             */
            @SerializedName("other_resource_blocking")
            private String otherResourceBlocking;

            @SerializedName("other_class_blocking")
            private String otherClassBlocking;

            @SerializedName("other_vodapi_blocking")
            private String otherVodApiBlocking;

            @SerializedName("other_rename_play_source")
            private String otherRenamePlaySource;

            @SerializedName("other_video_detail_key")
            private String otherVideoDetailKey;

            @SerializedName("other_hf_key")
            private String otherHfKey;

            @SerializedName("picture_vertical_startup_img")
            private String verticalStartupImg;

            @SerializedName("picture_horizontal_startup_img")
            private String horizontalStartupImg;

            @SerializedName("picture_logo_img")
            private String logoImg;
            /**
             * Getters exist for a subset of the settings; each returns the stored string as is, or
             * null when the key was missing.
             */
            public final String getOperateLoginMode() {
                return operateLoginMode;
            }
            public final String getOperateMode() {
                return operateMode;
            }

            public final String getOperateRegGiftMoney() {
                return operateRegGiftMoney;
            }

            public final String getOperateRegGiftVip() {
                return operateRegGiftVip;
            }

            public final String getOtherBgImgApi() {
                return otherBgImgApi;
            }

            public final String getOtherClassBlocking() {
                return otherClassBlocking;
            }

            public final String getOtherEpgInfoApi() {
                return otherEpgInfoApi;
            }

            public final String getOtherHfKey() {
                return otherHfKey;
            }

            public final String getOtherHotSearchList() {
                return otherHotSearchList;
            }

            public final String getOtherLiveListApi() {
                return otherLiveListApi;
            }

            public final String getOtherRenamePlaySource() {
                return otherRenamePlaySource;
            }

            public final String getOtherResourceBlocking() {
                return otherResourceBlocking;
            }

            public final String getOtherVideoDetailKey() {
                return otherVideoDetailKey;
            }

            public final String getOtherVodApiBlocking() {
                return otherVodApiBlocking;
            }

            public final String getPayCollectionPlatform() {
                return payCollectionPlatform;
            }
            public final String getPayErrorNotice() {
                return payErrorNotice;
            }

            public final String getPayQrCodeGenerator() {
                return payQrCodeGenerator;
            }

            public final String getPayQrcodeRule() {
                return payQrcodeRule;
            }

            public final String getPayTypeList() {
                return payTypeList;
            }

            public final String getBackgroundPlayerImg() {
                return backgroundPlayerImg;
            }

            public final String getCustomerServiceImg() {
                return customerServiceImg;
            }

            public final String getHorizontalStartupImg() {
                return horizontalStartupImg;
            }

            public final String getLogoImg() {
                return logoImg;
            }

            public final String getServiceUrl() {
                return serviceUrl;
            }

            public final String getQqGroup() {
                return qqGroup;
            }
        }

        /**
         * Model class representing the stores in the configuration
         */
        public static final class StoreConfig {
            /**
             * Stays 0 when absent, so a store id of 0 can't be told apart from a missing one.
             */
            @SerializedName("id")
            private int storeId;

            @SerializedName("applist")
            private String appList;

            @SerializedName("name")
            private String storeName;

            @SerializedName("url")
            private String storeUrl;

            /**
             * Gson's int adapter also accepts a quoted number such as "1" here, while a missing
             * key gives 0.
             */
            @SerializedName("vipverifyswitch")
            private int vipVerifySwitch;

            @SerializedName("applist_text")
            private String appListText;

            @SerializedName("status_text")
            private String statusText;

            /**
             * Only the name, URL and member switch are exposed; the other store fields are parsed
             * but unused here.
             */
            public final String getStoreName() {
                return storeName;
            }

            /**
             * Null when the store entry had no url key.
             */
            public final String getStoreUrl() {
                return storeUrl;
            }

            // 1: the store's sites play for members only.
            public final int getVipVerifySwitch() {
                return vipVerifySwitch;
            }
        }

        /**
         * Model class representing the parsing configuration
         */
        public static final class ParseConfig {
            @SerializedName("id")
            private int parseId;

            @SerializedName("applist")
            private String appList;

            @SerializedName("name")
            private String name;

            @SerializedName("url")
            private String url;

            /**
             * ext and type hold free text; this class does not interpret them.
             */
            @SerializedName("ext")
            private String ext;

            @SerializedName("type")
            private String type;

            @SerializedName("vipverifyswitch")
            private int vipVerifySwitch;

            @SerializedName("encryptionswitch")
            private int encryptionSwitch;

            @SerializedName("applist_text")
            private String appListText;

            @SerializedName("type_text")
            private String typeText;

            @SerializedName("status_text")
            private String statusText;

            /**
             * Returned as parsed, so null if the entry had no name key.
             */
            public final String getName() {
                return name;
            }

            public final String getUrl() {
                return url;
            }
        }


        /**
         * Model class representing the video item
         */
        public static final class VodItem {
            /**
             * One entry of homeConfig; vodId is 0 when absent.
             */
            @SerializedName("id")
            private int vodId;

            @SerializedName("applist")
            private String appList;

            @SerializedName("name")
            private String vodName;

            @SerializedName("info")
            private String vodInfo;

            @SerializedName("blurbcontent")
            private String blurb;

            /**
             * Holds whatever text the server sends; getParameter returns it without any splitting.
             */
            @SerializedName("parameter")
            private String parameter;

            @SerializedName("coverimage")
            private String coverImage;

            @SerializedName("vodurl")
            private String vodUrl;


            /**
             * Each getter below returns the raw parsed string, or null when its key was absent.
             */
            public final String getBlurb() {
                return blurb;
            }

            public final String getCoverImage() {
                return coverImage;
            }

            public final String getVodInfo() {
                return vodInfo;
            }

            public final String getVodName() {
                return vodName;
            }
            public final String getParameter() {
                return parameter;
            }
            public final String getVodUrl() {
                return vodUrl;
            }


        }
    }
}
