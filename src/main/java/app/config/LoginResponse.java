package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the sign-in calls and of the user-info call:
 * {code, msg, status, data: {user: {...}}, info: {group: {price}}}. Code 401 means the token is
 * not valid.
 */
public final class LoginResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String message;

    /**
     * 1 for an account in use.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private Data data;

    /**
     * The membership group the user is in.
     */
    @SerializedName("info")
    private Info info;

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }

    public final Data getData() {
        return data;
    }

    public final Info getInfo() {
        return info;
    }

    public static final class Data {
        @SerializedName("user")
        private User user;

        public final User getUser() {
            return user;
        }
    }

    public static final class User {
        @SerializedName("token")
        private String token;

        @SerializedName("name")
        private String name;

        @SerializedName("avatar")
        private String avatar;

        /**
         * The end of the membership in seconds since 1970; 0 for none.
         */
        @SerializedName("expire_time")
        private long expireTime;

        @SerializedName("balance")
        private String balance;

        /**
         * The customer-service address shown as a QR code.
         */
        @SerializedName("service_url")
        private String serviceUrl;

        public final String getToken() {
            return token;
        }

        public final String getName() {
            return name;
        }

        public final String getAvatar() {
            return avatar;
        }

        public final long getExpireTime() {
            return expireTime;
        }

        public final String getBalance() {
            return balance;
        }

        public final String getServiceUrl() {
            return serviceUrl;
        }
    }

    public static final class Info {
        @SerializedName("group")
        private Group group;

        public final Group getGroup() {
            return group;
        }
    }

    public static final class Group {
        /**
         * The group's price as text, e.g. "0.00".
         */
        @SerializedName("price")
        private String price;

        public final String getPrice() {
            return price;
        }
    }
}
