/*
 * Declares an empty class that has no state or members.
 */
package app.web.config

class LifecycleState
