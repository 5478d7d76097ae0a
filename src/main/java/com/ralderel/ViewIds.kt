package com.ralderel

/**
 * The view ids, read as ViewIds.<name> exactly like R.id.<name>.
 */
typealias ViewIds = pl.selvario.mylbpro.R.id
