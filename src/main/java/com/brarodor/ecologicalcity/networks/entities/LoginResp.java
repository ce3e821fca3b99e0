/*
 * Holds a login reply: a status Code, a Message and a Data list whose DataBean entries carry a
 * Token, a project id and name, CenterX and CenterY strings, and an alarm count. Both classes are
 * plain field holders with getters and setters. Nothing is validated or parsed, and neither class
 * overrides toString.
 */
package com.brarodor.ecologicalcity.networks.entities;

import java.util.List;

public class LoginResp {


    /**
     * Code : 73
     * Message : <String>
     * Data : [{"Token":"<String>","ProjectID":"<String>","CenterX":"<String>","CenterY":"<String>","alarmCount":1}]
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

    public static class DataBean {
        /**
         * Token : <String>
         * ProjectID : <String>
         * CenterX : <String>
         * CenterY : <String>
         * alarmCount : 1
         */

        private String Token;
        private String ProjectID;
        private String CenterX;
        private String CenterY;
        /**
         * Not among the sample keys above, so it stays null when the server omits it, and callers
         * need a null check.
         */
        private String ProjectName;
        /**
         * The key alarmCount starts lowercase, unlike the capitalized fields, so a Gson mapping
         * expects that exact spelling; a missing value reads as 0.
         */
        private int alarmCount;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public String getCenterX() {
            return CenterX;
        }

        public void setCenterX(String CenterX) {
            this.CenterX = CenterX;
        }

        public String getCenterY() {
            return CenterY;
        }

        public void setCenterY(String CenterY) {
            this.CenterY = CenterY;
        }

        public int getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(int alarmCount) {
            this.alarmCount = alarmCount;
        }

        public String getProjectName() {
            return ProjectName;
        }

        /**
         * The parameter differs from the field only in case, so this plain assignment already
         * targets the field without needing this.
         */
        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }
    }
}
