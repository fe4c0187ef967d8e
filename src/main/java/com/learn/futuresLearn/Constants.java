package com.learn.futuresLearn;

public class Constants {
    /**
     * Photo source menu: index 0 picks from the album, index 1 takes a photo.
     */
    public static final String[] PHOTO_MENU_ITEMS = {"从相册选择", "拍照"};
}
