/*
 * Runs one of three image jobs for a fuel fragment, with mode choosing the job. Mode 0 compresses
 * the selected fuel image, replaces the fragment's file with the result and shows it. Mode 1 runs
 * on-device text recognition on that image and writes the extracted number into the amount field.
 * Any other mode compresses and shows the odometer image, but only if its view exists.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.mivora.msbtrack.ui.fuel.FuelFragment
import java.io.File

class FuelImageTask(val fragment: FuelFragment, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                // The absolute path is parsed as a Uri with no scheme, and compressImageToPath
                // then returns the path of the file that replaces the selection.
                val uri = Uri.parse(fragment.selectedImgFile.absolutePath)
                val path = fragment.compressImageToPath(uri)
                fragment.selectedImgFile = File(path)
                Glide.with(fragment).load(fragment.selectedImgFile).into(fragment.fuelImageView!!)
            }

            1 -> {
                val myBitmap = BitmapFactory.decodeFile(fragment.selectedImgFile.absolutePath)
                val detectedMessage = StringBuilder()
                val textRecognizer = TextRecognizer.Builder(fragment.requireContext()).build()
                val frame = Frame.Builder().setBitmap(myBitmap).build()
                val textBlocks = textRecognizer.detect(frame)
                // The recognizer is released right after its single detect call, and the returned
                // blocks are still read below.
                textRecognizer.release()

                var data = ""
                for(i in 0 until textBlocks.size()) {
                    val code = textBlocks.get(textBlocks.keyAt(i))
                    val text = code.value
                    data += text
                    for(c in text.toCharArray()) {
                        // While detectedMessage is still empty, a '-' or '.' is dropped. After
                        // that, each one becomes '.', so "-3.50" gives "3.50" and "12-5" gives
                        // "12.5".
                        if(detectedMessage.isNotEmpty() && ('-' == c || '.' == c)) {
                            detectedMessage.append('.')
                        } else if (Character.isDigit(c) && c != ' ') {
                            detectedMessage.append(c)
                        }
                    }

                    // detectedMessage is never reset between blocks, so each log line shows the
                    // digits gathered so far, not just this block's.
                    val msg = if (detectedMessage.isNotEmpty())
                        detectedMessage.toString()
                    else ""
                    Log.e("ocr", msg)
                }
                Log.e("ocr", data)
                // Digits from every block are concatenated, so blocks "45" and "60" yield "4560".
                fragment.amountEditText!!.setText(
                    detectedMessage
                )
            }

            else -> {
                val uri = Uri.parse(fragment.selectedOdometerImg.absolutePath)
                val path = fragment.compressImageToPath(uri)
                fragment.selectedOdometerImg = File(path)
                fragment.odometerImageView?.let {
                    Glide.with(fragment).load(fragment.selectedOdometerImg).into(
                        it
                    )
                }
            }
        }
    }
}
