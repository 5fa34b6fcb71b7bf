package com.taltanor.vpn.entiy

/** Posted when a secondary screen is left with back, so the main screen can show the back-scene interstitial. */
class ShowBackInterEvent
