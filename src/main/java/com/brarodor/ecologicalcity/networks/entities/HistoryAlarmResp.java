/*
 * Holds a reply listing past alarms: a status Code, a Message and a Data list of DataBean entries.
 * Each entry has an alarm time string, a reason and a node id. Both classes implement
 * Serializable, so a parsed reply can be written with Java serialization. The outer toString
 * prints each entry through DataBean.toString.
 */
package com.brarodor.ecologicalcity.networks.entities;

import java.io.Serializable;
import java.util.List;

public class HistoryAlarmResp implements Serializable{


    /**
     * Code : 224
     * Message : <String>
     * Data : [{"AlarmTime":"/Date(1841141881264+0800)/","Reason":"<String>","NodeID":"<String>"}]
     */

    private int Code;
    private String Message;
    private List<DataBean> Data;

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
        return "HistoryAlarmResp{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * Under default Gson naming these keys are Reason and NodeID, not AlarmReason or NodeOID as in
     * the other alarm replies, so the beans do not share field names.
     */
    public static class DataBean implements Serializable{
        /**
         * AlarmTime : /Date(1841141881264+0800)/
         * Reason : <String>
         * NodeID : <String>
         */

        private String AlarmTime;
        private String Reason;
        private String NodeID;

        /**
         * Returns the time text exactly as received; any date conversion is the caller's job.
         */
        public String getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(String AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getNodeID() {
            return NodeID;
        }

        public void setNodeID(String NodeID) {
            this.NodeID = NodeID;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "AlarmTime='" + AlarmTime + '\'' +
                    ", Reason='" + Reason + '\'' +
                    ", NodeID='" + NodeID + '\'' +
                    '}';
        }
    }
}
