/*
 * Serializable holder for one path, so a list of these can travel as an Intent extra, as
 * MainActivity does.
 */
package com.drarerix.cameraxg.entity;

import java.io.Serializable;

/**
 * 一张图片的路径，可随 Intent 传递。
 */
public class ImageBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
