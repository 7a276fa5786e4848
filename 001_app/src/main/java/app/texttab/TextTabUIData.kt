package app.texttab

/** The search tab's label and selection (tabs.TextTabUIData) under the package ActionLambda imports it from. */
typealias TextTabUIData = tabs.TextTabUIData
