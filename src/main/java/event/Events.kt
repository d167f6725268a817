package event

/** The send screen has ended. */
data class SendStopEvent(val time: Long)

/** The transfer failed: the connection broke. */
class SocketConnectEvent

/** The two phones are connected. */
class SocketConnectEvent2

/** The connection is closed. */
class SocketDisconnectEvent
