/*
 * Holds a response made of a numeric code, a message and a list of scene records, each record
 * carrying its own node and alarm lists. Every class here implements Serializable, so a whole
 * response, nested lists included, can go into a Bundle or Intent when the list implementations
 * are serializable too. Besides the capitalised fields, each record carries the client flags
 * distance, isHavePic and isSearch, and these take part in a record's equals and hashCode. Getters
 * return the stored lists as they are, so changes made through them change the bean.
 */
package com.brarodor.ecologicalcity.enity;

import java.io.Serializable;
import java.util.List;

public class DetailNumberEnity implements Serializable {

    private int Code;
    private String Message;
    /**
     * Null until setData is called with a list.
     */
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

    /**
     * Returns the stored list itself, so a caller that modifies it changes this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Nested classes are static, so records can be built without an outer response instance.
     */
    public static class DataBean implements Serializable {

        private String ID;
        private String Name;
        private int OrderNo;
        private int Deepth;
        /**
         * A plain int that is 0 until set; no range is enforced here.
         */
        private int IsAlarm;
        private int SensorCount;
        private String Descr;
        private String ImgUrl;
        private String MapImgUrl;
        /**
         * Coordinates are kept as text, so callers must parse them into numbers and handle null or
         * malformed values.
         */
        private String X;
        private String Y;
        private String ApplicationTypeID;
        private String SceneState;
        private List<SceneNodesBean> SceneNodes;
        private List<SceneAlarmBean> SceneAlarm;
        /**
         * distance, isHavePic and isSearch start out as null, false and false.
         */
        private String distance;
        private boolean isHavePic;
        private boolean isSearch;

        /**
         * The accessor pair isSearch and setSearch follows the boolean bean naming pattern for the
         * isSearch field.
         */
        public boolean isSearch() {
            return isSearch;
        }

        public void setSearch(boolean search) {
            isSearch = search;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public boolean isHavePic() {
            return isHavePic;
        }

        public void setHavePic(boolean havePic) {
            isHavePic = havePic;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        public int getDeepth() {
            return Deepth;
        }

        public void setDeepth(int Deepth) {
            this.Deepth = Deepth;
        }

        public int getIsAlarm() {
            return IsAlarm;
        }

        public void setIsAlarm(int IsAlarm) {
            this.IsAlarm = IsAlarm;
        }

        public int getSensorCount() {
            return SensorCount;
        }

        public void setSensorCount(int SensorCount) {
            this.SensorCount = SensorCount;
        }

        public String getDescr() {
            return Descr;
        }

        public void setDescr(String Descr) {
            this.Descr = Descr;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getMapImgUrl() {
            return MapImgUrl;
        }

        public void setMapImgUrl(String MapImgUrl) {
            this.MapImgUrl = MapImgUrl;
        }

        public String getX() {
            return X;
        }

        public void setX(String X) {
            this.X = X;
        }

        public String getY() {
            return Y;
        }

        public void setY(String Y) {
            this.Y = Y;
        }

        public String getApplicationTypeID() {
            return ApplicationTypeID;
        }

        public void setApplicationTypeID(String ApplicationTypeID) {
            this.ApplicationTypeID = ApplicationTypeID;
        }

        public String getSceneState() {
            return SceneState;
        }

        public void setSceneState(String SceneState) {
            this.SceneState = SceneState;
        }

        /**
         * Null until set, so callers must check before calling size() or get on it.
         */
        public List<SceneNodesBean> getSceneNodes() {
            return SceneNodes;
        }

        public void setSceneNodes(List<SceneNodesBean> SceneNodes) {
            this.SceneNodes = SceneNodes;
        }

        public List<SceneAlarmBean> getSceneAlarm() {
            return SceneAlarm;
        }

        public void setSceneAlarm(List<SceneAlarmBean> SceneAlarm) {
            this.SceneAlarm = SceneAlarm;
        }

        /**
         * Leaves out isHavePic and isSearch, so two records that print the same can still be
         * unequal. Nested lists print through their elements: nodes show only UpdateTime, and
         * alarms fall back to Object's class-and-hash form.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", Name='" + Name + '\'' +
                    ", OrderNo=" + OrderNo +
                    ", Deepth=" + Deepth +
                    ", IsAlarm=" + IsAlarm +
                    ", SensorCount=" + SensorCount +
                    ", Descr='" + Descr + '\'' +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    ", MapImgUrl='" + MapImgUrl + '\'' +
                    ", X='" + X + '\'' +
                    ", Y='" + Y + '\'' +
                    ", ApplicationTypeID='" + ApplicationTypeID + '\'' +
                    ", SceneState='" + SceneState + '\'' +
                    ", distance='" + distance + '\'' +
                    ", SceneNodes=" + SceneNodes +
                    ", SceneAlarm=" + SceneAlarm +
                    '}';
        }

        /**
         * Compares the primitives first, then each reference field, where null counts as equal
         * only to null. The node and alarm lists are compared with List.equals, and neither
         * element class overrides equals. So non-empty lists match only when they hold the very
         * same element instances, while two empty lists always match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;

            DataBean dataBean = (DataBean) o;

            if (OrderNo != dataBean.OrderNo) return false;
            if (Deepth != dataBean.Deepth) return false;
            if (IsAlarm != dataBean.IsAlarm) return false;
            if (SensorCount != dataBean.SensorCount) return false;
            if (isHavePic != dataBean.isHavePic) return false;
            if (isSearch != dataBean.isSearch) return false;
            if (ID != null ? !ID.equals(dataBean.ID) : dataBean.ID != null) return false;
            if (Name != null ? !Name.equals(dataBean.Name) : dataBean.Name != null) return false;
            if (Descr != null ? !Descr.equals(dataBean.Descr) : dataBean.Descr != null) return false;
            if (ImgUrl != null ? !ImgUrl.equals(dataBean.ImgUrl) : dataBean.ImgUrl != null)
                return false;
            if (MapImgUrl != null ? !MapImgUrl.equals(dataBean.MapImgUrl) : dataBean.MapImgUrl != null)
                return false;
            if (X != null ? !X.equals(dataBean.X) : dataBean.X != null) return false;
            if (Y != null ? !Y.equals(dataBean.Y) : dataBean.Y != null) return false;
            if (ApplicationTypeID != null ? !ApplicationTypeID.equals(dataBean.ApplicationTypeID) : dataBean.ApplicationTypeID != null)
                return false;
            if (SceneState != null ? !SceneState.equals(dataBean.SceneState) : dataBean.SceneState != null)
                return false;
            if (distance != null ? !distance.equals(dataBean.distance) : dataBean.distance != null)
                return false;
            if (SceneNodes != null ? !SceneNodes.equals(dataBean.SceneNodes) : dataBean.SceneNodes != null)
                return false;
            return SceneAlarm != null ? SceneAlarm.equals(dataBean.SceneAlarm) : dataBean.SceneAlarm == null;
        }

        /**
         * Mixes the same fields as equals with the factor 31 and wraps on int overflow, so equal
         * records get equal hashes. Example: with every other field null, zero or false, an empty
         * node list and an empty alarm list give 31 * 1 + 1 = 32, because an empty List hashes to
         * 1.
         */
        @Override
        public int hashCode() {
            int result = ID != null ? ID.hashCode() : 0;
            result = 31 * result + (Name != null ? Name.hashCode() : 0);
            result = 31 * result + OrderNo;
            result = 31 * result + Deepth;
            result = 31 * result + IsAlarm;
            result = 31 * result + SensorCount;
            result = 31 * result + (Descr != null ? Descr.hashCode() : 0);
            result = 31 * result + (ImgUrl != null ? ImgUrl.hashCode() : 0);
            result = 31 * result + (MapImgUrl != null ? MapImgUrl.hashCode() : 0);
            result = 31 * result + (X != null ? X.hashCode() : 0);
            result = 31 * result + (Y != null ? Y.hashCode() : 0);
            result = 31 * result + (ApplicationTypeID != null ? ApplicationTypeID.hashCode() : 0);
            result = 31 * result + (SceneState != null ? SceneState.hashCode() : 0);
            result = 31 * result + (distance != null ? distance.hashCode() : 0);
            result = 31 * result + (isHavePic ? 1 : 0);
            result = 31 * result + (isSearch ? 1 : 0);
            result = 31 * result + (SceneNodes != null ? SceneNodes.hashCode() : 0);
            result = 31 * result + (SceneAlarm != null ? SceneAlarm.hashCode() : 0);
            return result;
        }

        /**
         * One node of a record; it keeps Object's equals and hashCode, so record equality depends
         * on node identity.
         */
        public static class SceneNodesBean implements Serializable {

            private String NodeOID;
            private String APOID;
            private String DeviceID;
            private String DeviceStateID;
            private String DeviceState;
            /**
             * Typed Object, so any value the data carries is kept as it is; callers must check its
             * type before using it.
             */
            private Object UpdateTime;
            /**
             * isShowMore is false until set and is not tied to any other node field.
             */
            private boolean isShowMore;

            public boolean isShowMore() {
                return isShowMore;
            }

            public void setShowMore(boolean showMore) {
                isShowMore = showMore;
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

            public String getDeviceStateID() {
                return DeviceStateID;
            }

            public void setDeviceStateID(String DeviceStateID) {
                this.DeviceStateID = DeviceStateID;
            }

            public String getDeviceState() {
                return DeviceState;
            }

            public void setDeviceState(String DeviceState) {
                this.DeviceState = DeviceState;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            /**
             * Prints only UpdateTime, so nodes that differ in ids or state print the same.
             */
            @Override
            public String toString() {
                return "SceneNodesBean{" +
                        "UpdateTime=" + UpdateTime +
                        '}';
            }
        }

        /**
         * One alarm entry of a record; it overrides none of equals, hashCode or toString.
         */
        public static class SceneAlarmBean implements Serializable {

            private String AlarmLogID;
            /**
             * AlarmTime is kept as text, and no date format is checked here.
             */
            private String AlarmTime;
            private String AlarmReason;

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
        }
    }
}
