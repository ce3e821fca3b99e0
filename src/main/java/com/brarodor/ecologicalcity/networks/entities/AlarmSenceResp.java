/*
 * Holds one parsed reply listing alarm scenes: a numeric Code, a Message, and a Data list of
 * DataBean entries. Each entry describes one scene with its sensor count, latest alarm log and
 * device identifiers. Every member is a plain getter or setter around its field, and nothing here
 * is validated or converted. The outer toString renders Data through List.toString, which calls
 * each DataBean.toString in turn.
 */
package com.brarodor.ecologicalcity.networks.entities;

import java.util.List;

/**
 * 报警设备 返回的实体类
 *
 */
public class AlarmSenceResp{


    /**
     * Code : 198
     * Message : <String>
     * Data : [{"ID":"<String>","ImgUrl":"<String>","Name":"<String>","SensorCount":165,"SceneState":"<String>","Descr":"<String>","AlarmLogID":"<String>","AlarmTime":"/Date(1277617405470+0800)/","AlarmReason":"<String>","NodeOID":"<String>","APOID":"<String>","DeviceID":"<String>","ApplicationTypeID":"<String>","Distance":"<String>"}]
     */

    private int Code;
    private String Message;
    /**
     * Stays null unless it is set or filled by a parser, so callers must check for null before
     * iterating.
     */
    private List<DataBean> Data;

    /**
     * Returns 0 when Code was never set, because an int field defaults to zero, so a reply without
     * Code looks the same as one with Code 0.
     */
    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "AlarmSenceResp{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * One alarm scene entry. Under default Gson naming, as in the converter MyApplicationApi
     * installs, each field name is used as its JSON key with the exact capitalization, so a
     * renamed field is silently left unfilled.
     */
    public static class DataBean {
        /**
         * ID : <String>
         * ImgUrl : <String>
         * Name : <String>
         * SensorCount : 165
         * SceneState : <String>
         * Descr : <String>
         * AlarmLogID : <String>
         * AlarmTime : /Date(1277617405470+0800)/
         * AlarmReason : <String>
         * NodeOID : <String>
         * APOID : <String>
         * DeviceID : <String>
         * ApplicationTypeID : <String>
         * Distance : <String>
         */

        private String ID;
        private String ImgUrl;
        private String Name;
        /**
         * The only numeric field here; a missing value leaves 0 rather than null, unlike the
         * String fields around it.
         */
        private int SensorCount;
        private String SceneState;
        private String Descr;
        private String AlarmLogID;
        /**
         * Kept as the raw text exactly as received, wrapper characters included; any conversion to
         * a date is left to callers.
         */
        private String AlarmTime;
        private String AlarmReason;
        private String NodeOID;
        private String APOID;
        private String DeviceID;
        private String ApplicationTypeID;
        /**
         * Stored as a String, not a number, so sorting or arithmetic on it needs parsing first,
         * and a failed parse is the caller's to handle.
         */
        private String Distance;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSensorCount() {
            return SensorCount;
        }

        public void setSensorCount(int SensorCount) {
            this.SensorCount = SensorCount;
        }

        public String getSceneState() {
            return SceneState;
        }

        public void setSceneState(String SceneState) {
            this.SceneState = SceneState;
        }

        public String getDescr() {
            return Descr;
        }

        public void setDescr(String Descr) {
            this.Descr = Descr;
        }

        public String getAlarmLogID() {
            return AlarmLogID;
        }

        public void setAlarmLogID(String AlarmLogID) {
            this.AlarmLogID = AlarmLogID;
        }

        public String getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(String AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public String getAlarmReason() {
            return AlarmReason;
        }

        public void setAlarmReason(String AlarmReason) {
            this.AlarmReason = AlarmReason;
        }

        public String getNodeOID() {
            return NodeOID;
        }

        public void setNodeOID(String NodeOID) {
            this.NodeOID = NodeOID;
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

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        public String getApplicationTypeID() {
            return ApplicationTypeID;
        }

        public void setApplicationTypeID(String ApplicationTypeID) {
            this.ApplicationTypeID = ApplicationTypeID;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        /**
         * Quotes each String field but prints SensorCount bare; a null field shows as the word
         * null inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    ", Name='" + Name + '\'' +
                    ", SensorCount=" + SensorCount +
                    ", SceneState='" + SceneState + '\'' +
                    ", Descr='" + Descr + '\'' +
                    ", AlarmLogID='" + AlarmLogID + '\'' +
                    ", AlarmTime='" + AlarmTime + '\'' +
                    ", AlarmReason='" + AlarmReason + '\'' +
                    ", NodeOID='" + NodeOID + '\'' +
                    ", APOID='" + APOID + '\'' +
                    ", DeviceID='" + DeviceID + '\'' +
                    ", ApplicationTypeID='" + ApplicationTypeID + '\'' +
                    ", Distance='" + Distance + '\'' +
                    '}';
        }
    }
}
