/*
 * One grid entry: an image path plus the selected flag that the grid adapter toggles.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import java.io.Serializable;

/**
 * 说明：一张图片（路径和是否被选中）
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String imagePath;
    public boolean isSelected = false;
}
