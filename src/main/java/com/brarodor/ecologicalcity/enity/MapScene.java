/*
 * Holds a reply with Code, Message and a list of DataEntity scene records. Each record carries
 * scene and device fields plus a Bitmap that exists only in memory. DataEntity extends
 * DetailNumberEnity.DataBean and overrides its accessors with its own fields, so reads and writes
 * through either type go to the same values here. The only logic is in the two toString methods:
 * the outer one prints the list, and through it each record's own toString.
 */
package com.brarodor.ecologicalcity.enity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class MapScene {

    private String Message;
    private List<DataEntity> Data;
    private int Code;

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public int getCode() {
        return Code;
    }

    @Override
    public String toString() {
        // Data is concatenated directly, so a null list prints as null and a filled list prints
        // each DataEntity through its own toString.
        return "MapScene{" +
                "Message='" + Message + '\'' +
                ", Data=" + Data +
                ", Code=" + Code +
                '}';
    }

    public class DataEntity extends DetailNumberEnity.DataBean implements Serializable {

        private String APOID;
        private String DeviceID;
        private int Deepth;
        private String NodeOID;
        private String SceneState;
        private String DeviceStateID;
        private int OrderNo;
        private String MapImgUrl;
        private String Descr;
        private int IsAlarm;
        private String ImgUrl;
        private String Name;
        private String IconUrl;
        private String ApplicationTypeID;
        private String X;
        private String Y;
        private String ID;
        private int SensorCount;
        /**
         * Backs the overridden getDistance and setDistance, so a distance set through the parent
         * type lands here as text.
         */
        private String distance;
        /**
         * A String here, whereas DeviceGroup's SceneNodesBean keeps UpdateTime as Object; left out
         * of toString.
         */
        private String UpdateTime;

        /**
         * Transient, so Java serialization skips it: a DataEntity written and read back has a null
         * bitmap, and the image must be set again. Package-private, so code in this package can
         * also reach it without the accessors.
         */
        transient Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Assigns the field without this., which works because the parameter name differs in case
         * from UpdateTime.
         */
        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        @Override
        public String getDistance() {
            return distance;
        }

        @Override
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setAPOID(String APOID) {
            this.APOID = APOID;
        }

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        @Override
        public void setDeepth(int Deepth) {
            this.Deepth = Deepth;
        }

        public void setNodeOID(String NodeOID) {
            this.NodeOID = NodeOID;
        }

        @Override
        public void setSceneState(String SceneState) {
            this.SceneState = SceneState;
        }

        public void setDeviceStateID(String DeviceStateID) {
            this.DeviceStateID = DeviceStateID;
        }

        @Override
        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        @Override
        public void setMapImgUrl(String MapImgUrl) {
            this.MapImgUrl = MapImgUrl;
        }

        @Override
        public void setDescr(String Descr) {
            this.Descr = Descr;
        }

        @Override
        public void setIsAlarm(int IsAlarm) {
            this.IsAlarm = IsAlarm;
        }

        @Override
        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        @Override
        public void setName(String Name) {
            this.Name = Name;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        @Override
        public void setApplicationTypeID(String ApplicationTypeID) {
            this.ApplicationTypeID = ApplicationTypeID;
        }

        @Override
        public void setX(String X) {
            this.X = X;
        }

        @Override
        public void setY(String Y) {
            this.Y = Y;
        }

        @Override
        public void setID(String ID) {
            this.ID = ID;
        }

        @Override
        public void setSensorCount(int SensorCount) {
            this.SensorCount = SensorCount;
        }

        public String getAPOID() {
            return APOID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        @Override
        public int getDeepth() {
            return Deepth;
        }

        public String getNodeOID() {
            return NodeOID;
        }

        @Override
        public String getSceneState() {
            return SceneState;
        }

        public String getDeviceStateID() {
            return DeviceStateID;
        }

        @Override
        public int getOrderNo() {
            return OrderNo;
        }

        @Override
        public String getMapImgUrl() {
            return MapImgUrl;
        }

        @Override
        public String getDescr() {
            return Descr;
        }

        @Override
        public int getIsAlarm() {
            return IsAlarm;
        }

        @Override
        public String getImgUrl() {
            return ImgUrl;
        }

        @Override
        public String getName() {
            return Name;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        @Override
        public String getApplicationTypeID() {
            return ApplicationTypeID;
        }

        @Override
        public String getX() {
            return X;
        }

        @Override
        public String getY() {
            return Y;
        }

        @Override
        public String getID() {
            return ID;
        }

        @Override
        public int getSensorCount() {
            return SensorCount;
        }

        @Override
        public String toString() {
            // Lists every field except bitmap and UpdateTime, so those two never show in this
            // output.
            return "DataEntity{" +
                    "APOID='" + APOID + '\'' +
                    ", DeviceID='" + DeviceID + '\'' +
                    ", Deepth=" + Deepth +
                    ", NodeOID='" + NodeOID + '\'' +
                    ", SceneState='" + SceneState + '\'' +
                    ", DeviceStateID='" + DeviceStateID + '\'' +
                    ", OrderNo=" + OrderNo +
                    ", MapImgUrl='" + MapImgUrl + '\'' +
                    ", Descr='" + Descr + '\'' +
                    ", IsAlarm=" + IsAlarm +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    ", Name='" + Name + '\'' +
                    ", IconUrl='" + IconUrl + '\'' +
                    ", ApplicationTypeID='" + ApplicationTypeID + '\'' +
                    ", X='" + X + '\'' +
                    ", Y='" + Y + '\'' +
                    ", ID='" + ID + '\'' +
                    ", SensorCount=" + SensorCount +
                    ", distance='" + distance + '\'' +
                    '}';
        }
    }

}
