/*
 * Pass-through activity-result contract: it launches the given Intent unchanged and returns the
 * raw result code, ignoring any returned data Intent.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ResultContract(val requestCode: Int) : ActivityResultContract<Intent, Int>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
