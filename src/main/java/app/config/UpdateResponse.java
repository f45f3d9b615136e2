package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of api/update/index: {code, msg, info}. info is null when the app is up to date.
 */
public final class UpdateResponse {
    @SerializedName("info")
    private Info info;

    public final Info getInfo() {
        return info;
    }

    public static final class Info {
        /**
         * The address of the new package.
         */
        @SerializedName("url")
        private String url;

        @SerializedName("description")
        private String description;

        public final String getUrl() {
            return url;
        }

        public final String getDescription() {
            return description;
        }
    }
}
