/*
 * Declares an empty class that has no state or members.
 */
package transfer

class DownloadHandler
