package com.synenex.english.data;

import java.io.Serializable;

public class AlbumCategory implements Serializable {

    int id;
    String name;
    int album_count;
    int display_count;
    String icon_url;
    /**
     * setAlbums assigns the given array directly and getAlbums returns that same array.
     */
    Album[] albums;
    int copyright_sensitive = 0;//是否版权敏感
    
    /**
     * Returns the raw int flag, 0 by default, not a boolean.
     */
    public int isCopyright_sensitive() {
        return copyright_sensitive;
    }

    public void setCopyright_sensitive(int copyright_sensitive) {
        this.copyright_sensitive = copyright_sensitive;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This accessor pair is named getIconUrl/setIconUrl but reads and writes the icon_url field.
     */
    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getDisplay_count() {
        return display_count;
    }

    public void setDisplay_count(int display_count) {
        this.display_count = display_count;
    }

    public int getAlbum_count() {
        return album_count;
    }

    public void setAlbum_count(int album_count) {
        this.album_count = album_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Album[] getAlbums() {
        return albums;
    }

    public void setAlbums(Album[] albums) {
        this.albums = albums;
    }
    
}
