package app.ads

/**
 * Its type supplies the response type for the Boolean conversion in connect.
 */
class BooleanTypeToken : app.net.TypeHolder<Boolean>()
