package mapdialog

// The roles the dress-up game screen (RenriMexActivity) takes for the map mode's result and hint
// dialogs. The dialogs reach the screen by casting their activity, so no members are called
// through these.
interface MapResultListener
interface MapHintListener
