/*
 * Stand-in for EasyPhotos' Photo: one picked image file. path/uri/name/size/time/width/height/type
 * describe the original; cropPath is set when the picker cropped it, compressPath when the app's
 * CompressEngine compressed it (null otherwise).
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public long time;
    public int width;
    public int height;
    public long size;
    public String type;
    public String cropPath;
    public String compressPath;

    public Photo(String name, Uri uri, String path, long time, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Photo{" + path + ", " + width + "x" + height + ", " + type + "}";
    }
}
