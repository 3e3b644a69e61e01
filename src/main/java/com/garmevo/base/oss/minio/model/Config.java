/*
 * Global mutable upload settings; burstSize is 90 MiB and fileBurstThreshold is 100 MiB, both
 * computed as ints before widening to long.
 */
package com.garmevo.base.oss.minio.model;

public class Config {
    public static long burstSize = 90 * 1024 * 1024, fileBurstThreshold = 100 * 1024 * 1024;

    public static int timeOut = 4 * 60;
    public static int concurrencyNum = 1;

    public static String domain = "";
}
