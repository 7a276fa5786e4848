package app.channel.listeners

/** App Center's channel listener. */
typealias ChannelListener = com.microsoft.appcenter.channel.Channel.Listener
