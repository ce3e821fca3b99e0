package com.brarodor.ecologicalcity.networks.entities;

import com.brarodor.ecologicalcity.enity.MenuBean;

/**
 * Answer of PostLstApplicationType_ByUser: the application types the user may see. It is the
 * same answer as MenuBean (the menu of WebServiceUtil.POST_MENU), whose fields and Serializable
 * DataEntity it inherits.
 */
public class GetLimitedAppListResp extends MenuBean {
}
