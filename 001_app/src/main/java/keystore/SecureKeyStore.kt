package keystore

/** The Android key store holding the app's RSA key pair under one alias. */
class SecureKeyStore(@JvmField val alias: String)
