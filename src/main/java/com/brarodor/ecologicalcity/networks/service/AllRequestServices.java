/*
 * Declares the app's HTTP API as a Retrofit interface. Each method is one POST call to an endpoint
 * under API/AppApi and returns an RxJava 1 Observable that parses the reply into a response
 * entity. Arguments reach the server in three ways: @Query values go into the URL query string, a
 * @Body map is written as the request body by the configured converter, and alterPwd alone sends
 * form-encoded fields. Most calls take a Token argument, and nothing here adds it automatically,
 * so each caller must pass it in.
 */
package com.brarodor.ecologicalcity.networks.service;

import com.brarodor.ecologicalcity.networks.entities.AlarmSenceResp;
import com.brarodor.ecologicalcity.networks.entities.AlterPwdResp;
import com.brarodor.ecologicalcity.networks.entities.GetAlarmEquipmentByUserResp;
import com.brarodor.ecologicalcity.networks.entities.GetAlarmEquipmentResponse;
import com.brarodor.ecologicalcity.networks.entities.GetCmdMenuResponse;
import com.brarodor.ecologicalcity.networks.entities.GetDayLogsResp;
import com.brarodor.ecologicalcity.networks.entities.GetImgUrlResponse;
import com.brarodor.ecologicalcity.networks.entities.GetLeftSceneListResponse;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneTreeByAppTypeResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneTreeByUserResp;
import com.brarodor.ecologicalcity.networks.entities.GetMonthLogsResp;
import com.brarodor.ecologicalcity.networks.entities.GetSceneGroupResponse;
import com.brarodor.ecologicalcity.networks.entities.GetSceneListResponse;
import com.brarodor.ecologicalcity.networks.entities.GetSensorInfoResponse;
import com.brarodor.ecologicalcity.networks.entities.GetWeekLogsResp;
import com.brarodor.ecologicalcity.networks.entities.HistoryAlarmResp;
import com.brarodor.ecologicalcity.networks.entities.LocationReviseResp;
import com.brarodor.ecologicalcity.networks.entities.LoginResp;
import com.brarodor.ecologicalcity.networks.entities.ReportInfoResp;
import com.brarodor.ecologicalcity.networks.entities.SceneMapInfoResp;
import com.brarodor.ecologicalcity.networks.entities.SendInstructionsResponse;
import com.brarodor.ecologicalcity.networks.entities.UploadPicResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at run time, and a request is sent only when the returned
 * Observable is subscribed. Paths that start with '/' resolve against the host root of the base
 * URL, but login's path has no leading slash and so resolves relative to the base URL's path. The
 * two getSensorInfo methods are overloads with different endpoints: the query form posts to
 * Trace_UploadMsg and yields ReportInfoResp, the map form posts to PostSceneSensor.
 * PostAlarmScenes_ByUser serves both getAlarSence and getAlarmEquipmentByUser, and UploadPic puts
 * every value, file included, in the query string with no body.
 */
public interface AllRequestServices {
    /**
     * 上传告警现场
     *
     */
    @POST("/API/AppApi/PostMaintenanceMsg_ByUser")
    Observable<UploadPicResp> UploadPic(@Query("Token") String Token,
                                        @Query("Username") String Username,
                                        @Query("ProjectID") String ProjectID, @Query("AlarmLogID") String AlarmLogID,
                                        @Query("file") String file,
                                        @Query("Message") String Message);

    /**
     * 登陆
     *
     * @param map
     * @return
     */

    @POST("API/AppApi/PostLogin")
    Observable<LoginResp> login(@Body Map<String, String> map);

    /**
     * 修改密码
     *
     * @param Token       token
     * @param Username    用户名
     * @param OldPassword 原密码
     * @param NewPassword 新密码
     * @return
     */
    @FormUrlEncoded
    @POST("/API/AppApi/PostPassword_ByUser")
    Observable<AlterPwdResp> alterPwd(@Field("Token") String Token,
                                      @Field("Username") String Username,
                                      @Field("OldPassword") String OldPassword,
                                      @Field("NewPassword") String NewPassword);

    /**
     * 获取告警场景
     * @param map
     * @return
     */
    @POST("/API/AppApi/PostAlarmScenes_ByUser")
    Observable<AlarmSenceResp> getAlarSence(@Body Map<String, String> map);

    /**
     * 获取告警设备
     * @param map
     * @return
     */
    @POST("/API/AppApi/PostAlarmScenes")
    Observable<GetAlarmEquipmentResponse> getAlarmEquipment(@Body Map<String, String> map);

    /**
     * 获取告警设备
     * @param Token
     * @param Username
     * @param ProjectID
     * @return
     */
    @POST("/API/AppApi/PostAlarmScenes_ByUser")
    Observable<GetAlarmEquipmentByUserResp> getAlarmEquipmentByUser(
            @Query("Token") String Token,
            @Query("Username") String Username,
            @Query("ProjectID") String ProjectID);

    /**
     * 获取历史报警
     * @param map
     *      AlarmStartTime	开始时间
     *      AlarmFinishTime	截止时间
     *      ApplicationType	应用类型	int
     *      Token	用户Token	string
     *      Username	用户名	string
     * @return
     */
    @POST("/API/AppApi/PostAlarmNode_ByApplication")
    Observable<HistoryAlarmResp> getAlarmHistory(@Body Map<String, String> map);

    /**
     * 获取设备控制命令
     * @param token
     * @param SceneID
     * @return
     */
    @POST("/API/AppApi/PostLstSceneCmdMenu")
    Observable<GetCmdMenuResponse> getCmdMenu(@Query("Token")String token,
                                              @Query("SceneID")String SceneID);
    /**
     * 获取当日检测信息
     * @param Token
     * @param SceneElementID
     * @return
     */
    @POST("/API/AppApi/PostDayDataLogs")
    Observable<GetDayLogsResp> getDayLogs(@Query("Token") String Token,
                                          @Query("SceneElementID") String SceneElementID);
    /**
     * 获取场景列表（左侧）
     * @param Token
     * @return
     */
    @POST("/API/AppApi/PostLstSceneGroupLeft")
    Observable<GetLeftSceneListResponse> getLeftSceneList(@Query("Token") String Token);

    /**
     * 获取有权限的所有应用类型
     * @return
     */
    @POST("/API/AppApi/PostLstApplicationType_ByUser")
    Observable<GetLimitedAppListResp> getLimitedAppList(@Body Map<String, String> map);
    /**
     * 获取场景地图信息
     * @param map
     * @return
     */
    @POST("/API/AppApi/PostLstMapScene_ByUser")
    Observable<GetMapSceneByUserResp> getMapSceneByUser(@Body Map<String, String> map);
    /**
     * 获取地图场景树（多应用）
     * @param Token
     * @param Username
     * @param ApplicationTypeID
     * @return
     */
    @POST("/API/AppApi/PostLstMapSceneTree_ByApplicationType")
    Observable<GetMapSceneTreeByAppTypeResp> getMapSceneTreeByAppType(@Query("Token") String Token,
                                                                      @Query("ApplicationTypeID") String ApplicationTypeID,
                                                                      @Query("Username") String Username);

    /**
     * @param Token
     * @param Username
     * @param ProjectID
     * @return
     */
    @POST("/API/AppApi/PostLstMapSceneTreeByUser")
    Observable<GetMapSceneTreeByUserResp> getMapSceneTreeByUser(@Query("Token")String Token,
                                                                @Query("ProjectID")String ProjectID,
                                                                @Query("Username")String Username);
    /**
     * 获取月检测信息
     * @param Token
     * @param SceneElementID
     * @return
     */
    @POST("/API/AppApi/PostMonthDataLogs")
    Observable<GetMonthLogsResp> getMonthLogs(@Query("Token") String Token,
                                            @Query("SceneElementID") String SceneElementID);
    /**
     * 获取场景组列表
     * @param map
     *      Token	Token
     *      ProjectID	项目ID
     *      ApplicationType	应用类型ID（可空）
     * @return
     */
    @POST("/API/AppApi/PostLstSceneGroup")
    Observable<GetSceneGroupResponse> getSceneGroup(@Body Map<String, String> map);

    /**
     * 获取场景列表
     * @param Token
     * @param GroupID
     * @return
     */
    @POST("/API/AppApi/PostLstScene")
    Observable<GetSceneListResponse> getSceneList(@Query("Token") String Token,
                                                  @Query("GroupID") String GroupID);

    /**
     * 获取设备系统状态
     * @param Token
     * @param Username
     * @param SceneID
     * @param Long
     * @param Lat
     * @param TraceID
     * @return
     */
    @POST("/API/AppApi/Trace_UploadMsg")
    Observable<ReportInfoResp> getSensorInfo(@Query("Token") String Token,
                                             @Query("Username") String Username,
                                             @Query("SceneID") String SceneID,
                                             @Query("Long") String Long,
                                             @Query("Lat") String Lat,
                                             @Query("TraceID") String TraceID);

    /**
     * 获取设备传感器元素详细信息
     * @param map
     *          Token	Token
                MenuID	场景元素ID
     * @return
     */
    @POST("/API/AppApi/PostSceneSensor")
    Observable<GetSensorInfoResponse> getSensorInfo(@Body Map<String, String> map);

    /**
     * 获取周检测信息
     * @param Token
     * @param SceneElementID
     * @return
     */
    @POST("/API/AppApi/PostWeekDataLogs")
    Observable<GetWeekLogsResp> getWeekLogs(@Query("Token") String Token,
                                          @Query("SceneElementID") String SceneElementID);

    /**
     * 获取设备图片
     *
     * @param map
     *          ElementInfoID	设备ID
     *          MarkID	标签ID
     *          Token	Toke
     * @return
     */
    @POST("/API/AppApi/PostStartImg")
    Observable<GetImgUrlResponse> getImgUrl(@Body Map<String, String> map);

    /**
     * 位置校正
     * @param Token
     * @param Username
     * @param ProjectID
     * @param SceneID
     * @param Long
     * @param Lat
     * @return
     */
    @POST("/API/AppApi/PostPositionCorrection_ByUser")
    Observable<LocationReviseResp> locationRevise(@Query("Token")String Token,
                                                  @Query("Username")String Username,
                                                  @Query("ProjectID")String ProjectID,
                                                  @Query("SceneID")String SceneID,
                                                  @Query("Long")String Long,
                                                  @Query("Lat")String Lat);
    /**
     * 获取设备配置信息
     * @param map
     * @return
     */
    @POST("/API/AppApi/PostSceneDetail")
    Observable<GetMapSceneByUserResp> sceneDetail(@Body Map<String, String> map);

    /**
     * 获取地图场景
     * @param Token
     * @param ProjectID
     * @return
     */
    @POST("/API/AppApi/PostLstMapScene")
    Observable<SceneMapInfoResp> sceneMapInfo(@Query("Token") String Token,
                                               @Query("ProjectID") String ProjectID);

    /**
     * 发送控制命令
     * @param Token
     * @param MenuID
     * @return
     */
    @POST("/API/AppApi/PostSendCmd")
    Observable<SendInstructionsResponse> sendInstructions(@Query("Token")String Token,
                                                          @Query("MenuID") String MenuID);
}
