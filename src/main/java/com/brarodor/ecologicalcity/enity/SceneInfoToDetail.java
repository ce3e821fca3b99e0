/*
 * Carries one scene's position, ids, state, images, alarm flag and sensor count as a serializable
 * value. Its field set matches MapScene.DataEntity minus distance, UpdateTime and the bitmap.
 * Fields are public and also have accessors, so values can be read or written either way and both
 * reach the same storage.
 */
package com.brarodor.ecologicalcity.enity;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization writes it without custom
 * handling; unset Strings travel as null and unset ints as 0.
 */
public class SceneInfoToDetail implements Serializable {

    /**
     * Public fields: assigning them directly skips the setters, which do nothing extra, so both
     * paths behave the same.
     */
    public String X;
    public String Y;
    public String ID;
    public String APOID;
    public String DeviceID;
    public int Deepth;
    public String NodeOID;
    public String SceneState;
    public String DeviceStateID;
    public int OrderNo;
    public String MapImgUrl;
    public String Descr;
    public int IsAlarm;
    public String ImgUrl;
    public String Name;
    public String IconUrl;
    public String ApplicationTypeID;
    public int SensorCount;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * Setters write through the capitalized field names without this., which works because each
     * parameter differs in case.
     */
    public void setName(String name) {
        Name = name;
    }

    public int getSensorCount() {
        return SensorCount;
    }

    public void setSensorCount(int sensorCount) {
        SensorCount = sensorCount;
    }
    public String getSceneState() {
        return SceneState;
    }

    public void setSceneState(String sceneState) {
        SceneState = sceneState;
    }
    public String getDescr() {
        return Descr;
    }

    public void setDescr(String descr) {
        Descr = descr;
    }
    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }
    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }
    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }


    public String getAPOID() {
        return APOID;
    }

    public void setAPOID(String APOID) {
        this.APOID = APOID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    /**
     * Deepth, OrderNo, IsAlarm and SensorCount default to 0 when unset, so a 0 read back may mean
     * the value was never set.
     */
    public int getDeepth() {
        return Deepth;
    }

    public void setDeepth(int deepth) {
        Deepth = deepth;
    }

    public String getNodeOID() {
        return NodeOID;
    }

    public void setNodeOID(String nodeOID) {
        NodeOID = nodeOID;
    }

    public String getDeviceStateID() {
        return DeviceStateID;
    }

    public void setDeviceStateID(String deviceStateID) {
        DeviceStateID = deviceStateID;
    }

    public int getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(int orderNo) {
        OrderNo = orderNo;
    }

    public String getMapImgUrl() {
        return MapImgUrl;
    }

    public void setMapImgUrl(String mapImgUrl) {
        MapImgUrl = mapImgUrl;
    }

    public int getIsAlarm() {
        return IsAlarm;
    }

    public void setIsAlarm(int isAlarm) {
        IsAlarm = isAlarm;
    }

    public String getApplicationTypeID() {
        return ApplicationTypeID;
    }

    public void setApplicationTypeID(String applicationTypeID) {
        ApplicationTypeID = applicationTypeID;
    }
}
