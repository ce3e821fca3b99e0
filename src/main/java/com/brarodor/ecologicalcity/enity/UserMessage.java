/*
 * Holds one reply about a user's session: login and picture details, menu id, project id, token,
 * alarm count, message and a code. All are plain fields with getters and setters and no
 * validation. toString renders every field on one line.
 */
package com.brarodor.ecologicalcity.enity;

public class UserMessage {

    private String MenuId;
    private String PictureUrl;
    private String imgLogin;
    private String UserName;
    private String PassWord;
    /**
     * Held as a String, not a boolean, so whatever text the setter receives is kept unchanged.
     */
    private String IsCheck;
    private int alarmCount;//警报信息条数
    private String Message;
    private String ProjectID;
    /**
     * Stored and returned unchanged; nothing here checks or refreshes it.
     */
    private String Token;

    public String getImgLogin() {
        return imgLogin;
    }

    public void setImgLogin(String imgLogin) {
        this.imgLogin = imgLogin;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    /**
     * Declared among the methods but an ordinary instance field; like alarmCount, it reads 0 until
     * its setter is called.
     */
    private int Code;

    public String getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(String isCheck) {
        IsCheck = isCheck;
    }

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String menuId) {
        MenuId = menuId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    @Override
    public String toString() {
        // Includes PassWord and Token along with the rest, so anything that prints or logs this
        // object outputs those values too.
        return "UserMessage{" +
                "alarmCount=" + alarmCount +
                ", Message='" + Message + '\'' +
                ", ProjectID='" + ProjectID + '\'' +
                ", Token='" + Token + '\'' +
                ", Code=" + Code +
                ", MenuId='" + MenuId + '\'' +
                ", PictureUrl='" + PictureUrl + '\'' +
                ", imgLogin='" + imgLogin + '\'' +
                ", UserName='" + UserName + '\'' +
                ", PassWord='" + PassWord + '\'' +
                ", IsCheck='" + IsCheck + '\'' +
                '}';
    }
}
