package com.brarodor.ecologicalcity;

public class MyConfig {

    /**
     * Base address that the web view pages are built on; paths such as "/Home/DataLog" are
     * appended straight after it, so it carries no trailing slash.
     */
    public static final String addr = System.getProperty("ecocity.web", "http://203.0.113.10:8032");

    /** Base address of the app API (Retrofit and the xUtils posts), without a trailing slash. */
    public static final String server = System.getProperty("ecocity.server", "http://203.0.113.78:8032");

}
