/*
 * Identifies one port of a MIDI device by its device info, port type and port number, and acts as
 * a value. equals and hashCode compare those three fields, so separately built addresses for the
 * same port match. toString builds a readable description once, on API level M or later, and
 * caches it. Below that level it returns null.
 */
package app.midi.device;

import androidx.annotation.RequiresApi;

import common.util.StrUtils;

import android.media.midi.MidiDeviceInfo;
import android.os.Build;

public class MidiPortAddress {
    private MidiDeviceInfo deviceInfo;
    private int portNumber;
    private int portType;
    /**
     * Built on the first toString and never refreshed, which holds because no other field changes
     * after construction.
     */
    private String description;

    public MidiPortAddress(MidiDeviceInfo midiDeviceInfo, int portType, int portNumber) {
        deviceInfo = midiDeviceInfo;
        this.portType = portType;
        this.portNumber = portNumber;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private MidiDeviceInfo.PortInfo findPort() {
        MidiDeviceInfo.PortInfo[] ports = deviceInfo.getPorts();
        int length = ports.length;
        int i = 0;
        while (i < length) {
            MidiDeviceInfo.PortInfo portInfo = ports[i];
            if (portInfo.getPortNumber() != portNumber || portInfo.getType() != portType) {
                i++;
            } else {
                return portInfo;
            }
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateDescription() {
        StringBuilder sb;
        String text;
        if (deviceInfo == null) {
            text = "- - - - - -";
        } else {
            sb = new StringBuilder();
            String name = deviceInfo.getProperties().getString(MidiDeviceInfo.PROPERTY_NAME);
            if (name == null) {
                // Without a name property, falls back to manufacturer and product joined by a
                // comma; either may print as null.
                name = deviceInfo.getProperties().getString(MidiDeviceInfo.PROPERTY_MANUFACTURER) + ", " + deviceInfo.getProperties().getString(MidiDeviceInfo.PROPERTY_PRODUCT);
            }
            // Result shape, e.g. device id 5 named Keys with port 0 named Out: "#5, Keys[0], Out".
            // An unmatched port ends in ", null".
            sb.append(StrUtils.builder("#").append(deviceInfo.getId()).toString());
            sb.append(", ");
            sb.append(name);
            MidiDeviceInfo.PortInfo port = findPort();
            sb.append(StrUtils.builder("[").append(portNumber).append("]").toString());
            if (port != null) {
                sb.append(", ");
                sb.append(port.getName());
            } else sb.append(", null");
            text = sb.toString();
        }
        description = text;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public MidiDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MidiPortAddress)) {
            return false;
        }
        MidiPortAddress midiPortAddress = (MidiPortAddress) obj;
        if (portNumber != midiPortAddress.portNumber) {
            return false;
        }
        if (portType != midiPortAddress.portType) {
            return false;
        }
        MidiDeviceInfo midiDeviceInfo = deviceInfo;
        if (midiDeviceInfo == null) {
            return midiPortAddress.deviceInfo == null;
        }
        // Two addresses with null device info are equal when number and type match.
        return midiDeviceInfo.equals(midiPortAddress.deviceInfo);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal addresses hash alike. Example: port 0,
        // type 2 and a null device give ((0+31)*31+2)*31 = 29853. Int overflow wraps.
        return ((((portNumber + 31) * 31) + portType) * 31) + (deviceInfo == null ? 0 : deviceInfo.hashCode());
    }

    @Override
    public String toString() {
        if (description == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updateDescription();
        }
        return description;
    }
}
