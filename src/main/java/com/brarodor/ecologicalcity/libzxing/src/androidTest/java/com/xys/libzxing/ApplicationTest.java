/*
 * Android instrumentation test case that starts a bare Application through ApplicationTestCase; it
 * declares no test methods.
 */
package com.brarodor.ecologicalcity.libzxing.src.androidTest.java.com.xys.libzxing;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
