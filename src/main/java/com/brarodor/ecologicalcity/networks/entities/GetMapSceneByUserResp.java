/*
 * Models a reply listing map scenes for a user: a status Code, a Message and a Data list of
 * DataBean scenes. Each scene carries position strings, int counts, an IsAlarm int, and two nested
 * lists: SceneNodes with per-device state and SceneAlarm with alarm log entries. Besides the
 * server fields, DataBean and SceneNodesBean hold flags and a distance string that client code
 * sets after parsing. Every class in the tree implements Serializable, so a whole reply can be
 * written with Java serialization, and DataBean alone defines value equality with a matching hash.
 */
package com.brarodor.ecologicalcity.networks.entities;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class GetMapSceneByUserResp implements Serializable{

    /**
     * Code : 162
     * Message : <String>
     * Data : [{"ID":"<String>","Name":"<String>","OrderNo":120,"Deepth":176,"IsAlarm":62,"SensorCount":188,"Descr":"<String>","ImgUrl":"<String>","MapImgUrl":"<String>","X":"<String>","Y":"<String>","ApplicationTypeID":"<String>","SceneState":"<String>","SceneNodes":[{"APOID":"<String>","NodeOID":"<String>","DeviceID":"<String>","DeviceStateID":"<String>","DeviceState":"<String>","UpdateTime":"/Date(357537144199+0800)/"}],"SceneAlarm":[{"AlarmLogID":"<String>","AlarmTime":"/Date(-315779143770+0800)/","AlarmReason":"<String>"}]}]
     */

    private int Code;
    private String Message;
    /**
     * Null until it is set; a missing list and an empty one differ here, so check for null before
     * calling size or iterating.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "GetMapSceneByUserResp{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * One scene. Under default Gson naming each field name doubles as its JSON key, so Deepth,
     * IsAlarm and the other capitalized names must keep their exact spelling.
     */
    public static class DataBean implements Serializable{
        /**
         * ID : <String>
         * Name : <String>
         * OrderNo : 120
         * Deepth : 176
         * IsAlarm : 62
         * SensorCount : 188
         * Descr : <String>
         * ImgUrl : <String>
         * MapImgUrl : <String>
         * X : <String>
         * Y : <String>
         * ApplicationTypeID : <String>
         * SceneState : <String>
         * SceneNodes : [{"APOID":"<String>","NodeOID":"<String>","DeviceID":"<String>","DeviceStateID":"<String>","DeviceState":"<String>","UpdateTime":"/Date(357537144199+0800)/"}]
         * SceneAlarm : [{"AlarmLogID":"<String>","AlarmTime":"/Date(-315779143770+0800)/","AlarmReason":"<String>"}]
         */

        private String ID;
        private String Name;
        /**
         * OrderNo, Deepth, IsAlarm and SensorCount are ints, so an absent value reads as 0 and
         * cannot be told apart from a real 0.
         */
        private int OrderNo;
        private int Deepth;
        private int IsAlarm;
        private int SensorCount;
        private String Descr;
        private String ImgUrl;
        private String MapImgUrl;
        /**
         * X and Y arrive as strings, not numbers, so any numeric use needs parsing first.
         */
        private String X;
        private String Y;
        private String ApplicationTypeID;
        private String SceneState;
        /**
         * The next three fields are set by client code after parsing; the sample reply has no such
         * keys, so they start as false, null and false.
         */
        private boolean isSearch;//自己添加字段 判断是否搜索 默认不搜索
        private String distance;//自己添加字段 距离
        /**
         * Absent from toString, yet it still takes part in equals and hashCode.
         */
        private boolean isHavePic;
        /**
         * Both lists stay null when not supplied. toString, equals and hashCode handle that, but
         * callers that iterate must check first.
         */
        private List<SceneNodesBean> SceneNodes;
        private List<SceneAlarmBean> SceneAlarm;

        /**
         * Leaves out isSearch and isHavePic, so two beans that print the same text can still be
         * unequal under equals.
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
         * The accessors follow the JavaBean boolean style, so bean tools see a property named
         * search, while the field, and any Gson key, stays isSearch.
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

        /**
         * Returned as a raw int with no interpretation here; deciding what a given value means is
         * left to callers.
         */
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
         * Returns the stored list itself, not a copy, so a caller that adds or removes nodes
         * changes this bean and its equals and hash results.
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
         * Compares every field, server-sent and client-set alike. The getClass test rejects null
         * and subclasses, so only exact DataBean instances can match. Primitive fields are checked
         * first, then each object field with a null-safe test. Example: two beans that are
         * identical except that one has isSearch true return false at the isSearch check.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataBean dataBean = (DataBean) o;

            if (OrderNo != dataBean.OrderNo) return false;
            if (Deepth != dataBean.Deepth) return false;
            if (IsAlarm != dataBean.IsAlarm) return false;
            if (SensorCount != dataBean.SensorCount) return false;
            if (isHavePic != dataBean.isHavePic) return false;
            if (isSearch != dataBean.isSearch) return false;
            // If this side is non-null, its equals decides; otherwise the other side must also be
            // null, so two nulls count as equal and a null against a value does not.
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
            // List.equals needs equal sizes and matches elements pairwise in order, so the same
            // nodes in a different order make the beans unequal.
            if (SceneNodes != null ? !SceneNodes.equals(dataBean.SceneNodes) : dataBean.SceneNodes != null)
                return false;
            // The last field returns its comparison result directly instead of testing and falling
            // through.
            return SceneAlarm != null ? SceneAlarm.equals(dataBean.SceneAlarm) : dataBean.SceneAlarm == null;

        }

        /**
         * Folds the same fields that equals compares, so equal beans always hash alike. Each step
         * computes 31 times the running result plus the field hash, with nulls counting 0 and
         * booleans 1 or 0. Example: with every other field 0 or null, OrderNo 2 and IsAlarm 1 give
         * 2 after OrderNo, 62 after Deepth and 1923 after IsAlarm. Integer overflow simply wraps
         * around.
         */
        @Override
        public int hashCode() {
            // Every field feeds the hash, so a bean must not be changed, even through setSearch or
            // setDistance, while it is a HashSet element or a HashMap key, or lookups will miss
            // it.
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
         * One device node within a scene. It keeps Object's identity-based equals and hashCode,
         * and DataBean's list comparison and hash use those for each element.
         */
        public static class SceneNodesBean implements Serializable{
            /**
             * APOID : <String>
             * NodeOID : <String>
             * DeviceID : <String>
             * DeviceStateID : <String>
             * DeviceState : <String>
             * UpdateTime : /Date(357537144199+0800)/
             */

            private String APOID;
            private String NodeOID;
            private String DeviceID;
            private String DeviceStateID;
            private String DeviceState;
            /**
             * Declared as Object, so under Gson it takes whatever shape the JSON value has, for
             * example a String for the quoted sample value; callers must check its runtime type
             * before use.
             */
            private Object UpdateTime;

            private boolean isShowMore;//自己添加字段 判断是否显示更多 默认不显示(收缩)

            /**
             * Client-side state only; toString prints it, but this class defines no equals, so it
             * plays no part in value comparisons.
             */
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
             * Prints UpdateTime through its own toString without quotes, because its runtime type
             * is not fixed.
             */
            @Override
            public String toString() {
                return "SceneNodesBean{" +
                        "APOID='" + APOID + '\'' +
                        ", NodeOID='" + NodeOID + '\'' +
                        ", DeviceID='" + DeviceID + '\'' +
                        ", DeviceStateID='" + DeviceStateID + '\'' +
                        ", DeviceState='" + DeviceState + '\'' +
                        ", UpdateTime=" + UpdateTime +
                        ", isShowMore=" + isShowMore +
                        '}';
            }
        }

        /**
         * One alarm log entry for a scene, holding three strings as received; AlarmTime stays
         * unparsed text, so ordering or formatting it is up to callers.
         */
        public static class SceneAlarmBean implements Serializable{
            /**
             * AlarmLogID : <String>
             * AlarmTime : /Date(-315779143770+0800)/
             * AlarmReason : <String>
             */

            private String AlarmLogID;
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

            @Override
            public String toString() {
                return "SceneAlarmBean{" +
                        "AlarmLogID='" + AlarmLogID + '\'' +
                        ", AlarmTime='" + AlarmTime + '\'' +
                        ", AlarmReason='" + AlarmReason + '\'' +
                        '}';
            }
        }
    }




}
