package event

import com.taltanor.vpn.model.EventAction

/** One attribute of an analytics event. */
class EventParam(val action: EventAction, val value: Any?)
