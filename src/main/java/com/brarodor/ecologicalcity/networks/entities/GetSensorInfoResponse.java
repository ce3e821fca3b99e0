package com.brarodor.ecologicalcity.networks.entities;

import com.brarodor.ecologicalcity.enity.DetailSensorEnity;

import java.util.List;

/**
 * Answer of PostSceneSensor: the sensors of one scene with their latest values.
 */
public class GetSensorInfoResponse {

    /**
     * Code : 1
     * Message : <String>
     * Data : [{"ID":"<String>","Name":"<String>","DValue":"<String>","Unit":"<String>","IsAlarm":0,"UpdateTime":"<String>","ImgUrl":"<String>"}]
     */

    private int Code;
    private String Message;
    /**
     * Null unless the answer sets Data; each entry adds Unit and IsAlarm to DetailSensorEnity.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One sensor: the reading of DetailSensorEnity plus its unit and alarm flag (0 is normal).
     */
    public static class DataBean extends DetailSensorEnity {

        private String Unit;
        /**
         * Stays 0, the normal state, when the answer leaves IsAlarm out.
         */
        private int IsAlarm;

        public String getUnit() {
            return Unit;
        }

        public int getIsAlarm() {
            return IsAlarm;
        }
    }
}
