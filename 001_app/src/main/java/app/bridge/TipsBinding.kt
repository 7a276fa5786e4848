package app.bridge

import java.util.concurrent.Callable

/** Hands out a new, empty [Container] each call (AdLoader's call()). */
interface TipsBinding : Callable<Container>
