package com.taltanor.vpn.page

/** This name's drawable id, or -1 when there is none. */
fun String.getDrawableId() = utils.getDrawableId(this)
