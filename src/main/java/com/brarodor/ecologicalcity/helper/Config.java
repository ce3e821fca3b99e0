/*
 * Defines the string constants the app uses as shared names, grouped by prefix: SP_KEY_ for values
 * saved through SPUtils, BUNDLE_KEY_ for extras, BROADCAST_ for broadcast names and their payload
 * keys, and HTTP_PARAMS_ for request body fields. Writers and readers find a value only when they
 * use the same exact string, so changing a value here changes every place that uses it at once.
 * Data already saved under the old string will no longer be found.
 */
package com.brarodor.ecologicalcity.helper;

/**
 * Every member is a static final String initialised with a literal, so each is a compile-time
 * constant that Java copies into the classes that use it; after changing a value, all of those
 * classes must be recompiled.
 */
public class Config {
    public static final String UserLog = "log";

    // 保存（SharedPreferences）
    public static final String SP_KEY_ACCOUNT = "Account";
    /**
     * WebServiceUtil.getToken(Context) reads this key and SP_KEY_ACCOUNT to refill the login
     * credentials when the copies in memory are null or empty. Both reads default to an empty
     * string when nothing was saved.
     */
    public static final String SP_KEY_PASSWORD = "PassWord";
    public static final String SP_KEY_ISREMMBER = "IsRemmber";
    public static final String SP_KEY_PROJECTID = "ProjectID";
    public static final String SP_KEY_PROJECTNAME = "ProjectName";
    public static final String SP_KEY_PRELONGTIME = "PreLongTime";
    /**
     * The value Token is also used by HTTP_PARAMS_TOKEN and BUNDLE_KEY_TOKEN. These live in
     * separate stores, so the shared string does not make them collide.
     */
    public static final String SP_KEY_TOKEN = "Token";
    public static final String SP_KEY_ALARMCOUNT = "AlarmCount";
    public static final String SP_KEY_CENTERX = "CenterX";
    public static final String SP_KEY_CENTERY = "CenterY";
    public static final String SP_KEY_IMGLOGIN = "ImgLogin";
    public static final String SP_KEY_IMGSTART = "ImgStart";
    public static final String SP_KEY_IMGLOGO = "ImgLogo";
    public static final String SP_KEY_IMGSTARTURL = "ImgStartUrl";
    public static final String SP_KEY_LAT = "Lat";
    public static final String SP_KEY_LNG = "Lng";
    public static final String SP_KEY_EXITACCOUNT = "ExitAccount";
    public static final String SP_KEY_ISALARMCOUNT = "IsAlarmCount";
    public static final String SP_KEY_ISFIRSTLOGIN = "IsFirstLogin";

    //传参KEY
    public static final String BUNDLE_KEY_SEARCHDATA = "SearchData";
    public static final String BUNDLE_KEY_JPUSHMESSAGE = "JpushMessage";
    public static final String BUNDLE_KEY_SECNEINTODETAIL = "SceneInToDetail";
    /**
     * Keys are case-sensitive, so this extra, alarmCount, is a different name from the saved
     * preference AlarmCount in SP_KEY_ALARMCOUNT.
     */
    public static final String BUNDLE_KEY_ALARMCOUNT = "alarmCount";
    public static final String BUNDLE_KEY_ALARMTIME = "AlarmTime";
    public static final String BUNDLE_KEY_ALARMREASON = "AlarmReason";
    public static final String BUNDLE_KEY_ALARMLOGID = "AlarmLogID";
    public static final String BUNDLE_KEY_ISALARM = "isAlarm";
    public static final String BUNDLE_KEY_APID = "apID";
    /**
     * The value Sceness differs from BUNDLE_KEY_SCENE's value Scene, so an extra written under one
     * key cannot be read with the other.
     */
    public static final String BUNDLE_KEY_SCENE_new = "Sceness";
    public static final String BUNDLE_KEY_SCENEDATA = "SceneData";
    public static final String BUNDLE_KEY_SCENEDATAMENU = "SceneDataMenu";
    public static final String BUNDLE_KEY_SceneState = "SceneState";

    /**
     * In each BROADCAST_ pair, the second constant's value is the first one's value with a suffix
     * added. Here the suffix is Message; in the pairs below it is _MESSAGE.
     */
    public static final String BROADCAST_DESTORY = "destoryMainActivity";
    public static final String BROADCAST_DESTORY_MESSAGE = "destoryMainActivityMessage";

    public static final String BROADCAST_SEARCH = "MapSearchFragment";
    public static final String BROADCAST_SEARCH_MESSAGE = "MapSearchFragment_MESSAGE";

    public static final String BROADCAST_SEARCHRESULT = "MapSearchResultFragment";
    public static final String BROADCAST_SEARCHRESULT_MESSAGE = "MapSearchResultFragment_MESSAGE";

    public static final String BROADCAST_LOCATIONID = "LocationDetail";
    public static final String BROADCAST_LOCATIONID_MESSAGE = "LocationDetail_MESSAGE";

    public static final String BROADCAST_ISSHOWLIST = "isShowList";
    public static final String BROADCAST_ISSHOWLIST_MESSAGE = "isShowList_MESSAGE";

    public static final String BROADCAST_SCENECLOSE = "MapDetailCloseFragment";
    public static final String BROADCAST_SCENECLOSE_MESSAGE = "MapDetailCloseFragment_MESSAGE";

    public static final String BROADCAST_MENUID = "MapMenuIdFragment";
    public static final String BROADCAST_MENUID_MESSAGE = "MapMenuIdFragment_MESSAGE";

    //接口参数    Body
    public static final String HTTP_PARAMS_USERNAME = "UserName";
    /**
     * getToken(Context, String) uses this constant and HTTP_PARAMS_USERNAME as the login form's
     * keys. getToken(Context) writes the same two names as literals, so changing a value here
     * alone leaves the two login paths sending different field names.
     */
    public static final String HTTP_PARAMS_PASSWORD = "Password";
    public static final String HTTP_PARAMS_OLDPWD = "OldPassword";
    public static final String HTTP_PARAMS_NEWPWD = "NewPassword";
    public static final String HTTP_PARAMS_TOKEN = "Token";
    public static final String HTTP_PARAMS_FIlE = "file";
    public static final String HTTP_PARAMS_MESSAGE = "Message";
    public static final String HTTP_PARAMS_SCENEID = "SceneID";
    public static final String HTTP_PARAMS_TRACEID = "TraceID";
    public static final String HTTP_PARAMS_LAT = "Lat";
    public static final String HTTP_PARAMS_LONG = "Long";
    public static final String HTTP_PARAMS_GROUPID = "GroupId";
    public static final String HTTP_PARAMS_PROJECTID = "ProjectID";
    public static final String HTTP_PARAMS_MENUID = "MenuID";
    public static final String HTTP_PARAMS_APPLICATIONTYPEID = "ApplicationTypeID";
    /**
     * The field actually sent is SceneElementID. The extra BUNDLE_KEY_NODESENSORID uses
     * NodeSensorID, so the two names cannot be swapped.
     */
    public static final String HTTP_PARAMS_NODESENSORID = "SceneElementID";
    public static final String HTTP_PARAMS_NODEID = "NodeID";
    public static final String HTTP_PARAMS_CONDITION = "Condition";
    public static final String HTTP_PARAMS_ALARMLOGID = "AlarmLogID";
    //Bundle
    public static final String BUNDLE_KEY_TOKEN = "Token";
    public static final String BUNDLE_KEY_Name = "name";
    public static final String BUNDLE_KEY_SCENEID = "SceneID";
    public static final String BUNDLE_KEY_NODESENSORID = "NodeSensorID";
    public static final String BUNDLE_KEY_MAP_ICON = "mapIcon";
    public static final String BUNDLE_KEY_X = "X";
    public static final String BUNDLE_KEY_Y = "Y";
    public static final String BUNDLE_KEY_JPEXTRAS = "JpExtras";
    public static final String BUNDLE_KEY_JPUSHDATA = "JpushData";
    public static final String BUNDLE_KEY_JPMESSAGE = "JpMessage";
    public static final String BUNDLE_KEY_ACCOUNT = "Account";
    public static final String BUNDLE_KEY_ID = "ID";
    public static final String BUNDLE_KEY_HTTPURL = "HttpUrl";
    /**
     * This constant and BUNDLE_KEY_USERACCOUNT both hold UserAccount. An extra put under either
     * name is read back under the other, and one Bundle cannot hold separate values for both.
     */
    public static final String BUNDLE_KEY_ORDERDATA = "UserAccount";
    public static final String BUNDLE_KEY_SCENE = "Scene";
    public static final String BUNDLE_KEY_USERACCOUNT = "UserAccount";
}
