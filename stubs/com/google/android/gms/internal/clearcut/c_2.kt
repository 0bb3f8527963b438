// Stand-in for a Play services class that is not served; only its type is used.
package com.google.android.gms.internal.clearcut

class c_2
