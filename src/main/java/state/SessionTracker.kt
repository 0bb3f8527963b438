/*
 * Declares an empty class that has no state or members.
 */
package state

class SessionTracker
