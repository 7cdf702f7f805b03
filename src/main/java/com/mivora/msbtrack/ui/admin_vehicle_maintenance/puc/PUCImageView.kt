/*
 * Callbacks through which PUCImageVM hands an image upload result to its screen.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import com.mivora.msbtrack.network.model.ImageUploadModel
import com.mivora.msbtrack.ui.base.BaseView

interface PUCImageView: BaseView {



    fun onImageUploaded(imageUploadModel: ImageUploadModel)

    fun noDataAvailable()
}
