/*
 * Writes two small PNG files, passes them to ImageGridActivity as ImageItems, taps grid cells to
 * select them and presses the done button. One selected image ends up in Bimp.drr as its path and
 * the grid finishes; two selected images raise a toast, leave Bimp.drr empty and keep the grid
 * open until its back control is tapped. The images field starts empty in each test because JUnit
 * creates a new instance for each test method.
 */
package com.brarodor.ecologicalcity.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import com.brarodor.ecologicalcity.AppTestSupport;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.utils.getphotoutil.Bimp;
import com.brarodor.ecologicalcity.utils.getphotoutil.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo grid keeps one picked image in Bimp, refuses two, and its back control closes it. */
public class ImageGridJobTest extends AppTestSupport {

    private final ArrayList<ImageItem> images = new ArrayList<>();

    /** Writes two pictures to the app's files dir and opens the grid on them, tapping the given cells. */
    private ImageGridActivity openGrid(int... cells) throws Exception {
        // Each file holds a 40 by 30 ARGB bitmap compressed to PNG, so the grid has real image
        // files to decode.
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageItem item = new ImageItem();
            item.imagePath = file.getPath();
            images.add(item);
        }
        // An ArrayList is Serializable, so the list travels as a serializable extra under the
        // activity's own key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGridActivity.class)
                .putExtra(ImageGridActivity.EXTRA_IMAGE_LIST, images);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
        // Idling lets the grid create its children; without this, getChildAt could return null for
        // the tapped cells.
        shadowOf(getMainLooper()).idle();
        for (int cell : cells) {
            ((GridView) grid.findViewById(R.id.gridview)).getChildAt(cell).performClick();
        }
        return grid;
    }

    /** Taps a view bound by xUtils @Event, which drops a click within 300 ms (real time) of the last one. */
    private static void tap(View view) throws InterruptedException {
        // passTime cannot replace this sleep, because it does not move the clock that xUtils
        // checks.
        Thread.sleep(310);
        view.performClick();
    }

    @Test
    public void onePickedIsKept() throws Exception {
        ImageGridActivity grid = openGrid(1);
        tap(grid.findViewById(R.id.bt));
        // Cell 1 is the second file, so drr must hold exactly that path.
        assertEquals(Collections.singletonList(images.get(1).imagePath), Bimp.drr);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void twoPickedAreRefusedAndBackCloses() throws Exception {
        ImageGridActivity grid = openGrid(0, 1);
        tap(grid.findViewById(R.id.bt));
        assertEquals("选择一张图片，请重新选择！", ShadowToast.getTextOfLatestToast());
        assertTrue(Bimp.drr.isEmpty());
        assertFalse(grid.isFinishing());
        // The back control is also an @Event view, so it goes through tap as well.
        tap(grid.findViewById(R.id.tv_topbar_back));
        assertTrue(grid.isFinishing());
    }
}
