/* Stand-in for the Getui GTC SDK (com.getui.gtc.c): shared constants. */
package com.getui.gtc.c;

public class a {

    /** Suffix of the decrypted temporary copy of a downloaded file. */
    public static String b = ".dec";
}
