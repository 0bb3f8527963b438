// Stand-in for androidx.activity's ComponentActivity, which is served only as an Android .aar:
// it keeps each result registration and hands the parsed result of its request code (the index) to its callback.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

open class ComponentActivity : Activity() {

    private val registrations = mutableListOf<(Int, Intent?) -> Unit>()

    /**
     * Returns nothing here; androidx returns an ActivityResultLauncher.
     */
    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: (O) -> Unit) {
        registrations.add { resultCode, data -> callback(contract.parseResult(resultCode, data)) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        registrations.getOrNull(requestCode)?.invoke(resultCode, data)
    }
}
