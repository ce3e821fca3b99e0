/*
 * Holds a nested, read-write tree of plain values: a reply with Code, Message and a list of
 * DataBean entries. Each DataBean lists GroupsBean entries, each group lists SceneViewsBean
 * entries, and each scene view lists SceneAlarmBean and SceneNodesBean entries. Every level is
 * only fields with matching getters and setters, so the tree is filled from outside and read back
 * level by level. Lists are stored and returned by reference, so a caller that edits a returned
 * list edits the tree. SceneViewsBean alone overrides clone, giving a shallow copy that still
 * shares its alarm and node lists with the source.
 */
package com.brarodor.ecologicalcity.enity;

import java.util.List;

public class DeviceGroup implements Cloneable {

    /**
     * Reads 0 until setCode runs, since an int field defaults to 0, so an unset code cannot be
     * told apart from a received 0.
     */
    private int Code;
    private String Message;
    /**
     * Null until setData is called; getData hands back this same list object, not a copy.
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

    /**
     * Static nested class, so instances need no enclosing DeviceGroup and can be built on their
     * own.
     */
    public static class DataBean {

        private String ApplicationTypeID;
        private String ApplicationTypeName;
        /**
         * Groups of this application type; null until setGroups is called, and returned by
         * reference.
         */
        private List<GroupsBean> Groups;

        public String getApplicationTypeID() {
            return ApplicationTypeID;
        }

        public void setApplicationTypeID(String ApplicationTypeID) {
            this.ApplicationTypeID = ApplicationTypeID;
        }

        public String getApplicationTypeName() {
            return ApplicationTypeName;
        }

        public void setApplicationTypeName(String ApplicationTypeName) {
            this.ApplicationTypeName = ApplicationTypeName;
        }

        public List<GroupsBean> getGroups() {
            return Groups;
        }

        public void setGroups(List<GroupsBean> Groups) {
            this.Groups = Groups;
        }

        /**
         * One group of scene views; static like its parent, so it is created independently of any
         * DataBean.
         */
        public static class GroupsBean implements Cloneable {

            private String ID;
            private String Name;
            /**
             * OrderNo and Deepth are plain ints that nothing here sorts by or checks, so any
             * ordering or nesting they express is applied by the code that reads them.
             */
            private int OrderNo;
            private int Deepth;
            private List<SceneViewsBean> SceneViews;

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

            public List<SceneViewsBean> getSceneViews() {
                return SceneViews;
            }

            public void setSceneViews(List<SceneViewsBean> SceneViews) {
                this.SceneViews = SceneViews;
            }

            /**
             * One scene view with its position, images, alarm flag, sensor count and two child
             * lists; the only class in this tree with a public clone.
             */
            public static class SceneViewsBean implements Cloneable{

                private String ID;
                private String Name;
                private int OrderNo;
                private int Deepth;
                /**
                 * Stored as an int, not a boolean, so any value the setter receives is kept as is;
                 * the class gives no meaning to particular numbers.
                 */
                private int IsAlarm;
                private int SensorCount;
                private String Descr;
                private String ImgUrl;
                private String MapImgUrl;
                /**
                 * X and Y are held as text; converting them to numbers, and handling text that
                 * does not parse, is left to callers.
                 */
                private String X;
                private String Y;
                private String ApplicationTypeID;
                private String SceneState;
                /**
                 * Lower-case unlike the other fields; held as text, so any number is formatted
                 * before it reaches setDistance.
                 */
                private String distance;
                private List<SceneAlarmBean> SceneAlarm;
                private List<SceneNodesBean> SceneNodes;

                /**
                 * Copies through Object.clone, which duplicates the field values but not the
                 * objects they point to. The copy's SceneAlarm and SceneNodes are the same list
                 * instances as the original's, so adding to one shows in both. Setting a new
                 * String or int on the copy leaves the original unchanged.
                 */
                @Override
                public Object clone() {
                    SceneViewsBean sc=null;
                    // Because SceneViewsBean implements Cloneable, Object.clone does not throw
                    // here; the catch only satisfies the checked exception, and if it ever ran the
                    // method would return the null it started with.
                    try {
                        sc= (SceneViewsBean) super.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // Returned as Object, so a caller needs a cast to SceneViewsBean to use the
                    // copy.
                    return sc;
                }



                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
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
                 * Both list getters return the stored list itself; after clone the same list is
                 * reachable from the original and the copy.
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
                 * One alarm record of a scene view: log id, time and reason, all kept as text, so
                 * times are not parsed here.
                 */
                public static class SceneAlarmBean {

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
                }

                /**
                 * One device node inside a scene view; not Cloneable, so cloning a scene view
                 * reuses these node objects instead of copying them.
                 */
                public static class SceneNodesBean {

                    private String NodeOID;
                    private String APOID;
                    private String DeviceID;
                    private String DeviceStateID;
                    private String DeviceState;
                    /**
                     * Typed as Object, so the setter accepts a value of any type and getUpdateTime
                     * returns it untyped; callers must check its runtime type before casting.
                     */
                    private Object UpdateTime;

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
                }
            }
        }
    }
}
