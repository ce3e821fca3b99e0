/*
 * Orders MapScene entries by their distance text parsed as an integer, largest first: for
 * distances 5 and 12, compare returns 7, so 12 sorts ahead.
 */
package com.brarodor.ecologicalcity.utils;

import com.brarodor.ecologicalcity.enity.MapScene;

import java.util.Comparator;

/**
 * Description ：自定义比较器
 */
public class SortComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        MapScene.DataEntity a = (MapScene.DataEntity) lhs;
        MapScene.DataEntity b = (MapScene.DataEntity) rhs;
        // Distances must be integer strings; "12.5" or null makes parseInt throw during sorting.
        return Integer.parseInt(b.getDistance()) - (Integer.parseInt(a.getDistance())); //降序
    }
}
