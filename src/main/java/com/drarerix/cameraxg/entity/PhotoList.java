/*
 * Plain mutable bean for one saved work; the check flag is toggled by the expandable list adapter
 * when the user selects items.
 */
package com.drarerix.cameraxg.entity;

/**
 * 一张作品：路径、分组日期和是否选中。
 */
public class PhotoList {
    private String path;
    private String time;
    /**
     * False by default, so every new item starts unselected.
     */
    private boolean check;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
