/*
 * Declares an empty class that has no state or members.
 */
package webclient

class WebClientState
