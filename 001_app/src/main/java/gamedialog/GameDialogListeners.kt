package gamedialog

// The roles the dress-up game screen (RenriMexActivity) takes for its result, hint, exit and
// failure dialogs. The dialogs reach the screen by casting their activity, so no members are
// called through these.
interface GameResultListener
interface HintDialogListener
interface ExitDialogListener
interface FailureDialogListener
