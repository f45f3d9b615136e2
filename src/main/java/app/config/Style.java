package app.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a site's videos are laid out: "rect" cards in rows, or a "list". A category page gets it as
 * its "style" argument.
 */
public class Style implements Parcelable {
    public static final Creator<Style> CREATOR = new Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel in) {
            return new Style(in.readString());
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };

    private final String type;

    public Style(String type) {
        this.type = type;
    }

    public String getType() {
        return type == null ? "rect" : type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
