package app.vpn.mode;

/**
 * Two constants combine reading and requesting, in the order their names give.
 */
public enum IoMode {
    READ,
    WRITE,
    READ_THEN_REQUEST,
    REQUEST_THEN_READ,
}
