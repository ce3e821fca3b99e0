package com.brarodor.ecologicalcity.enity;

import java.util.List;

/**
 * Answer of PostLstSceneCmdMenu: the control commands of one scene. A command named "暂无" is a
 * placeholder.
 */
public class DetailControlEnity {

    /**
     * Code : 1
     * Message : <String>
     * Data : [{"ID":"<String>","Name":"<String>","CMDCode":"<String>","CMDImgUrl":"<String>"}]
     */

    private int Code;
    /**
     * Field names are spelled as the keys shown above, capitals included.
     */
    private String Message;
    private List<DataEntity> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null unless the answer sets Data; callers check before iterating.
     */
    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private String ID;
        private String Name;
        private String CMDCode;
        private String CMDImgUrl;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCMDImgUrl() {
            return CMDImgUrl;
        }
    }
}
