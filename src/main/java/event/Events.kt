package event

/** The send screen has ended. */
data class SendStopEvent(val time: Long)

/** The transfer failed: the connection broke. */
class TransferFailedEvent

/** The two phones are connected. */
class SocketConnectedEvent

/** The connection is closed. */
class SocketDisconnectEvent
