package dialog

/** Marks a listener of the avatar dialogs (rename, work removed); its calls come from RenameCallback. */
interface WorkRemovedDialogFragment
