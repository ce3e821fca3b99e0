/*
 * Has no fields or methods of its own; nothing is read from it.
 */
package com.brarodor.ecologicalcity.networks.entities;

public class GetLeftSceneListResponse {
}
