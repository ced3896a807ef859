/* Stand-in for the Getui GTC SDK (com.getui.gtc.entity): holder of the download task type a_2
 * (names kept as the SDK's decompiled code uses them). */
package com.getui.gtc.entity;

public class a {

    /** One extension file to fetch, decrypt and load. */
    public static class a_2 {
        /** Key under which the load time is recorded. */
        public String a_4;
        /** Address the file is downloaded from. */
        public String c;
        /** Name of the file; also the key of the pending task. */
        public String d;
        /** Key the file is encrypted with (empty: not encrypted). */
        public String f;
        /** Load in the background and report through a callback. */
        public boolean j;
    }
}
