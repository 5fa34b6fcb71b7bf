package app.vpn.codec;

/**
 * 共享的 Base64 编码器实例
 */
public final class Base64Holder {
    /**
     * One shared encoder, so the alphabet and lookup table are built once.
     */
    public static final Base64Encoder encoder = new Base64Encoder();
}
