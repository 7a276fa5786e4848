package app.rpc

/**
 * The token registration call (FirebaseMessaging's GmsRpc, package-private) whose reply bundle
 * CallbackAdapter.then maps to a token or an IOException; the mapping reads nothing from it.
 */
class RegistrationRpc
