/*
 * Groups a counted list of ImageItem entries under a bucket name.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import java.util.List;

/**
 * 说明：图片实体
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
