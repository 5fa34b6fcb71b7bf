/*
 * Starts a VPN connection to a chosen server and reports analytics for it. connectServer first
 * logs a click event tagged with the server's IP. It then decodes the server's Base64 profile and
 * hands the bytes and country to VpnConnector with the application instance. Decode failures and
 * connect failures both report a NODE_CONNECT_ERROR event carrying the exception message, but only
 * a decode failure makes the method return false.
 */
package app.serverlist;

import android.util.Base64;

import androidx.lifecycle.ViewModel;

import util.AppUtils;

import com.taltanor.vpn.TaltanorApp;
import com.taltanor.vpn.model.EventAction;
import com.taltanor.vpn.model.EventName;
import com.taltanor.vpn.model.Server;

import kotlin.jvm.internal.Intrinsics;

import vpn.VpnConnector;

import event.EventParam;

public final class ServerConnectViewModel extends ViewModel {
    /**
     * Returns false only when the profile cannot be decoded. Once decoding succeeds it returns
     * true whether or not VpnConnector.connect throws, so true does not by itself show that the
     * connection succeeded.
     */
    public static boolean connectServer(Server server) {
        EventName eventName = EventName.NODE_IP_CONNECT;
        // Five key-value pairs for the click event: module node, page main, page info the server
        // IP, action node_connect, type click.
        EventParam[] eventParams = new EventParam[5];
        EventAction moduleKey = EventAction.MODULE;
        eventParams[0] = new EventParam(moduleKey, "node");
        EventAction pageKey = EventAction.PAGE;
        eventParams[1] = new EventParam(pageKey, "main");
        EventAction pageInfoKey = EventAction.PAGE_INFO;
        String ipAddress = server.getIpAddress();
        eventParams[2] = new EventParam(pageInfoKey, ipAddress);
        EventAction actionKey = EventAction.ACTION;
        eventParams[3] = new EventParam(actionKey, "node_connect");
        EventAction eventTypeKey = EventAction.EVENT_TYPE;
        eventParams[4] = new EventParam(eventTypeKey, "click");
        AppUtils.reportEvent(eventName, eventParams);
        byte[] ovpnBytes;
        try {
            // Malformed input throws IllegalArgumentException, caught below.
            ovpnBytes = Base64.decode(server.getOvpn(), Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(ovpnBytes, "decode(serverDraft.ovpn, Base64.DEFAULT)");
        } catch (Exception exception) {
            EventName errorEventName = EventName.NODE_CONNECT_ERROR;
            // Same first four pairs as the click event, with type msg and a sixth pair holding the
            // exception message, which can be null.
            EventParam[] errorParams = new EventParam[6];
            EventAction errorModuleKey = EventAction.MODULE;
            errorParams[0] = new EventParam(errorModuleKey, "node");
            EventAction errorPageKey = EventAction.PAGE;
            errorParams[1] = new EventParam(errorPageKey, "main");
            EventAction errorPageInfoKey = EventAction.PAGE_INFO;
            String errorIpAddress = server.getIpAddress();
            errorParams[2] = new EventParam(errorPageInfoKey, errorIpAddress);
            EventAction errorActionKey = EventAction.ACTION;
            errorParams[3] = new EventParam(errorActionKey, "node_connect");
            EventAction errorEventTypeKey = EventAction.EVENT_TYPE;
            errorParams[4] = new EventParam(errorEventTypeKey, "msg");
            EventAction errorInfoKey = EventAction.ERROR_INFO;
            String messageInfo = exception.getMessage();
            errorParams[5] = new EventParam(errorInfoKey, messageInfo);
            AppUtils.reportEvent(errorEventName, errorParams);
            // The stack trace is printed only for decode failures; the connect failure path below
            // reports the event without it.
            exception.printStackTrace();
            return false;
        }
        try {
            TaltanorApp app = TaltanorApp.Companion.getInstance();
            String country = server.getCountry();
            // Reached only with successfully decoded bytes, because the decode catch block returns
            // before this point.
            VpnConnector.connect(app, ovpnBytes, country);
        } catch (Exception exception) {
            EventName errorEventName = EventName.NODE_CONNECT_ERROR;
            EventParam[] errorParams = new EventParam[6];
            EventAction errorModuleKey = EventAction.MODULE;
            errorParams[0] = new EventParam(errorModuleKey, "node");
            EventAction errorPageKey = EventAction.PAGE;
            errorParams[1] = new EventParam(errorPageKey, "main");
            EventAction errorPageInfoKey = EventAction.PAGE_INFO;
            String errorIpAddress = server.getIpAddress();
            errorParams[2] = new EventParam(errorPageInfoKey, errorIpAddress);
            EventAction errorActionKey = EventAction.ACTION;
            errorParams[3] = new EventParam(errorActionKey, "node_connect");
            EventAction errorEventTypeKey = EventAction.EVENT_TYPE;
            errorParams[4] = new EventParam(errorEventTypeKey, "msg");
            EventAction errorInfoKey = EventAction.ERROR_INFO;
            String messageInfo = exception.getMessage();
            errorParams[5] = new EventParam(errorInfoKey, messageInfo);
            AppUtils.reportEvent(errorEventName, errorParams);
        }
        return true;
    }
}
