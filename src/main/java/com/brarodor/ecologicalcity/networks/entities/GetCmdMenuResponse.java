/*
 * Adds no members; all its state and behavior come from DetailControlEnity.
 */
package com.brarodor.ecologicalcity.networks.entities;

import com.brarodor.ecologicalcity.enity.DetailControlEnity;

public class GetCmdMenuResponse extends DetailControlEnity{
}
