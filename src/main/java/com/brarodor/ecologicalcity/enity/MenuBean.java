/*
 * Holds a serializable reply with Code, Message and a list of menu entries. Each entry carries an
 * icon path, device id, label, order number, id and name through plain getters and setters.
 */
package com.brarodor.ecologicalcity.enity;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    private int Code;
    private String Message;
    /**
     * Written along with the bean when it is serialized, so the List assigned here must itself be
     * serializable, as java.util.ArrayList is; a null list serializes without trouble.
     */
    private List<DataEntity> Data;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * Static, so it can be created and serialized without an enclosing MenuBean.
     */
    public static class DataEntity implements Serializable {

        private String IconPath;
        private String DeviceID;
        private String Label;
        /**
         * Kept as an int and never compared here; any sorting of menu entries by OrderNo happens
         * in the code that reads them.
         */
        private int OrderNo;
        private String ID;
        private String Name;

        public void setIconPath(String IconPath) {
            this.IconPath = IconPath;
        }

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIconPath() {
            return IconPath;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public String getLabel() {
            return Label;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
