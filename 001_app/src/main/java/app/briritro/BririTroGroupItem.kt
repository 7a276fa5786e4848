/*
 * Holds one group title; equal titles make equal items.
 */
package app.briritro

data class BririTroGroupItem(val title: String)
