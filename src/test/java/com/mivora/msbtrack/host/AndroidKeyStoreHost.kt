/*
 * Registers a JCA provider named AndroidKeyStore so code asking the JVM for that keystore and its
 * AES key generator gets an in-memory one. Host maps the two service names to Store and
 * AesGenerator. The generator makes an AES key with the JDK's SunJCE and puts it in the shared map
 * under the spec's alias, where Store later finds it. Every map access is synchronized on the map,
 * and nothing is written to disk, so keys last only while this class stays loaded.
 */
package com.mivora.msbtrack.host

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The host's part that Robolectric lacks: Android's "AndroidKeyStore" provider, which
 * SessionModel's EncryptedSharedPreferences asks for. Keys live in memory for the process.
 */
object AndroidKeyStoreHost {
    /**
     * One map for every Store and AesGenerator instance, since the JCA makes a new instance on
     * each getInstance call.
     */
    private val keys = HashMap<String, Key>()

    fun install() {
        // Adding only when absent means calling install before each test registers the provider
        // once.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(Host())
    }

    class Host : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for the host") {
        init {
            // The JCA takes class names and instantiates them by reflection, so both classes need
            // public no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = synchronized(keys) { keys[alias] }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any stored alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (engineContainsAlias(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            synchronized(keys) { keys[alias] = key }
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { synchronized(keys) { keys.remove(alias) } }
        override fun engineAliases(): Enumeration<String> = synchronized(keys) { Collections.enumeration(keys.keys.toList()) }
        override fun engineContainsAlias(alias: String) = synchronized(keys) { keys.containsKey(alias) }
        override fun engineSize() = synchronized(keys) { keys.size }
        override fun engineIsKeyEntry(alias: String) = engineContainsAlias(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so load with a null stream succeeds and leaves the map as it
         * is.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        // Read by reflection: each Robolectric sandbox loads its own KeyGenParameterSpec class.
        private var alias = ""
        /**
         * Key material comes from the JDK's AES generator; this class only files the key under an
         * alias.
         */
        private val aes: KeyGenerator = KeyGenerator.getInstance("AES", "SunJCE")

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params!!
            alias = spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String
            // A reported key size of 0 or less falls back to 256 bits; a spec reporting 128 gives
            // a 128-bit key.
            aes.init((spec.javaClass.getMethod("getKeySize").invoke(spec) as Int).takeIf { it > 0 } ?: 256)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * The key goes under the alias set by the last engineInit, so init must come before
         * generation; generating twice replaces the stored key.
         */
        override fun engineGenerateKey(): SecretKey {
            val key = aes.generateKey()
            synchronized(keys) { keys[alias] = key }
            return key
        }
    }
}
