package app.reward

/**
 * The victory (rating) dialog of a map level, as the replay click (app.guide.ActionLambda kind 15)
 * names it: its replay button replays the level and dismisses it.
 */
typealias GameVictoryDialog = GameRatingDialog
