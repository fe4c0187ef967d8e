/*
 * Stand-in for EasyPhotos' SelectCallback: gets the picked photos on the main thread, the paths of
 * their original files, and whether originals are delivered (true when compression was off or
 * failed, so compressPath is not set).
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface SelectCallback {
    void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
