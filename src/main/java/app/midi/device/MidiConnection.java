/*
 * Declares how a MIDI transport for one device type is found, connected, used and torn down.
 */
package app.midi.device;

public interface MidiConnection<DeviceType> {
    void connect(DeviceType device);

    void send(byte[] data);

    void scan();

    void close();

    boolean isConnected();

    void reconnect();

    void onDestroy();
}
