package app.core

/*
 * The component classes of ComponentHost's two registration tables (validateComponents and
 * registerComponents): each table maps a component key class to the class it instantiates. The
 * tables name them only by class and guard each entry against NoClassDefFoundError, so a component
 * whose module is not in the build drops out of the table; these are the names they are known by here.
 */
open class ItemBinding
open class ItemBinding2
open class ItemBinding3
open class ItemBinding4
open class ItemBinding5
open class ItemBinding6
open class ItemBinding7
open class ItemBinding8
open class ItemBinding9
open class ItemBinding10
open class ItemBinding11
open class ItemBinding12
open class ItemBinding13
open class ItemBinding14
open class ItemBinding15
open class ItemBinding16
open class ItemBinding17
open class ItemBinding18
open class ItemBinding19
open class ItemBinding20
open class ItemBinding21
open class ItemBinding22
open class ItemBinding23
open class ItemBinding24
open class ItemBinding25
open class ItemBinding26
open class ItemBinding27
open class ItemBinding28
open class ItemBinding29
open class ItemBinding30
open class ItemBinding31
open class ItemBinding32
open class ItemBinding33
open class ItemBinding34
open class ItemBinding35
open class ItemBinding36
open class ItemBinding37
open class ItemBinding38
open class ItemBinding39
open class ItemBinding40
open class ItemBinding41
open class ItemBinding42
open class ItemBinding43
open class ItemBinding44
open class ItemBinding45
open class ItemBinding46
open class ItemBinding47
open class ItemBinding48
open class ItemBinding49
open class ItemBinding50
open class ItemBinding51
open class ItemBinding52
open class ItemBinding53
open class ItemBinding54
open class ItemBinding55
open class ItemBinding56
open class ItemBinding57
open class ItemBinding58
open class ItemBinding59
open class ItemBinding60
open class ItemBinding61
open class ItemBinding62
open class ItemBinding63
open class ItemBinding64
open class ItemBinding65
open class ItemBinding66
open class ItemBinding67
open class ItemBinding68
open class ItemBinding69
open class ItemBinding70
open class ItemBinding71
open class ItemBinding72
open class ItemBinding73
open class ItemBinding74
open class ItemBinding75
open class ItemBinding76
open class ItemBinding77
open class ItemBinding78
open class ItemBinding79
open class ItemBinding80
