package requestmanager

/** A role of the merged adapter (Glide's request-manager tree node) that adds no members here. */
interface FragmentTreeNode
