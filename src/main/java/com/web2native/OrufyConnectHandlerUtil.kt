/*
 * Declares an empty class that has no state or members.
 */
package com.web2native

class OrufyConnectHandlerUtil
