package com.bumptech.glide

/** Builds the default request options for each request (Glide.RequestOptionsFactory). */
typealias b_2 = Glide.RequestOptionsFactory
