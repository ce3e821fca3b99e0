/*
 * Shows a grid of images passed in through the intent and turns the user's choice into the single
 * shared picture selection. On start it empties the static selection lists in Bimp and the related
 * directory, then hands the incoming list to ImageGridAdapter. Pressing OK reads the paths the
 * adapter has marked, refuses more than one, and otherwise stores the path and a scaled bitmap in
 * Bimp before finishing. Bimp's static lists are the state shared with whatever screen reads the
 * chosen picture afterwards.
 */
package com.brarodor.ecologicalcity.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.BaseActivity;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.utils.getphotoutil.AlbumHelper;
import com.brarodor.ecologicalcity.utils.getphotoutil.Bimp;
import com.brarodor.ecologicalcity.utils.getphotoutil.FileUtils;
import com.brarodor.ecologicalcity.utils.getphotoutil.ImageGridAdapter;
import com.brarodor.ecologicalcity.utils.getphotoutil.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_image_grid)
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ImageGridActivity extends BaseActivity {

    /**
     * Extra key under which the caller has to put a Serializable List of ImageItem.
     */
    public static final String EXTRA_IMAGE_LIST = "imagelist";

    @ViewInject(R.id.tv_topbar_title)
    private TextView tvTitle;

    /**
     * Comes straight from the intent extra; if that extra is missing it stays null and is still
     * passed to the adapter.
     */
    List<ImageItem> dataList;
    @ViewInject(R.id.gridview)
    private GridView gridView;
    ImageGridAdapter adapter;
    AlbumHelper helper;
    @ViewInject(R.id.bt)
    private Button bt;
    private TextView tv_back;

    @ViewInject(R.id.tv_topbar_cancel)
    private TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());

        // The cast is unchecked, so a Serializable of another type under this key fails only when
        // the list is used.
        dataList = (List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);

        initView();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Starts false and nothing in this class sets it, so onBackPressed ignores the system back
     * key; the screen is closed through the top bar back button or OK.
     */
    boolean isBack = false;

    private void initView() {

        // The selection is reset before the grid is shown, so a picture picked earlier is
        // discarded even if the user leaves without choosing.
        Bimp.drr.clear();
        Bimp.bmp.clear();
        Bimp.max = 0;
        FileUtils.deleteDir();
        tvTitle.setText("照片");
        tvCancel.setVisibility(View.GONE);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ImageGridAdapter(ImageGridActivity.this, dataList);
        gridView.setAdapter(adapter);
        adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
            public void onListen(int count) {
            }
        });
    }

    @Event(R.id.tv_topbar_back)
    private void onBackClicked(View v) {
        finish();
    }

    @Event(R.id.bt)
    private void onBtnOkClicked(View v) {
        ArrayList<String> list = new ArrayList<String>();
        // The adapter's map values are the file paths of the images the user has ticked.
        Collection<String> c = adapter.maps.values();
        Iterator<String> it = c.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }

        if (Bimp.act_bool) {
            Bimp.act_bool = false;
        }
        // Only a single picture may be chosen
        if(list.size() > 1){
            ToastUtils.show(ImageGridActivity.this,"选择一张图片，请重新选择！",1000);
        }else{
            // The drr size check caps the selection at one entry; with an empty list nothing is
            // added and the screen still finishes.
            for (int i = 0; i < list.size(); i++) {
                if (Bimp.drr.size() < 1) {
                    Bimp.drr.add(list.get(i));
                    Bitmap bm = null;
                    try {
                        // If scaling throws, bm stays null and null is still added to bmp, so drr
                        // and bmp keep the same length and matching indexes.
                        bm = Bimp.revitionImageSize(list.get(i));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bimp.bmp.add(bm);
                }
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
            if(isBack){
                super.onBackPressed();
            }
    }


}
