/*
 * Names the datatransport runtime's Scheduler within this package.
 */
package scheduling

typealias Scheduler = com.google.android.datatransport.runtime.scheduling.Scheduler

