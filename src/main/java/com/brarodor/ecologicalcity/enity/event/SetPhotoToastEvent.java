/*
 * Holds no instance state; its only member is a static serialization constant.
 */
package com.brarodor.ecologicalcity.enity.event;

public class SetPhotoToastEvent {

    private static final long serialVersionUID = -2739435088947740999L;
}
