// Stand-in for the OpenVPN engine (ics-openvpn, a device-level VPN engine, not rebuilt here): the session
// figures it posts on EventBus while connected.
package de.blinkt.openvpn.event;

public class ConnectEvent {
    public final String duration;
    public final String download;

    public ConnectEvent(String duration, String download) {
        this.duration = duration;
        this.download = download;
    }
}
