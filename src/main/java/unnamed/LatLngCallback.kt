package unnamed

import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.ui.fuel.FuelFragment
import com.mivora.msbtrack.ui.qrcodescanner.QRCodeScannerViewModel
import com.mivora.msbtrack.ui.qrcodescanner.QrcodeReportView

/**
 * kind 8 takes the QR trip answer (a ServiceResponseList of QrCodeModel) to the scanner's
 * navigator; the fuel screen's constructor (kind 0) takes the address resolved from the last
 * location (a String) into the address field.
 */
class LatLngCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    constructor(fragment: FuelFragment) : this(0, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            8 -> {
                val viewModel = target as QRCodeScannerViewModel
                @Suppress("UNCHECKED_CAST")
                val result = p1 as ServiceResponseList<QrCodeModel>
                val list = result.resultData ?: ArrayList()
                // Failures arrive as one wrapped item carrying the code and the message.
                when (result.statusCode) {
                    200 -> (viewModel.navigator as QrcodeReportView?)?.getDriverTrip(result.statusDescription, list)
                    else -> (viewModel.navigator as QrcodeReportView?)?.onErrorDriverTrip(list[0].description, list)
                }
            }
            else -> (target as FuelFragment).addressEditText?.setText(p1 as String?)
        }
    }
}
