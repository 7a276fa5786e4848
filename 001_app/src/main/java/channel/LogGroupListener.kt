package channel

/** Told when App Center sends the logs of a group: before, on success, on failure. */
typealias LogGroupListener = com.microsoft.appcenter.channel.Channel.GroupListener
