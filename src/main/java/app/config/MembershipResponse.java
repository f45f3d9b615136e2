/*
 * Gson fills the fields by their SerializedName keys, and the getters return them unchanged. When
 * the answer has no data key, getData returns null rather than an empty list.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of api/group/index: {code, msg, data: [group, ...]}, the free group first.
 */
public final class MembershipResponse {
    /**
     * msg is not mapped, so Gson drops the server's message when it parses the answer.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private List<Item> data;

    public final int getCode() {
        return code;
    }

    public final List<Item> getData() {
        return data;
    }

    public static final class Item {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("price")
        private double price;

        @SerializedName("days")
        private int days;

        /**
         * Read as a double like price; when the key is missing, Gson leaves the field at 0.0.
         */
        @SerializedName("original_price")
        private double originalPrice;

        public final int getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final double getPrice() {
            return price;
        }

        public final int getDays() {
            return days;
        }

        public final double getOriginalPrice() {
            return originalPrice;
        }
    }
}
