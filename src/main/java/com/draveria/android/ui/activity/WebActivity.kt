/*
 * Hosts a bridged web page and lets it find nearby Bluetooth LE devices. startBle builds the scan
 * callback and checks the connect permission and the adapter. startScan then checks location
 * permission, location providers and, from Android 12, the scan permission, asking for whatever is
 * missing and resuming from the matching result handler. Each new named device advertising the
 * required service is added to scanResults and the whole list is pushed to the page. A main-thread
 * timer stops the scan after scanDuration and pushes the list once more. getBlePermission returns
 * a status code, and pause and resume tell the page it is hidden or visible.
 */
package com.draveria.android.ui.activity

import com.hjq.toast.Toaster
import com.hjq.permissions.XXPermissions
import timber.log.Timber
import com.github.lzyzsd.jsbridge.BridgeWebView
import app.bridge.ResponseCallback
import com.zalsavo.miaoyinyue.R
import app.action.StatusAction
import com.draveria.android.app.AppActivity
import com.draveria.android.app.AppApplication
import com.draveria.android.model.BleInfo
import com.draveria.android.other.PermissionCallback
import app.audio.ModelUtils
import app.ui.album.LocationDialog
import com.draveria.android.ui.dialog.MessageDialog
import app.utils.JsBridgeUtils
import com.draveria.android.utils.PageEventListener
import com.draveria.android.utils.UrlUtils
import com.draveria.android.widget.StatusLayout
import com.draveria.base.BaseDialog
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.json.JSONArray
import org.json.JSONObject

@Suppress("DEPRECATION")
open class WebActivity : AppActivity(), StatusAction, PageEventListener {
    /**
     * Stays null until startBle builds it; startScan, the scan-permission handler and stopBleScan
     * all pass this field as it stands, so startBle must run first.
     */
    private var scanCallback: ScanCallback? = null
    private var requestBluetoothConnectResult: BleInfo? = null

    /**
     * Shows the explanation in a dialog with no cancel button that cannot be dismissed, so
     * confirming is the only way out; confirming asks for fine location through XXPermissions, and
     * since that callback only logs, nothing rescans after a grant.
     */
    private fun requestGpsPermission() {
        MessageDialog.Builder(this)
            .setTitle("位置权限使用说明")
            .setMessage("用于扫描和连接蓝牙midi键盘")
            .setConfirm(R.string.common_permission_goto)
            .setCancel(null)
            .setCancelable(false)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    XXPermissions.with(this@WebActivity)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(RequestGpsPermissionCallback())
                }
            })
            .show()
    }

    /**
     * Runs its checks in order and stops at the first one that fails: fine location permission,
     * then an enabled GPS or network provider, then on Android 12+ the scan permission. Each
     * failing step asks the user and returns, and the answer comes back through
     * onRequestPermissionsResult or onActivityResult, which either re-enter this method or start
     * the scan directly. Results are cleared first, so every call starts with an empty list.
     */
    private fun startScan() {
        scanResults.clear()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A grant arrives in onRequestPermissionsResult under
            // REQUEST_CODE_LOCATION_PERMISSION, which calls startScan again.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION_PERMISSION
            )
            return
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough here, so the dialog only appears when both are off. Confirming
        // opens location settings, and on return onActivityResult runs startScan again, which
        // rechecks the providers. Refusing closes this screen.
        if (!gpsEnabled && !networkEnabled) {
            // 未开启定位，弹窗提示用户
            locationDialog = LocationDialog(this)
            locationDialog!!.setTitle("蓝牙扫描提示")
            locationDialog!!.setMessage("需要开启定位才能扫描蓝牙，是否前往开启")
            locationDialog!!.setConfirm("前往开启")
            locationDialog!!.setRefuse("拒绝")
            locationDialog?.show()
            locationDialog?.setYesOnclickListener(object : LocationDialog.onYesOnclickListener {
                override fun onYesClick() {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, REQUEST_CODE_LOCATION_OPEN)
                }
            })
            locationDialog?.setOnRefuseListener(object : LocationDialog.onRefuseListener {
                override fun onNoClick() {
                    Toaster.show("未开启定位，无法使用蓝牙功能")
                    finish()
                }
            })
            // Returning here skips posting the stop timer, since no scan was started.
            return
        } else {
            // The scan permission exists from Android 12; before that location covers the scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // On a grant, the handler starts the scan itself with the same settings and timer
                // instead of calling startScan.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                    REQUEST_BLUETOOTH_SCAN_PERMISSION
                )
                return
            }
            val settings = ScanSettings
                .Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
            // No filters are set, so every advertiser is reported; onScanResult does the filtering
            // by name and service UUID.
            val filters = ArrayList<ScanFilter>()
            // The scanner is fetched once and cached; it can stay null, and the ?. below then
            // skips startScan.
            if (null == bluetoothLeScanner) {
                bluetoothLeScanner = bluetoothAdapter?.getBluetoothLeScanner()
            }

            // No LE scan starts while the adapter is running classic discovery, but the stop timer
            // below is still posted.
            if (!bluetoothAdapter.isDiscovering) {
                bluetoothLeScanner?.startScan(filters, settings, scanCallback)
            }
        }
        // 停止扫描定时器
        scanTimerHandler.removeCallbacksAndMessages(null)
        // Because all pending tasks are removed first, a second call 10 s into a scan moves the
        // stop from 15 s to 25 s instead of adding a second stop.
        scanTimerHandler.postDelayed(stopScanRunnable, scanDuration)

    }

    /**
     * Playback hooks for subclasses; these base versions do nothing.
     */
    open fun musicReplay(curPosition: Long) {

    }

    open fun musicPause() {

    }

    open fun musicResume() {

    }

    open fun playMusic() {

    }

    /**
     * The base version loads nothing and returns false for every url.
     */
    open fun initMusic(url: String): Boolean {
        return false
    }

    private var locationDialog: LocationDialog? = null

    /**
     * Created in initData only when the web view exists; until then every ?. call on it, such as
     * the visibility events in onResume and onPause, does nothing.
     */
    var mJsBridge: JsBridgeUtils? = null

    private var bluetoothLeScanner: BluetoothLeScanner? = null

    var start = false
    /**
     * Looked up lazily on first use, so it is only valid after the layout is set, and it is null
     * when the layout lacks the view.
     */
    protected val browserView: BridgeWebView? by lazy {
        findViewById(R.id.wv_browser_view)
    }

    private val ivClose: ImageView? by lazy {
        findViewById(R.id.iv_close)
    }

    private val bluetoothManager: BluetoothManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val bluetoothAdapter by lazy {
        bluetoothManager.getAdapter()
    }

    /**
     * Non-null from construction; initData passes it to the bridge with !!, and onDestroy releases
     * it.
     */
    protected var modelUtils: ModelUtils? = ModelUtils()

    /**
     * Holds one entry per device address for the current scan. startScan clears it, and the whole
     * list, not just the new entries, is sent each time.
     */
    val scanResults = ArrayList<ScanResult>()

    // 定时器
    private val scanTimerHandler = Handler(Looper.getMainLooper())
    /**
     * In milliseconds: 15000 gives 15 seconds from the last startScan or scan-permission grant to
     * the stop.
     */
    private val scanDuration = 15000L // 15秒后停止扫描（你可改为10000／20000）

    // 停止扫描的定时任务
    private val stopScanRunnable = Runnable {
        // Fires when scanDuration ends: stops the scan and sends the final list to the page.
        stopBleScanAndAssembleJson()
    }

    /**
     * Last status from the enable-Bluetooth launcher: 4 until Bluetooth comes on, then the
     * getGPSPermission code (5, 6 or 7). getBlePermission returns it while the enable screen is
     * being shown.
     */
    private var bleState = 4//4表示蓝牙未开启

    /**
     * Registered in onCreate; using it before then throws, because it is lateinit.
     */
    private lateinit var openBluetoothLauncher: ActivityResultLauncher<Intent>

    companion object {

        const val INTENT_KEY_IN_URL = "url"

        private const val INTENT_KEY_CLOSE = "close"


        // Always opens WebActivity itself, not a subclass; isClose makes initData show the close
        // button.
        fun start(context: Context, url: String, isClose: Boolean = false) {
            val intent = Intent(context, WebActivity::class.java)

            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_CLOSE, isClose)
            // 如果当前不是 Activity 上下文，需要加上这个标志
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }

    /**
     * Sends {"group": [...]} to the page's callbackBluetoothGroup, with one object per stored
     * result holding the name, the address as id and the RSSI as signal; for example, two stored
     * devices give a two-element group. Any exception while building or sending is logged and
     * returned as a failed Result instead of being thrown.
     */
    @SuppressLint("MissingPermission")
    fun sendScanResult(): Result<Unit?> {
        return runCatching {
            val arr = JSONArray()
            for (r in scanResults) {
                val obj = JSONObject()
                obj.put("name", r.getDevice().getName())
                obj.put("id", r.getDevice().getAddress())
                obj.put("signal", r.getRssi())
                arr.put(obj)
            }
            val scanGroup = JSONObject()
            scanGroup.put("group", arr)

            mJsBridge?.nativeCallJSMethod(
                "callbackBluetoothGroup",
                scanGroup
            )
        }.onFailure {
            Timber.e(it, "sendScanResult")
        }
    }

    /**
     * Must run before startScan, because it creates scanCallback. On Android 12+ without the
     * connect permission it asks and returns; the grant handler then opens the enable-Bluetooth
     * screen, whose OK result calls startScan. With the permission and an enabled adapter it scans
     * at once.
     */
    @Suppress("DEPRECATION")
    fun startBle() {

        scanCallback = object : ScanCallback() {
            @SuppressLint("MissingPermission")
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                // 返回扫描结果
                result.device.name?.let {
                    println("ble device:${it}")
                }
                // Each address is stored once per scan, so repeated advertisements from one device
                // neither grow the list nor resend it.
                if (scanResults.any { it.device.address == result.device.address }) return
                // 只保留广播了该服务 UUID 的设备
                val serviceUuids = result.scanRecord?.serviceUuids?.map { it.toString().uppercase() }
                val containServ =
                    serviceUuids?.contains("03B80E5A-EDE8-4B33-A751-6CE34EC4C700") ?: false
                // Unnamed devices are dropped even when they advertise the service.
                if (result.device.name != null && containServ) {
                    scanResults.add(result)
                    // The full list goes to the page after each addition, as well as in the final
                    // send when the timer fires.
                    sendScanResult()
                }
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
            }

            @SuppressLint("MissingPermission")
            override fun onBatchScanResults(results: List<ScanResult>) {
                super.onBatchScanResults(results)
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    GET_BLUETOOTH_PERMISSION
                )
            }
            return
        }
        if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
            startScan()
        } else { // 请求开起关闭的蓝牙
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // The result reaches onActivityResult under REQUEST_ENABLE_BT, and only RESULT_OK
            // starts the scan.
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
        }
    }

    private val REQUEST_ENABLE_BT = 1
    private val GET_BLUETOOTH_PERMISSION = 4

    @SuppressLint("MissingPermission")
    fun stopBleScan() {
        // Pending stop tasks are removed so the timer cannot fire and resend the list after a
        // manual stop.
        scanTimerHandler.removeCallbacksAndMessages(null)
        // Uses whatever scanCallback is current; the scanner matches the stop to the callback
        // object passed at start.
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    private fun stopBleScanAndAssembleJson() {
        stopBleScan()
        sendScanResult()

    }

    override fun onMessage(type: String?, data: String?, responseCallback: ResponseCallback?) {

    }

    override fun onMessageDone(type: String?, data: String?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_layout
    }

    /**
     * Loads the url extra into the bridged web view; JavaScript has to stay on for the bridge
     * calls to reach the page.
     */
    override fun initView() {
        this.showLoading()
        browserView?.apply {
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.domStorageEnabled = true //解决打开网页空白问题
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //解决某些带http的图片不加载
            setVerticalScrollBarEnabled(false)
            setHorizontalScrollBarEnabled(false)
            // !! throws when the lookup returns null, ending initView before loadUrl.
            val url = getString(INTENT_KEY_IN_URL)!!
            UrlUtils.processUrl(url)
            println("url:${getString(INTENT_KEY_IN_URL)!!}")
            loadUrl(getString(WebActivity.INTENT_KEY_IN_URL)!!)
        }
    }

    override fun initData() {
        Timber.i("WebActivity initView")
        // The close button is only ever made visible here; without the flag it keeps the layout's
        // visibility.
        if (intent.getBooleanExtra(INTENT_KEY_CLOSE, false)) {
            ivClose?.visibility = View.VISIBLE
        }

        val webView = browserView
        if (webView != null) {
            // The bridge gets this screen as both host and event listener, plus the shared
            // modelUtils; registering the JS-callable methods right after construction lets the
            // page call native code.
            mJsBridge = JsBridgeUtils(this, webView, this, modelUtils!!)
            mJsBridge!!.registerJSCallNativeMethod()
        }

        ivClose?.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because result launchers must be registered before the
        // activity is started. On return, an enabled adapter stores the location status code,
        // otherwise 4.
        openBluetoothLauncher =
            registerForActivityResult(StartActivityForResult()) {
                if (bluetoothAdapter.isEnabled) {
                    bleState = getGPSPermission()
                } else {
                    bleState = 4
                }
            }
    }

    /**
     * Handles the enable-Bluetooth and location-settings screens; both lead back into startScan,
     * which repeats all of its checks.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            startScan()
        } else if (requestCode == REQUEST_CODE_LOCATION_OPEN) {
            startScan()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_close) {
            finish()
        }
    }

    /**
     * Releases modelUtils before the base teardown, then stops any scan and its timer.
     */
    override fun onDestroy() {
        modelUtils?.release()
        super.onDestroy()
        stopBleScan()
    }

    override fun getStatusLayout(): StatusLayout? {
        return null
    }

    // Loading shows in the status layout, and this screen has none: the page shows its own. The
    // base screen's wait dialog would stay over the page, since nothing here hides it.
    override fun showLoading() {
    }

    override fun onLeftClick(view: View) {
        finish()
    }

    /**
     * Tells the page it is hidden, while onResume sends onPageVisible; both are skipped until
     * initData creates the bridge.
     */
    override fun onPause() {
        super.onPause()
        mJsBridge?.nativeCallJSMethod("onPageGone", null)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 处理蓝牙扫描权限
        if (requestCode == REQUEST_BLUETOOTH_SCAN_PERMISSION) {
            // An empty grantResults means the request was interrupted, and it is treated like a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the scan start from startScan without clearing scanResults or checking
                // classic discovery, then arms the same stop timer.
                val settings = ScanSettings
                    .Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()
                val filters = ArrayList<ScanFilter>()
                if (null == bluetoothLeScanner) {
                    bluetoothLeScanner = bluetoothAdapter?.getBluetoothLeScanner()
                }
                bluetoothLeScanner?.startScan(filters, settings, scanCallback)
                scanTimerHandler.removeCallbacksAndMessages(null)
                scanTimerHandler.postDelayed(stopScanRunnable, scanDuration)
            }
        } else if (requestCode == GET_BLUETOOTH_PERMISSION) {
            // After the connect grant, the system enable prompt is shown; its OK result calls
            // startScan through onActivityResult.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，继续执行相关操作 在底层去请求开启蓝牙权限
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            }
        }
        // 处理定位权限
        else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // A denial only shows a toast, and the screen stays open.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，继续执行相关操作
                startScan()
            } else {
                Toaster.show("无位置权限，无法扫描附近蓝牙")
            }
        } else if (requestCode == REQUEST_OPEN_BT) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan()
            } else {
                Toaster.show("无位置权限，无法扫描附近蓝牙")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mJsBridge?.nativeCallJSMethod("onPageVisible", null)
    }

    @Suppress("DEPRECATION")
    private fun getGPSPermission() : Int{
        // 获取定位权限
        if (!checkGpsEnabled()) {
            return 6
        } else if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestGpsPermission()
            return 7
        }
        return 5
    }

    private fun checkGpsEnabled(): Boolean {
        // Reads the provider through the application context from AppApplication; !! throws if
        // that returns null.
        val locationManager = AppApplication.getApplication()!!.getApplicationContext()
            .getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun reload() {
        browserView?.reload()
    }

    /**
     * Request codes that the result handlers compare against.
     */
    private val REQUEST_BLUETOOTH_SCAN_PERMISSION = 2
    private val REQUEST_CODE_LOCATION_PERMISSION = 6
    private val REQUEST_CODE_LOCATION_OPEN = 6
    private val REQUEST_OPEN_BT = 11

    // 返回值：0 无蓝牙，3 无连接权限，4 蓝牙未开启，5 可用，6 GPS未开启，7 无定位权限
    @SuppressLint("MissingPermission")
    fun getBlePermission(): Int {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
             return 0
        }

        return if (XXPermissions.isGranted(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            if (!bluetoothAdapter.isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // Launches only when some activity can handle the enable request, avoiding an
                // ActivityNotFoundException.
                if (intent.resolveActivity(packageManager) != null) {
                    openBluetoothLauncher.launch(intent)

                }
                return bleState
            } else {
              return getGPSPermission()
            }
        } else{
            //请求获取权限
            var result = 3
            // The callback assigns getGPSPermission() or 3 into result, and the method returns
            // result as it stands when request() returns.
            XXPermissions.with(this).permission(Manifest.permission.BLUETOOTH_CONNECT)
                .request(object : PermissionCallback() {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        result = if (allGranted) getGPSPermission() else 3
                    }
                })
            return result
        }


    }
}
