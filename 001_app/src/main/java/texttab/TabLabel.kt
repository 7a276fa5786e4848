package texttab

/**
 * The label of one text tab: the filter group name it shows. Equal labels mean the same tab (see
 * TextTabDiffCallback).
 */
data class TabLabel(val text: String)
