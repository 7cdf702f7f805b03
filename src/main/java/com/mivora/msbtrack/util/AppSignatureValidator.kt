/*
 * Checks that the installed package's first signing certificate, hashed with SHA-256 and written
 * as uppercase hex, equals one of three stored hashes. From Android P onward it reads signingInfo:
 * apkContentsSigners when there are multiple signers, and signingCertificateHistory otherwise.
 * Earlier versions read the legacy signatures array. Any null or empty certificate list yields
 * false, and only the certificate at index 0 is hashed.
 */
package com.mivora.msbtrack.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

class AppSignatureValidator {

    /**
     * Stored as 64 uppercase hex characters to match toHex output, because the list lookup is an
     * exact, case-sensitive string comparison.
     */
    private val signatureHash1 = "FC438DC6727E0A57EA955AD30BB6699B0464EA89DEF996A19C79126AA1FF6EB6"
    private val signatureHash2 = "DB75287FC3729C1AA93A789F8663AE285BC37506881FC317CEEA6636667F5EF0"
    private val signatureHash3 = "2B5E88A56F92AE42C1E0AAA7EB0BB394DC80DCEB57FB02BDD3FE8FBE77EF3AC4"

    fun validateAppSignature(context: Context): Boolean {
        // Valid signature hashes
        val validVerifiedApkHashes = mutableListOf<String>().also { it ->
            it.add(this.signatureHash1)
            it.add(this.signatureHash2)
            it.add(this.signatureHash3)
        }

        // GET_SIGNING_CERTIFICATES and signingInfo exist only from API 28, so older devices take
        // the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val flags: Int = PackageManager.GET_SIGNING_CERTIFICATES
            val packageInfo = Utils.getPackageInfoCompat(packageManager, packageName, flags)
            val apkSignatures = packageInfo.signingInfo

            val signatures: List<Signature>
            if (apkSignatures != null && apkSignatures.hasMultipleSigners()) {
                signatures = apkSignatures.apkContentsSigners.toList()
                if (signatures.isEmpty()) {
                    return false
                }
                val certByte = signatures[0].toByteArray()
                val apkCertHash = toSha256Hex(certByte)

                if (!validVerifiedApkHashes.contains(apkCertHash)) {
                    return false
                }
            } else if (apkSignatures != null) {
                // The signing certificate history lists the original certificate first, so after
                // key rotation index 0 is the oldest certificate, not the current one.
                signatures = apkSignatures.signingCertificateHistory?.toList() ?: emptyList()
                if (signatures.isEmpty()) {
                    return false
                }
                val certByte = signatures[0].toByteArray()
                val apkCertHash = toSha256Hex(certByte)

                if (!validVerifiedApkHashes.contains(apkCertHash)) {
                    return false
                }
            } else {
                // A null signingInfo is treated like a missing signature and fails validation.
                return false
            }
        } else {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val flags: Int = PackageManager.GET_SIGNATURES
            val packageInfo = Utils.getPackageInfoCompat(packageManager, packageName, flags)
            val signatures = packageInfo.signatures
            if (signatures != null && signatures.isNotEmpty()) {
                val certByte = signatures[0].toByteArray()

                val apkCertHash = toSha256Hex(certByte)
                if (!validVerifiedApkHashes.contains(apkCertHash))
                    return false
            } else
                return false
        }

        return true
    }

    companion object {
        private fun toSha256Hex(bytes: ByteArray): String {
            val messageDigest = MessageDigest.getInstance("SHA256")
            messageDigest.update(bytes)
            return messageDigest.digest().toHex()
        }

        private fun ByteArray.toHex(): String {
            val result = StringBuffer()
            this.forEach {
                // Adding 0x100 forces three hex digits, so dropping the first digit keeps any
                // leading zero. For example, byte 10 gives 266, then "10a", then "0A"; byte -1
                // masks to 255, gives 511, then "1ff", then "FF".
                result.append(((it.toInt() and 0xFF) + 0x100).toString(16).substring(1).toUpperCase())
            }
            return result.toString()
        }
    }
}
