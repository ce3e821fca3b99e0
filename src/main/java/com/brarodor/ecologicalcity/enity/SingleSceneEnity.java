/*
 * Declares an empty class with no fields or behavior.
 */
package com.brarodor.ecologicalcity.enity;

public class SingleSceneEnity {
}
