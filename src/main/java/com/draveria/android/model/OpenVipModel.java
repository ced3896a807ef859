/*
 * Holds one endTime string and prints it in toString.
 */
package com.draveria.android.model;

import androidx.annotation.Keep;

@Keep
public class OpenVipModel {
    public String endTime;
    @Override
    public String toString() {
        return "OpenVipModel{" +
                "endTime='" + endTime + '\'' +
                '}';
    }
}
