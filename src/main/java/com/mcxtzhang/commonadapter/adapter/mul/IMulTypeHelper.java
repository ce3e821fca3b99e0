/*
 * Supplies the layout resource id that an item type should inflate.
 */
package com.mcxtzhang.commonadapter.adapter.mul;

public interface IMulTypeHelper
{
    int getItemLayoutId();
}
