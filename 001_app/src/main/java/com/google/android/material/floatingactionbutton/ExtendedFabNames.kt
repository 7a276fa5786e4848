package com.google.android.material.floatingactionbutton

// ExtendedFloatingActionButton's sizes under the names the merged callbacks read.

/** getCollapsedPadding(). */
val ExtendedFloatingActionButton.collapsedPadding: Int get() = ExtendedFabAccess.collapsedPadding(this)

/** extendedPaddingStart. */
val ExtendedFloatingActionButton.extendedPaddingStart: Int get() = ExtendedFabAccess.extendedPaddingStart(this)

/** extendedPaddingEnd. */
val ExtendedFloatingActionButton.extendedPaddingEnd: Int get() = ExtendedFabAccess.extendedPaddingEnd(this)
