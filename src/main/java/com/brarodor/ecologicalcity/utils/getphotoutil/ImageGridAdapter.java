/*
 * Shows the images of dataList in a grid and tracks which ones the user has picked. getView
 * decodes a small thumbnail for each cell and sets a click listener. The listener flips the item's
 * isSelected flag, adds or removes its path in maps, updates the tick overlay and reports
 * maps.size() to the TextCallback. The selection is kept both on the ImageItem objects and in
 * maps, so any change must update both.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarodor.ecologicalcity.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：选图网格的适配器，点击格子选中或取消选中，并回调已选数量
 */
public class ImageGridAdapter extends BaseAdapter {

    /** 缩略图的最大边长（像素） */
    private static final int THUMB_SIZE = 200;

    private Context context;
    private List<ImageItem> dataList;
    private TextCallback textCallback;
    /** 已选图片，键和值都是图片路径 */
    public Map<String, String> maps = new HashMap<String, String>();

    /**
     * Receives the number of selected images after every click.
     */
    public interface TextCallback {
        void onListen(int count);
    }

    public ImageGridAdapter(Context context, List<ImageItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setTextCallback(TextCallback listener) {
        textCallback = listener;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Cells are recycled: a holder is made once for each inflated view and then found again
        // through the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_grid_image);
            holder.selected = (ImageView) convertView.findViewById(R.id.iv_grid_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageItem item = dataList.get(position);
        holder.image.setImageBitmap(decodeThumb(item.imagePath));
        holder.selected.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled cell acts on the item now at its
        // position and not on the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelected = !item.isSelected;
                if (item.isSelected) {
                    // Keyed by path, so selecting the same path again still counts once.
                    maps.put(item.imagePath, item.imagePath);
                } else {
                    maps.remove(item.imagePath);
                }
                holder.selected.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
                if (textCallback != null) {
                    textCallback.onListen(maps.size());
                }
            }
        });
        return convertView;
    }

    /**
     * 先读图片尺寸，再按2的倍数缩小解码
     */
    private static Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Same halving as Bimp, with a 200-pixel limit. An 800x600 image goes 1, then 2 (400x300),
        // then 4 (200x150), so it decodes at 200x150.
        while (options.outWidth / sampleSize > THUMB_SIZE || options.outHeight / sampleSize > THUMB_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    class ViewHolder {
        private ImageView image;
        private ImageView selected;
    }
}
