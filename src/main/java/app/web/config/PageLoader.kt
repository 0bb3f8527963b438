/*
 * Declares an empty class, with no state or members.
 */
package app.web.config

class PageLoader
