/*
 * Carries an id and a title through Android's Parcel mechanism. writeToParcel writes id then
 * title, and the Parcel constructor reads them back in that same order, so the two methods must
 * change together. CREATOR is the static hook the platform uses to rebuild instances and arrays.
 */
package cn.belrara.hbdashi.myretrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One announcement of the home ticker, handed to the message list as a Parcelable extra.
 */
public class MessageBean implements Parcelable {
    private String id;
    private String title;

    public MessageBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    protected MessageBean(Parcel in) {
        // Reads must follow the write order in writeToParcel; swapping them would put the title
        // into id.
        id = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the platform to fill.
            return new MessageBean[size];
        }
    };
}
