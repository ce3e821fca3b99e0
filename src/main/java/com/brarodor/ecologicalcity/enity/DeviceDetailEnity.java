/*
 * Mutable holder for one sensor row: id, name, picture reference, value, unit, date text and two
 * alarm codes. Each setter stores its argument as given, with no parsing or checks. toString
 * prints every field, which makes it usable for logging.
 */
package com.brarodor.ecologicalcity.enity;

public class DeviceDetailEnity {
    private String ID;
    private String sensorName;
    private String sensorPic;
    /**
     * Value and unit are separate strings, so a caller that shows them together must join them.
     */
    private String sensorValue;
    private String date;
    /**
     * picAlarm and listAlarm are separate ints, each 0 until set, so the picture and the list
     * entry can carry different alarm codes.
     */
    private int picAlarm;
    private  int listAlarm;
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPicAlarm() {
        return picAlarm;
    }

    public void setPicAlarm(int picAlarm) {
        this.picAlarm = picAlarm;
    }

    public int getListAlarm() {
        return listAlarm;
    }

    public void setListAlarm(int listAlarm) {
        this.listAlarm = listAlarm;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSensorValue() {
        return sensorValue;
    }

    public void setSensorValue(String sensorValue) {
        this.sensorValue = sensorValue;
    }

    public String getSensorPic() {
        return sensorPic;
    }

    public void setSensorPic(String sensorPic) {
        this.sensorPic = sensorPic;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * equals and hashCode stay Object's, so two instances with the same printout are still
     * different objects.
     */
    @Override
    public String toString() {
        return "DeviceDetailEnity{" +
                "ID='" + ID + '\'' +
                ", sensorName='" + sensorName + '\'' +
                ", sensorPic='" + sensorPic + '\'' +
                ", sensorValue='" + sensorValue + '\'' +
                ", date='" + date + '\'' +
                ", picAlarm=" + picAlarm +
                ", listAlarm=" + listAlarm +
                ", unit='" + unit + '\'' +
                '}';
    }
}
