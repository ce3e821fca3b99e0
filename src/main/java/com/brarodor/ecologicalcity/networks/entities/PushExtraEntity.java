package com.brarodor.ecologicalcity.networks.entities;

/**
 * Extras of a push message: the scene it is about and its Type ("1", "2" and "4" add to the
 * alarm count, "3" takes one off).
 */
public class PushExtraEntity {

    private String SceneID;
    /**
     * Type is a string, so compare it with "1" to "4" as text.
     */
    private String Type;

    public String getSceneID() {
        return SceneID;
    }

    public String getType() {
        return Type;
    }
}
