/*
 * Plain holder from which MainActivity reads a playlist's title and media. contents stays null
 * until setContents is called, and MainActivity treats null like an empty list.
 */
package uz.hilol.multfilm.model;

import java.util.ArrayList;

/**
 * A YouTube playlist: its title, id and the media it holds.
 */
public class PlayList {

    private String title;
    private String id;
    private ArrayList<Media> contents;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Media> getContents() {
        return contents;
    }

    public void setContents(ArrayList<Media> contents) {
        this.contents = contents;
    }
}
