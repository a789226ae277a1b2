/*
 * Holds one playlist video's fields and is Parcelable, so a list of them can travel in an Intent
 * extra from MainActivity to PlayerView. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: six strings, then position as an int, then createdAt. A Parcel is read
 * back by position, so a new field has to go in at the same place in both. CREATOR is what Android
 * calls to rebuild single instances and arrays.
 */
package uz.hilol.multfilm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a playlist.
 */
public class Media implements Parcelable {

    private String id;
    private String title;
    private String description;
    private String thumbnailUrl;
    private String channelTitle;
    private String playListId;
    private int position;
    private String createdAt;

    /**
     * Tests such as PlayerViewTest.media build a Media this way and fill only the fields they
     * need, leaving the rest null or 0.
     */
    public Media() {

    }

    protected Media(Parcel in) {
        // readString returns null for a string written as null, so unset fields come back unset
        // rather than empty.
        id = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnailUrl = in.readString();
        channelTitle = in.readString();
        playListId = in.readString();
        position = in.readInt();
        createdAt = in.readString();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnailUrl);
        dest.writeString(channelTitle);
        dest.writeString(playListId);
        dest.writeInt(position);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getPlayListId() {
        return playListId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
