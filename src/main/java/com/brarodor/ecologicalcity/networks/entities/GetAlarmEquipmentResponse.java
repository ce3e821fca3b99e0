package com.brarodor.ecologicalcity.networks.entities;

/**
 * Answer of PostAlarmScenes: the alarm devices, the same answer as AlarmSenceResp.
 */
public class GetAlarmEquipmentResponse extends AlarmSenceResp {
}
