/*
 * Empty unit test class with no fields or test methods.
 */
package com.brarodor.ecologicalcity.libzxing.src.test.java.com.xys.libzxing;

public class ExampleUnitTest {
}
