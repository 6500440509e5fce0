package core.wifi.app.main.type;

/**
 * The kind of network the device is on, posted by its code to the "/net_status" channel.
 */
public enum NetType {
    MOBILE(0),
    WIFI(1),
    NO_NET(-1);

    public final int code;

    NetType(int code) {
        this.code = code;
    }
}
