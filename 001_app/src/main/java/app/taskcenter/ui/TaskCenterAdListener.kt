package app.taskcenter.ui

import ads.model.AdListener

/**
 * The app-wide ad listener that setupAds hands to AdManager: AdEventListener forwards every ad
 * event to it after its own logging. The task center acts on its ads through their own placement
 * listeners, so this one keeps AdListener's empty callbacks.
 */
class TaskCenterAdListener : AdListener
