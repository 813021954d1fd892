/*
 * Shape of the style data: a list of styles, each holding a list of pictures, and each picture
 * holding one flat float array of vertices.
 */
package com.drarerix.cameraxg.entity;

import java.util.List;

/**
 * 拼图样式文件：每个样式里每张图片的格子，path 依次为各顶点的 x、y（占宽高的百分比）。
 */
public class Puzzle {
    private List<StyleBean> style;

    public List<StyleBean> getStyle() {
        return style;
    }

    public static class StyleBean {
        private List<PicBean> pic;

        public List<PicBean> getPic() {
            return pic;
        }

        public static class PicBean {
            /**
             * Flat array with x and y alternating; for example {0, 0, 50, 0, 50, 100, 0, 100} is
             * the left half of the canvas.
             */
            private float[] path;

            public float[] getPath() {
                return path;
            }
        }
    }
}
