package com.brarodor.ecologicalcity;

public class MyConfig {

    /**
     * Base address that the web view pages are built on; paths such as "/Home/DataLog" are
     * appended straight after it, so it carries no trailing slash.
     */
    public static final String addr = "http://203.0.113.10:8032";

}
