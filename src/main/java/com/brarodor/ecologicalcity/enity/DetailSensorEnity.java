/*
 * Plain mutable holder for one sensor's id, name, value, state, update time and image URL, all
 * stored as strings without validation. It is not Serializable and overrides neither equals nor
 * toString, so instances compare by identity.
 */
package com.brarodor.ecologicalcity.enity;

public class DetailSensorEnity {

    private String ID;
    private String Name;
    /**
     * The value stays text, and converting it to a number is up to callers.
     */
    private String DValue;
    private String SensorState;
    private String UpdateTime;
    private String ImgUrl;

    public void setSensorState(String sensorState) {
        SensorState = sensorState;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setDValue(String DValue) {
        this.DValue = DValue;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSensorState() {
        return SensorState;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getID() {
        return ID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getDValue() {
        return DValue;
    }

    public String getName() {
        return Name;
    }

}
