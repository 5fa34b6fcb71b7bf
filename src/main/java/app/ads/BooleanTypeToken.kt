package app.ads

/**
 * Its field a supplies the response type for the Boolean conversion in connect.
 */
class BooleanTypeToken : m0.b_2<Boolean>()
