/*
 * Turns BLE MIDI packets into piano note events for the model. BleTool is a shared singleton:
 * startRecognize binds this object as its listener, and each packet then arrives through onBleData
 * and goes to parseAndProcessPianoData. That method keeps only note-on messages in the 88-key
 * range. It tags each note with a time index counted from the first accepted note, then passes it
 * to modelUtils.processMidi. connectToDevice opens the link, disconnect closes it, and a lost link
 * is reported to the JavaScript side.
 */
package app.device.recognizer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import app.audio.ModelUtils
import app.utils.BleTool
import app.utils.JsBridgeUtils
import app.utils.PreferenceUtils
import timber.log.Timber
import org.json.JSONObject
import java.util.Arrays

class BleRecognizer(
    val modelUtils: ModelUtils,
    val jsBridge: JsBridgeUtils,
    val context: Context,
) : IRecognizer, BleTool.BleListener {


    private val bluetoothManager: BluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager.adapter
    }


    override fun onActive() {

    }

    override fun onUnActive() {
        // Unbinding here is kept apart from disconnect, which calls close instead.
        BleTool.INSTANCE.unbind()
    }

    override fun startRecognize() {
        BleTool.INSTANCE.bind(this)
    }

    fun disconnect() {
        BleTool.INSTANCE.close()
    }

    override fun stopRecognize() {
    }


    /**
     * Shared timing state, written only by parseAndProcessPianoData: isFirst and firstDownTime are
     * set on the first accepted note, and predictSpecIdx is rewritten for every packet.
     */
    private var isFirst = true
    private var firstDownTime = 0L
    private var predictSpecIdx = 0


    private fun parseAndProcessPianoData(rawData: ByteArray) {
        val currentTimestamp = System.currentTimeMillis()
        // 计算预测频谱索引
        predictSpecIdx = if (!isFirst) {
            // Elapsed time is split into 32 ms steps. For example, a note 100 ms after the first
            // gives 100 / 32 = 3, and the first note gets 0. The index is computed even for
            // packets that are rejected later.
            val timeDiff = currentTimestamp - firstDownTime
            (timeDiff / 32).toInt()
        } else {
            0
        }
        // 数据长度不足检查
        if (rawData.size < 3) {
            return
        }
        // 记录原始蓝牙数据
        val rawDataString = Arrays.toString(rawData)
        Timber.d("ble midi data: $rawDataString")

        // 解析数据
        val pianoPitch = 0xff and rawData[rawData.size - 2].toInt()
        // Only the last three bytes of a packet are read, as status, pitch and velocity, so any
        // earlier bytes are skipped. Masking with 0xff turns signed bytes into 0..255, so byte
        // -112 becomes 144.
        val controlByte = rawData[rawData.size - 3].toInt() and 0xff
        val velocity = rawData[rawData.size - 1].toInt() and 0xff
        // 验证数据有效性
        val isValidPitch = pianoPitch in 21..108
        // In MIDI, 144..159 are note-on status bytes for channels 1 to 16, and 21..108 covers the
        // 88 piano keys. A note-on with velocity 0 means note-off by MIDI convention, so it is
        // dropped.
        val isValidControl = controlByte in 144..159
        val isValidVelocity = velocity != 0
        if (!(isValidControl && isValidVelocity && isValidPitch)) {
            return
        }
        // 准备处理数据
        val pitches = intArrayOf(pianoPitch)
        val indices = intArrayOf(predictSpecIdx)
        // 初始化时间戳
        if (isFirst) {
            // The clock starts only after validation, so rejected packets never set firstDownTime.
            firstDownTime = currentTimestamp
            isFirst = false
        }
        // 处理数据并记录日志
        Timber.d("process ble midi pitch:$pianoPitch idx:$predictSpecIdx")
        modelUtils.processMidi(pitches, indices, 2)
    }

    override fun onBleData(data: ByteArray) {
        parseAndProcessPianoData(data)
    }

    override fun onBleDisconnect() {
        // Status 0 tells the page that the link is down.
        jsBridge.nativeCallJSMethod("callbackBluetoothStatus", JSONObject(mapOf("status" to 0)))
    }

    /**
     * 连接蓝牙设备
     * @param deviceAddress 设备地址
     * @param onResult 连接结果回调
     */
    @SuppressLint("MissingPermission")
    fun connectToDevice(
        deviceAddress: String,
        onResult: (Boolean) -> Unit
    ) {
        println("handle $deviceAddress")
        // 检查是否已连接到相同设备
        if (BleTool.INSTANCE.isConnected() && BleTool.INSTANCE.connectedAddress == deviceAddress) {
            onResult(true)
            return
        }
        // 获取蓝牙设备
        val bluetoothDevice = bluetoothAdapter?.getRemoteDevice(deviceAddress)
        // 验证设备有效性
        if (bluetoothAdapter == null || bluetoothDevice == null) {
            // The adapter is null when the device has no Bluetooth.
            onResult(false)
            return
        }

        // The flag is stored before the connection result is known.
        PreferenceUtils.getInstance().putBoolean("BLUETOOTH_CONNECT_STATE", true)
        // 连接蓝牙设备
        BleTool.INSTANCE.connect(bluetoothDevice, context, onResult)
    }


}
